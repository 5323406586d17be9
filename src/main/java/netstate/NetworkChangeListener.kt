package netstate

/** Told by the network monitor when the connection changes: whether it is Wi-Fi and whether any is up. */
interface NetworkChangeListener {
    fun onNetworkChanged(isWifi: Boolean, isConnected: Boolean)
}
