/*
 * Passes an API error raised on the mine fragment to the shared error logger.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

fun MineFragment.reportPv(it: ApiException) {
    SharedHelpers.logApiError(it)
}
