/*
 * Backs the main screen by holding lazily built repositories, the LiveData the screen observes,
 * and AtomicBoolean guards for the requests it starts. Most request methods first win their guard
 * with compareAndSet(false, true), so a call made while the same request runs returns at once.
 * They then pass a suspend block to BaseViewModel's launch together with handlers, one of which
 * sets the guard back to false. fetchAndSaveServerList refreshes the server list and the selected
 * server in ServerUrlCache, saveFcmToken and reportAppInfo send device data, and VipConfigLoader
 * and VipPageTypeSaver read vipRepository from here.
 */
package com.nornelix.daqiandy.ui.main

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.EventSource
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureRepository
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.ui.home.UserRepository
import com.nornelix.daqiandy.ui.homepage.ConfigRepository
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.nornelix.daqiandy.utils.SignatureUtils
import com.hugewaves.vidiwave.R
import java.util.concurrent.atomic.AtomicBoolean

class MainViewModel : BaseViewModel() {
    val settingRepository by lazy { SettingRequests() }

    /**
     * paymentRepository and vipRepository are two separate lazy VipRepository instances;
     * VipConfigLoader and VipPageTypeSaver go through vipRepository.
     */
    private val paymentRepository by lazy { VipRepository() }

    private val userRepository by lazy { UserRepository() }

    private val configRepository by lazy { ConfigRepository() }

    val vipRepository by lazy { VipRepository() }

    /**
     * Without by, this holds the Lazy itself, so callers reach the DownloadRepository through
     * memberRepository.value.
     */
    val memberRepository = lazy { DownloadRepository() }

    val adUserGroupRepository by lazy { AdUserGroupRepository() }

    val phoneDataFeatureRepository by lazy { PhoneDataFeatureRepository() }

    val activityRepository by lazy { RewardCenterRepository() }

    val serverListLiveData = MutableLiveData<VersionBean>()

    val woolGroupLiveData = MutableLiveData<List<LanguageBean>>()

    val eventBus = EventSource<LanguageBean>()

    val vipPayConfigLiveData = MutableLiveData<Boolean>()

    /**
     * Guard for fetchAppConfig: it stays true from a won compareAndSet until the second launch
     * handler resets it, or until a non-Success result in fetchAndSaveServerList does.
     */
    val serverListLoading = AtomicBoolean(false)

    val fcmTokenLiveData = MutableLiveData<Result<*>?>()
    val loginStateLiveData = MutableLiveData<Boolean>()
    val userInfoRepository by lazy { UserInfoRepository() }

    var lastInviteRequestTime = 0L
    var lastFcmReportTime = 0L
    val woolUserGroupRequesting = AtomicBoolean(false)
    val fcmReporting = AtomicBoolean(false)
    /**
     * A plain flag, not atomic: it is set to true before the report is launched, so later
     * saveFcmToken(false) calls return early even if that report failed, and only restart = true
     * sends the token again.
     */
    private var fcmTokenReported = false
    var loadingFlag = false
    var pendingFlag = false
    val vipConfigLoading = AtomicBoolean(false)
    val vipNoticeLiveData = MutableLiveData<String>()

    /** Whether the signed-in user is an agent (a seller of redeem codes), posted when it changes. */
    val contentLiveData = MutableLiveData<Boolean>()
    val inviteInfoLoading = AtomicBoolean(false)

    fun currentUser() = UserSession.getCurrentUser()

    /** Reloads the member's VIP info and permissions and keeps them with the user. */
    fun refreshMemberState() {
        launch({ loadVipInfoSuspend(this) }, {}, {}, false, false)
    }

    /** Set while the wool-user config request runs; its error handler clears it. */
    val isWoolUserConfigRequest = AtomicBoolean(false)

    suspend fun loadWoolUserConfig() = WoolConfigLoadCoroutine(this).run()

    /** Loads the languages the app offers; the main screen asks for a choice when there are several. */
    fun loadLanguageList() {
        launch({ loadLanguageListSuspend(this) }, {}, {}, false, false)
    }

    /** With the app language settled, the common popups are asked for. */
    fun onLanguageReady() {
        com.nornelix.daqiandy.activities.CommonPopupManager.getInstance().requestPopup(false)
    }

