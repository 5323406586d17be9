/*
 * Unstarted: nothing in the app constructs or calls CollectFlagSuspendLambda, and it reads FlowCollectorLambda and categoryLiveData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.main

import com.nornelix.daqiandy.activities.CommonPopupManager

class CollectFlagSuspendLambda(private val mainActivity: MainActivity) {
    suspend operator fun invoke() {
        val flow = CommonPopupManager.getInstance().categoryLiveData.flow
        // collect suspends for as long as the flow emits. Each value goes to FlowCollectorLambda
        // with 2.
        flow.collect(FlowCollectorLambda(mainActivity, 2))
    }
}
