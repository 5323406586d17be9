/*
 * Backs the mine tab: it holds the LiveData the screen observes and fills them by launching
 * coroutine requests through lazily created repositories. Many loaders first check isLogin() and,
 * for a guest, either post an empty, null or false value or take a separate guest path. Navigation
 * helpers get the FragmentActivity as a parameter on each call, so no activity is stored as a
 * field. Payment checks run as a chain: initPayment records whether a guest is buying,
 * startPolling launches payResultFailureRetry, which ends by posting to payResult, and paySuccess
 * and payFailed are derived from that. A java.util.Timer started by startTimer refreshes the
 * unread message count until onCleared cancels it.
 */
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
import com.nornelix.daqiandy.ui.question.HelpCenterNewActivity
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.nornelix.daqiandy.ui.watchlist.WatchlistActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.nornelix.daqiandy.activities.ActivitiesRepository
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.bean.InviteUserCenterConfig
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.bean.WatchHistoryBean
import com.nornelix.daqiandy.bean.WatchHistoryType
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.commonrepository.GameRepository
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.collection.CollectionRepository
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import com.nornelix.daqiandy.ui.history.HistoryRepository
import com.nornelix.daqiandy.ui.home.UserRepository
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.login.LoginRepository
import com.nornelix.daqiandy.ui.message.MessageRepository
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.ui.watchlist.WatchlistRepository
import launcher.ActivityLauncher
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay
import app.support2.EventSource as MineEventLiveData
import app.dispatch.AppHelpers
import app.login.LoginViewModel
import app.store.UserSession
import app.analytics.EventTracker
import app.support2.AppUtils
import app.support2.LiveEventBus2 as LiveBus
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loaders pass their work as the first lambda to BaseViewModel.launch and publish with postValue,
 * which LiveData accepts from any thread, unlike the value setter used in a few places below.
 */
class MineViewModel : BaseViewModel() {

    val loginLiveData = MutableLiveData(false)

    /**
     * settingsRepository and mineRepository are two separate lazy MineSettingsRepository
     * instances: buy-VIP tips use this one, while channel config and the settings list use
     * mineRepository.
     */
    val settingsRepository by lazy {
        MineSettingsRepository()
    }

    private val userRepository by lazy {
        UserRepository()
    }

    private val loginRepository by lazy {
        LoginRepository()
    }

    val mineRepository by lazy {
        MineSettingsRepository()
    }

    /**
     * Held as a Lazy object rather than a delegate, so callers reach the repository through
     * historyRepository.value, as loadWatchHistory does; the same holds for the repositories
     * declared with = lazy further down.
     */
    val historyRepository = lazy {
        HistoryRepository()
    }

    val collectionRepository by lazy {
        CollectionRepository()
    }

    private val downloadRepository by lazy {
        DownloadRepository()
    }

    private val messageRepository by lazy {
        MessageRepository()
    }

    private val commonRepository by lazy {
        GameRepository()
    }

    /**
     * memberRepository and vipRepository are separate VipRepository instances; only
     * loadMemberState uses this one.
     */
    private val memberRepository by lazy {
        VipRepository()
    }

    private val homeRepository by lazy {
        HomeRepository()
    }

    val vipRepository by lazy {
        VipRepository()
    }

