package netstate

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter

/**
 * The connectivity service's callback; it hands each change to [MultiTargetAdapter.notifyNetworkState]
 * as a state code: -1 the network is lost, 0 a network is available, 1 it is mobile data, 2 Wi-Fi.
 */
class NetworkStateCallback(private val adapter: MultiTargetAdapter?) : ConnectivityManager.NetworkCallback() {

    private fun notify(code: Int) {
        adapter?.let { MultiTargetAdapter.notifyNetworkState(it, code) }
    }

    override fun onAvailable(network: Network) = notify(0)

    override fun onLost(network: Network) = notify(-1)

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> notify(2)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> notify(1)
        }
    }
}
