/*
 * Runs a passwordless login for the given user and routes the result. It gathers device, channel
 * and app details into a request body, sends it through the view model's repository, and branches
 * on Success or ErrorResult. On success it stamps a platform code on the returned user and either
 * opens the device screen or saves the session and continues to profile completion or a
 * login_success broadcast. It then caches the user in the login store under a key chosen by
 * loginType and posts loginResult. On failure it posts the message to toastStr, and for one error
 * code it deletes that cached entry.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.content.Context
import android.os.Build
import app.analytics.EventTracker
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.NoPasswdLoginBody
import logging.LogUtil as LogHelper
import app.logging2.AppHelper
import launcher.ActivityLauncher
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

suspend fun noPasswdLoginCoroutine(
    context: Context,
    bottomLoginViewModel: BottomLoginViewModel,
    user: User,
    loginType: Int,
    requestCode: Int?
) {

    val deviceId = DeviceInfo.getDeviceId(context)
    val productName = Build.PRODUCT
    val deviceModel = DeviceInfo.getDeviceModel()

    // yewuType is 5 on a tablet and 1 otherwise, so a phone sends 1.
    val isTablet = DeviceInfo.isTablet(context)
    val yewuType = if (isTablet) {
        5
    } else {
        1
    }
    AppHelper.logInfoTagged("$deviceId === $productName ===$deviceModel =====$isTablet")

    val umengChannel = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
    val subChannel = AppUtils.getPackageName(context)
    val appChannel = AppUtils.getMarketChannel(context)
    val countryCode = DeviceInfo.getCountryCode(context)
    val versionName = AppUtils.getVersionName(context)
    val firToken = HttpPrefs.getFirebaseToken()

    // Arguments are positional, so their order must match the NoPasswdLoginBody constructor; the
    // manifest channel, market channel and package name must be non-null here.
    val noPasswdLoginBody = NoPasswdLoginBody(
        umengChannel!!,
        appChannel!!,
        1,
        countryCode,
        deviceId,
        productName,
        deviceModel,
        yewuType,
        SharedHelpers.getGuid(DqApplication.Companion),
        DqApplication.mReferrerUid,
        subChannel!!,
        firToken,
        user.uid,
        versionName,
    )

    // Suspends until the repository answers; the lazy repository is created on its first access.
    val state = bottomLoginViewModel.lazyRepository.value.noPasswordLogin(noPasswdLoginBody)
    when (state) {
        is Success<User?> -> {
            val data = state.data
            // Maps loginType to loginPlatform: 0 gives 0, 1 gives 3 and 2 gives 4; any other type
            // leaves the value the response carried.
            when (loginType) {
                0 -> {//手机号登录
                    data?.loginPlatform = 0
                }

                1 -> {//邮箱登录
                    data?.loginPlatform = 3
                }

                2 -> {
                    data?.loginPlatform = 4
                }

                else -> {

                }
            }
            // With status 3 the user becomes the current user and the device screen opens with
            // requestCode, skipping saveUser, setLogin and the login_success broadcast.
            if (data!!.status == 3) {
                UserSession.setCurrentUser(data)
                //去设备页面
                ActivityLauncher.startDeviceActivity(
                    context,
                    1,
                    true,
                    requestCode,
                    0
                )
            } else {
                UserSession.saveUser(data)
                bottomLoginViewModel.resolveContentLanguage(context, data)
                bottomLoginViewModel.setLogin(true)

                // Only userInfoIsInitialized equal to 0 leads to profile completion; null or any
                // other value posts login_success and reports the user event.
                if (data?.userInfoIsInitialized != null && data.userInfoIsInitialized == 0) {
                    //未初始化
                    ActivityLauncher.startUserMessageComplete(context, requestCode, 0)
                } else {
                    AppHelper.logInfoTagged("requestCode?:1===" + (requestCode ?: 1))
                    // A null requestCode is broadcast as 1, while 7 stays 7.
                    LiveEventBus2.instance.get("login_success")
                        .postValue(requestCode ?: 1)
                    EventTracker.reportAppNewUser(
                        data.uid,
                        data.isRegister,
                        0
                    )
                }
            }
            // Runs after both status branches: it caches the user object under a per-type key and
            // creates the login store first if it is null; other types cache nothing.
            when (loginType) {
                0 -> {//手机号登录
                    if (UserSession.loginStore == null) {
                        UserSession.initLoginStore()
                    }
                    AppHelper.putObjectValue(
                        UserSession.loginStore,
                        "user_login_phone",
                        data
                    )
                }

                1 -> {//邮箱登录
                    if (UserSession.loginStore == null) {
                        UserSession.initLoginStore()
                    }
                    AppHelper.putObjectValue(
                        UserSession.loginStore,
                        "user_login_email",
                        data
                    )
                }

                2 -> {
                    if (UserSession.loginStore == null) {
                        UserSession.initLoginStore()
                    }
                    AppHelper.putObjectValue(
                        UserSession.loginStore,
                        "user_login_whatsapp",
                        data
                    )
                }

                else -> {

                }
            }
            // The referrer uid is cleared only on success, so after a failed attempt it is still
            // sent with the next request.
            DqApplication.mReferrerUid = null
            bottomLoginViewModel.loginResult.postValue(true)
        }

        is ErrorResult -> {
            // Every error posts its message to toastStr; the toString call turns a null message
            // into the text null.
            AppHelper.logPlain("loadProjectTree: ResState.===${state.exception.msg}")
            bottomLoginViewModel.toastStr.postValue(state.exception.msg.toString())

            // Only this code removes the cached entry for the login type and posts loginResult
            // true; other errors end after the toast.
            if (state.exception.code == 121046) {
                when (loginType) {
                    0 -> {//手机号登录
                        if (UserSession.loginStore == null) {
                            UserSession.initLoginStore()
                        }
                        AppHelper.removeKey(
                            UserSession.loginStore,
                            "user_login_phone"
                        )
                    }

                    1 -> {//邮箱登录
                        if (UserSession.loginStore == null) {
                            UserSession.initLoginStore()
                        }
                        AppHelper.removeKey(
                            UserSession.loginStore,
                            "user_login_email"
                        )
                    }

                    2 -> {
                        if (UserSession.loginStore == null) {
                            UserSession.initLoginStore()
                        }
                        AppHelper.removeKey(
                            UserSession.loginStore,
                            "user_login_whatsapp"
                        )
                    }

                    else -> {

                    }
                }
                bottomLoginViewModel.loginResult.postValue(true)
            }
        }
    }
}
