/*
 * Unstarted: nothing in the app constructs or calls SubmitPersonalLikeCoroutine, and it reads getToastCenterStr and getToastStr, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState
import com.hugewaves.vidiwave.R

suspend fun SubmitPersonalLikeCoroutine(
    homeVm: VideoContentViewModel,
    personalLikeBody: PersonalLikeBody,
    context: Context,
    from: Int,
) {
    // The like state is posted only on failure, carrying the same from value. On success only the
    // toast is posted.
    when (val rawResponse = homeVm.lazyDomainRepo.value.postLike(personalLikeBody)) {
        is Success<*> -> {
            // postValue allows this to run off the main thread.
            homeVm.getToastCenterStr().postValue(context.getString(R.string.home_lib_cancel))
        }

        is ErrorResult -> {
            homeVm.getToastStr().postValue(rawResponse.exception.msg)
            homeVm.likeStateLiveData.postValue(
                LikeState(
                    from,
                    false,
                ),
            )
        }
    }
}
