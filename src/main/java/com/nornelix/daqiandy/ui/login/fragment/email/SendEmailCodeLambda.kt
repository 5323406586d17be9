/*
 * Asks for an email login code to be sent. It builds a parameter map, signs it, and sends the same
 * values in a SendEmailCodeBody through the repository. On success it shows a toast, stores the
 * send time, calls restoreCountdown() and posts sendCodeSuccess. resendCode starts the same
 * request and sends failures to shareFailureLambda.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import androidx.fragment.app.FragmentActivity
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.SendEmailCodeBody
import com.hugewaves.vidiwave.R
import config.AppConfig
import app.common.CoreUtils
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppUtils
import app.support2.DeviceInfo

internal suspend fun EmailViewModel.sendEmailCodeLambda(email: String) {
    val signParams: HashMap<String, String> = HashMap()
    val umengChannel = AppUtils.getUmengChannel(DqApplication.getApp())
    // A null channel is signed as an empty string, but the raw value, possibly null, goes into the
    // request body.
    signParams.put(key = "channel", value = umengChannel.orEmpty())
    // The !! throws a NullPointerException if no market channel is returned.
    val marketChannel = AppUtils.getMarketChannel(DqApplication.getApp())!!
    // channelName is signed only when it is non-empty, yet the body always carries marketChannel.
    // The same holds for countryCode below.
    if (marketChannel.isNotEmpty()) {
        signParams.put(key = "channelName", value = marketChannel)
    }
    // This string "1" must match the literal 1 passed as the client type in the body, or the
    // signature would not cover the value that is sent.
    signParams.put(key = "clientType", value = "1")
    val countryCode = DeviceInfo.getCountryCode(DqApplication.getApp())
    if (countryCode.isNotEmpty()) {
        signParams.put(key = "countryCode", value = countryCode)
    }
    signParams.put(key = "email", value = email)
    signParams.put(key = "packageName", value = AppUtils.getPackageName(DqApplication.getApp()).orEmpty())
    // Sign the request parameters with the decoded server key
    val sign = CoreUtils.signParams(
        CoreUtils.decodeBase64(HttpPrefs.getServerSecurityKey()) + AppConfig.SIGN_KEY_SUFFIX,
        signParams
    )
    val packageName = AppUtils.getPackageName(DqApplication.getApp()).orEmpty()

    val r = repository.value.sendEmailCode(
        SendEmailCodeBody(umengChannel, marketChannel, 1, countryCode, email, packageName, sign!!)
    )
    when (r) {
        is Success -> {
            toastStr.postValue(DqApplication.getApp().getString(R.string.login_send_code))
            // The timestamp is stored before restoreCountdown() runs.
            AppHelper.putLongValue(ConfigKeys.kv, ConfigKeys.KEY_EMAIL_CODE_SEND_TIME, System.currentTimeMillis())
            restoreCountdown()
            sendCodeSuccess.postValue(true)
        }
        is ErrorResult -> toastStr.postValue(r.exception.msg)
    }
}

/** The code sheet's resend link: a new code goes to the same address. */
fun EmailViewModel.resendCode(activity: FragmentActivity, email: String, requestCode: Int?) {
    // activity and requestCode are not used. Failures post the share_faile toast, and the final
    // block does nothing.
    launch({ sendEmailCodeLambda(email) }, { shareFailureLambda(it, this) }, {})
}
