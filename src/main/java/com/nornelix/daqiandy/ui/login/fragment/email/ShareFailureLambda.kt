/*
 * An error handler that ignores the ApiException and posts the share_faile string as a toast
 * through the given view model.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import com.nornelix.daqiandy.app.DqApplication
import com.hugewaves.vidiwave.R
import apierror.ApiException

internal suspend fun shareFailureLambda(it: ApiException, viewModel: EmailViewModel) {
    viewModel.toastStr.postValue(DqApplication.getApp().getString(R.string.share_faile))
}
