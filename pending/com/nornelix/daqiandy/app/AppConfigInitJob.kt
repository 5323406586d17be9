package com.nornelix.daqiandy.app

import com.nornelix.daqiandy.config.AdsConfig

class AppConfigInitJob {
    suspend fun run() {
        // The result is discarded here.
        AdsConfig.isGuestMode()
    }
}
