/*
 * A plain View with only the two-argument constructor that layout inflation calls.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ChapterTimeBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
