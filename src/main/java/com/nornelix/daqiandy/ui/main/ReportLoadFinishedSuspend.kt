/*
 * Posts true to vipPayConfigLiveData whatever ApiException it is given.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun reportLoadFinishedSuspend(viewModel: MainViewModel, it: ApiException) {
    viewModel.vipPayConfigLiveData.postValue(true)
}
