/*
 * Posts true to errorLiveData, which LiveData allows from any thread.
 */
package com.nornelix.daqiandy.ui.device

suspend fun DeviceViewModel.setSuccessSignal() {
    errorLiveData.postValue(true)

}
