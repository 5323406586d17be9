/*
 * Posts the ApiException's msg to toastStr; postValue lets this run off the main thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

internal suspend fun toastPostCoroutine(
    videoContentViewModel: VideoContentViewModel,
    e: ApiException,
) {
    videoContentViewModel.toastStr.postValue(e.msg)
}
