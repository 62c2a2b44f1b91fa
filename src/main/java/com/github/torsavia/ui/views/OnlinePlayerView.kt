/*
 * A CustomExoPlayerView subclass, inheriting its FrameLayout behaviour and adding nothing.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet

class OnlinePlayerView(context: Context, attrs: AttributeSet?) : CustomExoPlayerView(context, attrs)
