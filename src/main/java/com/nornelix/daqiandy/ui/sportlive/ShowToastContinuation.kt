/*
 * Posts an ApiException's message to the view model's toastStr LiveData.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

internal fun SportLiveViewModel.showToast(exception: ApiException) {
    toastStr.postValue(exception.msg)
}
