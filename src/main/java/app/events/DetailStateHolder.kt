package app.events

import java.util.concurrent.Executor

/** Holds the executor that broadcast work is handed to, and the network type last seen. */
class DetailStateHolder(@JvmField val executor: Executor) {
    @Volatile
    @JvmField
    var networkType = 0

    fun updateNetworkType(type: Int) {
        networkType = type
    }
}
