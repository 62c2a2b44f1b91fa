/*
 * Inflates the video row layout and resolves its views into final fields, so callers reach each
 * child without repeated lookups. The single factory inflates the layout, then searches for each
 * required child in a fixed order, nesting one null check per child. Only when all are found does
 * it construct the binding; otherwise it throws, naming the first child that was absent. Some
 * children are checked for presence but not kept, so the layout must still contain them even
 * though no field exposes them.
 */
package com.github.torsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zonatv.torsavia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor; inflate is the path that checks each view
 * exists before calling it.
 */
public final class VideoRowBinding implements ViewBinding {
    /**
     * The inflated row root, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout channelContainer;
    public final ImageView channelImage;
    public final CardView channelImageContainer;
    public final TextView channelName;
    public final ImageView downloadBadge;
    /**
     * A nested ConstraintLayout found among the row's descendants, distinct from rootView.
     */
    public final ConstraintLayout downloadOverlay;
    public final TextView fileSize;
    public final ProgressBar progressBar;
    public final ImageView resumePauseBtn;
    public final ImageView thumbnail;
    public final TextView thumbnailDuration;
    public final CardView thumbnailDurationCard;
    public final TextView videoInfo;
    public final TextView videoTitle;
    /**
     * Typed only as View, so whatever view class the layout uses under watch_progress is accepted
     * without a cast.
     */
    public final View watchProgress;

    /**
     * Takes views in the same order as the fields, and inflate passes them positionally; several
     * parameters share a type (four ImageView, five TextView), so swapping arguments would still
     * compile but bind the wrong views.
     */
    public VideoRowBinding(ConstraintLayout rootView, LinearLayout channelContainer,
            ImageView channelImage, CardView channelImageContainer, TextView channelName,
            ImageView downloadBadge, ConstraintLayout downloadOverlay, TextView fileSize,
            ProgressBar progressBar, ImageView resumePauseBtn, ImageView thumbnail,
            TextView thumbnailDuration, CardView thumbnailDurationCard, TextView videoInfo,
            TextView videoTitle, View watchProgress) {
        this.rootView = rootView;
        this.channelContainer = channelContainer;
        this.channelImage = channelImage;
        this.channelImageContainer = channelImageContainer;
        this.channelName = channelName;
        this.downloadBadge = downloadBadge;
        this.downloadOverlay = downloadOverlay;
        this.fileSize = fileSize;
        this.progressBar = progressBar;
        this.resumePauseBtn = resumePauseBtn;
        this.thumbnail = thumbnail;
        this.thumbnailDuration = thumbnailDuration;
        this.thumbnailDurationCard = thumbnailDurationCard;
        this.videoInfo = videoInfo;
        this.videoTitle = videoTitle;
        this.watchProgress = watchProgress;
    }

    /**
     * Performs eighteen child lookups: fifteen results are kept in fields and three (guideline,
     * thumbnail_card, video_info_container) are only checked for presence.
     */
    public static VideoRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent lets the inflater compute layout parameters, while false keeps the row
        // unattached so the caller decides when to add it.
        View inflate = layoutInflater.inflate(R.layout.video_row, viewGroup, false);
        // i is updated before each lookup, so when a check fails it still holds that child's ID;
        // for example, if channel_name is absent, i equals R.id.channel_name and the message names
        // it.
        int i = R.id.channel_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.channel_container);
        if (linearLayout != null) {
            i = R.id.channel_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.channel_image);
            if (imageView != null) {
                i = R.id.channel_image_container;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.channel_image_container);
                if (cardView != null) {
                    i = R.id.channel_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.channel_name);
                    if (textView != null) {
                        i = R.id.download_badge;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.download_badge);
                        if (imageView2 != null) {
                            i = R.id.downloadOverlay;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.downloadOverlay);
                            if (constraintLayout != null) {
                                i = R.id.file_size;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.file_size);
                                if (textView2 != null) {
                                    i = R.id.guideline;
                                    // The Guideline is required but discarded; a layout without it
                                    // fails here even though no field uses it.
                                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
                                        i = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                        if (progressBar != null) {
                                            i = R.id.resumePauseBtn;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.resumePauseBtn);
                                            if (imageView3 != null) {
                                                i = R.id.thumbnail;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                                                if (imageView4 != null) {
                                                    i = R.id.thumbnail_card;
                                                    // Same for thumbnail_card: it must exist, but only
                                                    // the thumbnail ImageView is stored, not its card.
                                                    if (((CardView) ViewBindings.findChildViewById(inflate, R.id.thumbnail_card)) != null) {
                                                        i = R.id.thumbnail_duration;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.thumbnail_duration);
                                                        if (textView3 != null) {
                                                            i = R.id.thumbnail_duration_card;
                                                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.thumbnail_duration_card);
                                                            if (cardView3 != null) {
                                                                i = R.id.video_info;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.video_info);
                                                                if (textView4 != null) {
                                                                    i = R.id.video_info_container;
                                                                    // video_info_container is likewise required but not
                                                                    // stored.
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.video_info_container)) != null) {
                                                                        i = R.id.video_title;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.video_title);
                                                                        if (textView5 != null) {
                                                                            i = R.id.watch_progress;
                                                                            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.watch_progress);
                                                                            if (findChildViewById != null) {
                                                                                // The root cast assumes the layout's top element is
                                                                                // a ConstraintLayout; any other type throws
                                                                                // ClassCastException.
                                                                                return new VideoRowBinding((ConstraintLayout) inflate, linearLayout, imageView, cardView, textView, imageView2, constraintLayout, textView2, progressBar, imageView3, imageView4, textView3, cardView3, textView4, textView5, findChildViewById);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout that inflate cast from the inflated view.
        return this.rootView;
    }
}
