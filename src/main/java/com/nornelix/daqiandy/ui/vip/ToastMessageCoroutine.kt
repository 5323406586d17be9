/*
 * Posts the ApiException's msg to viewModel.toastStr, callable from any thread.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

/**
 * ApiException 错误Flow收集
 */
class ToastMessageCoroutine(private val viewModel: VipPurchaseViewModel) {
    suspend fun execute(it: ApiException) {
        viewModel.toastStr.postValue(it.msg)
    }
}
