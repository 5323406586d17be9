package com.nornelix.daqiandy.ui.splash

import app.compat.CompatUtils
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector
import kotlinx.coroutines.CoroutineScope

class SplashShareFlowCollector(
    private val activity: SplashActivity
) {
    /**
     * collect suspends until primaryConfig completes or the calling scope is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        CompatUtils.getSharedInstance().primaryConfig
            .collect(ShareFlowCollector(scope, activity))
    }
}
