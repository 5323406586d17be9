/*
 * Unstarted: nothing in the app constructs or calls DeviceInfoUploadCoroutine, and it reads UnAvailableViewModel and its state and toastStr, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.main

import android.os.Build
import app.support2.DeviceInfo
import androidx.media3.exoplayer.f_2
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.devicefeature.RegionCheckWhiteListBody
import com.hugewaves.vidiwave.R
import com.liwf.basedqso.DqNativeSignUtil

/**
 * 设备信息上报
 * 设备id
 * 设备Brand
 * 设备 Version
 * 设备mode
 */
class DeviceInfoUploadCoroutine(private val activity: UnAvailableViewModel) {
    suspend fun run() {
        val body = RegionCheckWhiteListBody()
        body.setGuid(DqApplication.app.getGuid())
        val application = DqApplication.app
        PhoneDataFeatureManager.deviceId =
            PhoneDataFeatureManager.deviceId ?: synchronized(PhoneDataFeatureManager::class.java) {
                PhoneDataFeatureManager.deviceId ?: DeviceInfo.getDeviceId(application)
            }
        // If no id was found, an empty string is stored, so later runs skip the lookup.
        PhoneDataFeatureManager.deviceId = PhoneDataFeatureManager.deviceId ?: ""
        body.setCustomDeviceId(PhoneDataFeatureManager.deviceId?:"")
        body.setDeviceBrand()
        body.setDeviceName()
        body.setOsName()
        body.setOsVersion()
        // The JSON body and the native key go to c_2.u, and newlines are removed from its result
        // before it is sent as "val".
        val params = f_2.m(
            "val",
            c_2.u(Gson().toJson(body), DqNativeSignUtil.signParamKeyFromJNI()).replace("\n", "")
        )

        val state = activity.state
        val handle = state.submitDeviceSummary(params)
        // Only success shows a toast; any other result is ignored.
        when (handle) {
            is Success<*> -> {
                activity.toastStr.postValue(DqApplication.app.getString(R.string.successfully))
            }
            else -> Unit
        }

    }
}
