package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The area the home page shows when it has no content. */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
