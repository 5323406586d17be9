package netstate

/**
 * Hears the network state codes of the connectivity callback: a network came or went, or the one
 * in use is Wi-Fi or mobile data. By default each reaches [onNetworkChanged] as (isWifi,
 * isConnected).
 */
interface NetworkStateListener : NetworkChangeListener {
    /** A network came (true) or the last one was lost (false). */
    fun onConnectivityChanged(connected: Boolean) = onNetworkChanged(false, connected)

    /** The network in use is Wi-Fi or mobile data. */
    fun onNetworkTypeChanged(isWifi: Boolean, isMobile: Boolean) = onNetworkChanged(isWifi, true)
}
