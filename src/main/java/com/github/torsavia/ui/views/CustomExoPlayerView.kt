/*
 * An open FrameLayout, so OnlinePlayerView can extend it; BindingTest uses it as a root.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class CustomExoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
