package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import java.util.concurrent.atomic.AtomicBoolean
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.base.Success
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.app.DqApplication

/**
 * Loads the task list and publishes either the list or a failure flag to observers.
 */
class PremiumPurchaseTaskHolder : BaseViewModel() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


    val repository = lazy(VideoFeatureObjectFactory(10)) as Lazy<VipRepository>
    val fallbackRepository = lazy(VideoFeatureObjectFactory(11)) as Lazy<SettingRequests>
    val taskFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val running = AtomicBoolean(false)

    /** The running flag under the name the load's reset reads it. */
    val isLoading: AtomicBoolean get() = running

    /** The user's payment channels (getByUser; for a guest, the device's list), shown as the payment methods. */
    val paymentChannelsLiveData: MutableLiveData<List<VipPaymentChannelBean>> = MutableLiveData()

    /** The official channels of this install (by channel, device and guid). */
    val paymentChannels: MutableLiveData<List<VipPaymentChannelBean?>> = MutableLiveData()

    /** The name the payment dialog reads the payment methods under. */
    val channelListData get() = paymentChannelsLiveData

    /** The name the payment dialog reads the official channels under. */
    val channelList get() = paymentChannels

    fun loadChannels() = launch({ fetchPaymentChannels() }, {}, {}, false)

    fun loadOfficialChannels() = launch({ loadPaymentChannels(this) }, {}, {}, false)

    /** A guest has no user's list: the device's channel list stands in for it. */
    suspend fun fetchPaymentChannelsAsGuest() {
        val params = HashMap<String, String>()
        params["channel"] = AppUtils.getChannel(DqApplication.getApp())
        params["deviceId"] = DeviceInfo.getDeviceId(DqApplication.getApp())
        params["guid"] = DqApplication.getApp().getGuid()
        val result = repository.value.getPaymentChannelList(params)
        paymentChannelsLiveData.postValue(if (result is Success) result.data ?: arrayListOf() else arrayListOf())
    }
}
