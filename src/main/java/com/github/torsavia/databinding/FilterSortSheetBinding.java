/*
 * Keeps references to the views of a filter and sort sheet and records which of several root
 * layout kinds it was built from. Three constructors accept different concrete view types for the
 * same named fields, so each field is typed as plain View and callers must cast before using
 * type-specific methods. The classId fixed at construction later decides which layout type getRoot
 * casts the stored root to.
 */
package com.github.torsavia.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FilterSortSheetBinding implements ViewBinding {
    /**
     * Chooses the cast in getRoot. The first two constructors take it from the caller; the third
     * always sets 3. Example: built with classId 1, getRoot casts the root to LinearLayout.
     */
    public final int classId;
    public final ViewGroup rootView;
    /**
     * These fields are declared as View because the constructors pass Button, Chip, TextView,
     * LinearLayout, FloatingActionButton and other types into the same names.
     */
    public final View filterLivestreams;
    public final View filterShorts;
    public final View filterVideos;
    public final View filters;
    public final View hideWatchedCheckbox;
    public final View showUpcomingCheckbox;
    public final View sortRadioGroup;

    /**
     * Parameter order differs between the constructors, and each view lands in the field that
     * matches its parameter name, not its position. Here classId comes from the caller and must
     * match the actual root type for getRoot to succeed.
     */
    public FilterSortSheetBinding(ViewGroup rootView, Button filterLivestreams,
            View filterShorts, Button filterVideos, View filters,
            View hideWatchedCheckbox, TextView showUpcomingCheckbox, View sortRadioGroup, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.filterLivestreams = filterLivestreams;
        this.filterShorts = filterShorts;
        this.filterVideos = filterVideos;
        this.filters = filters;
        this.hideWatchedCheckbox = hideWatchedCheckbox;
        this.showUpcomingCheckbox = showUpcomingCheckbox;
        this.sortRadioGroup = sortRadioGroup;
    }

    /**
     * The ChipGroup for filters comes second here, unlike in the first constructor. classId is
     * again supplied by the caller.
     */
    public FilterSortSheetBinding(ViewGroup rootView, ChipGroup filters,
            View filterLivestreams, View filterShorts, View filterVideos,
            TextView hideWatchedCheckbox, LinearLayout showUpcomingCheckbox,
            TextView sortRadioGroup, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.filters = filters;
        this.filterLivestreams = filterLivestreams;
        this.filterShorts = filterShorts;
        this.filterVideos = filterVideos;
        this.hideWatchedCheckbox = hideWatchedCheckbox;
        this.showUpcomingCheckbox = showUpcomingCheckbox;
        this.sortRadioGroup = sortRadioGroup;
    }

    /**
     * The only constructor with a fixed classId. It sets 3, which getRoot maps to
     * ConstraintLayout, the same type this constructor requires for its root.
     */
    public FilterSortSheetBinding(ConstraintLayout rootView, Chip filterLivestreams,
            Chip filterShorts, FloatingActionButton filterVideos,
            LinearLayout hideWatchedCheckbox, FloatingActionButton showUpcomingCheckbox,
            ChipGroup filters, RecyclerView sortRadioGroup) {
        this.classId = 3;
        this.rootView = rootView;
        this.filterLivestreams = filterLivestreams;
        this.filterShorts = filterShorts;
        this.filterVideos = filterVideos;
        this.hideWatchedCheckbox = hideWatchedCheckbox;
        this.showUpcomingCheckbox = showUpcomingCheckbox;
        this.filters = filters;
        this.sortRadioGroup = sortRadioGroup;
    }

    @Override
    public final View getRoot() {
        // The casts are checked at runtime, so a stored root that is not the type chosen for
        // classId raises ClassCastException. Cases 0, 3 and 4, and any unlisted value, cast to
        // ConstraintLayout; case 1 casts to LinearLayout and case 2 to FrameLayout.
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (FrameLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
