/*
 * Reports this device's id to the server and logs the user out locally when the report succeeds.
 * On an error result the message is shown as a toast. The local logout then still happens, but
 * only when the active network is validated and the error code is at least 600.
 */
package com.nornelix.daqiandy.ui.mine.account

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.f_2
import apierror.ApiException
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import app.support2.DeviceInfo

internal suspend fun LogoutFlowTask(
    settingActivity: FragmentActivity,
    viewModel: AccountViewModel
) {
    val isTablet = DeviceInfo.isTabletCache
    val params = f_2.m(
        "deviceId",
        DeviceInfo.getDeviceId(settingActivity)
    )
    when (val result = viewModel.settingRepository.uploadReport(params)) {
        is Success -> {
            // The local logout runs here only after the server has accepted the report.
            viewModel.logout(settingActivity)
        }

        //错误返回
        is ErrorResult -> {
            f_2.u("ResState.===", result.exception)
            val exception: ApiException = result.exception
            viewModel.toastStr.postValue(exception.msg)
            //获取当前网络状态
            val connectivityManager =
                AppContextHelper.getApp()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork =
                connectivityManager.activeNetwork
            // Example: code 600 on a validated network logs out; code 401 on the same network, or
            // any code with no active network, keeps the session.
            if (activeNetwork != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                //网络已验证可用并且错误码不小于600
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
                    && exception.code >= 600
                ) {
                    viewModel.logout(settingActivity)
                }
            }

        }
    }


}
