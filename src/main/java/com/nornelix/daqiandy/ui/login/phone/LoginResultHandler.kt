/*
 * Logs the user in by phone number and code and applies the answer to the session stores,
 * navigation and the view model's LiveData. loginAndRegister builds the request body and launches
 * LoginResultHandler, whose ApiException failures go to ToastMessageCollector. A successful answer
 * with a user and token leads to one of two paths: it either opens the device screen, or it saves
 * the session, syncs the content language and signals login. Both paths then update the remembered
 * phone, the account store and the last login type. Server errors become a toast or a codeLiveData
 * message.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import android.os.Build
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.app.AppContextHelper
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import launcher.ActivityLauncher
import app.store.UserSession
import app.support2.LiveEventBus2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.LoginBody

/**
 * Logs in with the phone number and the code the user typed. rememberDevice keeps the account
 * for the next login; LoginResultHandler handles the answer.
 */
fun PhoneResendViewModel.loginAndRegister(
    context: Context,
    phone: String,
    code: String,
    requestCode: Int?,
    area: String,
    rememberDevice: Boolean,
) {
    val body = LoginBody(
        mobile = phone, code = code, deviceId = DeviceInfo.getDeviceId(context),
        deviceName = Build.PRODUCT, deviceModel = DeviceInfo.getDeviceModel(),
        channel = AppUtils.getUmengChannel(context).orEmpty(), packageName = context.packageName,
        mobileArea = area, invitationCode = DqApplication.mReferrerUid,
        channelName = AppUtils.getMarketChannel(context), countryCode = DeviceInfo.getCountryCode(context),
        version = AppUtils.getVersionName(context), guid = AppContextHelper.getApp().getGuid(),
        trustDevice = rememberDevice
    )
    launch({ LoginResultHandler(body, context, requestCode, rememberDevice) }, { ToastMessageCollector(it) }, {})
}

/**
 * Runs the login request and branches on its result; a Success with a null user or null token
 * matches neither branch, so nothing is posted at all.
 */
internal suspend fun PhoneResendViewModel.LoginResultHandler(
    loginBody: LoginBody,
    context: Context,
    requestCode: Int?,
    rememberDeviceState: Boolean,
) {
    val result = lazyPhoneHelper.value.loginByCode(loginBody)
    if (result is Success) {
        val user = result.data
        if (user != null && user.token != null) {
            // This branch only sets the current user; it skips saving, language sync and the login
            // flag, but every step after the if/else still runs.
            if (user.status == 3) {//绑定设备页面
                UserSession.setCurrentUser(user)
                ActivityLauncher.startDeviceActivity(context, 1, true, requestCode, 0)
            } else {
                UserSession.saveUser(user)
                // With no server language, the local preference is sent to the server in a
                // separate launch whose errors are only logged; with no local preference nothing
                // is sent.
                if (user.contentLang.isNullOrEmpty()) {
                    ConfigKeys.getLanguagePreference()?.let { lang ->
                        launch(
                            { UpdateContentLangAction(context, lang) },
                            { UpdateContentLangErrorHandler(it) },
                            { NoopSuspendLambdaE() },
                            false,
                            false
                        )
                    }
                } else {
                    // A server key that matches no LanguagePreference entry leaves the local
                    // preference unchanged.
                    LanguagePreference.entries.find { lang -> lang.key == user.contentLang }?.let { l -> ConfigKeys.setLanguagePreference(l) }
                }
                setLogin(true)
                // Null or any nonzero value counts as complete: null or 1 posts login_success,
                // while 0 opens the profile-completion screen instead.
                val isInitInfoComplete = user.userInfoIsInitialized != 0 || user.userInfoIsInitialized == null
                if (isInitInfoComplete) {
                    AppHelper.logInfoTagged("requestCode?:1===" + (requestCode ?: 1))
                    // A null requestCode is posted as 1.
                    LiveEventBus2.instance.channel("login_success").postValue(requestCode ?: 1)
                    EventTracker.reportAppNewUser(user.uid, user.isRegister, 0)
                } else {
                    ActivityLauncher.startUserMessageComplete(context, requestCode, 4)
                }
            }
            // In both branches the login store is created on demand before the phone entry is
            // written or removed.
            if (rememberDeviceState) {
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                AppHelper.putObjectValue(UserSession.loginStore, "user_login_phone", user)
            } else {
                if (UserSession.loginStore == null) {
                    UserSession.initLoginStore()
                }
                AppHelper.removeKey(UserSession.loginStore, "user_login_phone")
            }
            EventTracker.logLoginEvent(5, 1)
            // 登录信息入库到账号表
            if (UserSession.userStore != null) {
                AppHelper.putObjectValue(UserSession.userStore, "account_phone", user)
            } else { //如果userstore 为null
                // If both userStore and currentUser are null, the account entry is not written.
                if (UserSession.currentUser != null) {
                    UserSession.openUserStore()
                    AppHelper.putObjectValue(UserSession.userStore, "account_phone", user)
                }
            }
            // 保存最后登录方式
            AppHelper.putIntValue(UserSession.defaultStore, "save_last_login_type", 1)
            // 登录、成功后清除referrerUid
            DqApplication.mReferrerUid = null
            uiEvents.postValue(true)
            return
        }
    }
    if (result is ErrorResult) {
        val exception = result.exception
        AppHelper.logPlain("loadProjectTree: ResState.===${exception.msg}")
        // Code 10101 and any unlisted code both post the message as a toast; 121008 and 121009 go
        // to codeLiveData, and a null message there posts nothing.
        if (exception.code == 10101) {
            toastStr.postValue(exception.msg)
        } else if (exception.code == 121008 || exception.code == 121009) {
            exception.msg?.let { msg -> codeLiveData.postValue(msg) }
        } else {
            toastStr.postValue(exception.msg)
        }
    }
}
