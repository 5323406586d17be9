/*
 * Holds the settings screen's state and actions: logout, login prompting, agreement pages, the
 * privacy lock (a password plus a content rating), update checks and language. Network actions run
 * through launch. Their results flow back two ways: into LiveData fields the screen observes, and
 * into the stored user in ImpSp, so later reads of ImpSp.getCurrentUser see the new lock status
 * and rating. privacyPassword and privacyRating cache the last known lock values, which
 * fetchPrivacyStatus and setPrivacyPassword fill. logout reads the current user before clearing
 * ImpSp, because its broadcast carries the lock status captured beforehand.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import com.nornelix.daqiandy.bean.LanguagePreference
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import tracking.AnalyticsProvider
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.User
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.hugewaves.vidiwave.R
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.config.NetConfigCache
import app.support2.EventSource as EventBus
import app.support2.LiveEventBus2
import app.livedata.VersionedLiveData
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.store.UserSession as ImpSp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository
import com.nornelix.daqiandy.ui.login.LoginRepository
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks

class SettingViewModel : BaseViewModel() {

    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
        const val DEFAULT_CODE = 0
    }

    val logoutEvent = MutableLiveData<Boolean>()

    val privacyStatus = MutableLiveData<Any>()

    val ratingStatus = MutableLiveData<Any>()

    val loginSuccessEvent = MutableLiveData<Any>()

    val newVersionEvent = MutableLiveData<VersionBean>()

    val configRepo = VersionedLiveData<Any>()

    val languageEvent = MutableLiveData<Any>()

    /**
     * Receives the language posted by SetLanguageContinuation, which posts only when its reference
     * holds a value.
     */
    val languageLiveData = MutableLiveData<LanguageBean>()
    val languageSelector = EventBus<Any>()

    /**
     * The first value is 1 when the server returned a lock config (the second value) and 0 when it
     * returned none, as set in fetchPrivacyStatus.
     */
    val passwordResult = VersionedLiveData<Pair<Int, UserPrivacyPsBean?>>()

    val ratingResult = VersionedLiveData<Any>()

    var loggingOut = false

    /**
     * The newest version reported by uploadAppInfo; it stays null until a successful answer
     * carries data.
     */
    var version: VersionBean? = null
    var languages: MutableList<LanguageBean>? = null

    val settingApi by lazy { SettingRequests() }

    val passwordEvent = MutableLiveData<Any>()

    val userInfoEvent = MutableLiveData<User>()

    // Guest mode: the screen then shows the guest id.
    val guestModeEvent = MutableLiveData<Boolean>()

    // Set when the privacy lock may have changed; the next resume reloads it.
    var needRefreshPrivacy = false

    var privacyPassword = ""
    /**
     * 18 is the rating used whenever no rating is known, matching the fallbacks in
     * fetchPrivacyStatus and setPrivacyPassword.
     */
    var privacyRating = 18

    private val downloadViewModel by lazy { DownloadRepository() }
    /**
     * Unlike its neighbours, this is a Lazy object rather than a delegated property, so callers
     * reach the repository through privacyApi.value.
     */
    val privacyApi = lazy { MineSettingsRepository() }
    private val _loginApi by lazy { LoginRepository() }

    /**
     * The user and lock status are read first because clearUserData below wipes them. The !!
     * throws if no user is stored, so call this only while logged in.
     */
    suspend fun logout(activity: SettingActivity) {
        AnalyticsProvider.instance().setUserId(null)
        val user = ImpSp.getCurrentUser()!!
        val userPrivacyLockStatus = User.getUserPrivacyLockStatus().toString()
        // Downloads are stopped only when the download service is running, and only for this uid's
        // entries in state 2.
        if (AppUtils.isServiceRunning(activity, DownloadService::class.java.name)) {
            val list = AppDatabase.getInstance(activity).filmEntityDao().getLoadingAll(user.uid)
            if (!list.isNullOrEmpty()) {
                for (filmEntity in list) {
                    // 2: task is currently downloading
                    if (filmEntity.state == 2) {
                        filmEntity.taskId?.let {
                            DownloadServiceLauncher.stopTask2(
                                activity,
                                it
                            )
                        }
                    }
                }
            }
        }

        // Order matters here. The login flag, crash-report id and stored user data are cleared
        // first, and only then are listeners told. Observers of "logout" therefore see the
        // signed-out state while receiving the lock status captured before clearing.
        setLogin(false)
        FirebaseCrashlytics.getInstance().setUserId("")
        ImpSp.clearUserData()
        LiveEventBus2.bus
            .get("logout")
            .postValue(userPrivacyLockStatus)

        logoutEvent.postValue(true)
    }

    fun bindLoginSuccess(activityContext: FragmentActivity, success: () -> Unit) {
        // The request code comes from the clock: toInt keeps only the low 32 bits of the
        // milliseconds, which may be negative before atLeast is applied. The login dialog is shown
        // with this code, and replies carrying any other code are ignored by the observer.
        val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        LiveEventBus2.bus
            .get("login_success")
            .observe(activityContext) {
                if (it == requestCode) {
                    success()
                }
            }
        LoginViewModel.Companion.showLoginDialog(activityContext, requestCode)
    }

    /**
     * Fetches the agreement config through AgreementConfigLoader; both extra callbacks passed to
     * launch are empty.
     */
    fun loadAgreement(type: Int, activityContext: Context) {
        launch({ AgreementConfigLoader(this, type, activityContext).invokeSuspend(null) }, {}, {})
    }

    fun openAgreement(type: Int, activityContext: Context) {
        // Type 0 opens the privacy agreement and every other type opens the service agreement,
        // each logging its own event code (9 or 8). When the config is not cached yet, it is
        // requested instead and no page opens on this call.
        when (type) {
            0 -> {
                ConfigKeys.getPrivacyAgreement()?.let {
                    EventTracker.logAccountMoreEvent(9)
                    VipPageCallbacks.openWebView(
                        activityContext,
                        it.value,
                        activityContext.getString(R.string.web_title_privacy_agreement)
                    )
                } ?: run {
                    loadAgreement(type, activityContext)
                    return@openAgreement
                }
            }

            else -> {
                ConfigKeys.getServiceAgreement()?.let {
                    EventTracker.logAccountMoreEvent(8)
                    VipPageCallbacks.openWebView(
                        activityContext,
                        it.value,
                        activityContext.getString(R.string.setting_agreement)
                    )
                } ?: run {
                    loadAgreement(type, activityContext)
                    return@openAgreement
                }
            }
        }
    }

    fun refreshRating() {
        // Without a login there is no account to fetch.
        if (!isLogin()) return
        launch(
            {
                val result = privacyApi.value.fetchAccountInfo()
                if (result is Success) {
                    result.data?.let {
                        val user = ImpSp.getCurrentUser()
                        // Both fields come from userSecrecyConfig; if it is null, both are
                        // overwritten with null before saving.
                        user?.userPrivacyLockStatus = it.userSecrecyConfig?.userPrivacyLockStatus
                        user?.rating = it.userSecrecyConfig?.rating
                        ImpSp.saveUser(user)
                    }
                }
            },
            {},
            {},
            false
        )
    }

    /** The privacy lock's status reloaded (fetchPrivacyStatus), as the parental sheet's handler names it. */
    fun getPrivacyLockStatus() = fetchPrivacyStatus()

    fun fetchPrivacyStatus() {
        if (!isLogin()) return
        launch(
            {
                // The data of this call's result is read as the privacy lock config, carrying the
                // password and rating.
                val result = settingApi.deleteAccount()
                if (result is Success) {
                    val user = ImpSp.getCurrentUser()
                    val data = result.data
                    // No data means no lock is set. For example, data with a password and a null
                    // rating gives privacyRating 18 but stores a null rating on the user.
                    if (data == null) {
                        passwordResult.postValue(Pair(0, null))
                        user?.userPrivacyLockStatus = 0
                    } else {
                        passwordResult.postValue(Pair(1, data))
                        privacyPassword = data.password ?: ""
                        privacyRating = data.rating ?: 18
                        user?.userPrivacyLockStatus = 1
                        user?.rating = data.rating
                    }
                    // The user is saved in both branches, so it matches the last Success answer.
                    ImpSp.saveUser(user)
                } else if (result is ErrorResult) {
                    // On error, passwordResult is not posted, so its observers receive nothing for
                    // this call.
                    AppHelper.logDebugXLog("Error---${result.exception.message}")
                }
            },
            {},
            {}
        )
    }

    fun setPrivacyPassword(password: String, type: Int, rating: Int?) {
        val requestBody = UserPrivacyPasswordBody(password, rating, type)
        launch(
            {
                if (type == 0) {
                    settingApi.updatePrivacyPassword(requestBody)
                } else {
                    settingApi.updatePrivacyPassword(requestBody)
                }
                // privacyRating falls back to 18 when no rating is given, for example when turning
                // the lock off with a null rating.
                privacyPassword = password
                privacyRating = rating ?: 18
                val user = ImpSp.getCurrentUser()
                // Type 0 removes the lock, so the stored user gets status 0 and rating 18; any
                // other type turns the lock on with the given rating.
                if (type == 0) {
                    user?.userPrivacyLockStatus = 0
                    user?.rating = 18
                } else {
                    user?.userPrivacyLockStatus = 1
                    user?.rating = rating
                }
                ImpSp.saveUser(user)
            },
            {},
            {}
        )
    }

    /** The stored user, for the account row; nothing when none is stored. */
    fun loadUserInfo() {
        ImpSp.getCurrentUser()?.let { userInfoEvent.postValue(it) }
    }

    /**
     * Sends the app's channel, version and signature; the answer names the newest version, which
     * the update row then offers.
     */
    suspend fun uploadAppInfo(channel: String, context: Context, versionName: String?, versionCode: Int, sha1: String?) {
        val body = UpdateVersionRequestBody(channel, "1", DeviceInfo.getDeviceId(context), versionName, versionCode, sha1)
        val result = settingApi.checkAppUpdate(body)
        // On success with data, the answer is kept both in version and in NetConfigCache; any
        // other result leaves both unchanged.
        if (result is Success) result.data?.let {
            version = it
            NetConfigCache.saveVersionBeanCache(it)
        }
    }

    /** Sends the chosen content language for this device (UpdateContentLanguageTask). */
    suspend fun updateContentLanguage(context: Context, preference: LanguagePreference) =
        UpdateContentLanguageTask(this, context, preference)()
}
