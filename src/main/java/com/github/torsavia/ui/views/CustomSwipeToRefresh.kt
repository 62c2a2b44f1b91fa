/*
 * A SwipeRefreshLayout subclass adding nothing beyond the context-and-attributes constructor that
 * layout inflation calls.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)
