/*
 * Refreshes the cached VIP permission list when it is missing, empty or the page number is 1, then
 * requests this device's device list and splits it into type 6 entries and all other entries. Each
 * part is stored in a field and posted to its LiveData. The permission step finishes before the
 * device request starts, because both run in order inside one suspend function.
 */
package com.nornelix.daqiandy.ui.device

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.DeviceBean
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.requestBody.DeviceListBody
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo

suspend fun DeviceViewModel.loadDeviceList(activity: DeviceActivity) {
    //缓存vip权限
    val permissions = AppHelper.getObjectValue<LocalVipPermissions>(VipConfig.mmkv, VipConfig.permissionListKey, LocalVipPermissions::class.java)
    val localPermissions = permissions?.vipPermissions
    // With cached permissions present, only pageNumber == 1 forces a reload; with pageNumber 0 and
    // a usable cache, nothing is fetched here.
    if (permissions == null || localPermissions == null || localPermissions.isEmpty() || pageNumber == 1) {
        val user = if (pageNumber == 0) {
            UserSession.getCurrentUser()
        } else {
            UserSession.currentUser
        }
        // A missing user or VIP info falls back to type 0, sent as "0".
        val vipType = user?.vipInfos?.vipType ?: 0
        when (val response = vipRepository.getVipPermissions(vipType.toString())) {
            is Success -> {
                val permissionList = response.data
                // Only a non-null list is cached and reloaded into the view model; a null list or
                // an error result leaves the old cache as it was.
                if (permissionList != null) {
                    AppHelper.putObjectValue(VipConfig.mmkv, VipConfig.permissionListKey, LocalVipPermissions(permissionList as MutableList<VipPermission>))
                    loadVipPermissions()
                }
            }
            else -> {}
        }

    }

    val localId = AppUtils.getPackageName(activity)
    // The !! throws if no package name is returned.
    val deviceBody = DeviceListBody(DeviceInfo.getDeviceId(activity), localId!!)
    when (val response = deviceRepository.getDeviceList(deviceBody)) {
        is Success -> {
            // In edit mode, entries with isSelf == 1 are removed before the split, so neither list
            // posted below contains them.
            val deviceList = if (isEditMode) {
                (response.data as MutableList<DeviceBean>).filter { it.isSelf != 1 }
                    .toMutableList() //非当前用户设备列表
            } else {
                response.data as MutableList<DeviceBean> //当前用户设备列表
            }
            // The field is set before posting, so it matches the value the observers get.
            tvDeviceList = ArrayList(deviceList.filter { it.deviceType == 6 })//tv设备
            tvDeviceListLiveData.postValue(tvDeviceList)
            // Both filters test the same deviceType, so every entry lands in exactly one list:
            // types [6, 1, 6] give two entries here for TV and one for phones.
            this.deviceList = ArrayList(deviceList.filter { it.deviceType != 6 }) //手机设备
            deviceListLiveData.postValue(this.deviceList)
        }

        is ErrorResult -> {
            // Failures leave both device lists and their LiveData unchanged.
            toastStr.postValue(response.exception.msg)
        }
    }
}