    private val configRepository by lazy {
        SettingRequests()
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
    /**
     * _watchHistory and _myDownloadVideo are plain lists kept next to their LiveData;
     * loadWatchHistory and loadDownloads post the fetched data directly rather than through these
     * lists.
     */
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
    val vipList = MineEventLiveData<MutableList<VipPermission>>()

    private val sideBarEvent = MineEventLiveData<Any?>()

    val sideBarLiveData = MutableLiveData<Any?>()

    val wallpaperEvent = MineEventLiveData<Any?>()

    private val showWallpaper = MutableLiveData(true)

    /**
     * A LinkedHashSet ignores repeated ids and keeps first-insertion order.
     */
    private val reportedIds = LinkedHashSet<Any?>()

    /**
     * An AtomicBoolean lets a flag be tested and set in one step across threads.
     */
    private val isRequesting = AtomicBoolean(false)

    val memberInfo = MutableLiveData<Any?>()

    val memberVisible = MutableLiveData<Boolean>()

    val showAds = MutableLiveData(false)

    /** showAds, as the mine page's ad state load posts it. */
    val adsEnableLiveData get() = showAds

    val channelConfig = MutableLiveData<Any?>()

    val checkInState = MutableLiveData<Any?>()

    val userState = MutableLiveData<Any?>()

    //游客购买时查询游客订单
    var isGuestPurchase = false

    //重试订单支付结果次数
    var retryPayCount = 0

    /**
     * Created only by startTimer and cleared in onCleared; a null timer is how startTimer knows
     * none is running.
     */
    var timer: Timer? = null

    /**
     * Kept together with timer because a TimerTask can be scheduled only once, so onCleared drops
     * both and startTimer then builds a fresh pair.
     */
    var timerTask: TimerTask? = null

    // Seconds counted up by the mine tab's timer task.
    val timerCountLiveData = MutableLiveData<Int>()
    var timerCount = 0

    var selectedIndex = 0

    var animatorSet: AnimatorSet? = null

    //跳转观看列表（收藏）
    fun toMyCollection(activity: FragmentActivity?) {
        // A null activity makes this do nothing.
        if (activity != null) {
            val intent = Intent(activity, WatchlistActivity::class.java)
            // The "type" extra tells WatchlistActivity which list to open: 1 here, 0 in
            // toWatchHistory.
            intent.putExtra("type", 1)
            activity.startActivity(intent)
            // Called right after startActivity so the bottom slide-in animation replaces the
            // default transition.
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
        // Animates a fraction from 0 to 1 over 2000 ms; each frame shows value times that fraction
        // with two decimals, e.g. value 12.5 at fraction 0.5 shows "6.25" followed by text, ending
        // at the full value.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 2000L
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            // String.format uses the default locale, so the decimal separator follows the device
            // language; a null view only skips the text update while the animator keeps running.
            view?.text = String.format("%.2f", value * fraction) + text
        }
        animator.start()
    }

    /**
     * Guests and non-VIP users get memberVisible false and no request; a valid VIP gets true at
     * once, and memberInfo is posted only if getUserVipInfo succeeds, so a failure leaves the
     * earlier value.
     */
    fun loadMemberState() {
        if (!isLogin()) {
            memberVisible.postValue(false)
            return
        }
        if (VipManager.lazyHolder.value.isVipValid()) {
            memberVisible.postValue(true)
            launch({
                val result = memberRepository.getUserVipInfo()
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
        // Guests get an empty list posted; a failed page request posts nothing, so observers keep
        // the previous list.
        if (!isLogin()) {
            launch({ watchCollection.postValue(ArrayList<Any?>()) }, { }, { }, false)
            return
        }
        val body = PageSizeBody(1, 5)
        launch({
            val result = collectionRepository.fetchCollectionPage(body)
            if (result is Success) {
                watchCollection.postValue(result.data)
            }
        }, { }, { }, false)
    }

    //读取本地保存的用户信息
    fun loadUserInfo() {
        // Only acts when a saved user exists; with none, the login flag and user are left
        // unchanged. Setting user.value needs the main thread, unlike the postValue calls
        // elsewhere.
        val currentUser = UserSession.getCurrentUser()
        if (currentUser != null) {
            setLogin(true)
            currentUser.vipInfos
            // Setting user also updates loginState and userName, which are mapped from it.
            user.value = currentUser
        }
    }

    fun loadSubscription(activity: FragmentActivity) {
        if (!isLogin()) {
            launch({ monthvip.postValue(null) }, { }, { }, false, false)
            return
        }
        launch({
            val result = vipRepository.getUserVipInfo()
            // The isFinishing check drops the result when the activity is closing by the time the
            // request returns; guests get null posted instead.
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
            val result = historyRepository.value.queryWatchHistory(body)
            // A failed history query posts nothing and the previous value stays.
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
            // A null channel becomes an empty string before the download lookup.
            val channel = AppUtils.getUmengChannel(DqApplication.getContext()).orEmpty()
            // Downloads come from the queryFilmsForUser function called on the DownloadRepository
            // class with the app context, not from the downloadRepository field.
            myDownloadVideo.postValue(DownloadRepository.queryFilmsForUser(DqApplication.getContext(), channel))
        }, { }, { }, false)
    }

    /**
     * Runs for guests too; only unreadMessageCount is taken from the user info, and null data
     * posts null.
     */
    fun loadMessage() {
        launch({
            val result = userRepository.getUserInfo()
            if (result is Success) {
                noticeLiveData.postValue(result.data?.unreadMessageCount)
            }
        }, { }, { }, false, false)
    }

    //加载会员套餐
    suspend fun loadVipInfo() {
        // For a valid VIP whose ad state for the given id exists and is enabled, a successful
        // getVipReport posts buypoint and stops. Every other case (non-VIP, missing or disabled
        // state, failed report) falls through to loading the vip permissions into vipList.
        if (VipManager.lazyHolder.value.isVipValid()) {
            // 获取广告配置
            val adsState: AdsStateBean? = AdsConfig.getAdsBeanDefault(1073)
            if (adsState != null && adsState.enable) {
                val params = hashMapOf<String, String>("clientType" to "1")
                params["channel"] = AppUtils.getUmengChannel(DqApplication.getContext()).orEmpty()
                val result = vipRepository.getVipReport(params)
                if (result is Success) {
                    buypoint.postValue(result.data)
                    return
                }
            }
        }

        // An empty string is passed as the argument; a failure or a null list posts nothing.
        val vipResult = vipRepository.getVipPermissions("")
        if (vipResult is Success) {
            val list = vipResult.data
            if (list != null) {
                vipList.postValue(list as MutableList<VipPermission>)
            }
        }
    }

    //跳转修改资料
    fun toUserMessage(activity: FragmentActivity) {
        // Guests get the login dialog instead of the edit screen.
        if (!isLogin()) {
            LoginViewModel.showLoginDialog(activity, null)
            return
        }
        val bundle = Bundle()
        bundle.putString("IsMe", 2.toString())
        // The same event name and bundle go to both AnalyticsProvider and LogEventManager.
        AnalyticsProvider.getInstance().logEvent("profile_main_click_edit", bundle)
        AppHelpers.logEvent(bundle, LogEventManager.instance, "profile_main_click_edit")
        activity.startActivity(Intent(activity, UserMessageActivity::class.java))
    }

    //功能开发中提示，未登录先去登录
    fun showDeveloping(activity: FragmentActivity) {
        if (isLogin()) {
            // Uses the value setter, so this must be called on the main thread.
            toastCenterStr.value = activity.getString(R.string.function_developing)
            return
        }
        LoginViewModel.showLoginDialog(activity, null)
    }

    //登录成功后回调
    fun loginWithCallback(activity: FragmentActivity, callback: () -> Unit) {
        // The request code is built from the current time in milliseconds narrowed to Int, which
        // keeps only the low 32 bits, and passed through a helper with a bound of 1. The same code
        // is handed to the login dialog, and the observer below runs callback only when
        // login_success carries that exact code, so logins started elsewhere do not trigger it.
        val requestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        // The observer is bound to the activity's lifecycle, and each call adds one more observer.
        LiveBus.get<Int>("login_success").observe(activity) { code ->
            if (code == requestCode) {
                callback()
            }
        }
        LoginViewModel.showLoginDialog(activity, requestCode)
    }

    //轮询订单支付结果
    suspend fun payResultFailureRetry(orderId: Long) {
        // Each status 2 adds one to retryPayCount after a 2000 ms delay and then calls again; once
        // the count passes 4 the chain posts false. Starting from 0, that allows five status
        // queries and five delays, about 10 seconds, before giving up.
        if (retryPayCount > 4) {
            retryPayCount = 0
            payResult.postValue(false)
            return
        }

        val channel = AppUtils.getUmengChannel(DqApplication.getContext()).orEmpty()
        val vipPayOrderStatusBody = VipPayOrderStatusBodyBean(channel, 1, orderId)
        // Only a guest purchase made while logged out uses queryOrderStatus; a logged-in user
        // always goes through getPayStatus.
        val result = if (isLogin() || !isGuestPurchase) {
            vipRepository.getPayStatus(vipPayOrderStatusBody)
        } else {
            vipRepository.queryOrderStatus(vipPayOrderStatusBody)
        }

        when (result) {
            is Success -> {
                // A null body or status matches no tracking branch and ends in the else branch
                // below as a failure.
                val orderStatus = result.data as VipPayOrderStatusBean?
                //上报订单状态
                when (orderStatus?.status) {
                    // Statuses 2, 3, 4 and 5 each send a tracking event; 1, 6 and unknown statuses
                    // send none.
                    3 -> EventTracker.trackPaymentEvent(13, 38)
                    4 -> EventTracker.trackPaymentEvent(14, 38)
                    2 -> EventTracker.trackPaymentEvent(15, 38)
                    5 -> EventTracker.trackPaymentEvent(16, 38)
                }
                when (orderStatus?.status) {
                    2 -> { //待支付，继续轮询
                        // The recursive call runs inside the same coroutine, so each round waits
                        // for the previous one and the delay sets the pace of the queries.
                        delay(2000)
                        retryPayCount++
                        payResultFailureRetry(orderId)
                    }

                    3, 6 -> { //完成
                        // Both 3 and 6 post true; resetting the counter lets a later startPolling
                        // start a new chain.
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
                // A request error ends polling at once: the error message goes to toastStr and no
                // retry happens.
                retryPayCount = 0
                toastStr.postValue(result.exception.msg)
                payResult.postValue(false)
            }

            else -> {}
        }
    }

    //每3秒执行一次的定时任务
    fun startTimer() {
        // The null check stops a second call from creating another timer. Scheduling with no
        // initial delay runs loadMessage immediately, then repeats on the timer's own thread.
        if (timer == null) {
            timer = Timer()
            if (timerTask == null) {
                timerTask = object : TimerTask() {
                    override fun run() {
                        // loadMessage only launches a coroutine that posts its result, so calling
                        // it from the timer thread works.
                        loadMessage()
                    }
                }
            }
            // The !! holds because the task was either just created or kept from an earlier call.
            timer?.schedule(timerTask!!, 0L, 3000L)
        }
    }

    override fun onCleared() {
        // Cancelling stops future runs; a cancelled Timer cannot schedule again, which is why both
        // fields are set to null for a later startTimer.
        timer?.cancel()
        timer = null
        timerTask = null
        super.onCleared()
    }

    //支付结果轮询开始
    fun startPolling(orderId: Long) {
        // Skips starting a chain while retryPayCount is above 0, which is the case after at least
        // one status-2 round; during the first query the count is still 0.
        if (retryPayCount > 0) {
            return
        }
        launch({ payResultFailureRetry(orderId) }, {
            // This second lambda resets the counter and posts false, the same end state as a
            // failed query.
            retryPayCount = 0
            payResult.postValue(false)
        }, { }, false)
    }

    //非会员加载开通会员提示
    fun loadBuyVipTip(context: Context) {
        // VIP users get no tip; for everyone else the content is loaded without a login check.
        if (VipManager.lazyHolder.value.isVipValid()) {
            return
        }
        launch({ loadBuyVipTipContent() }, { }, { }, false, false)
    }

    //加载开通会员提示内容
    suspend fun loadBuyVipTipContent() {
        // The tip comes from fetchRemoteSettings; a failure or null data posts nothing.
        val result = settingsRepository.fetchRemoteSettings()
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
        // The channel may be null and is passed on as is, unlike loadDownloads, which applies
        // orEmpty.
        val channel = AppUtils.getUmengChannel(DqApplication.getContext())
        launch({
            val result = mineRepository.getChannelConfig(channel)
            if (result is Success) {
                channelConfig.postValue(result.data)
            }
        }, { }, { }, false, false)
    }

    fun loadVipState() {
        if (!isLogin()) {
            // Guests get false without a request; for logged-in users the haveBoughtVipHistory
            // result is cast to Boolean? and posted.
            vipLiveData.postValue(false)
            return
        }
        launch({
            val result = vipRepository.haveBoughtVipHistory()
            if (result is Success) {
                vipLiveData.postValue(result.data as Boolean?)
            }
        }, { }, { }, false, false)
    }

    fun loadUserState() {
        launch({
            val result = userRepository.getUserInfo()
            if (result is Success) {
                userState.postValue(result.data)
            }
        }, { userState.postValue(null) }, { }, false, false)
    }

    fun syncData() {
        launch({ }, { }, { }, false, false)
    }

    fun loadSettingsList() {
        // Guests get an empty list; a success with null data also becomes an empty list, while a
        // failure posts nothing.
        if (!isLogin()) {
            settingsList.postValue(ArrayList())
            return
        }
        launch({
            val result = mineRepository.getSettingsList()
            if (result is Success) {
                settingsList.postValue(result.data ?: ArrayList())
            }
        }, { }, { }, false, false)
    }

    val likeRepository = lazy { PersonalLikeRepository() }

    val libraryRepository = lazy { LibraryRepository() }

    val gameRepository = lazy { GameRepository() }

    val watchlistRepository = lazy { WatchlistRepository() }

    val rewardCenterRepository = lazy { RewardCenterRepository() }

    private val activitiesRepository by lazy { ActivitiesRepository() }

    // Logged-in state of the header; the guest state goes to loginLiveData.
    val loginState = user.map { it != null }

    var isGuestState = false

    /**
     * A null user or nickname shows as an empty name.
     */
    val userName = user.map { it?.nickname.orEmpty() }

    val userDetailLiveData = MutableLiveData<UserDetailMsgBean>()

    val unreadAdminLiveData = MutableLiveData<Int>()

    // Watch history row of the mine tab.
    val historyListLiveData = MutableLiveData<List<WatchHistoryType>>()
    val historyVisibleLiveData = MutableLiveData<Boolean>()
    var watchHistoryList: MutableList<WatchHistoryBean> = ArrayList()

    // Premium films of the premium row; emptyLiveData posts false when there are none.
    val historyLiveData = MutableLiveData<List<PremiumFilmBean>>()
    val emptyLiveData = MutableLiveData<Boolean>()

    // Watch list row: placeholder list, and the rows beyond the first screen.
    val watchListLiveData = MutableLiveData<List<WatchListBean>>()
    val addedLiveData = MutableLiveData<List<WatchListBean>>()
    val watchListItems: MutableList<WatchListBean> = ArrayList()
    val watchListMoreData: MutableList<WatchListBean> = ArrayList()

    // Thematic collection row.
    val thematicCollectionLiveData = MutableLiveData<List<ThematicCollectionBean>>()
    /**
     * True when the latest collection list is non-empty; like every map here, it computes only
     * while observed.
     */
    val hasThematicCollection = thematicCollectionLiveData.map { it.isNotEmpty() }
    val defaultCollectLiveData = MutableLiveData<List<ThematicCollectionBean>>()
    val collectionLiveData = MutableLiveData<List<ThematicCollectionBean>>()
    val collectItems: MutableList<ThematicCollectionBean> = ArrayList()
    val thematicMoreData: MutableList<ThematicCollectionBean> = ArrayList()

    val likeListLiveData = MutableLiveData<ArrayList<LikeVideoBean>>()

    val gameList: MutableList<GameBean> = ArrayList()
    val gameListLiveData = MutableLiveData<List<GameBean>>()
    /**
     * True when the latest game list is empty.
     */
    val gameEmpty = gameListLiveData.map { it.isEmpty() }

    val popupList = MutableLiveData<List<CommonPopupDialogBean>>()
    val topPopupList = MutableLiveData<List<CommonPopupDialogBean>>()

    val upgradeRemindLiveData = MutableLiveData<UpgradeRemindBean>()
    /**
     * Follows the remind field of the latest UpgradeRemindBean posted by checkPremiumPlan.
     */
    val isPremiumPlan = upgradeRemindLiveData.map { it.remind }

    // Invite-and-earn card.
    val inviteConfigLiveData = MutableLiveData<InviteUserCenterConfig>()
    /**
     * visible must be exactly true; a missing expiry becomes 0, and a missing balance shows as
     * "0.0" through toString.
     */
    val showEarnMoney = inviteConfigLiveData.map { it.visible == true }
    val activeTime = inviteConfigLiveData.map { it.activityExpireSeconds ?: 0 }
    val centerAmount = inviteConfigLiveData.map { (it.balance ?: 0.0).toString() }
    val earnWayAvailable = MutableLiveData<Boolean>()
    val leanLeftTime = MutableLiveData<String>()
    val onlineCount = MutableLiveData<String>()
    val addOneState = MutableLiveData<Int>()
    val centerNotice = MutableLiveData<String>()
    val showEarnMoneySvga = MutableLiveData<Boolean>()
    val region = MutableLiveData<String>()
    val ipAddress = MutableLiveData<String>()
    val showActivityCard = MutableLiveData<Boolean>()
    val configLiveData = MutableLiveData<Any?>()
    val adBooleanLiveData = MutableLiveData<Boolean>()

    // Payment of an order opened from the mine tab.
    val payOrderId = MutableLiveData<Long>()
    val payLoading = MutableLiveData<Boolean>()
    val payMessage = MutableLiveData<String>()
    /**
     * paySuccess only ever takes true and payFailed only false, both fed from payResult. A
     * MediatorLiveData forwards from its source only while it has an active observer, so a result
     * posted while neither is observed reaches only payResult.
     */
    val paySuccess = MediatorLiveData<Boolean>().apply { addSource(payResult) { if (it) value = true } }
    val payFailed = MediatorLiveData<Boolean>().apply { addSource(payResult) { if (!it) value = false } }

    var skipAvatarLoad = false
    var loading = false
    var pageIndex = 0

    fun goLogin(activity: FragmentActivity) {
        LoginViewModel.showLoginDialog(activity, null)
    }

    fun openVip(activity: FragmentActivity?) {
        // A null activity does nothing.
        activity?.let { ActivityLauncher.startPremiumPurchase(it, from = 53) }
    }

    //邀请赚钱页面
    fun openInvitePage(activity: FragmentActivity) {
        // Returns without opening anything when no invite config is cached; the URL is the current
        // server's invite domain with the config path appended.
        val config = NetConfigCache.getInviteEarnMoneyConfigCache(null) ?: return
        VipPageCallbacks.openInviteWebView(activity, ServerUrlCache.getCurrentServer().createInviteDomain() + config.path)
    }

    /**
     * Withdraw opens the same invite page.
     */
    fun openWithdrawPage(activity: FragmentActivity) = openInvitePage(activity)

    //帮助与反馈
    fun openWebPage(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, HelpCenterNewActivity::class.java))
    }

    fun initPayment(activity: FragmentActivity) {
        // Records at payment start whether the buyer is a guest; payResultFailureRetry later uses
        // this to pick the order-status query.
        isGuestPurchase = !isLogin()
    }

    fun initPremiumData() {
        // The block is a LoadPageFetcher built from this ViewModel, passed directly instead of a
        // lambda.
        launch(LoadPageFetcher(this), { }, { }, false, false)
    }

    fun loadHistory(activity: FragmentActivity?) {
        if (isLogin()) {
            // Logged-in users query through LoadWatchHistoryAction with a default HistoryBody;
            // guests go through fetchUnLoginWatchHistory.
            launch({ LoadWatchHistoryAction(this, HistoryBody())() }, { }, { }, false, false)
        } else {
            launch({ fetchUnLoginWatchHistory() }, { }, { }, false, false)
        }
    }

    fun loadWatchList() {
        if (isLogin()) {
            launch(WatchListLoader(this), { }, { }, false, false)
        } else {
            // Guests get a list seeded with a single WatchListBean(0, null).
            launch({ WatchLibListFetcher(this, listOf(WatchListBean(0, null)))() }, { }, { }, false, false)
        }
    }

    fun refreshWatchLists() {
        // Clearing first means repeated calls copy watchListItems without stacking duplicates.
        watchListMoreData.clear()
        watchListMoreData.addAll(watchListItems)
    }

    fun loadThematicCollection() {
        if (isLogin()) {
            // Logged-in users request PageSizeBody(1, 12); guests pass a single
            // ThematicCollectionBean(0, null) to fetchData.
            launch({ CollectionLoadContinuation(this, PageSizeBody(1, 12))() }, { }, { }, false, false)
        } else {
            launch({ fetchData(listOf(ThematicCollectionBean(0, null))) }, { }, { }, false, false)
        }
    }

    fun notifyCollectionChanged() {
        // Clearing first means repeated calls copy collectItems without stacking duplicates.
        thematicMoreData.clear()
        thematicMoreData.addAll(collectItems)
    }

    fun loadLikeList() {
        // Guests get no request, and likeListLiveData keeps its current value.
        if (isLogin()) launch(LikeListFetcher(this), { }, { }, false, false)
    }

    fun loadGames() {
        launch({ GameListRefreshContinuation(this)() }, { }, { }, false, false)
    }

    fun loadActivities() {
        launch({ LoadVipListContinuation(this)() }, { }, { }, false, false)
    }

    fun loadAds() {
        launch({ AdsStateLoadContinuation(this)() }, { }, { }, false, false)
    }

    fun loadConfig() {
        launch({
            fetchInviteConfig()
            // loadBooleanSettingLambda runs only after fetchInviteConfig returns; the second
            // lambda passes its argument on to initCacheConfig.
            loadBooleanSettingLambda(this)
        }, { initCacheConfig(it) }, { }, false, false)
    }

    fun loadEarnMoney() {
        val channel = AppUtils.getUmengChannel(DqApplication.getContext())
        // The channel is passed to InviteConfigLoader as is, possibly null.
        launch({ InviteConfigLoader(this, channel)() }, { }, { }, false, false)
    }

    suspend fun checkPremiumPlan() {
        val result = vipRepository.upgradeRemind(hashMapOf("clientType" to "1"))
        // Posts only on success with non-null data; otherwise upgradeRemindLiveData and
        // isPremiumPlan keep their values.
        if (result is Success) (result.data as UpgradeRemindBean?)?.let { upgradeRemindLiveData.postValue(it) }
    }

    fun loadPopups() {
        // Runs on the calling thread, not inside launch, and posts whatever getDialogList returns.
        popupList.postValue(activitiesRepository.getDialogList(3))
    }

    fun loadTopPopups() {
        // Also runs on the calling thread and posts the result of getTopDialogList unchanged.
        topPopupList.postValue(activitiesRepository.getTopDialogList(3))
    }

    companion object {
        @JvmField
        val clinitMarker = 0

        const val INITIAL_COUNT = 0
    }
}
