/*
 * Unstarted: nothing in the app constructs or calls ConnectionPollTask, and it reads resetWifiP2pForRetry (ConnectionPollTask2 is the poll the app runs), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.wifidirect

import app.binding.BluetoothScanBinding

/**
 * One poll step bound to an address and token. It does nothing once the activity targets another
 * address, stops connecting, or issues a new token.
 */
class ConnectionPollTask(
        val activity: WifiDirectScanActivity,
        val address: String,
        val token: Int,
        val attempt: Int
    ) : Runnable {
        override fun run() {
            if (activity.connectionAddress != address || !activity.connecting || token != activity.connectionToken) {
                WifiDirectScanActivity.logScan("connectionPoll skipped address:$address attempt:$attempt connecting:${activity.connecting} " +
                        "current:${activity.connectionAddress} token:$token currentToken:${activity.connectionToken}")
                return
            }
            WifiDirectScanActivity.logScan("connectionPoll requestInfo address:$address attempt:$attempt token:$token")
            activity.requestConnectionInfo()
            // Polling repeats until attempt reaches 4. The last poll then schedules two reset
            // steps, the first at 1 s with true and the second at 2 s with false.
            if (attempt < 4) {
                activity.scheduleConnectionPoll(attempt + 1, token, address)
                return
            }
            (activity.binding as BluetoothScanBinding).root.postDelayed({
                activity.resetWifiP2pForRetry(address, token, true)
            }, 1000L)
            (activity.binding as BluetoothScanBinding).root.postDelayed({
                activity.resetWifiP2pForRetry(address, token, false)
            }, 2000L)
        }
    }
