/*
 * Holds the renew dialog's state as LiveData and places the renew purchase. The renew reminder
 * sets the entry id, 52 when expired and 51 otherwise, which purchaseProduct sends in its body and
 * getReportSource reports. On success purchaseProduct posts the order. On failure it sends the
 * error to a toast, to redeemMessage or to purchaseFailed, depending on whether identity details
 * were given. The repository is created lazily on first use.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.MutableLiveData
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.RenewRemind2Bean
import com.nornelix.daqiandy.bean.RenewVipProductBodyBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.bean.VipSellInfo1

class VipPurchaseViewModel : BaseViewModel() {
    companion object {
        const val ZERO: Int = 0
        const val STATE_IDLE: Int = 0
    }

    val loading = MutableLiveData<VipPaymentChannelBean>()
    val renewRemind = MutableLiveData<RenewRemind2Bean>()
    val paymentChannels = MutableLiveData<ArrayList<VipPaymentChannelBean>>()

    /** The renew dialog's name for [renewRemind]. */
    val renewRemindLiveData: MutableLiveData<RenewRemind2Bean> get() = renewRemind
    val purchaseResult = MutableLiveData<VipPurchaseProductRespBean?>()
    val purchaseFailed = MutableLiveData<Boolean>()
    val redeemMessage = MutableLiveData<String?>()

    /** The renew dialog's height over its 430-unit design height. */
    val ratio = MutableLiveData<Float>()

    /**
     * Built on first access of value, so a view model that never purchases never creates a
     * VipRepository.
     */
    val apiLazy = lazy {
        VipRepository()
    }

    /**
     * Set by callers; this class only reads it back through selectedSellInfo.
     */
    var sellInfo: VipSellInfo1? = null

    /** The CPF dialog's names for the chosen [sellInfo] and the report's entry ([getRenewState]). */
    val selectedSellInfo: VipSellInfo1? get() = sellInfo

    fun getReportSource(): Int = getRenewState()

    fun getRenewState(): Int {
        // A null reminder or a null hasExpire counts as not expired and gives 51.
        return if (renewRemind.value?.hasExpire == true) 52
        else 51
        //已过期52 未过期51
    }

    suspend fun purchaseProduct(paymentChannelId: Int, productId: Long, idCard: String?, realName: String?) {
        val body = RenewVipProductBodyBean(
            AppUtils.getVersionName(DqApplication.getApp()).orEmpty(),
            AppUtils.getPackageName(DqApplication.getApp()),
            paymentChannelId = paymentChannelId,
            productId = productId,
            movieId = null,
            vipEntryId = getRenewState(),
            deviceId = DeviceInfo.getDeviceId(DqApplication.getApp()),
            guid = DqApplication.getApp().getGuid(),
            idCard = idCard,
            realName = realName
        )
        // A success with null data posts nothing, and other result types are ignored.
        when (val r = apiLazy.value.renewVipProduct(body)) {
            is Success -> {
                r.data?.let { purchaseResult.postValue(it) }
            }

            is ErrorResult -> {
                // With no identity details the server message is toasted; with either given, code
                // 121432 goes to redeemMessage and any other code sets purchaseFailed to true.
                if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                    toastStr.postValue(r.exception.msg)
                } else if (r.exception.code == 121432) {
                    redeemMessage.postValue(r.exception.msg)
                } else {
                    purchaseFailed.postValue(true)
                }
            }
            else -> {

            }

        }
    }

}

/** The renew dialog's view model: the renew reminder, its channels and its purchase. */
typealias RenewVipViewModel = VipPurchaseViewModel
