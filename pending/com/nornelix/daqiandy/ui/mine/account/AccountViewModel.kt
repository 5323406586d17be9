package com.nornelix.daqiandy.ui.mine.account

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics as AriaReporter
import app.store.UserSession
import app.support2.AppUtils
import app.support2.LiveEventBus2
import tracking.AnalyticsProvider
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.SignatureUtils

class AccountViewModel : BaseViewModel() {

    @set:JvmName("setLoginFlag")
    var login = false

    /**
     * Repositories are built on first use only.
     */
    val settingRepository by lazy {
        SettingRequests()
    }
    val downloadRepository by lazy {
        DownloadRepository()
    }
    val mineRepository = lazy {
        MineSettingsRepository()
    }

    val messageLiveData: MutableLiveData<String> = MutableLiveData<String>()

    val versionLiveData: MutableLiveData<VersionBean> = MutableLiveData<VersionBean>()

    val logoutLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val userLiveData: MutableLiveData<User> = MutableLiveData<User>()

    val cacheSizeLiveData: MutableLiveData<String> = MutableLiveData<String>()




    /**
     * Running downloads are stopped before the session is cleared, because curUser.uid is needed
     * to find them. Listeners are told only after that. With no current user, only the first call
     * runs and nothing is posted.
     */
    suspend fun logout(context: FragmentActivity) {

        AnalyticsProvider.getInstance().setUserId(null)

        val curUser = UserSession.getCurrentUser() ?: return

        //上次是否打开隐私锁
        val oldPrivacyLockStatus = User.getUserPrivacyLockStatus().toString()

        //是否退出时终止下载
        if (AppUtils.isServiceRunning(context, DownloadService::class.java.name)) {
            (AppDatabase.getInstance(context).filmEntityDao()
                .getLoadingAll(curUser.uid) as MutableList<FilmEntity>?)
                ?.forEach { bean ->
                    if (bean.state == 2) {
                        // Only entries in state 2 with a non-null taskId are stopped. This is
                        // checked only while DownloadService runs.
                        bean.taskId?.let { DownloadServiceLauncher.stopTask2(context, it) }
                    }
                }
        }
        login = false
        UserSession.clearUserData()
        //退出成功后，清空原始 cid
        AriaReporter.getInstance().setUserId("")

        // Sends the privacy-lock status read before clearUserData, as a string.
        LiveEventBus2.instance.with("logout").postValue(oldPrivacyLockStatus)
        logoutLiveData.postValue(true)
    }


    fun loadUser(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
        }


        val userInfo = UserSession.getCurrentUser()
        userInfo?.let {
            login = true
            // setValue must run on the main thread. With no stored user, login and userLiveData
            // keep their old values.
            userLiveData.setValue(userInfo)
        }
    }

    /** Whether the avatar was loaded already, so the next user bind skips loading it again. */
    var imageLoaded = false

    /** Empties the app's caches and posts the size left (CacheClearTask). */
    fun clearCache(activity: FragmentActivity) {
        viewModelScope.launch(Dispatchers.IO) { CacheClearTask(activity, this@AccountViewModel) }
    }

    /** Posts the caches' size (CacheSizeLoadTask). */
    fun loadCacheSize(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { CacheSizeLoadTask(context, this@AccountViewModel) }
    }

    /** Fetches the privacy policy (0) or user agreement (1) and opens it (AgreementLoadTask). */
    fun loadAgreement(type: Int, context: Context) {
        launch({ AgreementLoadTask(this, type, context) }, { }, { })
    }

    /**
     * Asks the server whether a newer version is out (CheckAppVersionSuspendLambda): a newer one
     * is posted on versionLiveData, else the up-to-date toast shows.
     */
    fun loadVersion() {
        val context = AppContextHelper.getApp()
        // With several signatures, the last one counts.
        val signature = SignatureUtils.getSignatures(context, "SHA1").lastOrNull()?.replace(":", "")
        launch(
            FilmCollectionContinuation(
                AppUtils.getMetaDataString(context, "UMENG_CHANNEL"), context,
                AppUtils.getVersionName(context), AppUtils.getVersionCode(context), signature, this
            ),
            { }, { }, false
        )
    }

    fun launchAction(type: Int, context: FragmentActivity) {
        launch(
            {
                when (type) {
                    DEFAULT_TYPE -> {
                    }
                }
            },
            error = {
            },
            complete = {

            }
        )
    }

    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0

        val DEFAULT_TYPE = 0
    }


    fun openAgreement(type: Int, context: Context) {
        // Type 0 opens the privacy agreement; any other value opens the user agreement.
        if (type == 0) {
            val protocol = ConfigKeys.getPrivacyAgreement()
            // A missing config entry falls back to launchAction and logs no event.
            if (protocol == null) {
                // context must be a FragmentActivity here or the cast throws.
                launchAction(type, context as FragmentActivity)
                return
            }
            EventTracker.logAccountMoreEvent(9)

            VipPageCallbacks.openWebView(
                context,
                protocol.value,
                context.getString(R.string.web_title_privacy_agreement),
            )
        } else {
            val agreement = ConfigKeys.getUserAgreement()
            if (agreement == null) {
                launchAction(type, context as FragmentActivity)
                return
            }
            EventTracker.logAccountMoreEvent(8)

            VipPageCallbacks.openWebView(
                context,
                agreement.value,
                context.getString(R.string.setting_agreement),
            )
        }
    }
}
