package com.nornelix.daqiandy.ui.mine

import tracking.AnalyticsProvider
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BuyVipTipContentBean
import com.nornelix.daqiandy.bean.VipPayOrderStatusBean
import com.nornelix.daqiandy.bean.VipPayOrderStatusBodyBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.HistoryBody
import com.nornelix.daqiandy.requestBody.PageSizeBody
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.nornelix.daqiandy.ui.watchlist.WatchlistActivity
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay
import livedata.MineEventLiveData
import report.EventReportHelper
import router.LoginRouter
import session.UserSessionHolder
import app.analytics.EventTracker
import app.support2.AppUtils
import util.LiveBus
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class MineViewModel : BaseViewModel() {

    val loginLiveData = MutableLiveData(false)

    private val settingsRepository by lazy {
        MineSettingsRepository()
    }

    private val userRepository by lazy {
        UserRepository()
    }

    private val loginRepository by lazy {
        LoginRepository()
    }

    private val mineRepository by lazy {
        MineRepository()
    }

    private val historyRepository by lazy {
        HistoryRepository()
    }

    private val collectionRepository by lazy {
        CollectionRepository()
    }

    private val downloadRepository by lazy {
        DownloadRepository()
    }

    private val messageRepository by lazy {
        MessageRepository()
    }

    private val commonRepository by lazy {
        CommonRepository()
    }

    private val memberRepository by lazy {
        MemberRepository()
    }

    private val homeRepository by lazy {
        HomeRepository()
    }

    private val vipRepository by lazy {
        VipRepository()
    }

    private val configRepository by lazy {
        ConfigRepository()
    }

    //用户信息
    val user = MutableLiveData<User?>()

    //广告列表
    val bannerList = MutableLiveData<List<Any?>?>()
    var _bannerList: MutableList<Any?>? = ArrayList()

    //热门列表
    val hotList = MutableLiveData<Any?>()

    val watchUserEvent = MineEventLiveData<Any?>()

    val userMessageEvent = MineEventLiveData<Any?>()

    val watchCollections = MutableLiveData<Any?>()

    val watchCollection = MutableLiveData<Any?>()

    val watchHistory = MutableLiveData<Any?>()
    val _watchHistory: MutableList<Any?> = ArrayList()

    val myDownloadVideo = MutableLiveData<Any?>()
    val _myDownloadVideo: MutableList<Any?> = ArrayList()

    val settingsList = MutableLiveData<List<Any?>>()

    private val noticeList = MutableLiveData<Any?>()

    var hasLoaded = false

    val _settingsList: MutableList<Any?> = ArrayList()

    val noticeLiveData = MutableLiveData<Any?>()

    val vipLiveData = MutableLiveData<Boolean?>()

    val buypoint = MutableLiveData<Any?>()

    val monthvip = MutableLiveData<Any?>()

    val myVideoLiveData = MineEventLiveData<Any?>()

    val openvip = MineEventLiveData<Any?>()

    val downloadAdReportEventLiveData = MineEventLiveData<Any?>()

    //支付结果
    val payResult = MineEventLiveData<Boolean>()

    val buyVipTipContentLiveData = MineEventLiveData<BuyVipTipContentBean>()

    val downloadShow = MutableLiveData<Boolean?>()

    //会员列表
    val vipList = MineEventLiveData<MutableList<Any?>>()

    private val sideBarEvent = MineEventLiveData<Any?>()

    val sideBarLiveData = MutableLiveData<Any?>()

    val wallpaperEvent = MineEventLiveData<Any?>()

    private val showWallpaper = MutableLiveData(true)

    private val reportedIds = LinkedHashSet<Any?>()

    private val isRequesting = AtomicBoolean(false)

    val memberInfo = MutableLiveData<Any?>()

    val memberVisible = MutableLiveData<Boolean>()

    val showAds = MutableLiveData(false)

    val channelConfig = MutableLiveData<Any?>()

    val checkInState = MutableLiveData<Any?>()

    val userState = MutableLiveData<Any?>()

    //游客购买时查询游客订单
    var isGuestPurchase = false

    //重试订单支付结果次数
    var retryPayCount = 0

    var timer: Timer? = null

    var timerTask: TimerTask? = null

    // Seconds counted up by the mine tab's timer task.
    val timerCountLiveData = MutableLiveData<Int>()
    var timerCount = 0

    var selectedIndex = 0

    var animatorSet: AnimatorSet? = null

    //跳转观看列表（收藏）
    fun toMyCollection(activity: FragmentActivity?) {
        if (activity != null) {
            val intent = Intent(activity, WatchlistActivity::class.java)
            intent.putExtra("type", 1)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.anim_activity_bottom_silent)
        }
    }

    //跳转观看列表（历史）
    fun toWatchHistory(activity: FragmentActivity?) {
        if (activity != null) {
            val intent = Intent(activity, WatchlistActivity::class.java)
            intent.putExtra("type", 0)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.anim_activity_bottom_silent)
        }
    }

    //数字滚动动画
    fun animateNumber(view: TextView?, value: Double, text: String) {
        // Counts up from 0 to value over 2 seconds. For example, value 12.5 at fraction 0.5 shows
        // "6.25" followed by text.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 2000L
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            // The format uses the default locale, so the decimal separator can be a comma.
            view?.text = String.format("%.2f", value * fraction) + text
        }
        animator.start()
    }

    fun loadMemberState() {
        // A logged-out user never triggers the member info request.
        if (!isLogin()) {
            memberVisible.postValue(false)
            return
        }
        // Member info is fetched only for VIP users; everyone else just hides the section.
        if (VipManager.lazyHolder.value.isVipValid()) {
            memberVisible.postValue(true)
            launch({
                val result = memberRepository.getMemberInfo()
                if (result is Success) {
                    memberInfo.postValue(result.data)
                }
            }, { }, { }, false, false)
            return
        }
        memberVisible.postValue(false)
    }

    //加载我的收藏
    fun loadCollection() {
        if (!isLogin()) {
            // When logged out, an empty list is posted so observers drop data from a previous
            // session.
            launch({ watchCollection.postValue(ArrayList<Any?>()) }, { }, { }, false)
            return
        }
        val body = PageSizeBody(1, 5)
        launch({
            val result = collectionRepository.getCollectionList(body)
            if (result is Success) {
                watchCollection.postValue(result.data)
            }
        }, { }, { }, false)
    }

    //读取本地保存的用户信息
    fun loadUserInfo() {
        val currentUser = UserSessionHolder.getUser()
        if (currentUser != null) {
            setLogin(true)
            currentUser.vipInfos
            // This uses setValue, so it must be called on the main thread.
            user.value = currentUser
        }
    }

    fun loadSubscription(activity: FragmentActivity) {
        if (!isLogin()) {
            launch({ monthvip.postValue(null) }, { }, { }, false, false)
            return
        }
        launch({
            val result = userRepository.getSubscription()
            // Skips posting when the activity is already finishing.
            if (result is Success && !activity.isFinishing) {
                monthvip.postValue(result.data)
            }
        }, { }, { }, false)
    }

    //加载观看历史
    fun loadWatchHistory() {
        if (!isLogin()) {
            launch({ watchHistory.postValue(ArrayList<Any?>()) }, { }, { }, false, false)
            return
        }
        val body = HistoryBody()
        launch({
            val result = historyRepository.getWatchHistory(body)
            if (result is Success) {
                watchHistory.postValue(result.data)
            }
        }, { }, { }, false)
    }

    fun loadDownloads() {
        if (!isLogin()) {
            launch({ myDownloadVideo.postValue(ArrayList<Any?>()) }, { }, { }, false, false)
            return
        }
        launch({
            val result = downloadRepository.getDownloadList()
            if (result is Success) {
                myDownloadVideo.postValue(result.data)
            }
        }, { }, { }, false)
    }

    fun loadMessage() {
        launch({
            val result = messageRepository.getUnreadMessage()
            if (result is Success) {
                noticeLiveData.postValue(result.data)
            }
        }, { }, { }, false, false)
    }

    //加载会员套餐
    suspend fun loadVipInfo() {
        // For VIP users, when this ad slot is enabled and the config request succeeds, only
        // buypoint is posted and the VIP list is skipped. Any other outcome falls through to the
        // list.
        if (VipManager.lazyHolder.value.isVipValid()) {
            // 获取广告配置
            val adsState: AdsStateBean? = AdsConfig.getAdsState(1073, 14)
            // A null state counts as disabled.
            if (adsState != null && adsState.enable) {
                val params = hashMapOf<String, String?>("clientType" to "1")
                params["channel"] = AppUtils.getChannel(DqApplication.getContext())
                val result = vipRepository.getVipConfig(params)
                if (result is Success) {
                    buypoint.postValue(result.data)
                    return
                }
            }
        }

        val vipResult = vipRepository.getVipList("")
        if (vipResult is Success) {
            val list = vipResult.data
            if (list != null) {
                // This cast is unchecked. A list of another element type passes here and fails
                // later in observers.
                vipList.postValue(list as MutableList<Any?>)
            }
        }
    }

    //跳转修改资料
    fun toUserMessage(activity: FragmentActivity) {
        if (!isLogin()) {
            LoginRouter.start(activity, null)
        }
        val bundle = Bundle()
        bundle.putString("IsMe", 2.toString())
        AnalyticsProvider.getInstance().logEvent("profile_main_click_edit", bundle)
        EventReportHelper.report(bundle, LogEventManager.instance, "profile_main_click_edit")
        activity.startActivity(Intent(activity, UserMessageActivity::class.java))
    }

    //功能开发中提示，未登录先去登录
    fun showDeveloping(activity: FragmentActivity) {
        if (isLogin()) {
            // This uses setValue, so it must be called on the main thread.
            toastCenterStr.value = activity.getString(R.string.function_developing)
            return
        }
        LoginRouter.start(activity, null)
    }

    //登录成功后回调
    fun loginWithCallback(activity: FragmentActivity, callback: () -> Unit) {
        // The code is compared with the value sent on "login_success". Only the login started here
        // runs this callback.
        val requestCode = com.bytedance.sdk.openadsdk.core.a_2.a(System.currentTimeMillis().toInt(), 1)
        // The observer is bound to the activity's lifecycle. Each call adds another observer.
        LiveBus.get("login_success").observe(activity) { code ->
            if (code == requestCode) {
                callback()
            }
        }
        LoginRouter.start(activity, requestCode)
    }

    //轮询订单支付结果
    suspend fun payResultFailureRetry(orderId: Long) {
        // Gives up once five status checks have stayed pending. Each pending result waits 2000 ms,
        // so the caller gets false after about 10 seconds of waiting. The counter is reset here so
        // the next order starts from zero.
        if (retryPayCount > 4) {
            retryPayCount = 0
            payResult.postValue(false)
            return
        }

        val channel = AppUtils.getAppMetaData(DqApplication.getContext(), "UMENG_CHANNEL")
        val vipPayOrderStatusBody = VipPayOrderStatusBodyBean(channel, 1, orderId)
        // The guest order endpoint is used only when nobody is logged in and isGuestPurchase is
        // set. Every other case queries the user's own order.
        val result = if (isLogin() || !isGuestPurchase) {
            vipRepository.checkOrderStatus(vipPayOrderStatusBody)
        } else {
            vipRepository.checkGuestOrderStatus(vipPayOrderStatusBody)
        }

        when (result) {
            is Success -> {
                val orderStatus: VipPayOrderStatusBean? = result.data
                //上报订单状态
                when (orderStatus?.status) {
                    3 -> EventTracker.trackPaymentEvent(13, 38)
                    4 -> EventTracker.trackPaymentEvent(14, 38)
                    2 -> EventTracker.trackPaymentEvent(15, 38)
                    5 -> EventTracker.trackPaymentEvent(16, 38)
                }
                when (orderStatus?.status) {
                    2 -> { //待支付，继续轮询
                        // Waits before the next check; the counter is raised only after the wait.
                        delay(2000)
                        retryPayCount++
                        payResultFailureRetry(orderId)
                    }

                    3, 6 -> { //完成
                        retryPayCount = 0
                        payResult.postValue(true)
                    }

                    1, 4, 5 -> {
                        retryPayCount = 0
                        payResult.postValue(false)
                    }

                    else -> {
                        retryPayCount = 0
                        payResult.postValue(false)
                    }
                }
            }

            is ErrorResult -> {
                retryPayCount = 0
                toastStr.postValue(result.exception.msg)
                payResult.postValue(false)
            }

            else -> {}
        }
    }

    //每3秒执行一次的定时任务
    fun startTimer() {
        // Only one Timer is ever created, so repeated calls do nothing while it exists.
        if (timer == null) {
            timer = Timer()
            if (timerTask == null) {
                timerTask = object : TimerTask() {
                    override fun run() {
                        loadMessage()
                    }
                }
            }
            // Runs immediately, then every 3000 ms on the Timer's own thread. That is why
            // loadMessage must post its results rather than set them.
            timer?.schedule(timerTask!!, 0L, 3000L)
        }
    }

    //支付结果轮询开始
    fun startPolling(orderId: Long) {
        // A poll that has already retried keeps retryPayCount above zero until it ends. A second
        // call during that time does not start a parallel loop.
        if (retryPayCount > 0) {
            return
        }
        // If the coroutine throws, the counter is reset and a failed result is posted, so the UI
        // is never left waiting.
        launch({ payResultFailureRetry(orderId) }, {
            retryPayCount = 0
            payResult.postValue(false)
        }, { }, false)
    }

    //非会员加载开通会员提示
    fun loadBuyVipTip(context: Context) {
        // VIP users get no purchase tip at all.
        if (VipManager.lazyHolder.value.isVipValid()) {
            return
        }
        launch({ loadBuyVipTipContent() }, { }, { }, false, false)
    }

    //加载开通会员提示内容
    suspend fun loadBuyVipTipContent() {
        val result = settingsRepository.getBuyVipTipContent()
        if (result is Success) {
            val tipContent: BuyVipTipContentBean? = result.data
            if (tipContent != null) {
                buyVipTipContentLiveData.postValue(tipContent)
            }
        }
    }

    fun requestVipInfo() {
        launch({ loadVipInfo() }, { }, { }, false, false)
    }

    fun loadChannelConfig() {
        val channel = AppUtils.getAppMetaData(DqApplication.getContext(), "UMENG_CHANNEL")
        launch({
            val result = mineRepository.getChannelConfig(channel)
            if (result is Success) {
                channelConfig.postValue(result.data)
            }
        }, { }, { }, false, false)
    }

    fun loadVipState() {
        if (!isLogin()) {
            // Logged-out users are treated as non-VIP without a request.
            vipLiveData.postValue(false)
            return
        }
        launch({
            val result = userRepository.getVipState()
            if (result is Success) {
                vipLiveData.postValue(result.data)
            }
        }, { }, { }, false, false)
    }

    fun loadUserState() {
        launch({
            val result = userRepository.getUserState()
            if (result is Success) {
                userState.postValue(result.data)
            }
        }, { userState.postValue(null) }, { }, false, false)
    }

    fun syncData() {
        launch({ }, { }, { }, false, false)
    }

    fun loadSettingsList() {
        if (!isLogin()) {
            settingsList.postValue(ArrayList())
            return
        }
        launch({
            val result = mineRepository.getSettingsList()
            if (result is Success) {
                // A successful response with null data becomes an empty list.
                settingsList.postValue(result.data ?: ArrayList())
            }
        }, { }, { }, false, false)
    }
}
