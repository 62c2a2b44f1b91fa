/*
 * Wraps a seek button's root FrameLayout, icon and label in one binding type, built by either of
 * two static factories that look up different child IDs. Each factory checks its two children in a
 * fixed order and throws on the first one absent, and getRoot hands back the same root for either
 * kind.
 */
package com.github.torsavia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zonatv.torsavia.R;

import androidx.viewbinding.ViewBindings;

/**
 * One binding class serves two layouts. classId records which factory built it: 0 from bind
 * (rewind views), 1 from bindForward (forward views). The field names stay rewind* in both cases.
 */
public final class SeekButtonRewindBinding implements ViewBinding {

    // 0 for the rewind layout, 1 for the forward layout
    public final int classId;
    public final FrameLayout rootView;
    public final FrameLayout rewindBTN;
    public final ImageView rewindIV;
    public final TextView rewindTV;

    public SeekButtonRewindBinding(FrameLayout rootView, FrameLayout rewindBTN, ImageView rewindIV,
            TextView rewindTV, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.rewindBTN = rewindBTN;
        this.rewindIV = rewindIV;
        this.rewindTV = rewindTV;
    }

    /**
     * Looks up the rewind icon, then the rewind label, under the given view, which must itself be
     * a FrameLayout or the cast throws ClassCastException.
     */
    public static SeekButtonRewindBinding bind(View view) {
        // i always holds the ID being searched, so the exception names exactly the first child
        // that was not found.
        int i = R.id.rewindIV;
        FrameLayout frameLayout = (FrameLayout) view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.rewindIV);
        if (imageView != null) {
            i = R.id.rewindTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rewindTV);
            if (textView != null) {
                // The root is passed twice, so rootView and rewindBTN refer to the same
                // FrameLayout.
                return new SeekButtonRewindBinding(frameLayout, frameLayout, imageView, textView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Mirror of bind for the forward IDs; the forward views land in the rewind-named fields.
     */
    public static SeekButtonRewindBinding bindForward(View view) {
        int i = R.id.forwardIV;
        FrameLayout frameLayout = (FrameLayout) view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.forwardIV);
        if (imageView != null) {
            i = R.id.forwardTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.forwardTV);
            if (textView != null) {
                return new SeekButtonRewindBinding(frameLayout, frameLayout, imageView, textView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the result does not depend on classId.
        switch (classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
