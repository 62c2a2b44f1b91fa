/*
 * A LinearLayout subclass with only the constructor that layout inflation calls.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DescriptionLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
