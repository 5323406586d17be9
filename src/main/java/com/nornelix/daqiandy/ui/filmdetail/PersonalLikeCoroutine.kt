/*
 * Sends a like update through the lazily created domain repository and reports the outcome through
 * LiveData. The cast throws if that repository is not a PersonalLikeRepository.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository
import com.hugewaves.vidiwave.R

suspend fun personalLikeCoroutine(
    viewModel: VideoContentViewModel,
    personalLikeBody: PersonalLikeBody,
    context: Activity,
    from: Int
) {
    (viewModel.lazyDomainRepo.value as PersonalLikeRepository).updateLike(personalLikeBody)
        .let { resState ->
            when (resState) {
                is Success<*> -> viewModel.toastCenterStr
                    .postValue(context.getString(R.string.add_my_like))

                is ErrorResult -> {
                    viewModel.toastStr.postValue(resState.exception.msg)
                    // On failure, the error toast is followed by LikeState(from, false) for the
                    // calling source. On success, only the centered confirmation text is posted.
                    viewModel.likeStateLiveData.postValue(
                        LikeState(from, false)
                    )
                }
            }
        }
}
