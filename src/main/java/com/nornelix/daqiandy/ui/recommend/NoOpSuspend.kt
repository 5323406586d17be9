/*
 * Internal suspend extension whose empty body returns Unit at once.
 */
package com.nornelix.daqiandy.ui.recommend

internal suspend fun RecommendViewModel.noOpSuspend() {
    // no-op
}
