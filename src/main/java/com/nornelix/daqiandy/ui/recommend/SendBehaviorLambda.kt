/*
 * Suspend step that sendBehavior launches: reading commendRepository.value builds the repository
 * on first use, then reports the behavior body.
 */
package com.nornelix.daqiandy.ui.recommend

import com.nornelix.daqiandy.requestBody.ShortVideoRecommendBehaviorBody
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoRepository

class SendBehaviorLambda(
    private val viewModel: RecommendViewModel,
    private val body: ShortVideoRecommendBehaviorBody,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.commendRepository.value.reportRecommendBehavior(body)
    }
}
