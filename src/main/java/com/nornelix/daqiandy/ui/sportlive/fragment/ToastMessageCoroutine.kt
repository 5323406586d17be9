/*
 * Posts an ApiException's message into toastStr through postValue.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

fun SportLiveFragmentViewModel.toastMessage(e: ApiException) {
    toastStr.postValue(e.msg)
}
