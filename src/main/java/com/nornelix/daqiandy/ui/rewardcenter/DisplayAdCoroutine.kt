/*
 * Suspending action that, when invoked, passes the stored type and the view model's libraryData to
 * SharedHelpers.postValue.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import com.bytedance.sdk.openadsdk.core.SharedHelpers

internal class DisplayAdCoroutine(
    private val viewModel: RewardCenterViewModel,
    private val type: Int,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        SharedHelpers.postValue(type, viewModel.libraryData)
    }
}
