package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

// Flow collector body: posts the error message as a centered toast.
class ToastMessageCollector(private val viewModel: SettingViewModel) {
    suspend operator fun invoke(it: ApiException) {
        // postValue lets this run off the main thread; observers receive the message later.
        viewModel.toastCenterStr.postValue(it.msg)
    }
}
