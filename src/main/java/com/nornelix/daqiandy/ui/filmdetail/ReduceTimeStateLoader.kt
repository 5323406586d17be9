/*
 * Handles an ApiException by logging a fixed tag and then reporting false to the callback on the
 * main thread. The exception itself is not read.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper

class ReduceTimeStateLoader(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(exception: ApiException) {
        AppHelper.logInfoTagged("getFilmReduceTimeState===555")
        withContext(Dispatchers.Main) { callback(false) }
    }
}
