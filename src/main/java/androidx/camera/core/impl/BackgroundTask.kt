package androidx.camera.core.impl

import android.net.Uri
import android.net.wifi.p2p.WifiP2pDevice
import app.util3.loadImageSafeWithDefaults
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer
import com.nornelix.daqiandy.utils.WifiDirectHelper
import java.net.InetAddress

/**
 * The app's background tasks that it starts on a thread of their own; [kind] selects the task.
 * Kind 15: the Wi-Fi Direct scan screen connects to the group owner's server.
 * Kind 17: an ad player's video step: the ad's background image fills the poster while its video
 * starts in the player's video view.
 */
class BackgroundTask private constructor(val target: Any, val first: Any?, val second: Any?, val kind: Int) : Runnable {

    constructor(helper: WifiDirectHelper, address: InetAddress, device: WifiP2pDevice?, kind: Int) :
        this(helper as Any, address, device, kind)

    constructor(player: AdvertisePlayer, url: String?, videoBg: String?, kind: Int) :
        this(player as Any, url, videoBg, kind)

    override fun run() {
        when (kind) {
            15 -> (target as WifiDirectHelper).connectToServer(first as InetAddress, second as WifiP2pDevice?)
            17 -> {
                val player = target as AdvertisePlayer
                val playUrl = first as String
                val videoBg = second as String?
                player.setBrandsVideoVisible(true)
                if (!videoBg.isNullOrEmpty()) {
                    player.recommendPlayerBinding.poster.loadImageSafeWithDefaults(player.context, videoBg, R.drawable.ic_big_img_empty, 375)
                }
                player.brandsVideoView?.setVideoURI(Uri.parse(playUrl))
                player.brandsVideoView?.start()
            }
        }
    }
}
