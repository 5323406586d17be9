package com.nornelix.daqiandy.widgets

/** Told when the user taps an ad or banner that a view or dialog shows. */
interface OnAdsClickListener {
    fun click()
}
