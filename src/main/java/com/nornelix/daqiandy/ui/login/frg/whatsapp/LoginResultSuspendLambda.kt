/*
 * Runs a password login through lazyPhoneHelper and turns the result into session state, stored
 * records and LiveData events. On success with a token, the user either goes to device
 * verification (status 3) or is saved, has the content language synced, and is sent to profile
 * completion or announced through login_success. The trusted-device choice then adds or removes
 * the stored WhatsApp login. The account and the last login type are persisted before
 * errorLiveData receives true. On failure, only toastStr or uiEvents is posted.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import app.analytics.EventTracker
import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.LoginBody
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import app.logging2.AppHelper
import launcher.ActivityLauncher
import app.store.UserSession
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

internal suspend fun WhatsAppResendViewModel.loginResultSuspendLambda(
    loginBody: LoginBody,
    context: Context,
    requestCode: Int?,
    trustDevice: Boolean,
) {
    when (val result = lazyPhoneHelper.value.loginByPassword(loginBody)) {
        is Success -> {
            val user = result.data
            // A success without a token does nothing: no store is written and no LiveData is
            // posted, so the screen gets no signal.
            if (user?.token != null) {
                // Sets login platform 4 on the user before any of the saves below, so every stored
                // copy carries it.
                user?.loginPlatform = 4
                user?.let { userCm ->
                    if (userCm.status == 3) {
                        UserSession.setCurrentUser(userCm)
                        ActivityLauncher.startDeviceActivity(
                            context,
                            1,
                            true,
                            requestCode,
                            6
                        )
                    } else {
                        //保存当前用户信息
                        UserSession.saveUser(userCm)
                        // The server's language takes priority when present. A key that matches a
                        // LanguagePreference entry becomes the local setting, and an unknown key
                        // is ignored. When the server has no language, the local one is sent to
                        // the server.
                        val contentLang = userCm.contentLang
                        if (!contentLang.isNullOrEmpty()) {
                            val pc = LanguagePreference.entries.firstOrNull { it.key == contentLang }
                            pc?.let {
                                ConfigKeys.setLanguage(it)
                            }
                        } else {
                            ConfigKeys.currentLanguage()?.let { preference ->
                                launch({
                                    lazyPhoneHelper.value.updateContentLanguage(
                                        UpdateContentLangBody(
                                            DeviceInfo.getDeviceId(context),
                                            com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion),
                                            preference.key
                                        )
                                    ).let {
                                        if (it is ErrorResult) {
                                            StringUtil.logWithTag(
                                                "updateContentLang error=", it.exception.msg,
                                                "BottomLoginWhatsAppCodeViewModel"
                                            )
                                        }
                                    }

                                }, {
                                    StringUtil.logWithTag(
                                        "updateContentLang exception=", it.msg,
                                        "BottomLoginWhatsAppCodeViewModel"
                                    )
                                }, {}, false, false)
                            }
                        }
                        setLogin(true)
                        // A value of 0 opens profile completion instead of posting login_success
                        // and reporting the new-user event.
                        if (userCm.userInfoIsInitialized == 0) {
                            ActivityLauncher.startUserMessageComplete(
                                context,
                                requestCode,
                                4
                            )
                        } else {
                            // A null requestCode is posted as 1, so observers always get an Int;
                            // for example, requestCode 42 posts 42, while null posts 1.
                            requestCode?.let { rc ->
                                AppHelper.logInfoTagged("requestCode?:1===$rc")
                                LiveEventBus2.get("login_success")
                                    .postValue(rc)
                            } ?: run {
                                AppHelper.logInfoTagged("requestCode?:1===1")
                                LiveEventBus2.get("login_success")
                                    .postValue(1)
                            }
                            EventTracker.reportAppNewUser(
                                userCm.uid,
                                userCm.isRegister,
                                6
                            )
                        }
                    }
                    // initLoginStore is called whenever loginStore is null, so the put or remove
                    // below targets an opened store.
                    if (trustDevice) {
                        if (UserSession.loginStore == null) {
                            UserSession.initLoginStore()
                        }
                        AppHelper.putObjectValue(UserSession.loginStore, "user_login_whatsapp", userCm)
                    } else {
                        if (UserSession.loginStore == null) {
                            UserSession.initLoginStore()
                        }
                        AppHelper.removeKey(UserSession.loginStore, "user_login_whatsapp")
                    }

                    EventTracker.logLoginEvent(5, 7)

                    // Save using WhatsApp-specific keys
                    val userStore = UserSession.userStore
                    // If userStore is null, it is opened only when a current user exists; with
                    // neither, account_whatsapp is not written.
                    if (userStore != null) {
                        AppHelper.putObjectValue(userStore, "account_whatsapp", userCm)
                    } else if (UserSession.currentUser != null) {
                        UserSession.openUserStore()
                        AppHelper.putObjectValue(UserSession.userStore, "account_whatsapp", userCm)
                    }
                    // Last login type 7 is saved in the default store, whichever branch ran above.
                    AppHelper.putIntValue(UserSession.defaultStore, "save_last_login_type", 7)
                    DqApplication.mReferrerUid = null
                    // Posting true here is the final step of every successful login that has a
                    // token.
                    errorLiveData.postValue(true)
                }
            }
        }

        is ErrorResult -> {
            val exception = result.exception
            AppHelper.logPlain("loadProjectTree: ResState.===" + exception.msg)
            // Code 10101 and any unlisted code post the message as a toast. Codes 121008 and
            // 121009 go to uiEvents instead, and only when the message is non-null.
            when (exception.code) {
                10101 -> {
                    toastStr.postValue(exception.msg)
                }

                121008,
                121009 -> {
                    exception.msg?.let {
                        uiEvents.postValue(it)
                    }
                }

                else -> {
                    toastStr.postValue(exception.msg)
                }
            }
        }
    }
}
