package com.nornelix.daqiandy.ui.vip

import apierror.ApiException
import com.nornelix.base.base.BaseViewModel
import kotlin.coroutines.Continuation

// Flow collector body: posts the error message as a centered toast.
class ToastMessageCollector(private val viewModel: BaseViewModel) : suspend (ApiException) -> Unit {

    constructor(viewModel: BaseViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(it: ApiException) {
        // postValue lets this run off the main thread; observers receive the message later.
        viewModel.toastCenterStr.postValue(it.msg)
    }
}
