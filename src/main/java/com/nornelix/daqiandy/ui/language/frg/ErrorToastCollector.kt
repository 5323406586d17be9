/*
 * Posts an API exception's message to the view model's toast live data so the screen can show it.
 */
package com.nornelix.daqiandy.ui.language.frg

import apierror.ApiException

class ErrorToastCollector(
    private val viewModel: FilmLanguageViewModel
) {
    suspend fun collect(exception: ApiException) {
        viewModel.toastCenterStr.postValue(exception.msg)
    }
}
