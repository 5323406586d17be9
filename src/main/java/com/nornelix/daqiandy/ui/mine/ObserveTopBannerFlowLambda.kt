/*
 * Feeds each emission of top dialog state flow 3 to a MineListCollector built with 1.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.daqiandy.activities.CommonPopupManager

internal suspend fun observeTopBannerFlowLambda(fragment: MineFragment) {
    CommonPopupManager.instance.getTopDialogStateFlow(3).collect(MineListCollector(fragment, 1))
}
