/*
 * A MotionLayout subclass that adds no behaviour, only the constructor used when inflating from
 * XML.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

class SingleViewTouchableMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs)
