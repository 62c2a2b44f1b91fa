/*
 * Resolves and holds the views of a player screen whose root is a SingleViewTouchableMotionLayout.
 * The static bind method walks the given root and looks up each required child by resource id,
 * stopping at the first one that is absent. Only when every required view is present does it call
 * the constructor, which stores the views in public final fields. Some looked-up views only gate
 * success and are not kept. getRoot returns the root typed as the motion layout rather than as
 * plain View.
 */
package com.github.torsavia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.torsavia.ui.views.DescriptionLayout;
import com.github.torsavia.ui.views.OnlinePlayerView;
import com.github.torsavia.ui.views.SingleViewTouchableMotionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zonatv.torsavia.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlayerBinding implements ViewBinding {
    /**
     * When the binding is built through bind, this field and playerMotionLayout hold the same
     * object, because both arguments come from the cast root.
     */
    @androidx.annotation.NonNull
    public final SingleViewTouchableMotionLayout rootView;

    /**
     * Each field is filled only from a view that bind found non-null, or from whatever a direct
     * caller of the constructor passes in.
     */
    @androidx.annotation.NonNull
    public final ImageView closeImageView;

    @androidx.annotation.NonNull
    public final MaterialButton commentsToggle;

    @androidx.annotation.NonNull
    public final DescriptionLayout descriptionLayout;

    @androidx.annotation.NonNull
    public final ImageView playImageView;

    @androidx.annotation.NonNull
    public final OnlinePlayerView player;

    @androidx.annotation.NonNull
    public final LinearLayout playerChannel;

    @androidx.annotation.NonNull
    public final ShapeableImageView playerChannelImage;

    @androidx.annotation.NonNull
    public final TextView playerChannelName;

    @androidx.annotation.NonNull
    public final TextView playerChannelSubCount;

    /**
     * Holds the same reference as rootView when created by bind. It is kept as a named field so
     * callers can use it without going through getRoot.
     */
    @androidx.annotation.NonNull
    public final SingleViewTouchableMotionLayout playerMotionLayout;

    @androidx.annotation.NonNull
    public final MaterialButton playerSubscribe;

    /**
     * Each relPlayer button stored here is required by bind. The external player button is looked
     * up there as well but has no field in this class.
     */
    @androidx.annotation.NonNull
    public final MaterialButton relPlayerBackground;

    @androidx.annotation.NonNull
    public final MaterialButton relPlayerDownload;

    @androidx.annotation.NonNull
    public final MaterialButton relPlayerPip;

    @androidx.annotation.NonNull
    public final MaterialButton relPlayerSave;

    @androidx.annotation.NonNull
    public final MaterialButton relPlayerScreenshot;

    @androidx.annotation.NonNull
    public final MaterialButton relPlayerShare;

    @androidx.annotation.NonNull
    public final RecyclerView relatedRecView;

    @androidx.annotation.NonNull
    public final TextView titleTextView;

    /**
     * Stores the views without checking them. The NonNull annotations only inform tools, so any
     * caller other than bind must itself ensure that every argument is non-null.
     */
    public FragmentPlayerBinding(@androidx.annotation.NonNull SingleViewTouchableMotionLayout rootView,
                                 @androidx.annotation.NonNull ImageView closeImageView, @androidx.annotation.NonNull MaterialButton commentsToggle,
                                 @androidx.annotation.NonNull DescriptionLayout descriptionLayout,
                                 @androidx.annotation.NonNull ImageView playImageView,
                                 @androidx.annotation.NonNull OnlinePlayerView player, @androidx.annotation.NonNull LinearLayout playerChannel,
                                 @androidx.annotation.NonNull ShapeableImageView playerChannelImage,
                                 @androidx.annotation.NonNull TextView playerChannelName, @androidx.annotation.NonNull TextView playerChannelSubCount,
                                 @androidx.annotation.NonNull SingleViewTouchableMotionLayout playerMotionLayout,
                                 @androidx.annotation.NonNull MaterialButton playerSubscribe,
                                 @androidx.annotation.NonNull MaterialButton relPlayerBackground,
                                 @androidx.annotation.NonNull MaterialButton relPlayerDownload,
                                 @androidx.annotation.NonNull MaterialButton relPlayerPip, @androidx.annotation.NonNull MaterialButton relPlayerSave,
                                 @androidx.annotation.NonNull MaterialButton relPlayerScreenshot,
                                 @androidx.annotation.NonNull MaterialButton relPlayerShare,
                                 @androidx.annotation.NonNull RecyclerView relatedRecView,
                                 @androidx.annotation.NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.commentsToggle = commentsToggle;
        this.descriptionLayout = descriptionLayout;
        this.playImageView = playImageView;
        this.player = player;
        this.playerChannel = playerChannel;
        this.playerChannelImage = playerChannelImage;
        this.playerChannelName = playerChannelName;
        this.playerChannelSubCount = playerChannelSubCount;
        this.playerMotionLayout = playerMotionLayout;
        this.playerSubscribe = playerSubscribe;
        this.relPlayerBackground = relPlayerBackground;
        this.relPlayerDownload = relPlayerDownload;
        this.relPlayerPip = relPlayerPip;
        this.relPlayerSave = relPlayerSave;
        this.relPlayerScreenshot = relPlayerScreenshot;
        this.relPlayerShare = relPlayerShare;
        this.relatedRecView = relatedRecView;
        this.titleTextView = titleTextView;
    }

    /**
     * Narrows the ViewBinding return type to the motion layout, so callers get that type without
     * casting.
     */
    @Override
    @androidx.annotation.NonNull
    public final SingleViewTouchableMotionLayout getRoot() {
        return rootView;
    }

    /**
     * Either returns a fully populated binding or throws; it never returns null. Precondition:
     * rootView must itself be a SingleViewTouchableMotionLayout. Otherwise the cast made after the
     * channel views are found throws ClassCastException, even though the earlier lookups
     * succeeded.
     */
    @androidx.annotation.NonNull
    public static FragmentPlayerBinding bind(@androidx.annotation.NonNull View rootView) {
        // Optional views are looked up without being required or kept in the binding.
        final RecyclerView alternativeTrendingRec = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.alternativeTrendingRec);
        // id always holds the resource id of the most recent required lookup. When a check fails
        // and control falls through to the end, it therefore names the missing view. Example: if
        // close_imageView is found but comments_toggle is not, id equals R.id.comments_toggle at
        // the throw.
        int id = R.id.close_imageView;
        // findChildViewById returns null when no matching view is found. Each cast assumes the
        // layout gives that id the expected view class, and a mismatch raises ClassCastException.
        final ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Each nested if continues only when the previous view was found. The first null skips
        // every remaining lookup and drops to the throw after the nest, so later views are never
        // searched once one is missing.
        if (closeImageView != null) {
            id = R.id.comments_toggle;
            final MaterialButton commentsToggle = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (commentsToggle != null) {
                id = R.id.descriptionLayout;
                final DescriptionLayout descriptionLayout = (DescriptionLayout) ViewBindings.findChildViewById(rootView, id);
                if (descriptionLayout != null) {
                    // linLayout, main_container and optionsLL must be present for bind to succeed,
                    // yet none of them is passed to the constructor. Removing any of them from the
                    // layout makes bind throw, even though the binding keeps no reference to it.
                    id = R.id.linLayout;
                    final LinearLayout linLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linLayout != null) {
                        id = R.id.main_container;
                        final ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (mainContainer != null) {
                            id = R.id.optionsLL;
                            final LinearLayout optionsLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (optionsLL != null) {
                                id = R.id.play_imageView;
                                final ImageView playImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (playImageView != null) {
                                    id = R.id.player;
                                    final OnlinePlayerView player = (OnlinePlayerView) ViewBindings.findChildViewById(rootView, id);
                                    if (player != null) {
                                        id = R.id.player_channel;
                                        final LinearLayout playerChannel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (playerChannel != null) {
                                            id = R.id.player_channelImage;
                                            final ShapeableImageView playerChannelImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (playerChannelImage != null) {
                                                id = R.id.player_channelName;
                                                final TextView playerChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (playerChannelName != null) {
                                                    id = R.id.player_channelSubCount;
                                                    final TextView playerChannelSubCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (playerChannelSubCount != null) {
                                                        // This is not a lookup: the root itself is cast and
                                                        // reused. id is not updated here, so a wrong root
                                                        // type surfaces as ClassCastException rather than as
                                                        // the missing-view message.
                                                        final SingleViewTouchableMotionLayout playerMotionLayout = (SingleViewTouchableMotionLayout) rootView;
                                                        // player_scrollView is another view that is required
                                                        // and checked but not stored.
                                                        id = R.id.player_scrollView;
                                                        final ScrollView playerScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (playerScrollView != null) {
                                                            id = R.id.player_subscribe;
                                                            final MaterialButton playerSubscribe = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (playerSubscribe != null) {
                                                                id = R.id.relPlayer_background;
                                                                final MaterialButton relPlayerBackground = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (relPlayerBackground != null) {
                                                                    id = R.id.relPlayer_download;
                                                                    final MaterialButton relPlayerDownload = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (relPlayerDownload != null) {
                                                                        // This lookup is optional. Its result is not tested
                                                                        // and id is not reassigned, so a missing external
                                                                        // player button neither stops binding nor changes
                                                                        // the error message.
                                                                        final MaterialButton relPlayerExternalPlayer = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.relPlayer_external_player);
                                                                        id = R.id.relPlayer_pip;
                                                                        final MaterialButton relPlayerPip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (relPlayerPip != null) {
                                                                            id = R.id.relPlayer_save;
                                                                            final MaterialButton relPlayerSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (relPlayerSave != null) {
                                                                                id = R.id.relPlayer_screenshot;
                                                                                final MaterialButton relPlayerScreenshot = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                if (relPlayerScreenshot != null) {
                                                                                    id = R.id.relPlayer_share;
                                                                                    final MaterialButton relPlayerShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (relPlayerShare != null) {
                                                                                        // related_container is also fetched without a null
                                                                                        // check or an id update, so its absence does not
                                                                                        // stop binding.
                                                                                        final RelativeLayout relatedContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.related_container);
                                                                                        id = R.id.related_rec_view;
                                                                                        final RecyclerView relatedRecView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (relatedRecView != null) {
                                                                                            id = R.id.title_textView;
                                                                                            final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (titleTextView != null) {
                                                                                                // Reached only when every required lookup succeeded.
                                                                                                // playerMotionLayout is passed twice, filling both
                                                                                                // the rootView field and the playerMotionLayout
                                                                                                // field.
                                                                                                return new FragmentPlayerBinding(playerMotionLayout, closeImageView, commentsToggle, descriptionLayout, playImageView, player, playerChannel, playerChannelImage, playerChannelName, playerChannelSubCount, playerMotionLayout, playerSubscribe, relPlayerBackground, relPlayerDownload, relPlayerPip, relPlayerSave, relPlayerScreenshot, relPlayerShare, relatedRecView, titleTextView);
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
                    }
                }
            }
        }
        // Reached whenever any required check fails. getResourceName turns the id left by the last
        // lookup into its full resource name for the message. Example: a missing title_textView
        // leaves id at R.id.title_textView, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view reaches callers as a NullPointerException; nothing in this
        // method catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
