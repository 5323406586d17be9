/*
 * Holds the state of the device screen: a device list and a TV device list, each published through
 * a LiveData, the selected index, and two VIP permission values. removeDevice sends the selected
 * device to the server through DeviceRepository, then either logs the user out or removes the
 * entry locally. In edit mode a token refresh follows, and it finishes the activity on success.
 * Request errors are posted to toastStr, and repositories are created lazily on first use.
 */
package com.nornelix.daqiandy.ui.device

import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics as AriaReporter
import app.store.UserSession
import app.support2.DeviceInfo
import app.support2.LiveEventBus2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.DeviceBean
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.requestBody.DeviceBody
import com.nornelix.daqiandy.requestBody.RefreshTokenBody
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.vip.VipRepository

class DeviceViewModel : BaseViewModel() {


    val deviceRepository: DeviceRepository by lazy { DeviceRepository() }

    val loginRepository by lazy { MineSettingsRepository() }

    val vipRepository by lazy { VipRepository() }

    val settingsRepository by lazy { SettingRequests() }
    var pageNumber = 0
    var pageSize = 0
    var isEditMode = false
    /**
     * 数据集合
     */
    @JvmField
    var deviceList = ArrayList<DeviceBean>()
    /**
     * Mutated in place by DeleteTvDeviceCoroutine, which removes an entry and posts this same list
     * instance to tvDeviceListLiveData.
     */
    var tvDeviceList = ArrayList<DeviceBean>()
    val deviceListLiveData = MediatorLiveData<ArrayList<DeviceBean>>()

    val tvDeviceListLiveData = MediatorLiveData<ArrayList<DeviceBean>>()

    @JvmField
    val loadStateLiveData = MutableLiveData<Any>()


    val errorLiveData = MutableLiveData<Any>()
    /**
     * -1 means nothing is selected; removeDevice returns early in that case and resets it to -1
     * after removing another device.
     */
    @JvmField
    var selectedPosition = -1
    val logoutResult = MutableLiveData<Boolean>()


    /**
     * Used only after removal in edit mode. On success the session keeps the new token and the
     * activity returns requestCode as its result when one is given, then finishes; on failure
     * only the message is shown.
     */
    private fun refreshToken(context: DeviceActivity, requestCode: Int?) {
        launch({
            when (val result = deviceRepository.refreshToken(RefreshTokenBody(DeviceInfo.getDeviceId(context), token = UserSession.getCurrentUser()?.token))) {
                is Success -> {
                    // The session is updated only when the response carries a token and a user is
                    // logged in.
                    result.data?.let { token -> UserSession.getCurrentUser()?.let { it.token = token; UserSession.saveUser(it) } }
                    requestCode?.let { context.setResult(it) }
                    context.finish()
                }

                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)
                }
            }
        }, {}, {}, false)
    }

    fun removeDevice(activity: DeviceActivity, requestCode: Int?, type: Int) {
        if (selectedPosition < 0) {
            return
        }
        // Captured before launching so the request and the later removeAt use the index selected
        // at call time.
        val position = selectedPosition
        // When the selected device has no did, no request is made.
        deviceList[position].did?.let { did ->
            launch({
                val result = deviceRepository.bindDevice(
                    DeviceBody(
                        did = did,
                        deviceModel = Build.PRODUCT,
                        currDeviceId = DeviceInfo.getDeviceId(activity),
                        currGuid = SharedHelpers.getGuid(DqApplication)
                    )
                )
                if (result is Success) {
                    // Type 0 removes this device itself, so the local session ends
                    if (type == 0) {
                        // Clears login state, stored user data and the crash reporter's user id,
                        // then broadcasts a logout event and tells the activity through
                        // logoutResult.
                        setLogin(false)
                        UserSession.clearUserData()
                        AriaReporter.getInstance().setUserId("")
                        LiveEventBus2.instance.with("logout").postValue("1")
                        logoutResult.postValue(true)
                    } else {
                        // Removes by the captured index and posts the same list instance, so
                        // observers receive the mutated list.
                        deviceList.removeAt(position)
                        deviceListLiveData.postValue(deviceList)
                        selectedPosition = -1
                        if (isEditMode) {
                            refreshToken(activity, requestCode)
                        }
                    }
                } else if (result is ErrorResult) {
                    toastStr.postValue(result.exception.msg)
                }
            }, {}, {})
        }
    }

    val vipStatusLiveData = MutableLiveData<Any>()
    /**
     * Reads the cached permission list from VipConfig storage and copies two values into the
     * fields below; when nothing is cached, the fields keep 4 and 2.
     */
    fun loadVipPermissions() {
        val response =
            AppHelper.getObjectValue(
                VipConfig.mmkv,
                VipConfig.permissionListKey,
                LocalVipPermissions::class.java
            ) as LocalVipPermissions?
        response?.vipPermissions?.let {
            for (entity in it) {
                if (entity.permissionsId == 1006) {
                    // For example, an entry with id 1006 and a null value sets
                    // memberPermissionValue to 4, and a later entry with the same id overwrites
                    // the earlier one.
                    memberPermissionValue = entity.permissionsValue ?: 4
                    AppHelper.logPlain("vip===isMember==vipPermissions===$entity")
                } else if (entity.permissionsId == 1008) {
                    tvPermissionValue = entity.permissionsValue ?: 2
                    AppHelper.logPlain("vip===isMember==tv===$entity")
                }
            }
        }
    }

    var tvPermissionValue: Int = 2

    var memberPermissionValue: Int = 4

    @JvmField
    val refreshLiveData = MutableLiveData<Any>()

}
