/*
 * Handles a click on an AdvertisePlayer1 ad view. Either kind logs the same tag and, if the
 * player's listener is set, calls its onDismiss; the clicked value is ignored.
 */
package com.nornelix.daqiandy.widgets.player

import app.logging2.AppHelper

/**
 * Click handler for the ad views of [AdvertisePlayer1].
 */
internal class ClickListener(private val target: AdvertisePlayer1, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                AppHelper.logInfoTagged("addAdsList===click")
                target.listener?.onDismiss()
            }
            else -> {
                AppHelper.logInfoTagged("addAdsList===click")
                target.listener?.onDismiss()
            }
        }
    }
}
