package com.nornelix.daqiandy.widgets

/** Told when the VIP tag's countdown has run out. */
interface VipTagView {
    fun onFinish()
}
