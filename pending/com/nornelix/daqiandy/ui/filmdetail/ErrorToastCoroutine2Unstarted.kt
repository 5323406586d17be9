/*
 * Unstarted: nothing in the app constructs or calls ErrorToastCoroutine2, and it reads TextLog, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import logging.TextLog

/**
 * Logs the error and shows its message as a centered toast.
 * */
private class ErrorToastCoroutine2(
    private val viewModel: VideoContentViewModel,
) {

    fun run(p: ApiException) {
        TextLog.print("error=", p.msg)
        // postValue lets this handler run on any thread; only msg is shown.
        viewModel.toastCenterStr.postValue(p.msg)
    }
}