    /** Loads the redeem-code sales entries and keeps them for the redeem entry. */
    fun loadSalesRedeemInfo() {
        launch({ RedeemCodeSalesCoroutine(this).run() }, {}, {}, false, false)
    }

    /** Sends the device's features again; the answer says whether content-safe mode still holds. */
    suspend fun refreshContentSafeMode(activity: Activity) = updatePhoneFeature(activity)

    fun fetchAppConfig() {
        if (!serverListLoading.compareAndSet(false, true)) {
            return
        }
        launch(
            { fetchAndSaveServerList() },
            { serverListLoading.set(false) },
            {},
            false,
            false,
        )
    }

    /**
     * Uses the same guard pattern as fetchAppConfig, but the flag is reset in the third handler
     * passed to launch, and only four arguments are given.
     */
    fun loadVipConfig() {
        if (!vipConfigLoading.compareAndSet(false, true)) return
        launch({
            VipConfigLoader(this@MainViewModel).invoke()
        }, {
        }, {
            vipConfigLoading.set(false)
        }, false)
    }

    suspend fun fetchAndSaveServerList() {
        // The channel comes from the app's manifest meta-data, and channel!! throws inside the
        // launched block if that entry is missing.
        val channel = AppUtils.getMetaDataString(AppContextHelper.getApp(), "UMENG_CHANNEL")
        val result = settingRepository.requestSmsCode(channel!!)

        if (result is Success<*>) {
            val servers = result.data as List<ServerUrlBean>?
            if (servers != null) {
                val appContext = AppContextHelper.getApp()

                // Collects the entries whose apiDomain equals one of the server_list_uat strings,
                // in the array's order; for example, array [a, b] against servers [b, c, a] gives
                // [a, b].
                val filteredServers = ArrayList<ServerUrlBean>()

                // 服务器列表
                val debugUrls = appContext.resources.getStringArray(R.array.server_list_uat)
                AppHelper.logDebugXLog("getServerListAndSaveToLocal====${debugUrls[0]}")
                val indices1 = debugUrls.indices
                for (index1 in indices1) {
                    val indices2 = servers.indices
                    for (index2 in indices2) {
                        val server = servers[index2]
                        if (server.apiDomain == debugUrls[index1]) {
                            filteredServers.add(server)
                        }
                    }
                }

                // Those matches are then removed from servers itself, so in the example above
                // servers becomes [c]. Each remove drops the first equal element, and the cast
                // treats the returned list as a MutableList.
                val indices3 = filteredServers.indices
                for (index3 in indices3) {
                    val currentItem = filteredServers[index3]
                    if (servers.contains(currentItem)) {
                        (servers as MutableList<ServerUrlBean>).remove(currentItem)
                    }
                }

                // The cached current server keeps its apiDomain but takes h5Domain, protocol,
                // shareDomain, name, environmentType and inviteDomain from each remaining entry
                // with the same apiDomain. It is saved again for every match, and if its domain
                // was among the removed entries, nothing is copied.
                val currentUrlBean = ServerUrlCache.getCurrentServer()
                val indices4 = servers.indices
                for (index4 in indices4) {
                    val item = servers[index4]
                    if (currentUrlBean.apiDomain == item.apiDomain) {
                        currentUrlBean.h5Domain = item.h5Domain
                        currentUrlBean.protocol = item.protocol
                        currentUrlBean.shareDomain = item.shareDomain
                        currentUrlBean.name = item.name
                        currentUrlBean.environmentType = item.environmentType
                        currentUrlBean.inviteDomain = item.inviteDomain

                        ServerUrlCache.saveSelectedServer(currentUrlBean)
                    }
                }
                // The list that gets cached is the trimmed one, without the server_list_uat
                // entries.
                ServerUrlCache.saveCachedServers(servers)
            }
        } else {
            // A non-Success result releases the guard here as well.
            serverListLoading.set(false)
        }
    }


    // 日志和上报数据

