/*
 * Reports playback of one video id through the view model's repository and sets progressReported
 * only when the result is Success. Any other result leaves the flag unchanged.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SportVideoPlayBody

class SportVideoPlayLambda(
    private val id: Long,
    private val viewModel: SportVideoViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val body = SportVideoPlayBody(id)
        val result = viewModel.repository.reportPlayProgress(body)
        if (result is Success) {
            viewModel.progressReported = true
        }
    }
}
