package netstate

/** Hears the device's network state as the connectivity service reports it. */
interface NetworkStateListener {
    /** A network came (true) or the last one was lost (false). */
    fun onConnectivityChanged(connected: Boolean) {}

    /** The network in use changed its kind: Wi-Fi or mobile data. */
    fun onNetworkTypeChanged(isWifi: Boolean, isMobile: Boolean)
}
