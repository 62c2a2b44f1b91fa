/*
 * Holds direct references to the views of a player control layout so that callers can reach each
 * control without searching the hierarchy again. The one constructor receives every view already
 * resolved and stores each in a public final field. Nothing here inflates or looks up views, so
 * the code that builds the binding must supply all of them. getRoot hands back the custom player
 * view that was given as the root.
 */
package com.github.torsavia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.github.torsavia.ui.views.ChapterTimeBar;
import com.github.torsavia.ui.views.CustomExoPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The only ViewBinding obligation is getRoot; every other member is a reference fixed at
 * construction and never reassigned.
 */
public final class ExoStyledPlayerControlViewBinding implements ViewBinding {
    /**
     * The root of the bound hierarchy. getRoot returns it unchanged, typed as View.
     */
    public final CustomExoPlayerView rootView;
    public final SwitchCompat autoPlay;
    public final LinearLayout bottomBar;
    public final TextView chapterName;
    public final ImageView closeImageButton;
    public final ImageButton dearrowSubmit;
    public final TextView duration;
    public final LinearLayout exoCenterControls;
    public final ChapterTimeBar exoProgress;
    public final TextView exoTitle;
    public final LinearLayout exoTopBarRight;
    public final ImageButton fullscreen;
    public final ImageView lockPlayer;
    public final ImageButton playPauseBTN;
    public final TextView position;
    /**
     * The seekbar preview container, its image, its position text and this progress indicator are
     * separate fields, so each piece is reached on its own rather than through the container.
     */
    public final LinearProgressIndicator previewProgressIndicator;
    public final LinearLayout progressBar;
    public final ImageButton queueToggle;
    public final ImageButton sbSubmit;
    public final ImageButton sbToggle;
    /**
     * The forward and rewind seek controls are both held as nested bindings of the same
     * SeekButtonRewindBinding type, so their child views are reached through those bindings rather
     * than through fields of this class.
     */
    public final SeekButtonRewindBinding seekButtonForward;
    public final SeekButtonRewindBinding seekButtonRewind;
    public final LinearLayout seekbarPreview;
    public final ShapeableImageView seekbarPreviewImage;
    public final TextView seekbarPreviewPosition;
    public final ImageView skipNext;
    public final ImageView skipPrev;
    public final TextView timeLeft;
    public final ImageButton toggleOptions;
    public final LinearLayout topBar;

    /**
     * Arguments are positional and are stored under the matching field names. Many of them share a
     * type (ImageButton, TextView, LinearLayout, ImageView), so swapping two such arguments still
     * compiles but binds the wrong view to a field.
     */
    public ExoStyledPlayerControlViewBinding(CustomExoPlayerView rootView,
            SwitchCompat autoPlay, LinearLayout bottomBar, TextView chapterName,
            ImageView closeImageButton, ImageButton dearrowSubmit, TextView duration,
            LinearLayout exoCenterControls, ChapterTimeBar exoProgress, TextView exoTitle,
            LinearLayout exoTopBarRight, ImageButton fullscreen, ImageView lockPlayer,
            ImageButton playPauseBTN, TextView position,
            LinearProgressIndicator previewProgressIndicator, LinearLayout progressBar,
            ImageButton queueToggle, ImageButton sbSubmit, ImageButton sbToggle,
            SeekButtonRewindBinding seekButtonForward, SeekButtonRewindBinding seekButtonRewind,
            LinearLayout seekbarPreview, ShapeableImageView seekbarPreviewImage,
            TextView seekbarPreviewPosition, ImageView skipNext, ImageView skipPrev,
            TextView timeLeft, ImageButton toggleOptions, LinearLayout topBar) {
        this.rootView = rootView;
        this.autoPlay = autoPlay;
        this.bottomBar = bottomBar;
        this.chapterName = chapterName;
        this.closeImageButton = closeImageButton;
        this.dearrowSubmit = dearrowSubmit;
        this.duration = duration;
        this.exoCenterControls = exoCenterControls;
        this.exoProgress = exoProgress;
        this.exoTitle = exoTitle;
        this.exoTopBarRight = exoTopBarRight;
        this.fullscreen = fullscreen;
        this.lockPlayer = lockPlayer;
        this.playPauseBTN = playPauseBTN;
        this.position = position;
        this.previewProgressIndicator = previewProgressIndicator;
        this.progressBar = progressBar;
        this.queueToggle = queueToggle;
        this.sbSubmit = sbSubmit;
        this.sbToggle = sbToggle;
        this.seekButtonForward = seekButtonForward;
        this.seekButtonRewind = seekButtonRewind;
        this.seekbarPreview = seekbarPreview;
        this.seekbarPreviewImage = seekbarPreviewImage;
        this.seekbarPreviewPosition = seekbarPreviewPosition;
        this.skipNext = skipNext;
        this.skipPrev = skipPrev;
        this.timeLeft = timeLeft;
        this.toggleOptions = toggleOptions;
        this.topBar = topBar;
    }

    /**
     * Satisfies ViewBinding by returning the stored root without any check, so it yields exactly
     * what the constructor received.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
