/*
 * Sends the given buy-group ids to the ad-user-group repository. A non-null success value becomes
 * the view model's collected flag and is posted to subscribers; any other result is dropped.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.requestBody.AdUserGroupBody

object AdUserGroupCheckTask {
    suspend fun execute(viewModel: VideoContentViewModel, buyGroupIds: List<Int>) {
        val adUserGroupBody = AdUserGroupBody(
            buyGroupIds.toMutableList(),
            f_2.d(DqApplication.Companion)
        )
        // The lazily held episode repository is cast to AdUserGroupRepository, so any other type
        // there throws ClassCastException.
        val data = (viewModel.lazyEpisodeRepo.value as AdUserGroupRepository).updateAdUserGroup(adUserGroupBody)
        if (data is Success) {
            data.data?.let {
                viewModel.isCollected = it
                viewModel.subscribeLiveData.postValue(it)
            }
        }
    }
}
