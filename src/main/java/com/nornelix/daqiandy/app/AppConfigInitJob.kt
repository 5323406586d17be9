package com.nornelix.daqiandy.app

import com.nornelix.daqiandy.config.AdsConfig

class AppConfigInitJob {
    suspend fun run() {
        // The result is discarded here.
        AdsConfig.isGuestMode()
    }
}

/** Sets the app up for a visitor with no signed-in user: it asks whether guest mode holds. */
suspend fun initAppConfig() = AppConfigInitJob().run()
