/*
 * Posts true to view model events chosen by type: 1 marks the page loaded, 2 signals login
 * success, and 3 fires both the toast and error events.
 */
package com.nornelix.daqiandy.ui.vip

class SetFlagCoroutine(private val type: Int, private val viewModel: VipViewModel3) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any other type posts nothing.
        when(type) {
            1 -> {
                viewModel.pageLoadState.postValue(true)
            }
            2 -> {
                viewModel.loginSuccessEvent.postValue(true)
            }
            3 -> {
                viewModel.toastEvent.postValue(true)
                viewModel.errorEvent.postValue(true)
            }
        }
    }

}
