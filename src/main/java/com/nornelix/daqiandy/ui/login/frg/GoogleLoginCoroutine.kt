/*
 * Sends a Google sign-in request built from device, app and channel info plus the id token,
 * through the view model's repository. A user with status 3 becomes the current user and is sent
 * to the device activity. Any other user is saved, marked logged in, and either sent to profile
 * completion or announced through "login_success". Every success then stores the user under
 * "account_google", records last login type 2, clears the referrer uid and posts true to
 * loginResult. An ErrorResult is shown through toastStr and nothing is stored.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.content.Context
import android.os.Build
import app.analytics.EventTracker
import launcher.ActivityLauncher
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.LiveEventBus2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.GoogleLoginBody

/** Signs in with a Google id token and stores the resulting user. */
class GoogleLoginCoroutine(
    private val context: Context,
    private val idToken: String,
    private val viewModel: BottomLoginViewModel,
    private val requestCode: Int?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val tablet = DeviceInfo.isTablet(context)
        val deviceId = DeviceInfo.getDeviceId(context)
        val product = Build.PRODUCT
        val model = DeviceInfo.getDeviceModel()
        // 5 for a tablet and 1 otherwise, as reported by DeviceInfo.isTablet.
        val dc = if (tablet) 5 else 1

        AppHelper.logInfoTagged("$deviceId === $product ===$model =====$tablet")

        val umengCf =
            AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
        val pkg = AppUtils.getPackageName(context)
        val mk = AppUtils.getMarketChannel(context)
        val popType = DeviceInfo.getCountryCode(context)
        val appVersion = AppUtils.getVersionName(context)
        val fireToken = HttpPrefs.getFirebaseToken()

        // Cleared after a successful login, so a later login does not send the same referrer
        // again.
        val mReferrerUid = DqApplication.mReferrerUid
        val googleLoginBody = GoogleLoginBody(
            umengCf!!,
            deviceId,
            product,
            model,
            idToken = idToken,
            packageName = pkg!!,
            dc,
            mReferrerUid,
            mk,
            popType,
            appVersion,
            fireToken,
            guid = AppContextHelper.getApp().getGuid()
        )
        val resState =
            viewModel.lazyRepository.value.googleLogin(googleLoginBody)
        // A result that is neither Success nor ErrorResult falls through with no effect.
        if (resState is Success) {

            val user = (resState as Success<User>).data as User
            val loginSt: User? = user
            // Set before any storage, so every stored copy of the user carries this platform
            // value.
            loginSt?.loginPlatform = 1
            // This path skips saveUser, setLogin and the language step. It only sets the current
            // user and starts the device activity with requestCode.
            if (user.status == 3) {
                UserSession.setCurrentUser(loginSt)
                ActivityLauncher.startDeviceActivity(
                    context,
                    1,
                    true,
                    requestCode,
                    1
                )
            } else {
                UserSession.saveUser(loginSt)
                viewModel.resolveContentLanguage(context, loginSt)
                viewModel.setLogin(true)
                // A null userInfoIsInitialized counts as initialized and leads to the success
                // event. Only an explicit 0 opens profile completion.
                if (loginSt?.userInfoIsInitialized != null
                    && loginSt.userInfoIsInitialized == 0
                ) {
                    ActivityLauncher.startUserMessageComplete(
                        context,
                        requestCode,
                        1
                    )
                } else {
                    AppHelper.logInfoTagged("requestCode?:1===" + (requestCode ?: 1))
                    // With a null requestCode, 1 is posted, so listeners always receive a number.
                    LiveEventBus2.instance.get<Int>("login_success").postValue(requestCode ?: 1)

                    EventTracker.reportAppNewUser(
                        user.uid,
                        user.isRegister,
                        1
                    )
                }
            }
            // If userStore is null, it is opened only when a current user exists. Otherwise
            // "account_google" is not written at all.
            UserSession.userStore?.let {
                AppHelper.putObjectValue(
                    it,
                    "account_google",
                    loginSt
                )
            } ?: run {
                if (null != UserSession.currentUser) {
                    UserSession.openUserStore()
                    AppHelper.putObjectValue(
                        UserSession.userStore,
                        "account_google",
                        loginSt
                    )
                }
            }
            AppHelper.putIntValue(UserSession.defaultStore, "save_last_login_type", 2)
            DqApplication.mReferrerUid = null
            viewModel.loginResult.postValue(true)
        } else if (resState is ErrorResult) {
            val errMsg = resState.exception
            AppHelper.logError("loadProjectTree: ResState.===" + errMsg.msg)
            // Shows the error message through the view model's toastStr.
            com.bytedance.sdk.openadsdk.core.SharedHelpers.showApiError(errMsg, viewModel.toastStr)
            return
        }
    }
}
