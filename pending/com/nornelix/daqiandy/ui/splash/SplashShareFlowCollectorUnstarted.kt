/*
 * Unstarted: nothing in the app constructs or calls SplashShareFlowCollector, and it reads CompatUtils' primaryConfig (ShareFlowCollector's kind 5, which it would start, waits in ShareFlowCollectorUnstarted), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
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
