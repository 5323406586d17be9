package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

private fun SportLiveViewModel.showToast(exception: ApiException) {
    // postValue makes this callable from any thread.
    toastStr.postValue(exception.msg)
}
