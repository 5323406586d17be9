/*
 * Requests payment channels through the view model's VipRepository and posts the outcome: a
 * non-null success list goes to resultLiveData, an error's message goes to toastStr, and any other
 * result is ignored.
 */
package com.nornelix.daqiandy.ui.vip

import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean

class PaymentChannelLoader(private val viewModel: VipViewModel) {
    suspend operator fun invoke() {
        // The request body carries the UMENG_CHANNEL manifest meta-data and the app's package
        // name.
        when(val requestResult=(viewModel.loader.value as VipRepository).getPaymentChannels(VipPaymentChannelBodyBean(AppUtils.getAppMetaData(AppContextHelper.getApp(), "UMENG_CHANNEL"), packageName = AppUtils.getPackageName(AppContextHelper.getApp())))){
            is Success->{
                (requestResult.data as List<*>?)?.let {
                    viewModel.resultLiveData.postValue(it)
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(requestResult.exception.msg)
            }
            else -> {}
        }
    }
}
