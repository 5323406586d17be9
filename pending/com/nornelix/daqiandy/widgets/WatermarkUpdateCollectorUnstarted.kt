/*
 * Unstarted: nothing in the app constructs or calls WatermarkUpdateCollector, and it reads WatermarkView and its completionFlow, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.widgets

import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector
import kotlinx.coroutines.CoroutineScope

class WatermarkUpdateCollector(val watermark:WatermarkView): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the completion flow keeps emitting, passing each value to the
        // watermark collector.
        PhoneDataFeatureManager2.getInstance()
            .completionFlow.collect(ShareFlowCollector(watermark, 8))
    }

}
