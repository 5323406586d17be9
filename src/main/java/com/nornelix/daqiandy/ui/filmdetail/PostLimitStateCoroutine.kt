/*
 * Posts LikeState(from, false) to likeStateLiveData; postValue lets this run off the main thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState

suspend fun VideoContentViewModel.postLimitStateCoroutine(from: Int, state: ApiException) {
    likeStateLiveData.postValue(LikeState(from, false))
}
