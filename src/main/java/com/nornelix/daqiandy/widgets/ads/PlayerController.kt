package com.nornelix.daqiandy.widgets.ads

import android.view.View
import com.nornelix.daqiandy.widgets.player.DismissCallback
import com.nornelix.daqiandy.widgets.player.NoWifiCallback
import com.nornelix.daqiandy.widgets.player.NormalPlayer

/**
 * Acts for a player's owner, chosen by kind: 0 closes a native ad view when its ad player is
 * dismissed; 1 answers a player's no-Wi-Fi prompt.
 */
class PlayerController(@JvmField val player: Any, @JvmField val kind: Int) : DismissCallback, NoWifiCallback {

    override fun onDismiss() {
        (player as NativeAdsView).visibility = View.GONE
    }

    /** Playing on mobile data was chosen: the prompt goes away and the video starts. */
    override fun continuePlay() {
        val normalPlayer = player as NormalPlayer
        normalPlayer.markPlayerWifiTipDialogShowed()
        normalPlayer.noWifiView?.visibility = View.GONE
        normalPlayer.startVideo()
    }
}
