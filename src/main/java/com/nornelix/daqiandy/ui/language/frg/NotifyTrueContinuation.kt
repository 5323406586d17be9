/*
 * Posts true to the view model's notify live data.
 */
package com.nornelix.daqiandy.ui.language.frg

class NotifyTrueContinuation(
    private val viewModel: FilmLanguageViewModel
) {
    suspend fun run() {
        viewModel.notifyLiveData.postValue(true)
    }
}
