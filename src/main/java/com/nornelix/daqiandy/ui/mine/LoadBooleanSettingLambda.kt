/*
 * Posts the current earn-way availability to the view model only when it differs from the value
 * held.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.daqiandy.config.UserModuleCache

internal suspend fun loadBooleanSettingLambda(viewModel: MineViewModel) {
    val earnWayAvailable = UserModuleCache.isEarnWayAvailable()
    if (viewModel.earnWayAvailable.value != earnWayAvailable) viewModel.earnWayAvailable.postValue(earnWayAvailable)
}
