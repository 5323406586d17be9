/*
 * Unstarted: nothing in the app constructs or calls CheckAnonymousOrderTask, and it reads VideoContentViewModel.vipDialog and a result's errorCode, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.GuestOrdersBody

private suspend fun VideoContentViewModel.CheckAnonymousOrderTask() {
    val appId = SharedHelpers.getGuid(DqApplication)
    val body = GuestOrdersBody(appId, 10, movieId)
    val state = vipDialog.getAnonymousOrderState(body)
    // errorCode becomes 1 only on a successful lookup whose flag is explicitly true. A failure or
    // a null flag leaves it unchanged.
    if (state is Success && state.data?.hasAnonymousSuccessOrder == true) {
        errorCode = 1
        errorLiveData3.postValue(errorCode)
    }
}
