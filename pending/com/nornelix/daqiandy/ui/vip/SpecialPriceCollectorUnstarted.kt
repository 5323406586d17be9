/*
 * Unstarted: nothing in the app constructs or calls SpecialPriceCollector, and it reads its view model's mainFlow and SpecialPriceFlowCollector (Unstarted itself), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.LifecycleCoroutineScope
import com.nornelix.daqiandy.activities.CommonPopupManager
import kotlinx.coroutines.CoroutineScope

internal class SpecialPriceCollector(
    private val layout: SpecialPriceMineLayout,
    private val lifecycleScope: LifecycleCoroutineScope,
) {
    /**
     * Suspends for as long as mainFlow keeps emitting; each emission stops the previous render
     * before drawing.
     */
    suspend fun collectOn(scope: CoroutineScope) {
        // The collector uses the passed scope only in its debug log.
        CommonPopupManager.instance.mainFlow
            .collect(
                SpecialPriceFlowCollector(
                    layout = layout,
                    scope = scope,
                    lifecycleScope = lifecycleScope,
                )
            )
    }
}
