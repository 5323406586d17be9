package com.nornelix.daqiandy.widgets.player

/** What the no-Wi-Fi prompt hands its "continue" choice to. */
interface NoWifiCallback {
    fun continuePlay()
}
