/*
 * Reports exposure of video vid through exposeByUser and sets viewModel.exposureReported to true
 * only when the call returns Success.
 */
package com.nornelix.daqiandy.ui.shortvideo

import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ExposedByUserBody

/**
 * 用户曝光
 */
class UserExposureLambda(
    private val vid: Long,
    private val viewModel: ShortVideoViewModel
) {
    suspend operator fun invoke() {
        // Only vid is sent in the body, and no user or device id is added here.
        when (viewModel.repository.exposeByUser(exposedByUserBody = ExposedByUserBody(vid = vid))) {
            is Success -> {
                // A failed report leaves exposureReported unchanged.
                viewModel.exposureReported = true
            }

            else -> Unit
        }
    }
}
