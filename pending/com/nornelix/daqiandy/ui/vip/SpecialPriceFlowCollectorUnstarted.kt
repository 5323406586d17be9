/*
 * Unstarted: nothing in the app constructs or calls SpecialPriceFlowCollector, and it reads updateSpecialPriceMine, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.LifecycleCoroutineScope
import app.logging2.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Collects price lists and re-renders the layout, replacing any rendering job still held on it.
 */
internal class SpecialPriceFlowCollector(
    private val layout: SpecialPriceMineLayout,
    private val scope: CoroutineScope,
    private val lifecycleScope: LifecycleCoroutineScope,
) : FlowCollector<MutableList<Any>> {
    override suspend fun emit(value: MutableList<Any>) {
        // Wait for the previous rendering job to stop before starting a new one.
        if (layout.job != null) {
            AppHelper.logDebugXLogPair("SpecialPriceMineLayout", "job!!.cancel() cancel() $scope==${scope.isActive}")
            val job = layout.job!!
            job.cancel()
            job.join()
            // Cleared only after join returns, so the next render never overlaps a job that is
            // still stopping.
            layout.job = null
        }
        // Rendering updates views, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) { updateSpecialPriceMine(value, layout, lifecycleScope) }
    }
}
