/*
 * Collects the dialog state flow for key 1; collect suspends until that flow completes.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.activities.CommonPopupManager

suspend fun HomePageFragment.homeFlowCollectContinuation() {
        CommonPopupManager.instance.getDialogStateFlow(1)
        .collect { priority ->
        }
}
