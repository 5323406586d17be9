package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.MultipleHistoryAdapter
import app.analytics.EventTracker
import app.livedata.VersionedLiveData
import app.login.LoginViewModel
import app.support2.AppUtils
import app.support2.LiveEventBus2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AgentOrder
import com.nornelix.daqiandy.bean.ShowEntryAndIsAgentBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.bean.VipReportBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.VipExtraBenefit
import com.nornelix.daqiandy.bean.VipPageInfoDetail
import com.nornelix.daqiandy.bean.VipPayOrderStatusBodyBean
import com.nornelix.daqiandy.bean.VipSellInfo
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.activities.ActivitiesRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.bean.VipPayOrderStatusBean
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class VipViewModel3 : BaseViewModel() {

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val ZERO: Int = 0
        const val STATE_IDLE: Int = 0
    }

    @JvmField
    var filePathCallback: ValueCallback<Array<android.net.Uri>>? = null

    /** The pictures last picked for the web page; the picker opens with them selected. */
    val selectedMediaList = ArrayList<com.luck.picture.lib.entity.LocalMedia>()
    var pendingSellInfo: VipSellInfo? = null

    var lastOrderId: String? = null

    //是否是第一次加载
    private var isFirstLoad = true

    //上一次同步时间
    var lastSyncTime = -1L

    var currentCategory: String? = null

    // 记录跳转 Vip 页时的具体分类，用于埋点
    var orderSourceId: Int = -1
    var lastOrderType: Int? = null
    var lastSourceId: Int = -1
    var orderNo: String? = null
    var extraInfo: String? = null
    var activitiesBean: ActivitiesBean? = null

    /** The chosen discount activity, as the purchase page's click and list handlers name it. */
    var activityBean: ActivitiesBean?
        get() = activitiesBean
        set(value) {
            activitiesBean = value
        }
    var agentOrder: AgentOrder? = null

    var selectedSellInfo: VipSellInfo? = null
    val payHelper by lazy { SettingRequests() }
    val vipRepository by lazy { VipRepository() }

    var payInProgress = false
    var canPlayAsGuest: Boolean = false
    var retryCount = 0
    val loginSuccessEvent = MutableLiveData<Boolean>()
    val pageLoadState = MutableLiveData<Boolean?>()
    val toastEvent = MutableLiveData<Boolean?>()
    val errorEvent = MutableLiveData<Boolean?>()
    var pageNumber = 1
    var sourceTag: String? = null
    val configHelper = lazy { ActivitiesRepository() }

    val loginRequiredLive = MutableLiveData<Boolean>()

    var loginRetryCount = 1

    private val disposables = VersionedLiveData<Any?>()

    private val stateEvent = VersionedLiveData<Any?>()

    val defaultCount = 4


    //优惠卡券广告等数据
    val benefitsLive = MutableLiveData<List<VipExtraBenefit>?>()

    //其他开通会员方式
    val ordersLive = MutableLiveData<List<AgentOrder>?>()


    val pageLive = MutableLiveData<Boolean>()

    //tv 权益items数据
    val tvPermissionItemsLive = MutableLiveData<List<VipRight>>()

    //会员页信息
    val vipPageInfoLive = MutableLiveData<VipPageInfoDetail?>()


    val couponLive = MutableLiveData<ShowEntryAndIsAgentBean?>()

    //订单支付结果
    val payResultLive = MutableLiveData<Boolean>()


    fun loadVipInfo() {
        // Signed-out users are sent to login with no request made.
        if (!isLogin()) {
            loginRequiredLive.postValue(true)
            return
        }
        // loginRetryCount starts at 1, returns to 1 on success and grows on each failure. After
        // three failures in a row no request is made and login is asked for instead.
        if (loginRetryCount > 3) {
            loginRequiredLive.postValue(true)
            return
        }
        launch(
            {
                loadVipPageInfo()
                loginRetryCount = 1
            },
            {
                loginRetryCount++
            },
            {

            },
        )
    }


    val isLoadingPageInfo = AtomicBoolean(false)

    fun refreshPageInfo() {
        // Guards against overlapping refreshes. The flag is cleared only in the third launch
        // block.
        if (isLoadingPageInfo.get()) {
            return
        }
        isLoadingPageInfo.set(true)
        launch(
            {
                ShowEntryCoroutine(this)()
            },
            {

            },
            {
                isLoadingPageInfo.set(false)
            },
            false,
        )
    }


    val sellInfoLive = MutableLiveData<VipSellInfo?>()

    fun loadSellInfo(forceFlag: Int) {
        launch(
            { LoadVipConfigCoroutine(this) },
            {

            },
            {
                // Only forceFlag 2 posts loginSuccessEvent, and only from the third launch block.
                if (forceFlag == 2) loginSuccessEvent.postValue(true)
            },
            false,
        )
    }


    fun checkMembershipLogin() {
        val config = VipConfig.mmkv
        val url = VipConfig.getPayPageUrl()

        // Without a stored pay page url, config is fetched first and loadSellInfo(2) posts the
        // event. setValue requires the main thread.
        if (url == null) loadSellInfo(2) else loginSuccessEvent.setValue(true)
    }

    fun observeLoginSuccess(context: FragmentActivity, onSuccess: () -> Unit) {
        val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)

        // Only a login_success value equal to requestCode runs onSuccess. The observer follows the
        // lifecycle of context.
        LiveEventBus2.with<Int>("login_success").observe(context) {
            if (it == requestCode) onSuccess()
        }

        // 显示登录弹窗（无需传递回调）
        LoginViewModel.showLoginDialog(context, requestCode)
    }

    /**
     * Status 2 waits 2 s and polls again. retryCount is a shared field: a call entered with it
     * above 4 resets it and returns without posting a result, so a run starting at 0 makes at most
     * 5 requests. An ErrorResult resets it and posts nothing.
     */
    suspend fun pollOrderStatus(orderId: Long) {
        if (retryCount > 4) {
            retryCount = 0;return
        }
        // The guest endpoint is used only when signed out and canPlayAsGuest is true.
        when (val resource = if (isLogin() || !canPlayAsGuest)
            vipRepository.getPayStatus(
                VipPayOrderStatusBodyBean(
                    AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(), 1, orderId
                )
            ) else vipRepository.queryOrderStatus(
            VipPayOrderStatusBodyBean(
                AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(), 1, orderId
            )
        )) {
            is Success -> {
                val status = (resource.data as VipPayOrderStatusBean?)?.status
                when (status) {
                    // Analytics are reported before the result is handled, so status 2 is reported
                    // again on every poll.
                    3 -> EventTracker.trackPaymentEvent(
                        13,
                        orderSourceId
                    )
                    4 -> EventTracker.trackPaymentEvent(
                        14,
                        orderSourceId
                    )
                    2 -> EventTracker.trackPaymentEvent(
                        15,
                        orderSourceId
                    )
                    5 -> EventTracker.trackPaymentEvent(
                        16,
                        orderSourceId
                    )
                }
                when (status) {
                    // 仍在处理中，稍后再查
                    2 -> {
                        delay(2000)
                        retryCount++
                        pollOrderStatus(orderId)
                    }
                    1, 4, 5 -> {
                        retryCount = 0
                        payResultLive.postValue(false)
                    }
                    // Only 3 and 6 post true. Any other value, including a null status, posts
                    // false.
                    3, 6 -> {
                        retryCount = 0
                        payResultLive.postValue(true)
                    }
                    else -> {
                        retryCount = 0
                        payResultLive.postValue(false)
                    }
                }
            }

            else -> if (resource is ErrorResult) retryCount = 0
        }

    }

    fun startDownload(context: Context, downloadUrl: String, orderId: Long) {
        launch(
            {

            },
            {

            },
            {

            },
            false,
            false,
        )

    }


    fun isSpecialPlayType(): Boolean {
        // Returns false whenever currentCategory is null or empty, whatever orderSourceId holds.
        if (currentCategory.isNullOrEmpty()) {
            return false
        }
        return orderSourceId == 39 || orderSourceId == 37 || orderSourceId == 38 || orderSourceId == 22 || orderSourceId == 11 || orderSourceId == 13
    }


    fun ensureRenewBenefit(
        adapter: MultipleHistoryAdapter?,
        eligible: Boolean,
        count: Int,
        endDate: Long,
    ) {
        val list = adapter?.data as MutableList<VipExtraBenefit>
        // Adds a coupon item (itemType 0) only when none exists, then sorts by endDate, latest
        // first. When not eligible, it removes the last such item.
        val couponItem = list.lastOrNull { it.itemType == 0 }
        if (eligible) {
            if (couponItem == null) {
                list.add(VipExtraBenefit(count, 0, endDate))
                if (list.size > 1) list.sortWith(compareByDescending { it.id })
                adapter?.setList(list)
            }
        } else {
            couponItem?.let { adapter?.remove(it) }
        }
    }

    fun ensureAdBenefit(
        adapter: MultipleHistoryAdapter?,
        eligible: Boolean,
    ) {
        val list = adapter?.data as MutableList<VipExtraBenefit>
        // Same rule for itemType 1. The event fires only when the item is newly added.
        val rewardItem = list.lastOrNull { it.itemType == 1 }
        if (eligible) {
            if (rewardItem == null) {
                list.add(VipExtraBenefit(0, 1))
                if (list.size > 1) list.sortWith(compareByDescending { it.id })
                adapter?.setList(list)
                EventTracker.trackTicketEvent(7, lastSyncTime)
            }
        } else {
            rewardItem?.let { adapter?.remove(it) }
        }
    }

    fun ensureDownloadBenefit(
        adapter: MultipleHistoryAdapter?,
        eligible: Boolean,
    ) {
        val list = adapter?.data as MutableList<VipExtraBenefit>
        // Same rule for itemType 2. The download event fires only on a new insert.
        val downloadItem = list.lastOrNull { it.itemType == 2 }
        if (eligible) {
            if (downloadItem == null) {
                list.add(VipExtraBenefit(0, 2))
                if (list.size > 1) list.sortWith(compareByDescending { it.id })
                adapter?.setList(list)
                EventTracker.reportDownloadEvent(1)
            }
        } else {
            downloadItem?.let { adapter?.remove(it) }
        }
    }



    /** What the page was opened with: the extras that ActivityLauncher.startPremiumPurchase puts. */
    var filmName: String? = null
    var inputPageType = 1
    var inputJumpType = 1
    var qualityPosition = -1
    var isDownMovie = true
    var changeOfMindDialogUrl: String? = null
    var operationId: String? = null
    var operationSelectMonth = 0
    var pendingPayType: Int? = null
    /** The upgrade plan picked on the page, which the upgrade action keeps as pendingSellInfo. */
    var upgradeSellInfo: VipSellInfo?
        get() = pendingSellInfo
        set(value) {
            pendingSellInfo = value
        }
    var isGuestPayEnabled = false
    var isPaySuccess = false
    var orderQueryCount = 0

    /** An order request in flight (the page shows its wait dialog). */
    val payStatusLive = MutableLiveData<Boolean>()

    /** The order the server created for the chosen plan and channel; the page opens its pay link. */
    val orderLive = MutableLiveData<VipPurchaseProductRespBean>()

    /** A refused identity check's message, and any other refused order with identity fields. */
    val agentLive = MutableLiveData<String?>()
    val activitiesLive = MutableLiveData<Boolean?>()
    val webJsEventLiveData = MutableLiveData<Boolean>()
    val upgradeRemindLiveData = MutableLiveData<UpgradeRemindBean?>()
    val upgradeVisibleLiveData = MutableLiveData<VipReportBean?>()

    /** Whether the page has shown its after-order ad. */
    val hasDisplayAd = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The after-order ad's load while it runs. */
    private var adLoadJob: kotlinx.coroutines.Job? = null

    /**
     * After an order the page's ad (the VIP page's position 1073) loads once its config enables it;
     * the ad SDK's stand-in shows nothing, so the ad counts as shown once it is enabled.
     */
    fun loadAdAfterOrder() {
        adLoadJob = viewModelScope.launch {
            hasDisplayAd.value = com.nornelix.daqiandy.config.AdsConfig.getAdsBean(1073)?.enable == true
        }
    }

    /** Stops the after-order ad's load. */
    fun cancelLoadAd() {
        adLoadJob?.cancel()
    }

    /** Loads the VIP config, which holds the contact-us page that the page asked for ([source] 1). */
    fun loadContactConfig(source: Int) = launch({ LoadVipConfigCoroutine(this) }, {}, {}, false, false)

    /** Reloads the member's VIP report (what the report row shows of the member). */
    suspend fun requestMemberTags() = FetchUpgradeEntryBlock(this, null)()
    val shareTimesLiveData = MutableLiveData<ConfigItem?>()
    val agentStateLiveData = MutableLiveData<List<String>?>()
    val orderIdLiveData = MutableLiveData<Boolean?>()
    val jsListLiveData = MutableLiveData<Boolean?>()
    val webJsLiveData = MutableLiveData<Boolean?>()
    val webUrlLiveData = MutableLiveData<Long?>()
    val sellListLiveData = MutableLiveData<Boolean?>()
    /** Posted once the member's plan and permissions are synced (VipInfoSyncCoroutine), and when signed out: the page's renew bubble follows it. */
    val discountListLiveData get() = loginRequiredLive

    /** The web page's url comes from the "pay_page" setting; once it is fetched, jsListLiveData tells the page to load it. */
    fun requestWebUrl() = launch({ LoadVipConfigCoroutine(this) }, {}, { jsListLiveData.postValue(true) }, false, false)

    /** The change-of-mind offer shows on leaving only when the page was opened with one. */
    fun shouldShowChangeOfMind(): Boolean = !changeOfMindDialogUrl.isNullOrEmpty()

    /** Signs the user in first; onLogin runs once the login screen reports success. */
    fun login(context: FragmentActivity, onLogin: () -> Unit) = observeLoginSuccess(context, onLogin)
}
