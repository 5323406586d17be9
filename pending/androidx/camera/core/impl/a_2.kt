package androidx.camera.core.impl

import android.net.wifi.p2p.WifiP2pDevice
import com.nornelix.daqiandy.utils.WifiDirectHelper
import java.net.InetAddress

/**
 * The app's background tasks that it starts on a thread of their own; [kind] selects the task.
 * Kind 15: the Wi-Fi Direct scan screen connects to the group owner's server.
 */
class a_2 private constructor(val target: Any, val first: Any?, val second: Any?, val kind: Int) : Runnable {

    constructor(helper: WifiDirectHelper, address: InetAddress, device: WifiP2pDevice?, kind: Int) :
        this(helper as Any, address, device, kind)

    override fun run() {
        when (kind) {
            15 -> (target as WifiDirectHelper).connectToServer(first as InetAddress, second as WifiP2pDevice?)
        }
    }
}
