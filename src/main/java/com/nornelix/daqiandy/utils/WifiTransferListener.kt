package com.nornelix.daqiandy.utils

/** Told of a Wi-Fi Direct transfer's progress: percent done, the time of the tick and the speed. */
interface WifiTransferListener {
    fun onTransferProgress(progress: Int, timestamp: Long, speed: String)
}
