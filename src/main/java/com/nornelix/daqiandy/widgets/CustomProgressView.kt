package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The download progress bar of a downloaded film's row. */
class CustomProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
