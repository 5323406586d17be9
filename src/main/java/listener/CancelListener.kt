package listener

import netstate.NetworkChangeListener

/** Hears the network monitor: a change of the connection's state, and of its kind and state. */
interface CancelListener : NetworkChangeListener {
    fun onStateChanged(state: Boolean)
}
