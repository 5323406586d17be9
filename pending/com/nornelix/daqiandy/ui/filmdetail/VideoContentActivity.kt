package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import callbacks.TransitionCallback
import cn.jzvd.Jzvd
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.SpeedBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmBuyFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectSeasonsFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DetailPanelFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmScoreDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.ReduceTimeTipDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.TitbitsFragment
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import app.components.TransitionParams
import app.binding.FilmDetailBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.listener.SelectPopup
import app.listener.TrackSelectPopup
import loading.SkeletonScreen
import app.logging2.AppHelper
import network.NetworkCallback
import page.PageSource

class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(),
    FilmMarker, ReportListener {
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun canPlayEpisode(activity: VideoContentActivity, integer: Int?): Boolean {
            with(activity.getViewModel()) {
                // 付费集数
                val isPayType = movie?.movieType == 1 || movie?.movieType == 3 ||
                        movie?.movieType == 5 || movie?.movieType == 6
                if (isPayType) {
                    if (movie?.memberLevel == 1 || movie?.memberLevel == 2) {
                        return movie?.lastEpisodeCount?.let {
                            // A count of 0 allows every episode. `integer` is force-unwrapped
                            // here, so a null index throws whenever the count is non-zero.
                            if (it == 0) true else integer!! >= (movie?.episodes?.size ?: 0) - it
                        } ?: true
                    }
                }
                // Reached for non-pay types, or for pay types whose memberLevel is neither 1 nor
                // 2. Any level other than 1 or 2 ends in false.
                if (movie?.memberLevel == 2) return true
                else if (movie?.memberLevel == 1) {

                    return true
                }
                return false
            }
        }

        @JvmStatic
        fun onEpisodeSelected(activity: VideoContentActivity, integer: Int?) {
            // Play state is cleared before the episode loads, so the old episode is not treated as
            // playing while the coroutine runs.
            activity.updatePlayState(false)
            activity.lifecycleScope.launch(block = LoadEpisodeStateCoroutine2(activity, integer))
        }

        @JvmStatic
        fun showVipPaymentChannel(
            activity: VideoContentActivity,
            price: String,
            bean: ActivitiesBean?,
            integer: Int?
        ) {
            // An empty price shows no dialog and sets no callbacks.
            if (price.isNotEmpty()) {
                val movieId = activity.getViewModel().movie?.id
                val dialog = ActivityLauncher.createPaymentDialog(true, false, false, movieId, price)
                activity.vipDialog = dialog
                dialog.show(activity.supportFragmentManager, "VipPaymentChannelDialog")
                activity.vipDialog?.apply {
                    dismissCallback = ActivityPayCallback(activity, bean, integer)
                    confirmCallback = VipDialogCallback2(activity, 1)
                }
            }
        }
    }

    private val logTag = "VideoDetailTag"

    private val viewModelDelegate = ViewModelLazy(
        VideoContentViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val transitionParams = TransitionParams().apply {
        targets = ArrayList()
        duration = 150
        interpolator = AccelerateDecelerateInterpolator()
        startCallback = TransitionCallback(this, 13)
        endCallback = androidx.recyclerview.widget.x_2(this, 10)
    }

    private var updateDialog: UpdateDialogFragment? = null

    private var adManager: TrackSelectPopup? = null
    private var vipDialog: VipPaymentDialog? = null
    var vipCouponDialog: BrazilPayDialog? = null
    private var dramaListDialog: RetainRechargeFragment? = null
    private var vipOfferDialog: LoadingDialogFragment? = null
    private var commentDialog: BottomFilmBuyFragment? = null
    private var commentInputDialog: ReduceTimeTipDialog? = null
    private var adDialog: AdsDialogFragment? = null
    /**
     * Index into `fragments` and `fragmentTags`; showFragmentAt updates it.
     */
    private var currentPosition = DEFAULT_INDEX
    private var episodeId: Long = 0

    private var pageSource: PageSource? = null
    private var countdownHelper: ExpireCountdown? = null



    private var savedPosition: Long = 0

    private var charShareDialog: ShareFragment? = null
    private var commentFragment: FilmUnlockDialogFragment? = null
    private var castDialog: AdUnlockDialogFragment? = null
    private val videoListener: VideoContentPlayerListener = VideoContentPlayerListener(this)

    private var pendingEpisodeIndex: Int = 0
    private var episodeList: List<Any>? = null

    var isPlaying = false
    private var seekPosition: Long = 0L
    private var isFullScreen = false
    private var introFragment: CommonPopupDialogFragment? = null

    private var loadJob: Job? = null
    private var popupDialogSecond: CommonPopupDialog? = null

    private var dataJob: Job? = null

    private var currentFragment: Fragment? = null

    private var isLoading: Boolean = false

    private var bridgeAdapter: NetworkCallback? = null
    private var playFragment: TitbitsFragment? = null
    private var adsPending = false
    private var infoFragment: FilmDetailFragment? = null
    private var pagerAdapter: SkeletonScreen? = null
    private var gameDialog: BottomSelectSeasonsFragment? = null
    private var bootSheetDialog: BaseBootSheetDialogFragment? = null
    private var speedPopup: SelectPopup? = null
    private var downloadFragment: ResolutionTrackSheet? = null
    private var endListener: SelectPopup? = null
    private var castFragment: FilmScoreDialogFragment? = null
    private var qualityPopup: TrackSelectPopup? = null
    private var shareHelper: ShareDialogFragment? = null
    private var isMuted: Boolean = false
    private var connectivityHolder: MultiTargetAdapter? = null
    private var castHelper: CastStateHelper? = null
    private var currentPosition2: Long = 0
    private var reportDialog: ReportVideoDialogFragment? = null
    private var detailPanel: DetailPanelFragment? = null
    private var vipPreviewDialog: VipPreviewDialogFragment? = null

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.adsView.show()
        } else {
            binding.adsView.hide()
        }
    }

    fun showPaymentDialog() {
        // Nothing is shown while preRollAds is null.
        val d = getViewModel().preRollAds
        if (d != null) {
            // Only an explicit true puts the symbol after the price, as "12 X"; false or null
            // gives "X 12".
            val isPostfix = d.currencySymbolPostfix == true
            val str = if (isPostfix) {
                val price = d.price1
                val currencySymbol = d.currencySymbol
                "$price $currencySymbol"
            } else {
                val currencySymbol = d.currencySymbol
                "$currencySymbol ${d.price1}"
            }
            if (str.isNotEmpty()) {
                val movieId = getViewModel().movie?.id
                vipDialog = VipPaymentDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean("is_show_payment_method", true)
                        putBoolean("india_premium_code", false)
                        putBoolean("isAgent", false)
                        // A missing movie id is sent as 0.
                        putLong("movieId", movieId ?: 0L)
                        putString("price", str)
                        putBoolean("is_show_customer",false)
                    }
                }
                vipDialog?.show(supportFragmentManager, "VipPaymentChannelDialog")
                vipDialog?.apply {
                    dismissCallback = VipDialogCallback2(this@VideoContentActivity,2)
                    confirmCallback = VipDialogCallback2(this@VideoContentActivity,3)
                }


            }
        }

    }

    fun playIfLoggedIn() {
        // While preparing, playback starts without the login check.
        if (getViewModel().isPreparing) {
            startPlay()
        } else {
            if (getViewModel().isLogin()) {
                startPlay()
            } else {
                // Not logged in: playback waits for the login-success callback rather than
                // starting now.
                getViewModel().observeLoginSuccess(
                    this, FilmDetailActionDispatcher(this,0)
                )
            }
        }
    }

    val fragments = ArrayList<Fragment>()

    // 保存各 Fragment 对应的 tag
    private val fragmentTags = arrayListOf<String?>()

    /**
     * Kept in step with `fragments` by index; showFragmentAt reads the tag at the same position.
     */
    private val dialogList = arrayListOf<Any>()


    internal var castFlag = true

    private val preClickPositionKey = "pre_click_position"
    private val firstOpenKey = "is_first_open"
    private var isFirstResume = true
    private var lastClickPosition = -1

    // 随机的实例标识
    private val instanceTag = StringUtil.withPrefix(((Math.random() * 9 + 1) * 1000).toInt(), "VideoContentActivity_")
    private var pendingKey = ""
    private var pendingEpisodeId = -1L
    /**
     * Ordered fastest first, with 1.0x the only entry selected at start.
     */
    private val speedList = arrayListOf(
        SpeedBean(2.0f, "2.0x", false),
        SpeedBean(1.5f, "1.5x", false),
        SpeedBean(1.25f, "1.25x", false),
        SpeedBean(1.0f, "1.0x", true),
        SpeedBean(0.75f, "0.75x", false)
    )
    private val cacheList = ArrayList<Any>()
    private val tempList = ArrayList<Any>()
    private var isFirstPlay = true



    fun showFragmentAt(position: Int) {
        // Positions past the end are ignored, and `currentPosition` is left unchanged.
        if (position < fragments.size) {
            this.currentPosition = position
            val nextFragment = fragments[position]
            // The position is recorded before this early return, so re-selecting the shown page
            // still updates it.
            if (nextFragment == currentFragment) return
            val transaction = supportFragmentManager.beginTransaction()
            // 先隐藏当前 Fragment
            currentFragment?.let { transaction.hide(it) }

            // 取出对应的 tag
            val targetTag = fragmentTags[position]

            // 通过 tag 从 FragmentManager 中查找已有的 Fragment
            val existingByTag = supportFragmentManager.findFragmentByTag(targetTag)
            // After the activity is recreated, the FragmentManager may already hold a fragment
            // under this tag. Using it keeps `fragments` from pointing at a second, unattached
            // instance.
            if (existingByTag != null) {
                // 同一 tag 已存在，更新我们的 fragments 列表以保持引用一致
                fragments[position] = existingByTag
            }

            val targetFragment = if (existingByTag != null) existingByTag else fragments[position]

            // Adding with the tag lets the next lookup by tag find this same instance.
            if (!targetFragment.isAdded) {
                // 尚未添加，添加并使用指定的 tag
                transaction.add(R.id.flDetailPager, targetFragment, targetTag)
                transaction.commit()
            } else {
                // 已添加，直接显示
                transaction.show(targetFragment)
                transaction.commit()
            }
            currentFragment = targetFragment
            // 埋点
            if (!castFlag) {
                if (targetFragment is FilmDetailFragment) {
                    EventTracker.trackScene(eventScene = 7)
                } else if (targetFragment is TitbitsFragment) {
                    EventTracker.trackScene(eventScene = 9)
                } else if (targetFragment is MovieCommentFragment) {
                    EventTracker.trackScene(eventScene = 8)
                }
            }
        }
    }

    fun restartWithSeason(movieId: Long, seasonId: Long, isShort: Boolean) {
        MMKV.defaultMMKV(
            1,
            "MMKV_CRYPT_KEY"
        ).apply {
            // The stored "last_season" entry for this movie is removed before relaunching with the
            // chosen season.
            enableAutoKeyExpire(0)
            remove(androidx.media3.exoplayer.f_2.b(movieId, "last_season"))
        }
        VideoContentLauncher.start(
            this@VideoContentActivity,
            movieId,
            true,
            seasonId,
            episodeType = isShort
        )
        EventTracker.trackScene(eventScene = 16)
        // This instance is finished, so the relaunched screen replaces it rather than stacking on
        // it.
        finish()
    }

    fun requestStreamUrl(
        position: Int,
        forceRefresh: Boolean?,
        useMobileData: Boolean,
        adsState: AdsStateBean?,
        list: List<Any>?
    ) {

        // The episode requested is always the current one. `position` and the other arguments only
        // reach the result handler.
        getViewModel().fetchEpisodeSelection(getViewModel().movieId, getViewModel().getCurrentEpisode()?.id,ClarityStateHandler(this,position,forceRefresh,list,useMobileData,adsState))

    }

    fun checkPlayerVisibility() {
        // Only a HighlightPlayer owned by this activity is checked, and only while the highlights
        // fragment is resumed.
        Jzvd.CURRENT_JZVD?.let { player ->
            if (player is HighlightPlayer && playFragment?.isResumed == true && player.context == this) {
                val location = IntArray(2)
                player.getLocationInWindow(location)
                val playerTop = location[1]
                val playerBottom = playerTop + player.height
                val state = player.state

                // Only states 1 to 5 count as active. State 0 or anything above 5 skips the
                // visibility check.
                val isInInvalidState =
                    state == 0 || state > 5 // 检测 Jzvd 是否处于无效状态

                if (!isInInvalidState) {

                    // Pauses once more than half the player is hidden above the toolbar or below
                    // the screen. With a 400 px player and a 150 px toolbar, it pauses when the
                    // top falls below -50 px.
                    if (playerTop < (binding.toolbar.height) - player.height / 2 ||
                        playerBottom > resources.displayMetrics.heightPixels + player.height / 2
                    ) {
                        pauseCurrentVideo()
                    }
                }
            }
        }
    }

    /**
     * Sends the same scene event and platform report as trackSecondAction. The two differ only in
     * the dispatcher code, 4 here, run after login.
     */
    fun trackFirstAction() {
        EventTracker.trackScene(eventScene = 5)
        DataPlatformManager.getInstance().reportPlatformData(2,getViewModel().movie?.countryIds,getViewModel().movie?.movieType,getViewModel().movie?.tagIds,getViewModel().movie?.id?.toString())
        getViewModel().requireLogin(
           this,
           FilmDetailActionDispatcher(this,4)
       )
    }

    /**
     * The dispatcher code here is 5, otherwise identical to trackFirstAction.
     */
    fun trackSecondAction() {
        EventTracker.trackScene(eventScene = 5)
        DataPlatformManager.getInstance().reportPlatformData(2,getViewModel().movie?.countryIds,getViewModel().movie?.movieType,getViewModel().movie?.tagIds,getViewModel().movie?.id?.toString())
        getViewModel().requireLogin(
            this,
            FilmDetailActionDispatcher(this,5)
        )
    }



    override fun openContactUs(item: ConfigItem) {
        AppHelper.logDebugXLog("vip contactUs url====" + item.value)
        // A config item with a null value opens nothing.
        item.value?.let { openUrl(it) }
    }
}
