/*
 * Passes the given position and playerStateLiveData to SharedHelpers.postValue, as
 * UpdateAttentionCoroutine does when an update fails.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

internal suspend fun refreshPositionCoroutine(self: LiveTvViewModel, position: Int, exception: ApiException) {
    SharedHelpers.postValue(position, self.playerStateLiveData)
}
