/*
 * Reports one video's exposure through the view model's repository, and sets the view model's
 * exposureSent flag only when the result is Success.
 */
package com.nornelix.daqiandy.ui.shortvideo

import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ExposedByUserBody

class ExposeVideoCoroutine(
    private val vid: Long,
    private val viewModel: ShortVideoViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = ShortVideoViewModel.repositoryOf(viewModel).reportUserExposure(ExposedByUserBody(vid))
        if (result is Success) {
            viewModel.exposureSent = true
        }
    }
}
