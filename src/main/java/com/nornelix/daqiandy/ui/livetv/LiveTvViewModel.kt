/*
 * Keeps the live TV screen's state (several channel ids, channel lists, detail, tab and URL) and
 * exposes results to the UI through MutableLiveData fields. Each loader wraps a small task object
 * in BaseViewModel's launch, passing a body, an error handler and a completion block; the tasks
 * read and write this view model's fields and post data or toast messages back. Repositories are
 * created lazily through ProviderFactory. The class also switches the MQTT chat connection per
 * channel, runs a countdown timer for non-VIP users on member-only channels, and filters channels
 * locally for search.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.bean.LiveTvChannelSearch
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.history.ProviderFactory
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository
import com.nornelix.daqiandy.ui.vip.VipRepository
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import login.LoginLauncher
import app.mqtt.MqttManager
import app.support2.LiveEventBus2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class LiveTvViewModel : BaseViewModel() {
    @get:JvmName("channelIdValue")
    @set:JvmName("channelIdValue")
    var channelId: Long = 0L
    /**
     * Starts at -1, distinct from channelId's initial 0, so the two never match before a channel
     * is recorded.
     */
    @get:JvmName("lastChannelIdValue")
    @set:JvmName("lastChannelIdValue")
    var lastChannelId: Long = -1L
    /**
     * refreshChannelState compares this with channelId; its initial -1 differs from any
     * non-negative channelId.
     */
    var previousChannelId: Long = -1L
    /**
     * getImInfo uses this instead of channelId whenever channelIdType is non-zero.
     */
    @get:JvmName("pendingChannelIdValue")
    var pendingChannelId: Long = 0L
    /**
     * toggleFavorite flips and posts this before its request runs.
     */
    var favoriteToggled: Boolean = false
    /**
     * Source list for searchLocalChannels; every element must be a LiveTvChannelSearch, or the
     * search throws on the cast.
     */
    val allChannels = ArrayList<Any>()
    @get:JvmName("channelsValue")
    var channels: List<Any>? = null
    var channelList: ArrayList<Any>? = null
    @get:JvmName("channelDetailValue")
    var channelDetail: LiveTvChannelDetailBean? = null
    private var currentChannelName: String = ""
    private var currentChannelLogo: String = ""
    private var currentChannelCode: String = ""
    var guestState = false
    /**
     * The channel id the MQTT connection was last set up for, where 0 means none. resetTempId
     * clears it so that the next getImInfo reconnects even for the same id.
     */
    private var tempId: Long = 0
    val pendingAction = AtomicBoolean(false)
    @set:JvmName("detailLoadedValue")
    var detailLoaded = false
    @get:JvmName("currentTabValue")
    var currentTab = 1
    @get:JvmName("currentUrlValue")
    var currentUrl = ""
    @set:JvmName("channelIdTypeValue")
    var channelIdType = 0
    var isFirstLoad = true

    var showAds = true
    var vipPreTimeActive = false
    private var adTimer: TaskCountDownTimer? = null
    /**
     * requestLiveStream returns early while this is true and sets it before launching, so repeated
     * calls start only one request.
     */
    val requestInFlight = AtomicBoolean(false)

    /**
     * Each provider is resolved on first access. getChannelApi casts channelApiLazy's value to
     * LiveTvRepository, so that provider must return that type.
     */
    val channelApiLazy = lazy(ProviderFactory(8))
    val channelListApi = lazy { ProviderFactory(9).invoke() as LiveTvDetailRequester }

    init {
        lazy(ProviderFactory(10))
        lazy(ProviderFactory(11))
    }

    val sessionHelper = lazy { ProviderFactory(12).invoke() as SportLiveRepository }
    val adHelper = lazy { ProviderFactory(13).invoke() as SportCircleRepository }
    val streamHelper = lazy { ProviderFactory(14).invoke() as VipRepository }

    /**
     * All of these are typed Any, so observers must cast to whatever the posting task supplies.
     */
    val detailLiveData = MutableLiveData<Any>()
    val playUrlLiveData = MutableLiveData<Any>()
    val channelDetailLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val channelListLiveData = MutableLiveData<Any>()
    val sourcesLiveData = MutableLiveData<Any>()
    val epgLiveData = MutableLiveData<Any>()
    val chatLiveData = MutableLiveData<Any>()
    val favoriteLiveData = MutableLiveData<Any>()
    val searchResultLiveData = MutableLiveData<Any>()
    val playerStateLiveData = MutableLiveData<Any>()
    val relatedLiveData = MutableLiveData<Any>()
    val liveLinkLiveData = MutableLiveData<Any>()
    val refreshLiveData = MutableLiveData<Any>()

    fun getChannelApi(): LiveTvRepository = channelApiLazy.value as LiveTvRepository

    fun getChannelList(): List<Any>? = channelList

    fun getChannels(): List<Any>? = channels

    fun getChannelDetail(): LiveTvChannelDetailBean? = channelDetail

    fun getPendingChannelId(): Long = pendingChannelId

    fun getCurrentUrl(): String = currentUrl

    fun getCurrentTab(): Int = currentTab

    fun hideAds() {
        showAds = false
    }

    /**
     * Stops and drops the member preview timer and clears vipPreTimeActive, so a later
     * refreshChannelState on a member-only channel can create a new timer.
     */
    fun cancelAdTimer() {
        AppHelper.logInfoTagged("vipPreTime====$vipPreTimeActive====2222")
        adTimer?.cancel()
        adTimer = null
        vipPreTimeActive = false
    }

    fun resetTempId() {
        tempId = 0
    }

    fun setChannelIdType(type: Int) {
        channelIdType = type
    }

    fun setDetailLoaded(isLoad: Boolean) {
        detailLoaded = isLoad
    }

    fun isDetailLoaded(): Boolean = detailLoaded

    fun setLastChannelId(id: Long) {
        lastChannelId = id
    }

    fun getLastChannelId(): Long = lastChannelId

    fun setChannelId(id: Long) {
        channelId = id
    }

    fun getChannelId(): Long = channelId

    /**
     * Registers the login_success observer before starting login, so the callback is in place
     * before login can finish. RequestCodeCallback receives the same request code that is handed
     * to LoginLauncher. activity must be non-null, and the observer is bound to its lifecycle.
     */
    fun loginWithCallback(activity: FragmentActivity?, callback: (() -> Unit)?) {
        // toInt keeps only the low 32 bits of the millisecond clock, so the raw value can be
        // negative before it goes through atLeast.
        val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        val observable = LiveEventBus2.instance.get("login_success")
        val observerCallback = RequestCodeCallback(requestCode, callback, 8)
        observable.observe(activity!!) { observerCallback.invoke(it) }
        LoginLauncher.startLogin(activity, requestCode)
    }

    /**
     * Reports a view of the banner's id with source 2 for logged-in users and 1 otherwise. A null
     * banner or null id reports nothing.
     */
    fun reportBannerClick(item: BannerBean?, isLogin: Boolean) {
        if (item != null) {
            val id = item.id ?: return
            val inSource = if (isLogin) 2 else 1
            DataPlatformManager
                .getInstance()
                .reportViewing(id.toLong(), null, inSource)
        }
    }

    /**
     * The error handler receives the ApiException and posts its message as a toast.
     */
    fun getChannelList(context: Context?) {
        launch(
            { LiveTvChannelListLoader(context, this@LiveTvViewModel)() },
            { ErrorToastCollector(this@LiveTvViewModel)(it) },
            {},
        )
    }

    fun loadChannelDetail(channelId: Long) {
        launch(
            { LiveTvSportEventTask(channelId, 2, this@LiveTvViewModel) },
            { ToastErrorTask(this@LiveTvViewModel, it) },
            {},
        )
    }

    /**
     * context is force-unwrapped inside the body, so a null context fails the launched work rather
     * than this call.
     */
    fun playSource(context: Context?, type: Int, channelId: Long) {
        launch(
            { fetchVideoDetailCoroutine(channelId, context!!, type, this@LiveTvViewModel) },
            { postToastCoroutine(this@LiveTvViewModel, it) },
            {},
        )
    }

    fun playChannel(channelId: Long) {
        launch(
            { FetchMatchDataCoroutine(this@LiveTvViewModel, channelId)() },
            { ToastMessageCollector(this@LiveTvViewModel)(it) },
            { EmptySuspendAction()() },
        )
    }

    /**
     * channelDetailBean is force-unwrapped inside the body, and ClearLoadingFlagTask is passed as
     * the completion block.
     */
    fun requestLiveStream(channelDetailBean: CricketLiveBean?) {
        AppHelper.logInfoTagged("requestLiveLive====" + requestInFlight.get())
        if (requestInFlight.get()) return
        requestInFlight.set(true)
        launch(
            { LiveTvFetchLinkTask(channelDetailBean!!, this@LiveTvViewModel) },
            { liveTvToastCoroutine(it) },
            { ClearLoadingFlagTask(this@LiveTvViewModel) },
            false,
        )
    }

    /**
     * A null channelId is ignored. position is given to both the body and the error handler, so
     * both paths know which row the change belongs to.
     */
    fun updateChannelState(position: Int, channelId: Long?, isChecked: Boolean) {
        if (channelId == null) {
            return
        }
        launch(
            { updateAttentionCoroutine(channelId, isChecked, this@LiveTvViewModel, position) },
            { refreshPositionCoroutine(this@LiveTvViewModel, position, it) },
            {},
            false,
        )
    }

    /**
     * For logged-in users this also loads user channel info, ignoring errors. The detail load runs
     * for every user as a separate launch, and context must be non-null.
     */
    fun loadChannelInfo(id: Long, context: Context?) {
        if (isLogin()) {
            launch(
                { UserChannelInfoLoader(this@LiveTvViewModel)() },
                {},
                { EmptySuspendFunction()() },
                false,
                false,
            )
        }

        launch(
            { fetchChannelDetail(id, context!!, this@LiveTvViewModel) },
            { collectToast(it) },
            {},
        )
    }

    fun loadDefaultChannels() {
        launch(
            { loadChannelListCoroutine(this@LiveTvViewModel) },
            { postToastAndFlagCoroutine(this@LiveTvViewModel, it) },
            {},
        )
    }

    /**
     * Sets up the chat connection only when the active channel id changes.
     */
    fun getImInfo(context: Context) {
        AppHelper.logInfoTagged("getImInfo===111")
        // The guard passes when either id is positive, so the chosen id may still be 0 if
        // channelIdType selects the other one.
        if (channelId > 0 || pendingChannelId > 0) {
            val newId = if (channelIdType == 0) channelId else pendingChannelId
            SharedHelpers.log(AppHelpers.concatLong(newId, "getImInfo===2222===id==", "==tempId=="), tempId)
            // Example: tempId 5 and newId 7 disconnects MQTT, stores 7 and launches
            // LoadImInfoAction; a second call with 7 then does nothing. The first connection
            // (tempId 0) skips the disconnect.
            if (newId != tempId) {
                if (tempId > 0) {
                    AppHelper.logInfoTagged("getImInfo===2222===disconnect")
                    MqttManager.instance.disconnect()
                }

                // tempId is updated before the load starts, so a repeat call for the same id is
                // skipped even if that load fails.
                tempId = newId
                AppHelper.logInfoTagged("getImInfo===333===tempId==$newId")
                launch(
                    { LoadImInfoAction(context, this@LiveTvViewModel)() },
                    {},
                    {},
                    false,
                )
            }
        }
    }

    fun refreshChannelState(index: Int, context: FragmentActivity?) {
        // index>10 且 channelId 与上个不同时
        if (index > 10 && previousChannelId != channelId) {
            if (channelId != 0L) {
                launch({ liveTvHistoryCoroutine() }, {}, {}, false, false)
            }
            if (context != null) {
                getImInfo(context)
            }
        }
        // Applies only when the loaded detail belongs to the current channelId and is marked
        // memberOnly, and the user's VIP is not valid.
        if (channelDetail != null && channelDetail?.id == channelId && channelDetail?.memberOnly == true) {
            if (!VipManager.lazyHolder.value.isVipValid()) {
                AppHelper.logInfoTagged("vipPreTime====vipPreTime==" + vipPreTimeActive + "====1111")
                if (!vipPreTimeActive) {
                    AppHelper.logInfoTagged(
                        "vipPreTime====vipPreTime==" + vipPreTimeActive + "====" + (if (adTimer != null) false else true) + "===3333",
                    )
                    // adTimer stays set after starting, so repeated calls don't start a second
                    // timer until cancelAdTimer clears it.
                    if (adTimer == null) {
                        adTimer = TaskCountDownTimer(this@LiveTvViewModel)
                        adTimer?.start()
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a channel. The flag is flipped and posted before the request, so the UI
     * changes immediately; ToggleFlagAction receives any failure.
     */
    fun toggleFavorite() {
        if (channelId == 0L) return
        favoriteToggled = favoriteToggled.not()
        favoriteLiveData.postValue(favoriteToggled)
        launch(
            { ToggleAttentionAction(this@LiveTvViewModel)() },
            { ToggleFlagAction(this@LiveTvViewModel)(it) },
            {},
            false,
        )
    }

    /**
     * Case-insensitive substring match on channel names. Pattern.quote makes the query literal, so
     * "." or "(" match only themselves. For example, "news" matches "BBC News", and an empty query
     * matches every channel. Each match has searchStr set to the query, and the result list is
     * posted even when it is empty.
     */
    fun searchLocalChannels(etSearch: String) {
        // With no channels loaded nothing is posted, and previous results stay on screen.
        if (allChannels.isNullOrEmpty()) {
            return
        }
        AppHelper.logInfoTagged(
            "channel===search==111===searchLocal===" + allChannels,
        )
        val searchList = ArrayList<Any>()
        val pattern = Pattern.compile(Pattern.quote(etSearch), Pattern.CASE_INSENSITIVE)
        allChannels.forEach { item ->
            val mItem = item as LiveTvChannelSearch
            if (pattern.matcher(mItem.name).find()) {
                mItem.searchStr = etSearch // 保存搜索关键字
                searchList.add(mItem)
            }
        }
        AppHelper.logInfoTagged(
            "channel===search==222==searchResult===" + searchList,
        )
        searchResultLiveData.postValue(searchList)
    }

    fun reportPlayError(pair: ErrorPlayBean) {
        launch(
            { PlayErrorReporter(this@LiveTvViewModel, pair)() },
            {},
            { ResetFlagCoroutine(this@LiveTvViewModel)() },
            false,
            false,
        )
    }

    /**
     * Errors are ignored, and logged-in users leave guestState unchanged.
     */
    fun loadGuestState() {
        launch(
            { GuestStateLoader(this@LiveTvViewModel)() },
            {},
            {},
            false,
            false,
        )
    }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        /** Read by the repository factory (ProviderFactory) for the live TV repositories before it touches this class. */
        const val DEFAULT_STATE = 0
    }
}
