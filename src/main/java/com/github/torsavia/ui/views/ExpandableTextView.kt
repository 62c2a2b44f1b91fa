/*
 * An AppCompatTextView subclass adding nothing beyond the constructor that layout inflation uses.
 */
package com.github.torsavia.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
