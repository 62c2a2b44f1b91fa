/*
 * Bundles references to the views of a screen built on a FrameLayout root. These include several
 * RecyclerView lists, each paired with a LinearLayout, a set of MaterialButtons, a loading
 * indicator, a swipe-refresh view, a ScrollView and an empty-state layout. The constructor stores
 * each argument in a public final field, and getRoot returns the frame root. No lookup or
 * validation happens here.
 */
package com.github.torsavia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.torsavia.ui.views.CustomSwipeToRefresh;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;

public final class FragmentHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Each RecyclerView field has a LinearLayout partner with the same prefix (bookmarks,
     * featured, playlists, trending, watching). The binding stores them as independent references
     * and does not link them.
     */
    public final RecyclerView bookmarksRV;
    public final LinearLayout bookmarksTV;
    public final MaterialButton changeInstance;
    public final RecyclerView featuredRV;
    public final LinearLayout featuredTV;
    public final LinearLayout nothingHere;
    public final RecyclerView playlistsRV;
    public final LinearLayout playlistsTV;
    public final LoadingIndicator progress;
    /**
     * refresh and refreshButton are two separate views, and the binding does not connect them.
     */
    public final CustomSwipeToRefresh refresh;
    public final MaterialButton refreshButton;
    public final ScrollView scroll;
    public final MaterialButton trendingCategory;
    public final RecyclerView trendingRV;
    public final MaterialButton trendingRegion;
    public final LinearLayout trendingTV;
    public final RecyclerView watchingRV;
    public final LinearLayout watchingTV;

    /**
     * Stores all nineteen arguments under their matching names. Several arguments share a type, so
     * swapping two RecyclerViews or two MaterialButtons compiles but binds the wrong view.
     */
    public FragmentHomeBinding(FrameLayout rootView, RecyclerView bookmarksRV,
                               LinearLayout bookmarksTV, MaterialButton changeInstance, RecyclerView featuredRV,
                               LinearLayout featuredTV, LinearLayout nothingHere, RecyclerView playlistsRV,
                               LinearLayout playlistsTV, LoadingIndicator progress,
                               CustomSwipeToRefresh refresh, MaterialButton refreshButton, ScrollView scroll,
                               MaterialButton trendingCategory, RecyclerView trendingRV,
                               MaterialButton trendingRegion, LinearLayout trendingTV, RecyclerView watchingRV,
                               LinearLayout watchingTV) {
        this.rootView = rootView;
        this.bookmarksRV = bookmarksRV;
        this.bookmarksTV = bookmarksTV;
        this.changeInstance = changeInstance;
        this.featuredRV = featuredRV;
        this.featuredTV = featuredTV;
        this.nothingHere = nothingHere;
        this.playlistsRV = playlistsRV;
        this.playlistsTV = playlistsTV;
        this.progress = progress;
        this.refresh = refresh;
        this.refreshButton = refreshButton;
        this.scroll = scroll;
        this.trendingCategory = trendingCategory;
        this.trendingRV = trendingRV;
        this.trendingRegion = trendingRegion;
        this.trendingTV = trendingTV;
        this.watchingRV = watchingRV;
        this.watchingTV = watchingTV;
    }

    /**
     * Returns the FrameLayout root as a View, as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
