/*
 * Sends the device id and app guid to settingApi.uploadReport and branches on the result type. A
 * result that is neither Success nor ErrorResult does nothing. On ErrorResult, the exception is
 * logged and its msg is posted to toastStr before the connectivity check runs.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import app.support2.DeviceInfo

// Reports the device; logs out on success, or on an error code of 600 or more while the network is validated.
suspend fun NetworkCheckSuspendAction(
    activity: SettingActivity,
    viewModel: SettingViewModel
) {
    val map = f_2.m("deviceId", DeviceInfo.getDeviceId(activity))
    map.put("guid", DqApplication.getApp().getGuid())
    val ret = viewModel.settingApi.uploadReport(map)
    if (ret is Success) {
        viewModel.logout(activity)
    } else if (ret is ErrorResult) {
        val error = ret.exception
        f_2.u("ResState.===", error)
        viewModel.toastStr.postValue(error.msg)

        // Logout on failure needs an active network whose capabilities include validated, with
        // code at least 600. For example, code 500 on a validated network, or 601 with no active
        // network, only shows the toast.
        val connectivityManager = DqApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                error.code >= 600
            ) {
                viewModel.logout(activity)
            }
        }
    }
}