    fun saveFcmToken(restart: Boolean) {
        AppHelper.logInfoDirect("saveFcmToken===222===reportToken.get()==$fcmTokenReported===restart==$restart")
        // The order matters: a missing login or an empty token returns before fcmTokenReported is
        // touched, so such calls leave a later report possible.
        if (!isLogin()) {
            AppHelper.logInfoDirect("saveFcmToken===333")
            return
        }
        val fcmToken = HttpPrefs.getFirebaseToken()
        if (fcmToken.isNullOrEmpty()) {
            AppHelper.logInfoTagged("fcm token is null")
            AppHelper.logInfoDirect("saveFcmToken===444")
            return
        }

        AppHelper.logInfoDirect("saveFcmToken===111")
        if (fcmTokenReported && !restart) {
            return
        }
        fcmTokenReported = true

        launch(
            {
                userInfoRepository.reportFcmToken(fcmToken)
            },
            {},
            {},
            false,
            false,
        )
    }

    // 接口请求信息
    fun getUserInviteInfo() {
        if (!isLogin()) {
            AppHelper.logInfoDirect("getUserInviteInfo===111")
            return
        }
        AppHelper.logInfoDirect("getUserInviteInfo===222===${inviteInfoLoading.get()}")
        // Only one invite-info request runs at a time, and the second launch handler clears the
        // flag.
        if (!inviteInfoLoading.compareAndSet(false, true)) {
            return
        }
        launch(
            {
                InviteInfoSuspendLambda()
            },
            {
                inviteInfoLoading.set(false)
            },
            {},
            false,
            false,
        )
    }

    /**
     * Null ids are dropped before the request, so [1, null, 3] is sent as [1, 3]. Only one request
     * runs at a time through woolUserGroupRequesting, which the second handler clears.
     */
    fun requestWoolUserGroup(groupIsd: List<Int?>) {
        AppHelper.logInfoDirect(
            "WoolUserGroup====getWoolUserGroup===isWoolUserGroupRequest==${woolUserGroupRequesting.get() }===groupIsd===$groupIsd"
        )
        if (!woolUserGroupRequesting.compareAndSet(false, true)) {
            return
        }
        launch(
            {
                loadWoolUserGroup(groupIsd.filterNotNull())
            },
            {
                woolUserGroupRequesting.set(false)
            },
            {},
            false,
            false,
        )
    }

    /** Once the install's invite is attributed, the inviter named by [bean] gets the invite reward. */
    suspend fun inviteReward(bean: com.nornelix.daqiandy.bean.InviteUserBean) =
        activityRepository.inviteReward(bean)

    fun reportAppInfo(appContext: Context) {
        val appName = AppUtils.getVersionName(appContext)
        val channel = AppUtils.getMetaDataString(appContext, "UMENG_CHANNEL")
        var appVersionCode = AppUtils.getVersionCode(appContext)
        var signatureHex: String? = null
        val hexStrSet = SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")
        // When several SHA1 signatures come back, the last one iterated wins, with its colons
        // removed, so "AB:CD" becomes "ABCD". signatureHex stays null if the set is empty.
        for (s in hexStrSet) {
            signatureHex = s!!.replace(":", "")
        }
        AppHelper.logInfoDirect(
            "appName====$appName appVersionCode===$appVersionCode appMetaData===$channel"
        )

        launch({
            settingRepository.checkAppOnline(
                appPackageName = appContext.packageName,
                appName = appName,
                channelKey = channel,
                currentVersion = appVersionCode,
                signatureHex = signatureHex,
            )
        }, {
        }, {
        }, false
        )
    }

    /**
     * Asks the server for the newest version; checkAppVersionSuspend posts it when it is newer.
     */
    fun checkVersionUpdate(context: Context) {
        // The version code and signature go into Ref holders, so checkAppVersionSuspend receives
        // them as mutable boxes. A null version name is passed as an empty string, and channel!!
        // throws if the channel meta-data is missing.
        val appVersionCode = Ref.IntRef()
        appVersionCode.element = AppUtils.getVersionCode(context)
        val sha1 = Ref.ObjectRef<String?>()
        for (s in SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")) {
            sha1.element = s!!.replace(":", "")
        }
        val channel = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
        launch({
            checkAppVersionSuspend(channel!!, context, AppUtils.getVersionName(context) ?: "", appVersionCode, sha1, this)
        }, {
        }, {
        }, false
        )
    }

}
