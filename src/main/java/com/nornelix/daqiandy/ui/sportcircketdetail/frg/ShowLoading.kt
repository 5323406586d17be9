/*
 * Posts true to stateLiveData, the flag that ShowApiExceptionToast resets to false on error.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

class ShowLoading(private val viewModel: CricketDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.stateLiveData.postValue(true)
    }
}
