package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

// Shows the error's message as a toast.
internal fun ToastPostContinuation(x: CricketCircleViewModel, e: ApiException) {
    // postValue can run off the main thread; rapid posts deliver only the last.
    x.toastStr.postValue(e.msg)
}
