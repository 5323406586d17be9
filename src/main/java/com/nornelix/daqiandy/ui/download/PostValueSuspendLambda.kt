/*
 * Builds a suspend block that posts the view model's current downloadData to updateLiveData.
 */
package com.nornelix.daqiandy.ui.download

fun postDownloadData(viewModel: DownloadViewModel2): suspend () -> Unit = {
    viewModel.updateLiveData.postValue(viewModel.downloadData)
}
