/*
 * Clears the view model's loading flag and loading LiveData, then switches to the main dispatcher
 * to report false to the optional callback. The argument is ignored.
 */
package com.nornelix.daqiandy.ui.mine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetLoadingStateContinuation(
    private val viewModel: MineViewModel,
    private val callback: ((Boolean) -> Unit)?,
) {

    suspend operator fun invoke(unused: Any?) {
        viewModel.loading = false
        viewModel.loadingLiveData.postValue(false)
        withContext(Dispatchers.Main) {
            CallbackFalseContinuation(callback)(this)
        }
    }
}
