package com.nornelix.daqiandy.widgets

import androidx.core.widget.NestedScrollView

/** Told of each scroll of a page's scroll view, with its new vertical offset. */
interface ScrollBottomListener {
    fun onScrolled(scrollView: NestedScrollView, y: Int)
}
