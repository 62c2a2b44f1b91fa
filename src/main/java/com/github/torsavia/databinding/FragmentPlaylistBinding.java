/*
 * Holds the views of a playlist screen that can be built from one of two root layouts, a
 * CoordinatorLayout or a RelativeLayout. Each constructor fixes classId to mark which root was
 * used. Fields whose concrete type differs between the two constructors are declared as plain
 * View. getRoot uses classId to cast the root back to the matching layout type.
 */
package com.github.torsavia.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.torsavia.ui.views.CustomSwipeToRefresh;
import com.github.torsavia.ui.views.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentPlaylistBinding implements ViewBinding {
    /**
     * Set to 0 by the CoordinatorLayout constructor and to 1 by the RelativeLayout one. These are
     * the only values ever assigned, and getRoot branches on it.
     */
    public final int classId;
    public final ViewGroup rootView;

    public final MaterialButton bookmark;
    public final LinearLayout nothingHere;
    public final TextView playlistDescription;
    public final TextView playlistDuration;
    /**
     * playlistInfo, playlistName, sortBTN and thumbnail are typed as View because the two
     * constructors pass different types into them. For example, sortBTN is a MaterialButton in one
     * constructor and a ChipGroup in the other, so check classId before casting.
     */
    public final View playlistInfo;
    public final LoadingIndicator playlistProgress;
    public final MaterialButton optionsMenu;
    public final RecyclerView playlistRecView;
    public final View playlistName;
    public final View sortBTN;
    public final MaterialButton playAll;
    public final View thumbnail;
    public final AppBarLayout playlistAppBar;

    /**
     * Sets classId 0 and requires a CoordinatorLayout root, which is the type getRoot casts to for
     * that id.
     */
    public FragmentPlaylistBinding(CoordinatorLayout rootView, MaterialButton bookmark,
            LinearLayout nothingHere, MaterialButton optionsMenu, MaterialButton playAll,
            AppBarLayout playlistAppBar, ExpandableTextView playlistDescription,
            TextView playlistDuration, TextView playlistInfo, ExpandableTextView playlistName,
            LoadingIndicator playlistProgress, RecyclerView playlistRecView,
            MaterialButton sortBTN, ImageView thumbnail) {
        this.classId = 0;
        this.rootView = rootView;
        this.bookmark = bookmark;
        this.nothingHere = nothingHere;
        this.optionsMenu = optionsMenu;
        this.playAll = playAll;
        this.playlistAppBar = playlistAppBar;
        this.playlistDescription = playlistDescription;
        this.playlistDuration = playlistDuration;
        this.playlistInfo = playlistInfo;
        this.playlistName = playlistName;
        this.playlistProgress = playlistProgress;
        this.playlistRecView = playlistRecView;
        this.sortBTN = sortBTN;
        this.thumbnail = thumbnail;
    }

    /**
     * Sets classId 1 and requires a RelativeLayout root. Its parameters come in a different order
     * from the first constructor, and each is assigned to the field of the same name.
     */
    public FragmentPlaylistBinding(RelativeLayout rootView, ChipGroup sortBTN,
            Chip playlistDescription, MaterialButton bookmark, LinearLayout nothingHere,
            LinearProgressIndicator playlistName, LinearLayout playlistInfo,
            TextView playlistDuration, MaterialButton optionsMenu,
            RecyclerView playlistRecView, LoadingIndicator playlistProgress,
            CustomSwipeToRefresh thumbnail, AppBarLayout playlistAppBar,
            MaterialButton playAll) {
        this.classId = 1;
        this.rootView = rootView;
        this.sortBTN = sortBTN;
        this.playlistDescription = playlistDescription;
        this.bookmark = bookmark;
        this.nothingHere = nothingHere;
        this.playlistName = playlistName;
        this.playlistInfo = playlistInfo;
        this.playlistDuration = playlistDuration;
        this.optionsMenu = optionsMenu;
        this.playlistRecView = playlistRecView;
        this.playlistProgress = playlistProgress;
        this.thumbnail = thumbnail;
        this.playlistAppBar = playlistAppBar;
        this.playAll = playAll;
    }

    @Override
    public final View getRoot() {
        // With classId 0 the root is cast to CoordinatorLayout; any other value, which here can
        // only be 1, takes the RelativeLayout cast. The final root is set from a parameter of
        // exactly that type in each constructor, so neither cast fails for objects built by this
        // class.
        switch (classId) {
            case 0: return (CoordinatorLayout) rootView;
            default: return (RelativeLayout) rootView;
        }
    }
}
