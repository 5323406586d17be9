/*
 * Submits the app's package name and stored content type, with no content id, as share statistics
 * through the task service.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.content.Context
import app.support2.AppUtils
import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody

internal class ShareStatisticsRequest(
    private val context: Context,
    private val type: Int,
    private val viewModel: RewardCenterViewModel,
) {
    suspend operator fun invoke() {
        val body = ShareStatisticalIdBody(
            packageName = AppUtils.getPackageName(context),
            contentId = null,
            contentType = type,
        )
        // The result is ignored, so failures go unreported here.
        viewModel.taskService.value.submitShareStatistics(body)
    }
}
