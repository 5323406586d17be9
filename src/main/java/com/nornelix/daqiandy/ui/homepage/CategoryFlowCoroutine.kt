/*
 * Forwards each value of top dialog state flow 1 to a HomeFlowCollector; a null value throws.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.activities.CommonPopupManager

suspend fun HomePageFragment.collectCategoryFlow() {
    CommonPopupManager.instance.getTopDialogStateFlow(1).collect { HomeFlowCollector(this, 2).emit(it!!) }
}
