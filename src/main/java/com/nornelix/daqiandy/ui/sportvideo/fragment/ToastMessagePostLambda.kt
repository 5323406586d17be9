/*
 * On a failed request, posts the exception's message to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import apierror.ApiException

internal class ToastMessagePostLambda(val viewModel: SportVideoViewModel) : suspend (ApiException) -> Unit {
   override suspend fun invoke( it: ApiException) {
       viewModel.toastStr.postValue(it.msg)
   }
}
