/*
 * Runs the film detail page: a player at the top, a header built from the film's data, a tab area,
 * and the buttons, dialogs and popups around them. initData wires the player, reads the launch
 * extras and a cached season, picks which ad positions to request, and routes each view click and
 * each view model LiveData to VideoContentActionHandler, VideoContentEventHandler or
 * VideoContentCallback by a mode number. handleMovie fills the header from a loaded film and sets
 * up playback, while the companion and the check methods answer access questions (member level,
 * movie type, free episode count, ad and share unlocks) from the view model's film. The many
 * nullable dialog fields are the shared state: turning to landscape and onDestroy dismiss them,
 * and popups closed by rotation are queued again. onCreate puts saved state back into the intent
 * before super.onCreate, and onPause stores the player position in the intent for
 * onSaveInstanceState.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.CallbackDispatcher
import app.dispatch.DispatchRunnable
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.f_2
import app.adapter.HomeMultiAdapter
import app.analytics.EventTracker
import app.analytics.PlaybackStateEvent
import app.binding.FilmDetailBinding
import app.common.CoreUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import dialog.DialogHelper
import app.dispatch.AppHelpers
import app.listener.LikeDislikePopup
import app.listener.PopupClickListener
import app.listener.SelectPopup
import app.listener.TrackSelectPopup
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.notifyguide.NotificationHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.text.TextHelper
import app.binding.LayoutUnlockToastBinding
import app.support2.ImageUrls
import app.ui.controller.ActionHandler
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import app.view.hooks.setSafeClickListener
import app.support2.LiveEventBus2 as AppEventBus
import cn.jzvd.Jzvd
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonCacheBean
import com.nornelix.daqiandy.bean.SpeedBean
import com.nornelix.daqiandy.bean.VideoLevelTag
import com.nornelix.daqiandy.config.AdFrequencyConfig
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmBuyFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmLanguageDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectSeasonsFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentReplyDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmPauseAdDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmScoreDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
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
import com.nornelix.daqiandy.utils.CountDownTimerUtils
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.utils.ThreadUtils
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ads.AdsConstants
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.opensource.svgaplayer.SVGAParser
import com.tencent.mmkv.MMKV
import androidx.constraintlayout.widget.ConstraintSet
import java.io.Serializable
import java.text.Format
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import com.ethanhua.skeleton.SkeletonScreen
import logging.logInfoTagged
import app.notification.NotificationGuideDialog
import permissions.dispatcher.PermissionRequest
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogCallback
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import permissions.dispatcher.PermissionUtils
import toast.ToastUtils
import ads.InterstitialAdListener

/**
 * Film detail activity on top of BasePlayerMvvmActivity, whose type arguments fix the binding and
 * view model types; it also implements FilmMarker and ReportListener so it can be passed wherever
 * those are expected.
 */
class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(),
    FilmMarker, ReportListener {
    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE_NONE = 0

        /**
         * Decides from the view model's film alone whether episode index integer may play. Pay
         * types 1, 3, 5 and 6 at member level 1 or 2 pass every episode when lastEpisodeCount is
         * null or 0, else only the last lastEpisodeCount ones: 10 episodes with lastEpisodeCount 3
         * allow indexes 7 to 9 and refuse 0 to 6. Any other film passes at member level 1 or 2 and
         * fails otherwise, including when movie is null.
         */
        @JvmStatic
        fun canPlayEpisode(activity: VideoContentActivity, integer: Int?): Boolean {
            with(activity.viewModel) {
                // 付费集数
                val isPayType = movie?.movieType == 1 || movie?.movieType == 3 ||
                        movie?.movieType == 5 || movie?.movieType == 6
                if (isPayType) {
                    if (movie?.memberLevel == 1 || movie?.memberLevel == 2) {
                        return movie?.lastEpisodeCount?.let {
                            // integer is forced non-null here, so a null index with a nonzero
                            // lastEpisodeCount throws; the subtraction uses 0 episodes when the
                            // list is missing.
                            if (it == 0) true else integer!! >= (movie?.episodes?.size ?: 0) - it
                        } ?: true
                    }
                }
                // Reached by non-pay types, and by pay types whose level is neither 1 nor 2.
                if (movie?.memberLevel == 2) return true
                else if (movie?.memberLevel == 1) {

                    return true
                }
                return false
            }
        }

        /**
         * Clears isPlaying before the load starts, then runs the episode's state load in
         * lifecycleScope, which is cancelled when the activity is destroyed.
         */
        @JvmStatic
        fun onEpisodeSelected(activity: VideoContentActivity, integer: Int?) {
            activity.updatePlayState(false)
            activity.lifecycleScope.launch { LoadEpisodeStateCoroutine2(activity, integer)() }
        }

        /**
         * Opens the payment channel dialog for the current film at price; an empty price opens
         * nothing. The dialog is kept in vipDialog until its dismiss callback clears the field,
         * and its confirm goes to VipDialogCallback2 with mode 1.
         */
        @JvmStatic
        fun showVipPaymentChannel(
            activity: VideoContentActivity,
            price: String,
            bean: ActivitiesBean?,
            integer: Int?
        ) {
            if (price.isNotEmpty()) {
                val movieId = activity.viewModel.movie?.id
                val dialog = ActivityLauncher.createPaymentDialog(true, false, false, movieId, price)
                activity.vipDialog = dialog
                dialog.show(activity.supportFragmentManager, "VipPaymentChannelDialog")
                // Callbacks are attached after show(), on the same instance that vipDialog holds.
                activity.vipDialog?.apply {
                    dismissCallback = { _, _ -> activity.vipDialog = null }
                    confirmCallback = VipDialogCallback2(activity, 1)
                }
            }
        }
    }

    private val logTag = "VideoDetailTag"

    /**
     * Builds VideoContentViewModel from this activity's store, default factory and creation
     * extras, as by viewModels(); the viewModel override delegates to it, so the instance is made
     * on first access and is kept across configuration changes.
     */
    private val viewModelDelegate = ViewModelLazy(
        VideoContentViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val transitionParams = FragmentContainerHelper()

    var updateDialog: UpdateDialogFragment? = null

    var adManager: TrackSelectPopup? = null
    /**
     * vipDialog through adDialog are dismissed in onDestroy when showing; vipDialog,
     * vipCouponDialog, vipOfferDialog and commentDialog are also dismissed on turning to
     * landscape.
     */
    var vipDialog: VipPaymentDialog? = null
    var vipCouponDialog: BrazilPayDialog? = null
    var dramaListDialog: RetainRechargeFragment? = null
    var vipOfferDialog: LoadingDialogFragment? = null
    var commentNumObserver: Observer<Any>? = null
    var commentDeleteObserver: Observer<Any>? = null
    var shareDialogObserver: Observer<Any>? = null
    var commentDialog: BottomFilmBuyFragment? = null
    var commentInputDialog: ReduceTimeTipDialog? = null
    var adDialog: AdsDialogFragment? = null
    var episodeId: Long = 0

    /**
     * Set in initData to a launcher for a started activity's result, delivered to
     * PurchaseResultListener mode 0.
     */
    var pageSource: ActivityResultLauncher<Intent>? = null
    /**
     * Made once by handleMovie for a type 2 film with a running standard expiry, then reused on
     * later calls, so startTimer always gets the same listener.
     */
    var countdownHelper: UnlockCountdownListener? = null



    var savedPosition: Long = 0

    /**
     * These three are dismissed both on turning to landscape and in onDestroy when their dialog is
     * showing.
     */
    var charShareDialog: ShareFragment? = null
    var commentFragment: FilmUnlockDialogFragment? = null
    var castDialog: AdUnlockDialogFragment? = null
    /**
     * Installed as the player's jzVideoListener in initData; created with the activity, before any
     * view exists.
     */
    private val videoListener: VideoContentPlayerListener = VideoContentPlayerListener(this)

    /**
     * Passed as showUnlockDialog's state argument when permission code 23 or 24 is granted: 0
     * opens the language or quality sheet, 1 the episode download sheet.
     */
    @JvmField
    var pendingEpisodeIndex: Int = 0

    /**
     * Written only through updatePlayState; onEpisodeSelected sets it false before loading.
     */
    var isPlaying = false
    var seekPosition: Long = 0L
    /**
     * First-level popup from pendingFragments now open; while non-null showPendingPopup opens no
     * other. On turning to landscape it is dismissed and its bean queued again.
     */
    @JvmField
    var introFragment: CommonPopupDialogFragment? = null

    /**
     * Cancelled when the screen returns to portrait.
     */
    var loadJob: Job? = null
    /**
     * Second-level popup from mTabs now open; while non-null showNextPopup opens no other, and its
     * close callback sets it back to null.
     */
    @JvmField
    var popupDialogSecond: CommonPopupDialogFragment? = null

    var dataJob: Job? = null

    /**
     * Fragment that showFragmentAt last showed; it is hidden in the next switch.
     */
    private var currentFragment: Fragment? = null

    /**
     * When true, each onResume plays the money animation again.
     */
    var isLoading: Boolean = false

    private var bridgeAdapter: ConnectivityManager.NetworkCallback? = null
    var playFragment: TitbitsFragment? = null
    /**
     * Consumed by resumeAdsIfVisible, which clears it and shows adsView.
     */
    var adsPending = false
    /**
     * Detail tab fragment: refreshed with the current episode on return to portrait, and the like
     * prompt there needs it added and not detached.
     */
    var infoFragment: FilmDetailFragment? = null
    var pagerAdapter: SkeletonScreen? = null
    private var gameDialog: BottomSelectSeasonsFragment? = null
    /**
     * Download bottom sheet last opened by showUnlockDialog.
     */
    var bootSheetDialog: BaseBootSheetDialogFragment<*>? = null
    /**
     * speedPopup, endListener, qualityPopup and subtitlePopup are dismissed when the screen
     * returns to portrait.
     */
    var speedPopup: SelectPopup? = null
    var downloadFragment: ResolutionTrackSheet? = null
    var endListener: SelectPopup? = null
    var castFragment: FilmScoreDialogFragment? = null
    var qualityPopup: TrackSelectPopup? = null
    var subtitlePopup: TrackSelectPopup? = null
    var shareHelper: ShareDialogFragment? = null
    var isMuted: Boolean = false
    var connectivityHolder: MultiTargetAdapter? = null
    var castHelper: CastStateHelper? = null
    /**
     * Player position in milliseconds read in onBackPressed; the portrait branch of
     * onConfigurationChanged saves it, in seconds, as watch history.
     */
    var currentPosition2: Long = 0
    /**
     * Dismissed both on turning to landscape and on return to portrait.
     */
    var reportDialog: ReportVideoDialogFragment? = null

    private var vipPreviewDialog: VipPreviewDialogFragment? = null
    var pauseAdDialog: FilmPauseAdDialogFragment? = null
    // Comment count of the film shown, for the comment tab.
    var commentTotal: Long = 0
    /**
     * Setter named setIsPlayerOnScreen for Java callers.
     */
    @set:JvmName("setIsPlayerOnScreen")
    var isPlayerOnScreen = false
    // Whether the subtitle playing is an AI one, and since when, for the AI-subtitle watch report.
    var isAiSubtitle = false
    var aiSubtitleStartTime = 0L

    /**
     * Toggles binding.adsView; handleMovie and resumeAdsIfVisible pass true.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.adsView.show()
        } else {
            binding.adsView.hide()
        }
    }

    /**
     * Opens VipPaymentDialog with a price label from viewModel.preRollAds, with a space between
     * amount and symbol: price1 9.9 and symbol $ give "9.9 $" when the symbol follows, "$ 9.9"
     * otherwise. Nothing happens when preRollAds is null.
     */
    fun showPaymentDialog() {
        val d = viewModel.preRollAds
        if (d != null) {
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
                val movieId = viewModel.movie?.id
                vipDialog = VipPaymentDialog().apply {
                    // The payment method list shows and the customer entry does not; movieId is 0
                    // when the film is not loaded.
                    arguments = Bundle().apply {
                        putBoolean("is_show_payment_method", true)
                        putBoolean("india_premium_code", false)
                        putBoolean("isAgent", false)
                        putLong("movieId", movieId ?: 0L)
                        putString("price", str)
                        putBoolean("is_show_customer",false)
                    }
                }
                vipDialog?.show(supportFragmentManager, "VipPaymentChannelDialog")
                // Dismiss goes to VipDialogCallback2 mode 2 and confirm to mode 3, set after
                // show() as in the companion helper.
                vipDialog?.apply {
                    dismissCallback = VipDialogCallback2(this@VideoContentActivity,2)
                    confirmCallback = VipDialogCallback2(this@VideoContentActivity,3)
                }


            }
        }

    }

    fun updatePlayState(playing: Boolean) {
        isPlaying = playing
    }

    // Plays the selected episode, or the first one when none is selected yet.
    fun startPlay() {
        viewModel.restartPlayback()
    }

    /**
     * While the view model is preparing, playback starts with no login check; otherwise a
     * logged-in user plays at once and a guest gets observeLoginSuccess with
     * FilmDetailActionDispatcher mode 0 instead of playback.
     */
    fun playIfLoggedIn() {
        if (viewModel.isPreparing) {
            startPlay()
        } else {
            if (viewModel.isLogin()) {
                startPlay()
            } else {
                viewModel.observeLoginSuccess(
                    this, FilmDetailActionDispatcher(this,0)
                )
            }
        }
    }

    /**
     * Tab fragments shown in flDetailPager by showFragmentAt; kept parallel to fragmentTags, so
     * one index names the same tab in both lists.
     */
    val fragments = ArrayList<Fragment>()

    // 保存各 Fragment 对应的 tag
    val fragmentTags = arrayListOf<String?>()



    /**
     * While true, showFragmentAt switches tabs without logging a tab event.
     */
    internal var castFlag = true

    private val preClickPositionKey = "pre_click_position"
    val firstOpenKey = "is_first_open"
    private var isFirstResume = true
    private var lastClickPosition = -1

    // 随机的实例标识
    private val instanceTag = "VideoContentActivity_" + ((Math.random() * 9 + 1) * 1000).toInt()
    private var pendingKey = ""
    private var pendingEpisodeId = -1L
    /**
     * Playback speed choices, fastest first; 1.0x is the only entry whose flag is true.
     */
    val speedList = arrayListOf(
        SpeedBean(2.0f, "2.0x", false),
        SpeedBean(1.5f, "1.5x", false),
        SpeedBean(1.25f, "1.25x", false),
        SpeedBean(1.0f, "1.0x", true),
        SpeedBean(0.75f, "0.75x", false)
    )
    private val cacheList = ArrayList<Any>()
    private val tempList = ArrayList<Any>()
    private var isFirstPlay = true



    /**
     * Switches the tab area to fragments[position] by hide and show, so hidden tabs keep their
     * views and state. A position past the list, or the fragment already shown, changes nothing on
     * screen.
     */
    fun showFragmentAt(position: Int) {
        if (position < fragments.size) {
            // Stored before the same-fragment check, so onSaveInstanceState saves the requested
            // tab even when nothing changes.
            this.currentPosition = position
            val nextFragment = fragments[position]
            if (nextFragment == currentFragment) return
            val transaction = supportFragmentManager.beginTransaction()
            // 先隐藏当前 Fragment
            currentFragment?.let { transaction.hide(it) }

            // 取出对应的 tag
            val targetTag = fragmentTags[position]

            // 通过 tag 从 FragmentManager 中查找已有的 Fragment
            val existingByTag = supportFragmentManager.findFragmentByTag(targetTag)
            // After recreation the FragmentManager may already hold a fragment under this tag;
            // using it, and writing it back into the list, keeps the same tab from being added
            // twice.
            if (existingByTag != null) {
                // 同一 tag 已存在，更新我们的 fragments 列表以保持引用一致
                fragments[position] = existingByTag
            }

            val targetFragment = if (existingByTag != null) existingByTag else fragments[position]

            // First show adds the fragment under its tag, later shows only unhide it; either way
            // the transaction also hides the previous fragment.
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
                    EventTracker.logDetailMainEvent(status = 7)
                } else if (targetFragment is TitbitsFragment) {
                    EventTracker.logDetailMainEvent(status = 9)
                } else if (targetFragment is MovieCommentFragment) {
                    EventTracker.logDetailMainEvent(status = 8)
                }
            }
        }
    }

    /**
     * Opens the page again for another season and finishes this one. First it enables no
     * auto-expiry on the encrypted MMKV store and removes the film's entry under the key f_2.b
     * builds from movieId and "last_season".
     */
    fun restartWithSeason(movieId: Long, seasonId: Long, isShort: Boolean) {
        MMKV.defaultMMKV(
            1,
            "MMKV_CRYPT_KEY"
        ).apply {
            enableAutoKeyExpire(0)
            remove(androidx.media3.exoplayer.f_2.b(movieId, "last_season"))
        }
        // Launched before finish(), passing the same input type on, and status 16 is logged, so
        // only the new page remains.
        VideoContentLauncher.startVideoActivity(
            this@VideoContentActivity,
            movieId,
            true,
            seasonId,
            inputType = viewModel.pageSource.orEmpty()
        )
        EventTracker.logDetailMainEvent(status = 16)
        finish()
    }

    /**
     * Inside the view model's launch helper, reads the current episode's buy status and, when one
     * comes back, passes it with position, refresh flag, track list, mobile-data flag and ad state
     * to ClarityStateHandler. A null status does nothing.
     */
    fun requestStreamUrl(
        position: Int,
        forceRefresh: Boolean?,
        useMobileData: Boolean,
        adsState: AdsStateBean?,
        list: List<Any>?
    ) {

        viewModel.launch({
            viewModel.getBuyStatus(viewModel.getCurrentEpisode()?.id)?.let {
                // The cast to a VideoBean list is unchecked, so list must hold VideoBean items or
                // be null.
                ClarityStateHandler(this, position, forceRefresh, list as List<MovieResult.VideoBean>?, useMobileData, adsState).invoke(it)
            }
        }, {}, {}, false)

    }

    /**
     * Pauses the titbits player once it is scrolled half out of view. Acts only when Jzvd's
     * current player is a HighlightPlayer in this activity and the titbits fragment is resumed.
     */
    fun checkPlayerVisibility() {
        Jzvd.CURRENT_JZVD?.let { player ->
            if (player is HighlightPlayer && playFragment?.isResumed == true && player.context == this) {
                val location = IntArray(2)
                player.getLocationInWindow(location)
                val playerTop = location[1]
                val playerBottom = playerTop + player.height
                val state = player.state

                // States 0 and above 5 are left alone; only states 1 to 5 can lead to a pause.
                val isInInvalidState =
                    state == 0 || state > 5 // 检测 Jzvd 是否处于无效状态

                if (!isInInvalidState) {

                    // Half the player's height is allowed past each edge: toolbar 56 px and player
                    // 200 px pause when the top is above -44, or when the bottom passes screen
                    // height plus 100.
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
     * Run when storage permission (code 21) is granted: logs status 5, reports the film with
     * action 2, then runs FilmDetailActionDispatcher mode 4 through checkLoginAndRun.
     */
    fun trackFirstAction() {
        EventTracker.logDetailMainEvent(status = 5)
        DataPlatformManager.getInstance().reportMovieData(2,viewModel.movie?.countryIds,viewModel.movie?.movieType,viewModel.movie?.tagIds,viewModel.movie?.id?.toString())
        viewModel.checkLoginAndRun(
           this,
           FilmDetailActionDispatcher(this,4)
       )
    }

    /**
     * Run when code 22 is granted; same as trackFirstAction but with dispatcher mode 5.
     */
    fun trackSecondAction() {
        EventTracker.logDetailMainEvent(status = 5)
        DataPlatformManager.getInstance().reportMovieData(2,viewModel.movie?.countryIds,viewModel.movie?.movieType,viewModel.movie?.tagIds,viewModel.movie?.id?.toString())
        viewModel.checkLoginAndRun(
            this,
            FilmDetailActionDispatcher(this,5)
        )
    }



    /**
     * Logs the value and opens it with openSystemWeb; a null value opens nothing.
     */
    fun openContactUs(item: ConfigItem) {
        AppHelper.logDebugXLog("vip contactUs url====" + item.value)
        item.value?.let { openSystemWeb(it) }
    }



    var wantCollect: Boolean = false


    /**
     * Index of the shown tab; saved under positionKey in onSaveInstanceState and read back in
     * onCreate.
     */
    var currentPosition: Int = 0




    var lastIndex = 0


    /**
     * 是否已经展示广告
     */
    var adsShowing = false

    /**
     * 是否在等待广告播放
     */



    val screenTag: String = "VideoContentActivity"

    /**
     * 显示下载的弹窗
     */
    fun showUnlockDialog(state: Int, episode: MutableList<MovieResult.EpisodeBean>) {
        // State 0 opens the language download sheet when ads are on, else ResolutionTrackSheet for
        // the first episode; state 1 opens the episode download sheet; other states open nothing.
        // Every sheet gets the remaining count from adsResult.second.
        when (state) {
            0 -> {
                if (viewModel.hasAdsEnabled) {
                    //需要广告
                    val downloadFragment = BottomFilmLanguageDownloadFragment()
                    val args = Bundle()
                    args.putInt("remainTimes", viewModel.adsResult.second)
                    downloadFragment.arguments = args
                    downloadFragment.showWithEpisodes(
                        supportFragmentManager,
                        episode,
                        VideoActivityWrapper(this)
                    )
                    bootSheetDialog = downloadFragment
                } else {
                    //直接弹出
                    val episodes = viewModel.getMovieOrNull()?.episodes?.get(0)?.tracks
                    // No film, no episodes or no tracks on the first episode open nothing; get(0)
                    // expects the list to have an entry when it exists.
                    if (episodes == null) {
                        return
                    }

                    val downloadFragment = ResolutionTrackSheet()
                    val args = Bundle()
                    args.putInt("param4", viewModel.adsResult.second)
                    // Tracks and videos go into the Bundle as Serializable under param1 and
                    // param2, with the count under param4, the first episode's id under param3 (0
                    // when missing) and the film id under param5.
                    args.putSerializable("param1", episodes as Serializable)
                    val videos = viewModel.getMovieOrNull()?.episodes?.get(0)?.videos
                    if (videos != null) {
                        args.putSerializable("param2", videos as Serializable)
                    }
                    args.putLong("param3", viewModel.getMovieOrNull()?.episodes?.get(0)?.id ?: 0)
                    args.putLong("param5", viewModel.movieId)

                    downloadFragment.setArguments(args)
                    this.downloadFragment = downloadFragment
                    // The holder and the view model are set on the sheet directly, since neither
                    // goes into a Bundle.
                    downloadFragment.dialogHelper = VideoActivityHolder(this)
                    downloadFragment.viewModel = viewModel

                    this.downloadFragment?.let {
                        DialogHelper.showFragment(
                            it,
                            supportFragmentManager,
                            "downloadFragment"
                        )
                    }
                }
            }

            1 -> {
                //显示下载集数
                val phoneMode = viewModel.getMovieOrNull()?.movieType == 3
                val downloadFragment = BottomFilmDownloadFragment()
                val args = Bundle()
                args.putInt("remainTimes", viewModel.adsResult.second)
                downloadFragment.arguments = args
                downloadFragment.showEpisodes(
                    supportFragmentManager,
                    episode,
                    phoneMode,
                    viewModel.getMovieOrNull()?.title,
                    viewModel.getMovieOrNull()?.lastEpisodeCount,
                    viewModel.getMovieOrNull()?.memberLevel,
                    viewModel.getMovieOrNull()?.isFilmWoolUser() == true,
                    DownloadClickHelper(this)
                )
                this.bootSheetDialog = downloadFragment
            }
        }
    }

    /**
     * True when the buy flag (isCollected) is set, the film's member level is 1 or 2, and
     * pendingResolution is not 1; a missing film gives false.
     */
    fun needsVipUnlock(): Boolean {
        return (viewModel.isCollected == true &&
                viewModel.getMovieOrNull()?.memberLevel in 1..2) && viewModel.pendingResolution != 1
    }

    /**
     * Plays an SVGA animation in earnMoneySvga, chosen by language prefix: pt gives money_pt, hi
     * gives money_hi, any other or no saved language (read as en-US) gives money. AI-poster films
     * skip it, since their slot shows aiChange; the decoded file goes to VideoOverlayCallback.
     */
    fun showMoneyAnimation() {
        if (viewModel.getMovieOrNull()?.aiPoster == true) return

        this.binding.let {
            it.earnMoneySvga.visibility = View.VISIBLE
            val language = HttpPrefs.getLanguage()?.value ?: "en-US"
            val animFile = when {
                language.startsWith("pt") -> {
                    // 葡萄牙语模式
                    "svga/money_pt.svga"
                }

                language.startsWith("hi") -> {
                    // 印地语模式
                    "svga/money_hi.svga"
                }

                else -> {
                    // 默认模式
                    "svga/money.svga"
                }
            }
            SVGAParser.shareParser().decodeFromAssets(animFile, VideoOverlayCallback(this))
        }
    }

    /**
     * Types 1, 5 and 6 at member level 2 need episode index total to be among the last
     * lastEpisodeCount (or that count null or 0); type 2 at level 2 passes too. Either way a valid
     * VIP then decides; everything else returns false. Example: 20 episodes, lastEpisodeCount 5,
     * total 12 gives 12 >= 15 false.
     */
    fun checkAdUnlockState(total: Int?): Boolean {
        AppHelper.logInfoTagged("getAdUnlockState ==$total")
        var checkIsVip =
            ((viewModel.getMovieOrNull()?.movieType == 1 || viewModel.getMovieOrNull()?.movieType == 5 || viewModel.getMovieOrNull()?.movieType == 6) &&
                    viewModel.getMovieOrNull()?.memberLevel == 2 &&
                    (viewModel.getMovieOrNull()?.lastEpisodeCount == null ||
                            viewModel.getMovieOrNull()?.lastEpisodeCount == 0 ||
                            total!! >= (viewModel.getMovieOrNull()?.episodes?.size
                                ?: 0) - viewModel.getMovieOrNull()?.lastEpisodeCount!!))

        // A type 2 film at level 2 reaches the VIP check even though checkIsVip is false; total is
        // forced non-null when lastEpisodeCount is nonzero.
        if (!checkIsVip) {
            if (viewModel.getMovieOrNull()?.movieType != 2 || viewModel.getMovieOrNull()?.memberLevel != 2) {
                return false
            }
        }

        return VipManager.lazyHolder.value.isVipValid()
    }


    /**
     * Shows adsView again when an ad was showing or waiting: only in portrait, only when this
     * screen is the foreground activity, and only while ctAds is not gone.
     */
    fun resumeAdsIfVisible() {
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) return

        val currentActivity = AppLifecycleTracker.currentActivity?.get()
        val activityName = currentActivity?.javaClass?.simpleName

        // The foreground activity is matched by class simple name, so renaming this class changes
        // the result.
        if (activityName == "VideoContentActivity") {
            if (binding.ctAds.visibility != View.GONE) {
                f_2.v("onVisibilityChange======adsViewPlaying===", adsShowing)
                if (adsShowing || adsPending) {
                    adsPending = false
                    setLoadingVisible(true)
                }
            }
        }
    }

    // The ad-unlock button once the unlock count arrives: the unlocked look after an unlock (a
    // positive count), the offer to watch an ad otherwise.
    fun updateUnlockRewardCount(count: Int) {
        if (count > 0) {
            lifecycleScope.launch { unlockAdButton(this@VideoContentActivity) }
        } else {
            binding.tvAdUnlock.text = getString(R.string.watch_free_with_ad)
        }
    }

    // Whether the film may be bought on its own by this user: the server put them in one of its buy
    // groups (see CheckBuyStatus).
    fun getBuyState(): Boolean = viewModel.isCollected == true

    /**
     * Buy price with no space between amount and symbol, "9.9$" or "$9.9" by
     * currencySymbolPostfix, for member level 1 or 2; empty for any other level or no film. A null
     * price or symbol prints as "null".
     */
    fun getBuyPriceText(): String {
        return if (viewModel.getMovieOrNull()?.memberLevel in 1..2) {
            // 价格信息
            if (viewModel.getMovieOrNull()?.currencySymbolPostfix == true) {
                // 货币符号在后
                "${viewModel.getMovieOrNull()?.buyPrice}${viewModel.getMovieOrNull()?.currencySymbol}"
            } else {
                // 货币符号在前
                "${viewModel.getMovieOrNull()?.currencySymbol}${viewModel.getMovieOrNull()?.buyPrice}"
            }
        } else {
            ""
        }
    }





    /**
     * The base class's view model, backed by viewModelDelegate.
     */
    override val viewModel: VideoContentViewModel by viewModelDelegate



    /**
     * When true, handleMovie records the current film under last_season<movieId> for every season
     * of a multi-season film, the key form initData reads to reopen a season.
     */
    var adsViewPlaying: Boolean = false

    /**
     * With recordData, reports a view of the banner and logs a turntable event; then shows the
     * roulette GIF when AdsConfig reports the banner loaded, else hides it. onResume passes false,
     * so coming back to the page reports nothing.
     */
    fun showBannerAd(recordData: Boolean = true) {
        if (recordData) {
            AdsConfig.bannerBean?.let {
                DataPlatformManager.getInstance().reportViewing(it.id ?: 0L, null, 2)
            }
            EventTracker.logTurntableEvent(0, true)
        }
        if (AdsConfig.bannerLoaded) {
            binding.roulette.visibility = View.VISIBLE
            AdsConfig.bannerBean?.let {
                Glide.with(this)
                    .asGif()
                    .load(it.imageUrl)
                    .into(binding.roulette)
            }
        } else {
            binding.roulette.visibility = View.GONE
        }
    }

    /**
     * getPlayer() must be a DetailPlayer; the cast throws otherwise.
     */
    fun hidePlayerToast() {
        (getPlayer() as DetailPlayer).hideToast()
    }

    /**
     * After the VIP preview dialog's left button has taken the player out of full screen
     * (FullScreenExitListener): the film's detail loads again.
     */
    fun initConfigAndMoreList() {
        viewModel.requestDetailData()
    }

    /** After the VIP preview dialog is closed and the guest state rechecked: the portrait controls show again. */
    fun onVideoStateRefreshed() {
        updateUnlockState(true)
    }

    /**
     * Decides whether the current content may be played by a member: member-only films must
     * not have expired, ad-unlockable films must pass the ad unlock check.
     */
    suspend fun checkPlaybackAccess(integer: Int?): Boolean {
        // Type 2 films are checked for expiry as a whole; other types are checked per episode,
        // with its index, the free-episode count and the episode total. The device clock stands in
        // when the film has no serverTime.
        return when (viewModel.getMovieOrNull()?.memberLevel) {
            1 -> {
                val isExpired = when (viewModel.getMovieOrNull()?.movieType) {
                    // memberDeadline is 0 when the film gives no countdown hours.
                    2 -> {
                        VipFilmHelper.instance.isFilmExpired(
                            mid = viewModel.movieId,
                            eid = null,
                            serverTime = viewModel.getMovieOrNull()?.serverTime
                                ?: System.currentTimeMillis(),
                            memberDeadline = viewModel.getMovieOrNull()?.currentCountdownHour ?: 0,
                            freePlayEpisodeCount = null,
                            lastIndex = 0,
                            count = 0,
                            isAccountAutoPause = viewModel.getMovieOrNull()?.isNewPHone() ?: false
                        )
                    }

                    else -> {
                        VipFilmHelper.instance.isFilmExpired(
                            mid = viewModel.movieId,
                            eid = viewModel.getCurrentEpisode()?.id ?: 0L,
                            serverTime = viewModel.getMovieOrNull()?.serverTime
                                ?: System.currentTimeMillis(),
                            memberDeadline = viewModel.getMovieOrNull()?.currentCountdownHour ?: 0,
                            freePlayEpisodeCount = viewModel.getMovieOrNull()?.lastEpisodeCount,
                            lastIndex = integer ?: 0,
                            count = viewModel.getMovieOrNull()?.episodes?.size ?: 0,
                            isAccountAutoPause = viewModel.getMovieOrNull()?.isNewPHone() ?: false
                        )
                    }
                }
                // Level 1 also needs hasEpisodeAccess, the buy flag set, and pendingResolution not
                // 1.
                hasEpisodeAccess(integer) && !isExpired &&
                        viewModel.isCollected == true && viewModel.pendingResolution != 1 &&
                        (viewModel.getMovieOrNull()?.memberLevel == 1 || viewModel.getMovieOrNull()?.memberLevel == 2)

            }

            // Level 2 replaces the expiry test with checkAdUnlockState; any other level, or no
            // film, is refused.
            2 -> {
                checkAdUnlockState(integer) &&
                        viewModel.isCollected == true && viewModel.pendingResolution != 1 &&
                        (viewModel.getMovieOrNull()?.memberLevel == 1 || viewModel.getMovieOrNull()?.memberLevel == 2)
            }

            else -> {
                false
            }
        }

    }

    fun hasEpisodeAccess(integser: Int?): Boolean {
        // Types 1, 3, 5 and 6 need member level 1, and refuse episodes before the last
        // lastEpisodeCount: 10 episodes with lastEpisodeCount 4 refuse index 5 (5 < 6) and pass
        // index 6 on to the VIP check. Type 2 needs level 1 and a valid VIP; other types fail.
        return when (viewModel.getMovieOrNull()?.movieType) {
            1, 3, 5, 6 -> {
                if (viewModel.getMovieOrNull()?.memberLevel != 1) {
                    false
                } else if (viewModel.getMovieOrNull()?.lastEpisodeCount != null && viewModel.getMovieOrNull()?.lastEpisodeCount != 0 &&
                    // only the last lastEpisodeCount episodes are member episodes
                    integser!! < (viewModel.getMovieOrNull()?.episodes?.size ?: 0) - viewModel.getMovieOrNull()?.lastEpisodeCount!!
                ) {
                    false
                } else {
                    VipManager.lazyHolder.value.isVipValid()
                }
            }

            2 -> {
                viewModel.getMovieOrNull()?.memberLevel == 1 && VipManager.lazyHolder.value.isVipValid()
            }

            else -> {
                false
            }
        }
    }

    fun shareUnlockAccess(integser: Int?): Boolean {
        // Same rules as hasEpisodeAccess, with the film's shareUnlock flag also required before
        // the VIP check.
        return when (viewModel.getMovieOrNull()?.movieType) {
            1, 3, 5, 6 -> {
                if (viewModel.getMovieOrNull()?.memberLevel != 1) {
                    false
                } else if (viewModel.getMovieOrNull()?.lastEpisodeCount != null && viewModel.getMovieOrNull()?.lastEpisodeCount != 0 &&
                    // only the last lastEpisodeCount episodes are member episodes
                    integser!! < (viewModel.getMovieOrNull()?.episodes?.size ?: 0) - viewModel.getMovieOrNull()?.lastEpisodeCount!!
                ) {
                    false
                } else {
                    viewModel.getMovieOrNull()?.shareUnlock == true && VipManager.lazyHolder.value.isVipValid()
                }
            }

            2 -> {
                viewModel.getMovieOrNull()?.memberLevel == 1 && viewModel.getMovieOrNull()?.shareUnlock == true && VipManager.lazyHolder.value.isVipValid()
            }

            else -> {
                false
            }
        }
    }

    // 影片详情页 -> 播放页

    var resolutionTrackSheet: ResolutionTrackSheet? = null
    val countdownTag = ""
    /**
     * Launch source from the input_type extra, empty when missing; initData copies it to
     * viewModel.pageSource.
     */
    var pendingSource: String? = null

    /**
     * 处理电影主体信息
     */
    fun handleMovie(movie: MovieResult.MovieBean, isCacheVideo: Boolean) {
        // A film without a title shows the data-error toast and stops before any view changes.
        movie.title ?: run {
            app.util3.AppHelpers.showToastIfNotEmpty(AppContextHelper.getApp(), getString(R.string.player_view_state_data_error))
            return
        }

        // AI-poster films show their face-swap icon in aiChange and hide the money animation.
        if (movie.aiPoster == true) {
            binding.earnMoneySvga.isVisible = false
            binding.aiChange.isVisible = true
            Glide.with(this@VideoContentActivity).load(movie.aiFaceSwapIcon).into(binding.aiChange)
        }

        if (movie.titbits?.isNotEmpty() == true) {
        }

        // adsView shows and playback data starts loading before the header is built; a logged-in
        // user's state for the film is checked in the background.
        setLoadingVisible(true)
        binding.tvTitle.text = movie.title
        binding.clFunctions.isVisible = true
        viewModel.loadVideoPlayback(viewModel.movieId, this)
        val user = UserSession.getCurrentUser()
        // Guests skip FilmStateChecker.
        if (user != null) {
            viewModel.launch({ viewModel.FilmStateChecker(user) }, { }, { })
        }
        val detailTitle = SpannableStringBuilder(movie.title)

        val fullTitle = movie.title
        // Screen width minus 17 dp on each side: 1080 px at density 3 gives 1080 - 51 x 2 = 978
        // px, also used as the title view's maxWidth.
        val maxWidth = resources.displayMetrics.widthPixels - (resources.displayMetrics.density * (10 + 7)).toInt() * 2
        if (movie.originalTitle.isNullOrBlank().not()) {
            val textPaint = TextPaint().apply { textSize = resources.displayMetrics.scaledDensity * 20f + 0.5f }
            val titleWidth = Layout.getDesiredWidth(fullTitle, textPaint)
            val textPaint2 = TextPaint().apply { textSize = resources.displayMetrics.scaledDensity * 20f + 0.5f }
            val subTitleWidth = Layout.getDesiredWidth("  ${movie.originalTitle}", textPaint2)
            val start = detailTitle.length
            // Both widths are measured at 20 sp; the original title stays on the title's line when
            // adding the title's width leaves the whole-line count unchanged. Example with
            // maxWidth 978: widths 300 and 500 give 0 and 0, so two spaces join them; 300 and 800
            // give 0 and 1, so a line break goes first.
            val titleLines = subTitleWidth / maxWidth
            val allLines = (subTitleWidth + titleWidth) / maxWidth
            if (titleLines.toInt() == allLines.toInt()) {
                detailTitle.append("  ${movie.originalTitle}")
            } else {
                detailTitle.append("\n${movie.originalTitle}")
            }
            val end = detailTitle.length
            // The original title shows grey at 60% size.
            detailTitle.setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_detail_vendor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            detailTitle.setSpan(RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // More than one season makes the current season's button inline: its layout is drawn to a
        // bitmap that covers the placeholder text "[Season]" at the end of the title, and a click
        // span on the same range opens the season picker. No current season adds no button.
        movie.seasons?.takeIf { it.isNotEmpty() && it.size > 1 }?.let { seasonsList ->
            seasonsList.find { it.isCurrent == true }?.let {
                val inflate = LayoutInflater.from(this).inflate(R.layout.layout_season_select_button, null, false)
                inflate.findViewById<TextView>(R.id.tvSeasonNumber).text = it.number.toString()

                // The inflated view is never attached, so it is measured and laid out by hand;
                // without this its width and height stay 0 and createBitmap throws.
                inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                inflate.layout(0, 0, inflate.measuredWidth, inflate.measuredHeight)

                val bitmap = Bitmap.createBitmap(inflate.width, inflate.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                inflate.draw(canvas)

                val bitmapDrawable = BitmapDrawable(resources, bitmap).apply {
                    setBounds(0, 0, inflate.width, inflate.height)
                }

                // Aligned to the text's bottom; the space before it separates the button from the
                // title.
                val imgSpan = ImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_BOTTOM)
                detailTitle.append(" ")

                val seasonName = "[${getString(R.string.season)}]"
                val seasonStart = detailTitle.length
                detailTitle.append(seasonName)
                val seasonEnd = detailTitle.length

                detailTitle.setSpan(imgSpan, seasonStart, seasonEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // The click opens BottomSelectSeasonsFragment with every season as a parcelable
                // list, kept in selectSeasonDialog so rotation can dismiss it.
                detailTitle.setSpan(
                    SpanClickHandler({
                        selectSeasonDialog = BottomSelectSeasonsFragment().apply {
                            arguments = Bundle().apply { putParcelableArrayList("season_param", ArrayList(seasonsList)) }
                        }
                        selectSeasonDialog?.show(supportFragmentManager, CallbackDispatcher(seasonsList, this, 11))
                    }, 0),
                    seasonStart,
                    seasonEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Each season's own movieId maps to this film and the current time, so opening any
            // season within 30 days reopens this one (see initData).
            if (adsViewPlaying) {
                val currentTimeMillis = System.currentTimeMillis()
                for (seasonsBean in seasonsList) {
                    val key = "last_season${seasonsBean.movieId}"
                    movie.id?.let {
                        val seasonCacheBean = SeasonCacheBean(it, currentTimeMillis)

                        // 使用 defaultMMKV 获取默认的 MMKV 实例
                        MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY").apply {
                            // 0: keys never expire
                            enableAutoKeyExpire(0)
                            encode(key, seasonCacheBean)
                        }
                    }
                }
            }
        }

        binding.tvDetailTitle.maxWidth = maxWidth
        binding.tvDetailTitle.text = detailTitle
        // LinkMovementMethod is what passes taps on the title to the season click span.
        binding.tvDetailTitle.movementMethod = LinkMovementMethod.getInstance()
        // 评分
        movie.score?.let {
            // Shown as a float, so a score of 8 reads 8.0.
            binding.tvDetailScore.text = it.toFloat().toString()
            binding.llDetailScoreContainer.isVisible = true
        }
        // A missing score hides the container that an earlier film may have shown.
        if (movie.score == null) {
            binding.llDetailScoreContainer.isVisible = false
        }
        // 荣誉榜
        if (movie.honorTag != null) {
            binding.tvDetailHonorTag.text = movie.honorTag?.description
            binding.tvDetailHonorTag.isVisible = true
        }
        // 下载tag
        if (movie.downloadTag != null) {
            binding.tvDetailDownloadTag.text = movie.downloadTag?.description
            binding.tvDetailDownloadTag.isVisible = true
        }
        // 新开会员相关
        when (movie.memberLevel ?: 0) {
            // Member badge by level and exact language code: level 1 shows the standard-first
            // image and opens PurchaseDialog, level 2 the premium-exclusive image and
            // PlayVipDialog; unlisted languages get the default image, and a null level counts as
            // 0, which hides the badge.
            1 -> {
                binding.tipFilmVip.isVisible = true
                binding.tipFilmVip.setImageDrawable(
                    getDrawable(
                        when (HttpPrefs.getLanguage()?.value) {
                            "hi-IN" -> {
                                R.drawable.ic_film_detail_standard_first_hi
                            }

                            "es-ES" -> {
                                R.drawable.ic_film_detail_standard_first_es
                            }

                            "pt-BR" -> {
                                R.drawable.ic_film_detail_standard_first_pt
                            }

                            else -> {
                                R.drawable.ic_film_detail_standard_first
                            }
                        }
                    )
                )
                // Clicking the badge opens PurchaseDialog; the popup event 9 is logged when the
                // badge is set up.
                binding.tipFilmVip.setOnClickListener {
                    PurchaseDialog(it.context).show()
                }
                EventTracker.trackDetailDownloadPopup(9)
            }
            2 -> {
                binding.tipFilmVip.isVisible = true
                binding.tipFilmVip.setImageDrawable(
                    getDrawable(
                        when (HttpPrefs.getLanguage()?.value) {
                            "hi-IN" -> {
                                R.drawable.ic_film_detail_premium_exclusive_hi
                            }

                            "es-ES" -> {
                                R.drawable.ic_film_detail_premium_exclusive_es
                            }

                            "pt-BR" -> {
                                R.drawable.ic_film_detail_premium_exclusive_pt
                            }

                            else -> {
                                R.drawable.ic_film_detail_premium_exclusive
                            }
                        }
                    )
                )
                EventTracker.trackDetailDownloadPopup(10)
                binding.tipFilmVip.setOnClickListener {
                    PlayVipDialog(this@VideoContentActivity).show()
                }
            }
            // 默认
            else -> {
                binding.tipFilmVip.isVisible = false
            }
        }


        // FilmWool专属标识
        if (movie.isFilmWoolUser()) {
            // Wool users get the default premium-exclusive badge and PlayVipDialog whatever the
            // level or language, replacing the image and click set above.
            binding.tipFilmVip.isVisible = true
            binding.tipFilmVip.setImageDrawable(getDrawable(R.drawable.ic_film_detail_premium_exclusive))
            EventTracker.trackDetailDownloadPopup(10)
            binding.tipFilmVip.setOnClickListener {
                PlayVipDialog(this@VideoContentActivity).show()
            }
        }

        // 拼接标签栏
        val detailTags = StringBuilder()
        // Tag line: the publish year, then " / " before each country and each tag; missing parts
        // are left out.
        movie.publishTime?.let { detailTags.append(SimpleDateFormat("yyyy").format(it)) }
        movie.countries?.forEach {
            detailTags.append(" / $it")
        }
        movie.tags?.forEach {
            detailTags.append(" / $it")
        }
        binding.tvDetailTags.text = detailTags

        // Chips flow in rows and wrap to the next row when full.
        binding.levelAudioList.layoutManager =
            FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
        val flexLevelAudioAdapter = HomeMultiAdapter(R.layout.adapter_video_level_audio_item, ArrayList(), 4)
        binding.levelAudioList.adapter = flexLevelAudioAdapter
        flexLevelAudioAdapter.setOnItemClickListener { _, _, _ -> }
        val list = mutableListOf<VideoLevelTag>()

        // Age badges by region: outside Brazil and Mexico ratings 0, 12 and 18; Brazil 0, 10, 12,
        // 14, 16 and 18; Mexico 0, 12, 15 and 18. Any other rating, or a third region inside that
        // pair, adds no badge.
        movie.rating?.let {
            if (RegionUtils.isBrazilOrMexico(this).not()) {
                when (it) {
                    0 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_india_u, isLevelTag = true))
                    12 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_india_ua, isLevelTag = true))
                    18 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_india_a, isLevelTag = true))
                }
            } else {
                if (RegionUtils.isBrazil(this)) {
                    when (it) {
                        0 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_brazil_l, isLevelTag = true))
                        10 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_brazil_10, isLevelTag = true))
                        12 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_brazil_12, isLevelTag = true))
                        14 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_brazil_14, isLevelTag = true))
                        16 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_brazil_16, isLevelTag = true))
                        18 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_brazil_18, isLevelTag = true))
                    }
                } else {
                    if (RegionUtils.isMexico(this)) {
                        when (it) {
                            0 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_mexico_a, isLevelTag = true))
                            12 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_mexico_b, isLevelTag = true))
                            15 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_mexico_b15, isLevelTag = true))
                            18 -> list.add(VideoLevelTag(name = "", ratingBg = R.drawable.ic_mexico_c, isLevelTag = true))
                        }
                    }
                }
            }
        }

        // Chip order: age badge, year, countries (not on Dorama), the first tag, up to four
        // showTags (Dorama only), then audio tags.
        movie.publishTime?.let {
            list.add(VideoLevelTag(name = SimpleDateFormat("yyyy").format(it)))
        }

        if (RegionUtils.isDorama(this).not()) {
            movie.countries?.forEach {
                list.add(VideoLevelTag(name = it))
            }
        }

        movie.tags?.take(1)?.forEach {
            list.add(VideoLevelTag(name = it))
        }

        if (RegionUtils.isDorama(this)) {
            movie.showTags?.take(4)?.forEach {
                list.add(VideoLevelTag(name = it))
            }
        }

        movie.audioTags?.forEach {
            list.add(VideoLevelTag(name = it))
        }
        flexLevelAudioAdapter.setList(list)

        binding.llStarPlayBtn.isVisible = true
        // With episodes the play button is live; with none it shows coming-soon text instead.
        if (viewModel.hasEpisodes()) {
            binding.llStarPlayBtn.isEnabled = true
            binding.tvStartPlayText.isVisible = true
            binding.imgStartPlay.isVisible = true
            binding.tvComingSoonText.isVisible = false
            AppHelper.logError("isWatchHistory===111")

            // 调整按钮文案
            if (movie.movieType == 2 && movie.memberLevel == 2 && AppHelpers.isMemberValid()) {
                // Type 2 films at member level 2 read watch-preview for a valid member.
                binding.tvStartPlayText.text = getString(R.string.watch_preview)
            }
            // The selection is cleared before loadData, whose callback learns whether the saved
            // selection has a time above 0.
            viewModel.selectEpisode(null, 0L, false)
            viewModel.loadData { VideoContentCallback(this, 8).invoke(viewModel.episodeSelection.time > 0) }
        } else {
            binding.llStarPlayBtn.isEnabled = false
            binding.tvStartPlayText.isVisible = false
            binding.imgStartPlay.isVisible = false
            binding.tvComingSoonText.isVisible = true
            // The release date is added as dd/MM/yyyy only while it is later than the server time.
            if (movie.publishTime != null && movie.publishTime!! > HttpPrefs.getServerTime()) {
                val data =
                    SimpleDateFormat("dd/MM/yyyy").format(movie.publishTime)
                binding.tvComingSoonText.text = "${getString(R.string.player_coming_soon)}(${data})"
            }
        }

        // The play button goes through playIfLoggedIn, so guests are sent to log in first.
        binding.llStarPlayBtn.installSafeClick {
            playIfLoggedIn()
        }


        binding.llAuthBtn.installSafeClick {
            VideoContentCallback(this, 9).invoke(it)
        }

        // A type 2 film with a standard expiry still in the future, countdown hours and a server
        // time starts the countdown timer.
        if (movie.movieType == 2 && movie.standardExpireTime != null) {
            if (VipFilmHelper.getExpireTime(movie.serverTime, movie.standardExpireTime!!) > 0 &&
                movie.countdownHour != null && movie.serverTime != null
            ) {
                movie.id?.toLong()?.let { movieId ->
                    if (countdownHelper == null) {
                        // The Ref.BooleanRef is shared with the listener for its whole life, since
                        // the helper is made only once.
                        countdownHelper = UnlockCountdownListener(movieId, Ref.BooleanRef(), this, movie)
                    }
                    val timerHelper = VipFilmHelper.instance
                    val listener = countdownHelper!!
                    VipFilmHelper.getExpireTime(
                        movie.serverTime,
                        movie.getCurrentStandardExpireTime()!!
                    )
                    // getCurrentStandardExpireTime and getCurrentCountdownHour are forced
                    // non-null, so the film must give both when the checks above pass.
                    timerHelper.startTimer(
                        movieId,
                        null,
                        listener,
                        countdownTag,
                        movie.getCurrentStandardExpireTime()!!,
                        movie.getCurrentCountdownHour()!!,
                        movie.serverTime!!,
                        movie.isNewPHone()
                    )
                }
            }
        }
        // 自动开始播放
        if (!getPlayer().isCastScreen && !isCacheVideo) {
            // Playback setup runs only when not casting and not playing a cached video.
            // currentPosition arrives in milliseconds and is kept in seconds: 95000 becomes 95.
            val id = intent.getLongExtra("episode_id", 0L)
            val position = intent.getLongExtra("currentPosition", 0L)
            val currentPosition = (position / 1000).toInt()
            var playSpecificEpisode = false
            // An episode_id extra that matches an episode selects that index at the given time and
            // posts it to observers; 0 or no match falls back to the watch history.
            if (id != 0L) {
                val episodes = viewModel.movie.episodes
                if (episodes != null) {
                    for (index in episodes.indices) {
                        val episodeId = episodes[index].id
                        if (episodeId != null && episodeId == id) {
                            val data = EpisodeSelectedData(index, id, currentPosition)
                            viewModel.episodeSelection = data
                            viewModel.episodeSelectedLiveData.postValue(data)
                            playSpecificEpisode = true
                            break
                        }
                    }
                }
            }
            val playHistory = playSpecificEpisode.not()
            // History resume runs in the background and needs the film's id and at least one
            // episode.
            if (playSpecificEpisode.not()) {  // 只有没有播放指定id集数Id，才去播放历史记录里保存的历史剧集
                val movieBean = viewModel.movie
                val episodes = movieBean.episodes
                if (!episodes.isNullOrEmpty() && movieBean.id != null) {
                    viewModel.launch({ ResumeHistoryCoroutine(viewModel, episodes).invoke() }, { }, { }, false, false)
                }
            }
            // is_full with episodes runs the guest order check, then PlayAdsCallback with its
            // result; if the check fails the callback gets false. Otherwise the titbit plays from
            // 0.
            val isFull = intent.getBooleanExtra("is_full", false)
            val needBuy = intent.getBooleanExtra("need_buy", false)

            // -1 means no saved resolution or audio language; a missing language leaves episodeId
            // null.
            viewModel.defaultResolution = intent.getIntExtra("history_resolution", -1)
            val languageId = intent.getIntExtra("history_languageId", -1)
            viewModel.episodeId = if (languageId == -1) null else languageId.toLong()
            AppHelper.logInfoTagged("noPlayAds====222===isFull==$isFull===viewModel.hasMainVideo===${viewModel.hasEpisodes()}")
            AppHelper.logInfoTagged("viewModel.defaultResolution:${viewModel.defaultResolution}-----viewModel.episodeId:${viewModel.episodeId}")
            if (isFull && viewModel.hasEpisodes()) {
                val playAdsCallback = PlayAdsCallback(
                    this@VideoContentActivity,
                    needBuy,
                    playHistory
                )
                viewModel.launch(
                    { GuestOrderCheck(viewModel) { playAdsCallback.invoke(it) }.invoke() },
                    { playAdsCallback.invoke(false) },
                    { },
                    false,
                    false
                )

            } else {
                // Reached when is_full is unset or the film has no episodes.
                viewModel.playTitbit(0L, false)
            }
        }

        // Films marked unlockPlayback swap the play button for the unlock button, whose click is
        // set either way.
        if (movie.unlockPlayback == true) {
            binding.llStarPlayBtn.isVisible = false
            binding.llPlayUnlockBtn.isVisible = true
        }

        binding.llPlayUnlockBtn.installSafeClick {
            VideoContentCallback(this, 10).invoke(it)
        }
    }


    val filmTag = ""
    /**
     * Episodes handed to showUnlockDialog when permission code 23 or 24 is granted; null skips the
     * dialog.
     */
    @JvmField
    var episodeList: MutableList<MovieResult.EpisodeBean>? = null

    /**
     * Episode whose purchase order onResume checks while it is above 0 and viewModel.maxRetry is 0
     * or less.
     */
    var episodeId2: Long = 0
    var episodeValue2 = ""


    // 等待展示的弹窗列表
    @JvmField
    val pendingFragments = arrayListOf<CommonPopupDialogBean>()

    /**
     * Read in onResume to let a visible player keep playing.
     */
    var isFullScreen: Boolean = false


    /**
     * Logged-in users get the permission_denied toast; guests get the login dialog.
     */
    fun onLoginClick() {
        if (viewModel.isLogin()){
            app.util3.AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
            return
        }
        LoginViewModel.showLoginDialog(this, null)
    }


    /**
     * 展示权限请求弹框
     */
    fun showPermissionDialog() {
        // Used when the system will no longer ask (no rationale): the confirm button leads to
        // OpenAppSettingsConfirm.
        ConfirmDialogFragment().showDialog(supportFragmentManager, getString(R.string.permission_tip10),
            null, OpenAppSettingsConfirm(this), null, getString(R.string.permission_setting))
    }

    /**
     * 展示权限请求弹框
     */
    fun showLoginPermissionDialog() {
        // Same dialog for the notification-type codes, with LoginCancelListener on cancel and
        // VideoContentDialogConfirm mode 1 on confirm.
        ConfirmDialogFragment().showDialog(supportFragmentManager, getString(R.string.permission_tip10),
            LoginCancelListener(this), VideoContentDialogConfirm(this, 1), null, getString(R.string.permission_setting))
    }

    val speedOptions = ArrayList<Float>()
    fun openSystemWeb(url: String) {
        if ((url.isNullOrBlank())) {
            AppHelper.logDebugXLog("openSystemWeb: url is null or blank")
            return
        }
        // A call off the main thread reposts itself to the UI thread and returns at once.
        if (Looper.myLooper() != Looper.getMainLooper() ) {
            runOnUiThread {
                openSystemWeb(url)
            }
            return
        }
        try {
            val deepLink = url.trim()

            // 没有协议时默认补上 https
            val uri = Uri.parse(if (!deepLink.contains("://")) "https://$deepLink" else deepLink)
            // A null scheme goes the same way as http and https.
            val scheme = uri.scheme?.lowercase()

            // Other schemes try an ACTION_VIEW intent first; if it fails they fall through to the
            // tab below.
            if ((scheme != null) && (scheme != "http") && (scheme != "https")) {
                try {
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    startActivity(viewIntent)
                    return
                } catch (e: Exception) {
                    AppHelper.logDebugXLog("openSystemWeb: launch deep link failed: $e")
                }
            }

            try {
                val colorInt = ContextCompat.getColor(this, R.color.theme_color)
                // OR with Color.BLACK forces full alpha, so a translucent 0x80112233 becomes
                // 0xFF112233 for the toolbar and navigation bar.
                val opaque = colorInt or Color.BLACK
                val customTabsIntent = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                    setUrlBarHidingEnabled(true)
                    val params = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(opaque)
                        .setNavigationBarColor(opaque)
                        .build()
                    setDefaultColorSchemeParams(params)
                }.build()

                customTabsIntent.launchUrl(this, uri)
            } catch (e: Exception) {
                // When the Custom Tab cannot launch, the plain browsable intent is tried; an
                // exception from that is caught and logged by the outer catch.
                AppHelper.logDebugXLog("openSystemWeb: CustomTabs launch failed, fallback to system browser: $e")
                val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
                startActivity(viewIntent)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppHelper.logDebugXLog("openSystemWeb====error==$e")
        }
    }

    /**
     * true hides the player and shows the sharp cover at full alpha; false shows the player and
     * blurs the cover (radius 10, sampling 3) to 0.74 alpha behind it. The vertical cover is
     * preferred; with no cover only visibility changes.
     */
    fun updateCoverImage(isPlaying: Boolean) {
        val coverUrl = viewModel.getMovieOrNull()?.coverVerticalImage ?: viewModel.getMovieOrNull()?.coverHorizontalImage
        if (isPlaying){
            // The visibility check skips reloading the image when the player is already in the
            // wanted state.
            if (getPlayer().visibility != View.INVISIBLE) {
                getPlayer().visibility = View.INVISIBLE
                coverUrl?.let {
                    app.util3.AppHelper.loadImageSafe(binding.sdvDetailCover, this, it, R.drawable.ic_big_img_empty,375)
                    binding.sdvDetailCover.alpha = 1f
                }
            }
        }else{
            if (getPlayer().visibility != View.VISIBLE) {
                getPlayer().visibility = View.VISIBLE
                coverUrl?.let {
                    val realPhoto = ImageUrls.resizeImageUrl(375, this, it)
                    Glide.with(this).load(realPhoto)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(10,3)))
                        .into(binding.sdvDetailCover)
                    binding.sdvDetailCover.alpha = 0.74f
                }
            }
        }
    }

    /**
     * The chosen subtitle language comes from viewModel.adsIntervalMillis, which must be set
     * before the call; it is copied to currentEpisodeId and the subtitle view is hidden first.
     */
    fun applySubtitleSelection(languageId: Long) {
        (getPlayer() as DetailPlayer).setSubtitleViewVisible(false)
        viewModel.currentEpisodeId = viewModel.adsIntervalMillis
        viewModel.getCurrentEpisode()?.let {
            // A languageId other than -1 marks subtitles inside the matching audio track; -1 marks
            // the episode's own subtitles. Each subtitle is selected only when its id equals the
            // chosen one.
            if (languageId != -1L) {
                it.tracks?.forEach { castTrack ->
                    if (castTrack.languageId!= null &&languageId == castTrack.languageId) {
                        castTrack.subtitles?.forEach { subtitle ->
                            subtitle.isSelected = subtitle.languageId == viewModel.adsIntervalMillis
                        }
                    }
                }
            }else{
                it.subtitles?.forEach{ subtitle ->
                    subtitle.isSelected = subtitle.languageId == viewModel.adsIntervalMillis
                }
            }
        }
    }

    /**
     * 设置解锁状态
     */
    fun updateUnlockState(unlock: Boolean) {
        // Runs the controls update on the main thread in lifecycleScope, so the change lands after
        // this call returns.
        logInfoTagged("unlockState===setUnlockStrState===$unlock")
        lifecycleScope.launch(Dispatchers.Main) {
            SetVideoControlsVisibilityCoroutine(unlock, this@VideoContentActivity)
        }
    }

    /**
     * Shows a custom long toast after an unlock; its button opens the premium purchase page from
     * source 41.
     */
    fun showUnlockedToast(gold: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val toastBinding = LayoutUnlockToastBinding.inflate(layoutInflater)
            toastBinding.btnUnlockConfirm.installSafeClick {
                ActivityLauncher.startPremiumPurchase(this@VideoContentActivity, from = 41)
            }

            // A positive gold count adds the VIP tip with the count and colours the vip_text10
            // part; 0 or less shows only the title.
            if (gold > 0) {
                val content = getString(R.string.unlock_success) + " " + getString(R.string.unlock_vip_tip2, gold)
                TextHelper.setColoredSubstring(toastBinding.tvUnlockContent, content, getString(R.string.vip_text10), ContextCompat.getColor(this@VideoContentActivity, R.color.color_FFF9EA))
                toastBinding.tvUnlockTitle.text = getString(R.string.unlock_success)
            } else {
                toastBinding.tvUnlockTitle.text = getString(R.string.unlock_success)
                toastBinding.tvUnlockContent.isVisible = false
                toastBinding.btnUnlockConfirm.isVisible = false
            }

            val currentToaster = Toast(this@VideoContentActivity)
            currentToaster.view = toastBinding.root
            // Earlier toasts are cancelled first so this one does not queue behind them; it stays
            // for the long duration.
            AppUtils.centerToast?.cancel()
            AppUtils.centerToast = currentToaster
            currentToaster.duration = Toast.LENGTH_LONG
            // When the toast hides, its root view is hidden too.
            currentToaster.addCallback(object : Toast.Callback() {
                override fun onToastHidden() {
                    if (toastBinding.root.isVisible) {
                        toastBinding.root.isVisible = false
                    }
                }
            })
            currentToaster.show()
        }
    }

    /**
     * 显示投屏广告弹窗
     */
    fun showCastAdPopup(onEntryCast: () -> Unit) {
        // 将回调设置给弹框
        val popupWindow = TrackSelectPopup(this@VideoContentActivity, R.layout.layout_cast_playe_ad, 0)
        // Popup under the cast button, content width and 40 dp high. The play button runs
        // onEntryCast and leaves the popup open; the close icon dismisses it. Player ad event 4 is
        // logged on show.
        popupWindow.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = app.util3.AppHelper.dpToPx(40f).toInt()
            animationStyle = R.style.popWinFromAlpha

            val arButton: TextView = contentView.findViewById(R.id.cast_screen_ad_player)

            val dismissAd: ImageView = contentView.findViewById(R.id.popup_play_ad_close)

            val contentText: TextView = contentView.findViewById(R.id.text)
            contentText.text = AppContextHelper.getApp().getText(R.string.after_ad_you_can_cast_screen)

            // 播放按钮点击事件
            arButton.setOnClickListener { view: View ->
                onEntryCast()
            }

            // X按钮点击事件
            dismissAd.setOnClickListener(View.OnClickListener {
                dismiss()
            })
        }

        // 显示弹窗
        popupWindow.showAsDropDown(binding.detailPlayer.binding.castBtn, 0, 0)
        EventTracker.logPlayerAdEvent(4, 0, null)
    }

    /**
     * Shows the head of pendingFragments only while resumed, in portrait, and with no first-level
     * popup open. Heads that CommonPopupManager refuses are removed one by one by recursion until
     * one passes or the queue empties.
     */
    fun showPendingPopup() {
        if (isResumed != true) return
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) return
        // 有弹窗要显示且当前无弹窗展示时才直接显示
        if (pendingFragments.isNotEmpty()) {
            val popup = pendingFragments[0]
            // The refused bean is removed by identity, not by index.
            if (!CommonPopupManager.instance.canShowPopup(popup)) {
                // 当前弹窗不满足条件
                pendingFragments.remove(popup)
                showPendingPopup()
                return
            }
            // A popup already open leaves the queue untouched; CommonPopupCloseListener takes over
            // when it closes.
            if (introFragment == null) {

                val popupKey = pendingFragments[0]
                val observer = CommonPopupCloseListener(this, popup)
                introFragment = CommonPopupDialogFragment().apply {
                    // The bitmap moves from the bean to the dialog and the bean's reference is
                    // cleared, so only the dialog holds it.
                    cachedImage = popupKey.picBitMap
                    popupKey.picBitMap = null
                    arguments = Bundle().apply {
                        putParcelable("key", popupKey)
                        putInt("key1", 2)
                    }
                    callback = observer

                }.also { dialog ->
                    dialog.showSafely(supportFragmentManager, "CommonOperationDialogFr")
                }
            }
        }
    }

    private var activityResultLauncher: ActivityResultLauncher<*>? = null

    /**
     * Sets the page up from the launch intent: notification event, player wiring, season cache,
     * film load, ad frequency, clicks, observers and one-off reports.
     */
    override fun initData() {
        val noticeId = intent.getStringExtra("notification_id")
        if (noticeId != null) {
            val bundle = bundleOf("notification_id" to noticeId)
            AppHelpers.logEvent(bundle, LogEventManager.instance, "notification_bar_click")
        }

        // The notification click is logged before the base setup runs.
        super.initData()
        viewModel.activity = this
        viewModel.movieLookingTime = AppHelper.getLongValueOrDefault(
            PhoneDataFeatureManager2.instanceCache.value.repository.phoneDataStore, "movie_looking_times", 0L
        )

        // home_open 0 logs status 14; 2 turns isCastEnabled off and reports app info, which
        // onRestart repeats; other values do neither.
        val homeOpen = intent.getIntExtra("home_open", 0)
        val historyTime: Long = intent.getLongExtra("history_time", 0L)
        viewModel.domainCheckTime = historyTime
        viewModel.isCastEnabled = true
        pendingSource = intent.getStringExtra("input_type") ?: ""
        viewModel.pageSource = pendingSource
        AppHelper.logPlainPair("film_inputType======", pendingSource.orEmpty())
        if (homeOpen != 0) {
            if (homeOpen == 2) {
                viewModel.isCastEnabled = false
                viewModel.reportAppInfo(this)
            }
        } else {
            EventTracker.logDetailMainEvent(status = 14)
        }
        (getPlayer() as DetailPlayer).viewModel = viewModel
        // The same DetailPlayer serves the view model and the activity, and videoListener receives
        // its events.
        viewModel.dpPlayer = getPlayer() as DetailPlayer
        getPlayer().jzVideoListener = videoListener
        // Always open the detail page in portrait
        resources?.configuration?.let { configuration ->
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // Both the cover's back button and the toolbar's back button finish the page.
        installSafeClick({
            finish()
        }, binding.backCover)
        installSafeClick({
            finish()
        }, binding.llBack)
        // The toolbar starts transparent and hidden; the offset listener below shows it.
        binding.toolbar.alpha = 0f
        binding.toolbar.visibility = View.INVISIBLE

        // Holds the scroll range when the toolbar was last shown and -1 when hidden, so visibility
        // is set only when the state flips.
        val lastOffset = Ref.IntRef()
        lastOffset.element = -1

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Show the toolbar once the collapsing header is fully scrolled away
            val showTitle = -verticalOffset >= appBarLayout.totalScrollRange
            // Example with range 300: offset -300 shows the toolbar and stores 300; offset -200
            // hides it and stores -1; further offsets in the same state change nothing.
            if (showTitle != (lastOffset.element == appBarLayout.totalScrollRange)) {
                binding.toolbar.visibility = if (showTitle) View.VISIBLE else View.INVISIBLE
                lastOffset.element = if (showTitle) appBarLayout.totalScrollRange else -1
            }
        }
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
        }

        // Unless the intent says to ignore it, a cached season chosen within 30 days replaces the
        // film id.
        val movieId = intent.getLongExtra("film_id", 0L)
        val ignoreSeasonCache = intent.getBooleanExtra("ignore_season_cache", false)
        val seasonCacheKey = "last_season${movieId}"
        var checkId = movieId
        if (!ignoreSeasonCache) {
            val decodeKmv: MMKV =
                MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
            decodeKmv.enableAutoKeyExpire(MMKV.ExpireNever)
            val seasonCacheBean = decodeKmv.decodeParcelable(
                seasonCacheKey, SeasonCacheBean::class.java
            )
            // A cached season stays valid for 30 days
            if (seasonCacheBean != null &&
                System.currentTimeMillis() - seasonCacheBean.time < 30L * 24 * 60 * 60 * 1000
            ) {
                // 30 days is 2,592,000,000 ms; a cache written 31 days ago keeps the intent's film
                // id.
                checkId = seasonCacheBean.movieId
            }
        }

        // movieId and loadMovie use the id after the cache lookup, which may differ from film_id.
        viewModel.updateBulletChat(false)
        viewModel.movieId = checkId
        viewModel.loadMovie(checkId.toString(), intent)

        val cachedHelper = VideoContentViewModel.cachedHelper
        if (cachedHelper != null) {
            val currentId = viewModel.movieId
            if (currentId != 0L && currentId == cachedHelper.id) {
                ThreadUtils.mainHandler
            }
        }

        val movieIdText = checkId.toString()
        // Logged-in users sync their state for the film in the background.
        if (viewModel.isLogin()) {
            viewModel.launch(
                { viewModel.filmUserStateSyncCoroutine(checkId, this@VideoContentActivity) },
                { },
                { },
                false,
                false
            )
        }

        // Ad positions requested for the detail page; some are skipped depending on the show counters
        val adPositions = arrayListOf(1017, 1018, 1024, 1063, 1072, 1019, 1039, 1074, 1075, 1086, 1089, 1090, 1091)
        // Ad position 1017 is requested only every few visits, counted by a stored show count. For
        // guests with the default interval 7: count 0 becomes 1 and drops 1017; counts 1 to 6 add
        // one and drop it; count 7 resets to 1 and keeps it. So from a fresh count, visits 8, 15,
        // 22 request 1017.
        val adMmkv = AdFrequencyConfig.mmkv
        var adShowCount = AppHelper.getIntValue(adMmkv, AdFrequencyConfig.adShowCountKey, 0)
        val intervalKey = AdFrequencyConfig.adIntervalKey
        adMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
        val interval = adMmkv.decodeInt(intervalKey, 7)
        AppHelper.logPlain("addAdsList===count===" + adShowCount + "   num==" + interval)
        if (!viewModel.isLogin()) {
            if (adShowCount == 0) {
                adShowCount++
                AdFrequencyConfig.setAdShowCount(adShowCount)
                adPositions.remove(1017)
            } else if (adShowCount >= interval) {
                AdFrequencyConfig.setAdShowCount(1)
            } else {
                adShowCount++
                AdFrequencyConfig.setAdShowCount(adShowCount)
                adPositions.remove(1017)
            }
        } else {
            // A missing user or registration time counts as registered now.
            val user = UserSession.getCurrentUser()
            val registerTime = user?.registerTime ?: System.currentTimeMillis().toString()
            val registeredDays = DateUtils.getDaysSince(registerTime)
            val months = if (registeredDays < 30L) 0L else registeredDays / 30
            AppHelper.logPlain("addAdsList===month===" + months + "   user.registerTime==" + user?.registerTime)
            val minIntervalKey = AdFrequencyConfig.adMonthIntervalKey
            adMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
            val minInterval = adMmkv.decodeInt(minIntervalKey, 4)
            // Logged-in users' interval shrinks by one per full 30 registered days: 90 days give 7
            // - 3 = 4, which with the default floor 4 uses the same cycle with 4.
            val userInterval = interval - months
            if (userInterval >= minInterval) {
                if (adShowCount == 0) {
                    adShowCount++
                    AdFrequencyConfig.setAdShowCount(adShowCount)
                    adPositions.remove(1017)
                } else if (adShowCount >= userInterval) {
                    AdFrequencyConfig.setAdShowCount(1)
                } else {
                    adShowCount++
                    AdFrequencyConfig.setAdShowCount(adShowCount)
                    adPositions.remove(1017)
                }
            } else if (adShowCount == 0) {
                // Below the floor, for example 120 days giving 3, the floor's cycle is used
                // instead, and a count of 0 keeps 1017 on the first visit.
                adShowCount++
                AdFrequencyConfig.setAdShowCount(adShowCount)
            } else if (adShowCount >= minInterval) {
                AdFrequencyConfig.setAdShowCount(1)
            } else {
                adShowCount++
                AdFrequencyConfig.setAdShowCount(adShowCount)
                adPositions.remove(1017)
            }
        }
        // With the back-ad switch at 0, position 1072 is dropped when the back ad was already
        // shown on the same calendar day.
        val backAdMmkv = AdFrequencyConfig.mmkv
        if (AppHelper.getIntValue(backAdMmkv, AdFrequencyConfig.backAdSwitchKey, -1) == 0) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastShowTime = AppHelper.getLongValueOrDefault(backAdMmkv, AdFrequencyConfig.backAdShowTimeKey, 0L)
            // The back ad is shown at most once a day
            val isSameDay = try {
                // Days are compared as yyyy-MM-dd strings in the device's time zone; a formatting
                // error counts as a different day.
                val format: Format = SimpleDateFormat("yyyy-MM-dd")
                val format1: Format = SimpleDateFormat("yyyy-MM-dd")
                val today = format.format(currentTimeMillis)
                val lastDay = format1.format(lastShowTime)
                today == lastDay
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (isSameDay) {
                AppHelper.logPlain("AdsConfig===FILM_DETAIL_BACK=====remove")
                adPositions.remove(1072)
            }
        }
        // The ad positions that survive are loaded in the background.
        viewModel.launch({ FilmDetailAdsLoader(viewModel, adPositions).load() }, { }, { }, false, false)
        // Registered here for PurchaseResultListener mode 0; the launcher is kept in pageSource.
        pageSource = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PurchaseResultListener(this, 0))

        // Each view and each of the view model's values is handed to the screen's handler for its
        // kind; the handler casts what it receives to that kind's type.
        installSafeClick({ VideoContentActionHandler(this, 17).invoke(it) }, binding.layoutErrorView.tvTry)
        installSafeClick({ VideoContentCallback(this, 3).invoke(it) }, binding.llDetailFilmListGroup)
        installSafeClick({ VideoContentActionHandler(this, 18).invoke(it) }, binding.llDetailLikeGroup)
        installSafeClick({ VideoContentActionHandler(this, 19).invoke(it) }, binding.llDetailShareGroup)
        installSafeClick({ VideoContentActionHandler(this, 21).invoke(it) }, binding.llDetailDownloadGroup)
        installSafeClick({ VideoContentActionHandler(this, 22).invoke(it) }, binding.llBuyBtn)
        installSafeClick({ VideoContentActionHandler(this, 23).invoke(it) }, binding.ctReduceTime)
        installSafeClick({ VideoContentActionHandler(this, 24).invoke(it) }, binding.ivEditComment)
        installSafeClick({ VideoContentActionHandler(this, 25).invoke(it) }, binding.aiChange)
        installSafeClick({ VideoContentActionHandler(this, 26).invoke(it) }, binding.tvDetailHonorTag)
        installSafeClick({ VideoContentActionHandler(this, 27).invoke(it) }, binding.tvDetailDownloadTag)
        installSafeClick({ VideoContentActionHandler(this, 28).invoke(it) }, binding.llDetailScoreContainer)
        installSafeClick({ VideoContentActionHandler(this, 29).invoke(it) }, binding.roulette)
        installSafeClick({ VideoContentCallback(this, 0).invoke(it) }, binding.earnMoneySvga)
        installSafeClick({ VideoContentCallback(this, 2).invoke(it) }, binding.adUnlockLayout)

        // Observers follow the activity's lifecycle, so they stop on destroy; several values share
        // a mode, such as 0 for buffer and download state and 9 for loading state and comments.
        viewModel.bulletChatLiveData.observe(this) { VideoContentActionHandler(this, 13).invoke(it) }
        viewModel.movieLiveData.observe(this) { VideoContentActionHandler(this, 14).invoke(it) }
        viewModel.likeStateLiveData.observe(this) { VideoContentActionHandler(this, 1).invoke(it) }
        viewModel.bufferLiveData.observe(this) { VideoContentActionHandler(this, 0).invoke(it) }
        viewModel.downloadStateLiveData.observe(this) { VideoContentActionHandler(this, 0).invoke(it) }
        viewModel.reportLiveData.observe(this) { VideoContentActionHandler(this, 2).invoke(it) }
        viewModel.ratingLiveData.observe(this) { VideoContentActionHandler(this, 7).invoke(it) }
        viewModel.addLibraryStateLiveData.observe(this) { VideoContentEventHandler(this, 29).invoke(it) }
        viewModel.episodeSelectedLiveData.observe(this) { VideoContentEventHandler(this, 4).invoke(it) }
        viewModel.detailLive.observe(this) { VideoContentEventHandler(this, 6).invoke(it) }
        viewModel.loadingState.observe(this) { VideoContentEventHandler(this, 9).invoke(it) }
        viewModel.commentLiveData.observe(this) { VideoContentEventHandler(this, 9).invoke(it) }
        viewModel.trackLiveData.observe(this) { VideoContentEventHandler(this, 10).invoke(it) }
        viewModel.errorLiveData2.observe(this) { VideoContentEventHandler(this, 11).invoke(it) }
        viewModel.downloadCountLiveData.observe(this) { VideoContentEventHandler(this, 14).invoke(it) }
        viewModel.detailLiveData.observe(this) { VideoContentEventHandler(this, 15).invoke(it) }
        viewModel.seekLiveData.observe(this) { VideoContentEventHandler(this, 17).invoke(it) }
        viewModel.hdLiveData.observe(this) { VideoContentEventHandler(this, 26).invoke(it) }
        viewModel.dialogAdsLiveData.observe(this) { VideoContentEventHandler(this, 18).invoke(it) }
        viewModel.adLiveData2.observe(this) { VideoContentEventHandler(this, 7).invoke(it) }
        viewModel.vipState.observe(this) { VideoContentActionHandler(this, 3).invoke(it) }
        viewModel.shareLiveData2.observe(this) { VideoContentActionHandler(this, 4).invoke(it) }
        viewModel.loginLiveData.observe(this) { VideoContentActionHandler(this, 5).invoke(it) }
        viewModel.castLiveData2.observe(this) { VideoContentActionHandler(this, 10).invoke(it) }
        viewModel.shareLiveData.observe(this) { VideoContentActionHandler(this, 8).invoke(it) }
        viewModel.qualityLiveData.observe(this) { VideoContentEventHandler(this, 28).invoke(it) }
        // Event-bus messages for the comment button and the reduce-time entry go to
        // FilmDetailObserver modes 0 and 1.
        LiveEventBus.get<Any>("movie_comment_btn_visible").observe(this, FilmDetailObserver(this, 0))
        LiveEventBus.get<Any>("film_detail_reduce_time").observe(this, FilmDetailObserver(this, 1))
        viewModel.errorLiveData3.observe(this) { VideoContentCallback(this, 7).invoke(it) }
        viewModel.buyStatusLiveData.observe(this) { VideoContentCallback(this, 12).invoke(it) }
        viewModel.countdownLiveData.observe(this) { VideoContentEventHandler(this, 20).invoke(it) }
        // A picked episode (the list, the next episode) plays from where its history left it.
        viewModel.episodeLiveData2.observe(this) { viewModel.launch({ PlayEpisodeWithHistorySuspend(viewModel, it.time * 1000L, false, false).run() }, { }, { }, false) }
        // The episodes the download button offers: a film's sheet picks quality and audio, a series' sheet its episodes too.
        viewModel.downloadLiveData.observe(this) { if (viewModel.movie.movieType == 2) VideoContentActionHandler(this, 20).invoke(it) else VideoContentCallback(this, 1).invoke(it) }
        // Entry visibility, the film's action 40 report and the page's popup fetch (2) start after
        // all observers are attached.
        viewModel.loadEntryVisibility()
        DataPlatformManager.getInstance().reportMovieActionWithTime(40, viewModel.movieId.toString())
        CommonPopupManager.instance.fetchPopups(2)
        // Report the application's class chain once per process
        val dataPlatform = DataPlatformManager.getInstance()
        // The shared flag is set before the report, so only the first detail page in a process
        // sends it.
        if (!dataPlatform.hasReportedAppInfo) {
            dataPlatform.hasReportedAppInfo = true
            val classNames = ArrayList<String>()
            var clazz: Class<*>? = DqApplication::class.java
            // Walks DqApplication's superclasses, skipping DqApplication, BaseApplication and
            // classes in android.content, java.lang and android.app; the simple names left are
            // joined with no separator.
            while (clazz != null) {
                val name = clazz.name
                if (!name.startsWith("android.content.", false) && !name.startsWith("java.lang.", false)
                    && !name.startsWith("android.app.", false) && clazz.simpleName != "DqApplication"
                    && clazz.simpleName != "BaseApplication"
                ) {
                    classNames.add(clazz.simpleName)
                }
                clazz = clazz.superclass
            }
            val builder = StringBuilder()
            for (simpleName in classNames) {
                builder.append(simpleName)
            }
            // Logged with type 2; an empty string means no class in between was found.
            EventTracker.logAppClassChain(2, builder.toString())
        }
    }

    @set:JvmName("setIsAdsShowing")
    var isAdsShowing: Boolean = false
    var mCenterPopupAgent: ConnectivityManager.NetworkCallback? = null
    /**
     * Queue of second-level popups that showNextPopup shows head first.
     */
    val mTabs: ArrayList<CommonPopupDialogBean> = ArrayList()

    override fun onBackPressed() {
        currentPosition2 = 0
        // The position is read, and kept as watch history, before super.onBackPressed so it is
        // taken while the player is still in place.
        currentPosition2 = getPlayer().currentPositionWhenPlaying
        AppHelper.logInfoTagged("onBackPressed saveWatchHistory===currentPosition:" + currentPosition2)
        // Seconds are saved: 125400 ms becomes 125.
        viewModel.saveWatchHistory((currentPosition2 / 1000).toInt())
        super.onBackPressed()
    }

    /**
     * 展示二层弹窗
     */
    fun showNextPopup() {//二层弹窗
        // Second-level twin of showPendingPopup: only while resumed and in portrait, refused heads
        // are dropped recursively, and popupDialogSecond blocks a second dialog.
        if (resumed != true) return
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) return
        if (mTabs.size > 0) {
            val data: CommonPopupDialogBean = mTabs[0]
            if (!CommonPopupManager.instance.canShowPopup(data)) {
                mTabs.remove(data)
                showNextPopup()
                return
            }
            if (popupDialogSecond == null) {
                val first: CommonPopupDialogBean = mTabs[0]
                val dialog = CommonPopupDialogFragment()
                // 图片不放进 Bundle，直接交给弹窗
                dialog.cachedImage = first.picBitMap
                first.picBitMap = null
                val bundle = Bundle()
                bundle.putParcelable("key", first)
                bundle.putInt("key1", 2)
                dialog.arguments = bundle
                // Confirm and cancel both remove the bean, clear popupDialogSecond and move on to
                // the next popup.
                dialog.callback = object : DialogCallback {
                    override fun onConfirm() = onCancel()
                    override fun onCancel() {
                        mTabs.remove(data)
                        popupDialogSecond = null
                        showNextPopup()
                    }
                }
                popupDialogSecond = dialog
                dialog.show(supportFragmentManager, "CommonOperationTopDialo")
            }
        }
    }

    fun showLikePopup(context: Context) {
        // Full-screen dimmed popup with the like and dislike choices; background, close, like and
        // dislike clicks go to PopupClickListener modes 0 to 3.
        val popup = LikeDislikePopup(this, R.layout.pop_window_like_select)
        popup.host = LanguageSelectCallback(this, context)
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT
        popup.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black_40)))
        popup.contentView.isFocusableInTouchMode = false
        popup.containerLayout = popup.contentView.findViewById<RelativeLayout>(R.id.rl_content)
        popup.rlLike = popup.contentView.findViewById(R.id.rl_like)
        popup.rlDislike = popup.contentView.findViewById(R.id.rl_dislike)
        val bgView = popup.contentView.findViewById<View>(R.id.rl_bg)
        installSafeClick(PopupClickListener(popup, 0), bgView)
        val closeView = popup.contentView.findViewById<View>(R.id.rl_close)
        installSafeClick(PopupClickListener(popup, 1), closeView)
        installSafeClick(PopupClickListener(popup, 2), popup.rlLike)
        installSafeClick(PopupClickListener(popup, 3), popup.rlDislike)
        val anchorView: View = binding.llDetailLikeGroup
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // 弹窗内容宽 120dp，水平居中到点赞按钮，位于其上方 44dp
        val popupWidth = (context.resources.displayMetrics.density * 120).toInt()
        // The 120 dp content is centred on the like button and placed 44 dp above it, less the
        // status bar: density 3, button x 500 and width 150 give x = 500 - (360 - 150) / 2 = 395;
        // button y 1800 with a 72 px status bar gives y = 1800 - 72 - 132 = 1596.
        val horizontalPadding = location[0] - (popupWidth - anchorView.width) / 2
        var verticalPadding = location[1]
        verticalPadding =
            verticalPadding - app.util3.AppHelper.getStatusBarHeight(context) - (context.resources.displayMetrics.density * 44).toInt()
        val padding = horizontalPadding
        // The popup covers the screen from 0,0, and the content is moved into place by margins
        // rather than by the popup's own position.
        popup.showAtLocation(anchorView, Gravity.TOP or Gravity.START, 0, 0)
        val params = popup.containerLayout!!.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            params.setMargins(padding, verticalPadding, 0, 0)
        }
        popup.containerLayout!!.layoutParams = params
        // The function bar hides while the popup is open and shows again when it is dismissed.
        binding.clFunctions.visibility = View.INVISIBLE
        popup.setOnDismissListener {
            binding.clFunctions.visibility = View.VISIBLE
        }
    }

    /**
     * 权限弹窗提示
     */
    fun showStoragePermissionDialog(listener: PermissionRequest) {
        // PermissionsDispatcher rationale: cancel calls listener.cancel() and confirm calls
        // listener.proceed(), which resumes the pending request.
        ConfirmDialogFragment().showDialog(
            supportFragmentManager, getString(R.string.permission_tip10),
            CancelListener { listener.cancel() },
            OnConfirmCallback { listener.proceed() }, null, getString(R.string.permission_show)
        )
    }

    /**
     * 权限弹窗提示
     */
    fun showDownloadPermissionDialog(listener: PermissionRequest) {
        // Same rationale dialog for the download request.
        ConfirmDialogFragment().showDialog(
            supportFragmentManager, getString(R.string.permission_tip10),
            CancelListener { listener.cancel() },
            OnConfirmCallback { listener.proceed() }, null, getString(R.string.permission_show)
        )
    }

    fun onPermissionDenied() {
        app.util3.AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
    }

    /**
     * Reloads playback data for the current film on the main thread in lifecycleScope.
     */
    fun launchDataLoad() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loadVideoPlayback(viewModel.movieId, this@VideoContentActivity)
        }
    }

    /**
     * Same price label as getBuyPriceText for levels 1 and 2; other levels or no film open
     * nothing.
     */
    fun showVipPaymentDialog() {
        var label = ""
        when (viewModel.movie?.memberLevel) {
            0 -> {
                label = ""
            }

            1 -> {
                label =
                    if (viewModel.movie?.currencySymbolPostfix == true) "${viewModel.movie?.buyPrice}${viewModel.movie?.currencySymbol}" else "${viewModel.movie?.currencySymbol}${viewModel.movie?.buyPrice}"
            }

            2 -> {
                label =
                    if (viewModel.movie?.currencySymbolPostfix == true) "${viewModel.movie?.buyPrice}${viewModel.movie?.currencySymbol}" else "${viewModel.movie?.currencySymbol}${viewModel.movie?.buyPrice}"
            }

            else -> {
                label = ""
            }
        }
        if (label.isNotEmpty()) {
            // pendingResolution 1 also opens nothing, matching the access checks.
            if (viewModel.pendingResolution != 1) {
                vipDialog = ActivityLauncher.createPaymentDialog(true, false, false, viewModel.movie?.id, label)
                vipDialog?.show(supportFragmentManager, "VipPaymentChannelDialog")
                vipDialog?.dismissCallback = { _, _ ->
                    vipDialog = null
                }
                // Confirm only dismisses the dialog; the dismiss callback clears vipDialog.
                vipDialog?.confirmCallback = { _, _ ->
                    vipDialog?.dismiss()
                }
            }
        }
    }


    private var VipDialog: VipPaymentDialog? = null
    private var episodeFragmentDialog: RetainRechargeFragment? = null
    /**
     * input_dialog, castQualityDialog, episodeFragmentDialog and memberIntroductionDialog are
     * dismissed only when turning to landscape.
     */
    private var input_dialog: ReduceTimeTipDialog? = null
    private var castQualityDialog: AdsDialogFragment? = null
    private var fragment: CommonPopupDialogFragment? = null
    /**
     * Set by the title's season span; dismissed when turning to landscape.
     */
    private var selectSeasonDialog: BottomSelectSeasonsFragment? = null
    private var memberIntroductionDialog: BaseBootSheetDialogFragment<*>? = null
    /**
     * Prepared when a preview ends and shown by showVipPreviewDialog; dismissed in landscape and
     * in onDestroy.
     */
    var vipGuideDialog: VipPreviewDialogFragment? = null

    /** A preview's allowed time is used up: playback pauses where it is. */
    fun stopPreview() {
        // Both the player's state and the media interface are paused; a null mediaInterface skips
        // the second step.
        getPlayer().onStatePause()
        getPlayer().mediaInterface?.pause()
    }

    /** Shows the VIP guide dialog that a preview's end prepared (vipGuideDialog). */
    fun showVipPreviewDialog() {
        // Nothing shows until vipGuideDialog has been prepared.
        val dialog = vipGuideDialog ?: return
        vipPreviewDialog = dialog
        DialogHelper.showDialog(dialog, supportFragmentManager, "VipPreviewDialog")
    }
    /**
     * Every visible dialog in this list is dismissed when turning to landscape.
     */
    val dialogList = ArrayList<FirstRechargeDialogFragment>()
    /**
     * Where second-level popups closed by rotation are queued again, sorted by
     * PriorityComparator(2).
     */
    private val pendingTabs = mutableListOf<CommonPopupDialogBean>()

    /**
     * Called in place of recreation for the configuration changes the manifest declares; the
     * orientation is read from resources after super. Landscape clears the page's dialogs for the
     * full-screen player; portrait brings back controls, ads, history and prompts.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            castFragment?.dismiss()
            // The portrait unlock controls are hidden in landscape and shown again on return.
            updateUnlockState(false)
            if (selectSeasonDialog?.isVisible == true) {
                selectSeasonDialog?.dismiss()
            }
            if (vipGuideDialog?.isVisible == true) {
                vipGuideDialog?.dismiss()
            }

            if (viewModel.episodeFragment?.isVisible == true) {
                viewModel.episodeFragment?.dismiss()
            }
            if (viewModel.detailFragment?.isVisible == true) {
                viewModel.detailFragment?.dismiss()
            }

            if (memberIntroductionDialog?.isVisible == true) {
                memberIntroductionDialog?.dismiss()
            }
            if (reportDialog?.isVisible == true) {
                reportDialog?.dismiss()
            }
            if (castQualityDialog?.isVisible == true) {
                castQualityDialog?.dismiss()
            }
            if (charShareDialog?.isVisible == true) {
                charShareDialog?.dismiss()
            }
            if (commentFragment?.isVisible == true) {
                commentFragment?.dismiss()
            }
            if (castDialog?.isVisible == true) {
                castDialog?.dismiss()
            }
            if (vipDialog?.isVisible == true) {
                vipDialog?.dismiss()
            }
            if (vipCouponDialog?.isVisible == true) {
                vipCouponDialog?.dismiss()
            }
            if (vipOfferDialog?.isVisible == true) {
                vipOfferDialog?.dismiss()
            }
            if (commentDialog?.isVisible == true) {
                commentDialog?.dismiss()
            }
            if (input_dialog?.isVisible == true) {
                input_dialog?.dismiss()
            }

            if (episodeFragmentDialog?.isVisible == true) {
                episodeFragmentDialog?.dismiss()
            }

            dialogList.forEach { dialog ->
                if (dialog.isVisible) {
                    dialog.dismiss()
                }
            }
            // A popup closed by the rotation is queued again so it can be shown later
            introFragment?.let { fg ->
                if (fg.dialog?.isShowing == true) {

                    // The bitmap goes back to the bean before dismissNow, which removes the dialog
                    // at once, so a later showPendingPopup can reuse the image. Beans already
                    // queued by id are not added twice.
                    val bean =introFragment?.let {dialog->
                        dialog.popupBean?.let {
                            it.picBitMap = dialog.cachedImage
                        }
                        dialog.dismissNow()
                        dialog.popupBean
                    }
                    introFragment = null
                    bean?.let {
                        if (!pendingFragments.any { item -> item.id == it.id }) {
                            pendingFragments.add(it)
                            // The queue is kept in priority order by PriorityComparator(1)
                            // whenever more than one bean is waiting.
                            if (pendingFragments.size > 1) pendingFragments.sortWith(PriorityComparator(1))
                        }
                    }
                }
            }
            popupDialogSecond?.let { fg ->
                if (fg.dialog?.isShowing == true) {

                    val bean =popupDialogSecond?.let {dialog->
                        dialog.popupBean?.let {
                            it.picBitMap = dialog.cachedImage
                        }
                        dialog.dismissNow()
                        dialog.popupBean
                    }
                    popupDialogSecond = null
                    bean?.let {
                        if (!pendingTabs.any { item -> item.id == it.id }) {
                            pendingTabs.add(it)
                            if (pendingTabs.size > 1) pendingTabs.sortWith(PriorityComparator(2))
                        }
                    }
                }
            }
            // The share dialog elsewhere is told through the event bus, and the ad area is removed
            // in landscape.
            LiveEventBus.get<Any>("film_detail_share_dialog").post(PlaybackStateEvent())
            binding.ctAds.visibility = View.GONE

        } else {
            // Return to portrait: loadJob is cancelled, the next second-level popup and waiting
            // ads are offered, and the player's own popups are closed.
            loadJob?.cancel()
            showNextPopup()
            resumeAdsIfVisible()
            if (speedPopup?.isShowing == true) {
                speedPopup?.dismiss()
            }
            if (endListener?.isShowing == true) {
                endListener?.dismiss()
            }
            if (qualityPopup?.isShowing == true) {
                qualityPopup?.dismiss()
            }
            if (subtitlePopup?.isShowing == true) {
                subtitlePopup?.dismiss()
            }
            if (reportDialog?.dialog?.isShowing == true) {
                reportDialog?.dismiss()
            }


            // Data reloads with the same callback as handleMovie, given whether the selection has
            // a saved time.
            viewModel.loadData { VideoContentCallback(this, 8).invoke(viewModel.episodeSelection.time > 0) }

            binding.ctAds.visibility = View.VISIBLE
            // Unless casting, the portrait controls return and the video pauses.
            if (!getPlayer().isCastScreen && !viewModel.isCasting) {
                updateUnlockState(true)
                pauseCurrentVideo()
            }

            // The back interstitial shows only when adsState5 is set, the user is not a valid VIP,
            // the back-ad switch is not 0, and the watched seconds exceed leadDialogTime.
            if (viewModel.adsState5 != null) {
                val adsLeadAdState= AppHelper.getLongValueOrDefault(
                    AdsConfig.mmkv,
                    AdsConfig.adConfigFilmDetailLeadKey,
                    0L
                )
                AppHelper.logInfoTagged("adsLeadDialogData===AdsConfig.getFilmDetailLeadAdState()===" + adsLeadAdState)
                if (VipManager.lazyHolder.value.isVipValid()) {
                    AppHelper.logInfoTagged ("AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===stop==111")
                } else {
                    val leadAd = AppHelper.getIntValue(
                        AdFrequencyConfig.mmkv,
                        AdFrequencyConfig.backAdSwitchKey, -1
                    )
                    if (leadAd == 0) {
                        AppHelper.logInfoTagged ("AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===stop")
                    } else {
                        val watchTime = viewModel.watchTime / 1000
                        AppHelper.logInfoTagged ("adsLeadDialogData===watchTime===${watchTime}s ===viewModel.leadDialogTime===" + viewModel.leadDialogTime)
                        // watchTime is in milliseconds: 185000 gives 185 s, which shows the ad
                        // when leadDialogTime is 120.
                        if (watchTime > viewModel.leadDialogTime) {

                            val mValue = (AppHelper.getObjectValue(
                                AdsConfig.mmkv,
                                AdsConfig.adInterConfigKey,
                                AdsMaxStateBean::class.java
                            ) as AdsMaxStateBean?)?.thirdAdType ?: 1
                            val mAdsTag = "InterstitialAdListener"
                            AppHelper.logInfoTagged (mAdsTag+ "====adType==show===" + mValue)
                            // The ad type comes from the stored interstitial config, 1 when
                            // missing; only type 3 shows an ad, and only when its placement is
                            // ready; types 1 and 4 only log.
                            when (mValue) {

                                1 -> {
                                    AppHelper.logInfoTagged(mAdsTag + "==MaxInterstitialView failed")
                                }

                                3 -> {
                                    if (ATInterstitialAutoAd.isAdReady("TOPON_PLACEMENT_ID")) {
                                        val topOnHelper = InterstitialAdListener()
                                        ATInterstitialAutoAd.show(
                                            this,
                                            "TOPON_PLACEMENT_ID",
                                            topOnHelper
                                        )
                                    } else {
                                        AppHelper.logInfoTagged(mAdsTag + "===TopOnInterstitialView failed")

                                    }
                                }

                                4 -> {
                                    AppHelper.logInfoTagged(mAdsTag + "===AdmobInterstitialView failed")
                                }
                            }
                        }
                    }
                }


            }
            // Without casting, watch history is saved from currentPosition2 and the watch and
            // invite timers stop; watchDuration is read before the timer stops.
            if (!viewModel.isCasting) {
                val watchDuration = viewModel.watchTime
                AppHelper.logInfoTagged ("saveWatchHistory===currentPosition:" + currentPosition2 / 1000)
                viewModel.saveWatchHistory((currentPosition2 / 1000).toInt())
                viewModel.stopTimer()
                viewModel.stopInviteTimer()
                // After more than 5 minutes (300,000 ms) watched, with the detail tab attached and
                // the like state 0, DispatchRunnable mode 26 is posted one second later.
                if (watchDuration > 5 * 60 * 1000L) {
                    if (infoFragment?.isDetached == false && infoFragment?.isAdded == true) {
                        val isLike = viewModel.likeStateLiveData.value?.isLike == 0
                        if (isLike) {
                            binding.root.postDelayed(DispatchRunnable(this, viewModel, 26), 1000L)
                        }
                    }
                }
            }
            // A position above 0 is kept on the selection in seconds, so the episode refresh below
            // resumes there.
            val currentPlaybackPosition =
                viewModel.dpPlayer.getCurrentPositionWhenPlaying()
            if (currentPlaybackPosition > 0) {
                viewModel.episodeSelection.time =
                    (currentPlaybackPosition / 1000).toInt()
            }
            val index = viewModel.episodeSelection.index

            if (index >= 0) {
                val it = viewModel.episodeSelection
                val cast = EpisodeSelectedData(
                    index = it.index,
                    eid = it.eid,
                    time = it.time
                )
                // The detail tab gets a copy of the selection, so it never shares the view model's
                // object.
                infoFragment?.refreshEpisode(true, cast, true)

                AppHelper.logInfoTagged ("game====11111===" + viewModel.hasAdsEnabled)
                // With ads on, ad state enabled and a banner present, the game banner replaces the
                // ad area, the ad view is released, and a view of the banner is reported.
                if (viewModel.hasAdsEnabled && viewModel.adsState?.enable == true && viewModel.banner != null) {
                    AppHelper.logInfoTagged ("game====2222")
                    binding.ctAds.visibility = View.GONE
                    binding.ctGame.visibility = View.VISIBLE
                    binding.adsView.release()
                    if (viewModel.adsState!!.width != null && viewModel.adsState!!.height != null) {
                        val set = ConstraintSet()
                        set.clone(binding.ctGame)
                        // The image keeps the ad's aspect, written as width:height, such as
                        // "640:360".
                        set.setDimensionRatio(R.id.imgGame, viewModel.adsState!!.width.toString() + ":" + viewModel.adsState!!.height)
                        set.applyTo(binding.ctGame)
                    }
                    app.util3.AppHelper.loadImageSafe(binding.imgGame,
                        this,
                        (viewModel.banner)?.imageUrl,
                        R.drawable.ic_big_img_empty,
                        375
                    )

                    installSafeClick({ VideoContentActionHandler(this, 29).invoke(it) }, binding.imgGame)
                    // Report that the game banner was shown
                    viewModel.banner?.id?.toLong()
                        ?.let { bannerId ->
                            DataPlatformManager.getInstance().reportViewing(bannerId, null, 2)

                        }
                }


                // hasResolved is cleared before the time check, so the notification guide is tried
                // at most once per set; it shows only when NotificationHelper says it is time, and
                // records the show time.
                if (viewModel.hasResolved) {
                    viewModel.hasResolved = false
                    if (NotificationHelper.isTimeToShow(NotificationHelper.lock.getHelper(DqApplication.getApp()))) {

                        val allowDialog = NotificationGuideDialog()
                        val bundle = Bundle()
                        bundle.putInt("param1", 2)
                        allowDialog.arguments = bundle
                        NotificationHelper.lock.getHelper(DqApplication.getApp())
                            .recordShowTime()
                        DialogHelper.showSafely(allowDialog, supportFragmentManager, "notificationAllowDialog")
                        EventTracker.logPushEvent(0, "2")
                    }
                }

            }
        }
    }


    /**
     * A saved state is copied back into the intent before super.onCreate, so setup reads the same
     * film, episode, position and flags as before recreation. currentPosition gets the saved tab
     * index, 0 when there is none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        currentPosition = savedInstanceState?.getInt(positionKey, 0) ?: 0
        firstOpen = savedInstanceState?.getBoolean(firstOpenKey) ?: true
        if (savedInstanceState != null) {
            firstOpen = true
            currentPosition = savedInstanceState.getInt(positionKey, currentPosition)
            val filmId = savedInstanceState.getLong("film_id")
            val isFull = savedInstanceState.getBoolean("is_full")
            val needBuy = savedInstanceState.getBoolean("need_buy")
            val episodeId = savedInstanceState.getLong("episode_id")
            // This local is the player position in ms from the saved state, not the tab index
            // field.
            val currentPosition = savedInstanceState.getLong("currentPosition")
            val playerRelease = savedInstanceState.getBoolean("player_release")
            val isHome = savedInstanceState.getInt("home_open")
            val ignoreSeasonCache = savedInstanceState.getBoolean("ignore_season_cache")
            val getHistoryResolution = savedInstanceState.getInt("history_resolution")
            val historyLanguageId = savedInstanceState.getInt("history_languageId")
            val inputType = savedInstanceState.getString("input_type")
            AppHelper.logDebugXLog(
                StringBuilder().apply {
                    append("savedInstanceState ===  ")
                    append(filmId)
                    append(" ")
                    append(isFull)
                    append(" ")
                    append(episodeId)
                    append(" ")
                    append(currentPosition)
                    append(" ")
                    append(playerRelease)
                    append(" ")
                    append(isHome)
                    append(" ")
                    append(ignoreSeasonCache)
                }.toString()
            )
            // The intent keeps these extras, so a later onSaveInstanceState saves them again.
            intent.putExtra("film_id", filmId)
            intent.putExtra("is_full", isFull)
            intent.putExtra("episode_id", episodeId)
            intent.putExtra("currentPosition", currentPosition)
            intent.putExtra("player_release", playerRelease)
            intent.putExtra("home_open", isHome)
            intent.putExtra("ignore_season_cache", ignoreSeasonCache)
            intent.putExtra("history_resolution", getHistoryResolution)
            intent.putExtra("history_languageId", historyLanguageId)
            intent.putExtra("input_type", inputType)
            intent.putExtra("need_buy", needBuy)

        }
        // super.onCreate runs only after the intent holds the restored extras.
        super.onCreate(savedInstanceState)


    }


    /**
     * Network callback unregistered in onDestroy through connectivityHolder.
     */
    var callback: ConnectivityManager.NetworkCallback? = null
    var dialog: ResolutionTrackSheet? = null
    var reportVideoDialogFragment: ReportVideoDialogFragment? = null
    var commentListFragment: CommentReplyDialogFragment? = null
    var firstOpen = false
    var state = 0
    var selectedIndex = 0
    var selectedItems: List<*>? = null


    val positionKey: String = "current_position"
    /**
     * super runs first, then the page tears down: its handler messages, network callback, report
     * dialog, timers, player and every showing dialog, and finally the shared countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventTracker.logDetailMainEvent(status = 13)
        // While casting, every callback on the shared main handler is removed, not only this
        // page's.
        if (getPlayer().isCastScreen) {
            ThreadUtils.mainHandler.removeCallbacksAndMessages(null)
        }
        dialog?.viewModel = null
        castHelper = null
        // A present connectivityHolder clears MultiTargetAdapter's static listener.
        if (connectivityHolder != null) {
            MultiTargetAdapter.sListener = null
        }
        // The callback is unregistered only when the holder's target is a ConnectivityManager.
        if (connectivityHolder != null && callback != null) {
            val connectivityManager = connectivityHolder!!.target as ConnectivityManager?
            connectivityManager?.unregisterNetworkCallback(callback!!)
        }

        // 解除监听
        reportVideoDialogFragment?.callback = null
        // The report dialog's callback is cleared before dismissing, so no call reaches this
        // activity afterwards.
        if (reportVideoDialogFragment?.dialog != null && reportVideoDialogFragment?.dialog?.isShowing == true) {
            reportVideoDialogFragment?.dismiss()
        }
        reportVideoDialogFragment = null

        // The reward and VIP timers stop before the player is released.
        viewModel.cancelRewardTimer()
        viewModel.stopVipTimer()
        (getPlayer() as DetailPlayer).release()

        // 释放所有Dialog
        //释放分享弹窗
        if (charShareDialog?.dialog != null && charShareDialog?.dialog?.isShowing == true) {
            charShareDialog?.dismiss()
        }

        if (commentFragment?.dialog != null && commentFragment?.dialog?.isShowing == true) {
            commentFragment?.dismiss()
        }

        if (castDialog?.dialog != null && castDialog?.dialog?.isShowing == true) {
            DialogHelper.dismissAdUnlock(castDialog!!)
        }

        if (vipGuideDialog?.dialog != null && vipGuideDialog?.dialog?.isShowing == true) {
            vipGuideDialog?.dismiss()
        }

        if (updateDialog?.dialog != null && updateDialog?.dialog?.isShowing == true) {
            updateDialog?.dismiss()
        }

        if (adDialog?.dialog != null && adDialog?.dialog?.isShowing == true) {
            adDialog?.dismiss()
        }

        if (commentListFragment?.dialog != null && commentListFragment?.dialog?.isShowing == true) {
            commentListFragment?.dismiss()
        }
        if (vipDialog?.dialog != null && vipDialog?.dialog?.isShowing == true) {
            vipDialog?.dismiss()
        }

        if (vipCouponDialog?.dialog != null && vipCouponDialog?.dialog?.isShowing == true) {
            vipCouponDialog?.dismiss()
        }

        if (vipOfferDialog?.dialog != null && vipOfferDialog?.dialog?.isShowing == true) {
            vipOfferDialog?.dismiss()
        }


        if (commentDialog?.dialog != null && commentDialog?.dialog?.isShowing == true) {
            commentDialog?.dismiss()
        }

        if (commentInputDialog?.dialog != null && commentInputDialog?.dialog?.isShowing == true) {
            commentInputDialog?.dismiss()
        }

        if (dramaListDialog?.dialog != null && dramaListDialog?.dialog?.isShowing == true) {
            dramaListDialog?.dismiss()
        }
        // initializes the lazy ads instance
        AdsConstants.LOCK
        // The ad type is read from the stored config, 1 when missing, only to be logged.
        var adType = 1
        val bean = AppHelper.getObjectValue(
            AdsConfig.mmkv,
            AdsConfig.adInterConfigKey,
            AdsMaxStateBean::class.java
        ) as AdsMaxStateBean?
        if (bean != null) {
            val thirdAdType = bean.thirdAdType
            if (thirdAdType != null) {
                adType = thirdAdType
            }
        }
        AppHelper.logInfoTagged(AdsConstants.TAG + "====adType==" + "isReady===" + adType)

        // The countdown timer is shared through CountDownTimerUtils, so it is cancelled, cleared
        // and its state set false for every observer.
        CountDownTimerUtils.timer?.cancel()
        CountDownTimerUtils.timer = null
        CountDownTimerUtils.countDownState.value = false
    }

    /**
     * Full-screen state is saved before super.onPause, while the player is still in place.
     */
    override fun onPause() {
        binding.detailPlayer.saveFullScreenState()
        super.onPause()
        viewModel.run {
            // isResumed is set before pauseWatchTimer in both onPause and onResume, so the flag is
            // current when the timer call runs.
            isResumed = false
            pauseWatchTimer()
        }
        getPlayer().stopBrandsVideo()
        // The player position is stored in the intent so onSaveInstanceState, which the platform
        // calls after onPause, carries it into the saved state.
        intent.putExtra("currentPosition", viewModel.dpPlayer.currentPositionWhenPlaying)
        binding.adsView.pausePlayback()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Codes 21 and 22 run the first or second tracked action when granted; 23 and 24 open the
        // unlock dialog. A refusal with no rationale left (the system will not ask again) opens a
        // settings dialog, any other refusal shows a toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            21 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    trackFirstAction()
                    return
                }
                // Storage refusals lead to the settings dialog; notification refusals in code 22
                // lead to the login-style dialog.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *FilmDetailPermissions.storagePermissions
                    )
                ) {
                    showPermissionDialog()
                    return
                }
                onPermissionDenied()
            }

            22 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    trackSecondAction()
                    return
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *FilmDetailPermissions.notificationPermissions
                    )
                ) {
                    showLoginPermissionDialog()
                    return
                }
                app.util3.AppHelpers.showToastIfNotEmpty(
                    this,
                    getString(R.string.permission_denied)
                )
            }

            // Codes 23 and 24 open the unlock dialog for pendingEpisodeIndex and episodeList once
            // permission arrives. Nothing happens if the list is null or the view model refuses
            // the selection.
            23 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    if (viewModel.hasEpisodes()) {
                        val list = episodeList
                        if (list != null) {
                            showUnlockDialog(pendingEpisodeIndex, list)
                        }
                    }
                    return
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *FilmDetailPermissions.mediaPermissions
                    )
                ) {
                    showPermissionDialog()
                    return
                }
                onPermissionDenied()
            }

            24 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    if (viewModel.hasEpisodes()) {
                        val list = episodeList
                        if (list != null) {
                            showUnlockDialog(pendingEpisodeIndex, list)
                        }
                    }
                    return
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *FilmDetailPermissions.notificationPermissionsAlt
                    )
                ) {
                    showLoginPermissionDialog()
                    return
                }
                app.util3.AppHelpers.showToastIfNotEmpty(
                    this,
                    getString(R.string.permission_denied)
                )
            }
        }
    }

    /**
     * Pages opened with home_open 2 report app info again on each restart.
     */
    override fun onRestart() {
        super.onRestart()
        if (!viewModel.isCastEnabled) {
            viewModel.reportAppInfo(this@VideoContentActivity)
        }
    }

    /**
     * Decides before super.onResume whether playback may resume. A visible player resumes when
     * autoplay is on or the activity's isFullScreen field is set; a hidden one only when the
     * player is in full screen (screen 1).
     */
    override fun onResume() {
        val isShow = binding.detailPlayer.visibility == View.VISIBLE
        val isFullScreen = getPlayer().screen == 1
        val isLandscape = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        f_2.A(f_2.l("onResume====111===", isShow, "====", isFullScreen, "==="), isLandscape)
        // This local isFullScreen is the player's screen state; this.isFullScreen is the
        // activity's field.
        var flag = if (isShow) viewModel.isAutoPlay || this.isFullScreen else isFullScreen
        val isCommentDialog = commentListFragment != null && commentListFragment?.dialog?.isShowing == true
        if (isCommentDialog) flag = false
        // An open comment list forces false, so returning to it does not restart the video.
        resumePlayEnabled = flag
        f_2.v("onResume====222===", flag)
        super.onResume()

        getPlayer().restartBrandsVideo()
        viewModel.run {
            isResumed = true
            pauseWatchTimer()
        }
        showBannerAd(false)
        if (isLoading) {
            showMoneyAnimation()
        }
        resumeAdsIfVisible()
        // After the resume work, DelayedInitTask runs in lifecycleScope.
        lifecycleScope.launch { DelayedInitTask(this@VideoContentActivity).run() }
        // Offline mode is cleared once and the buy task starts unless a download job is still
        // active.
        if (viewModel.isOfflineMode) {
            viewModel.isOfflineMode = false
            if (viewModel.downloadJob?.isActive == true) {
                // do nothing 
            } else {
                viewModel.downloadJob = viewModel.viewModelScope.launch { viewModel.startBuyTask() }
            }
        }
        // A pending episode's purchase order is checked only while maxRetry is 0 or less; a
        // failure sets maxRetry to 0.
        if (episodeId2 > 0) {
            val episodeId1 = episodeId2
            if (viewModel.maxRetry <= 0) {
                viewModel.launch(
                    { PurchaseOrderCoroutine(viewModel, episodeId1).run() },
                    { viewModel.maxRetry = 0 },
                    { },
                    false
                )
            }
        }
        // The order state check runs only on one install channel; others return here.
        if (AppUtils.getUmengChannel(AppContextHelper.getApp()) != "INGoogle13") {
            return
        }
        AppHelper.logInfoTagged("order===checkOrderState===1111")
        viewModel.launch(
            { checkOrderStateCoroutine(viewModel) },
            { },
            { }
        )
    }



    /**
     * Copies the launch extras back out of the intent with the same defaults initData uses,
     * including currentPosition written in onPause, plus the tab index; firstOpenKey is saved as
     * false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(positionKey, currentPosition)
        outState.putBoolean(firstOpenKey, false)
        outState.putLong("film_id", intent.getLongExtra("film_id", 0))
        outState.putBoolean(
            "is_full",
            intent.getBooleanExtra("is_full", false)
        )
        outState.putBoolean(
            "need_buy",
            intent.getBooleanExtra("need_buy", false)
        )
        outState.putLong(
            "episode_id",
            intent.getLongExtra("episode_id", 0)
        )
        outState.putLong(
            "currentPosition",
            intent.getLongExtra("currentPosition", 0)
        )
        outState.putBoolean(
            "player_release",
            intent.getBooleanExtra("player_release", true)
        )
        outState.putInt(
            "home_open",
            intent.getIntExtra("home_open", 0)
        )
        outState.putBoolean(
            "ignore_season_cache",
            intent.getBooleanExtra("ignore_season_cache", false)
        )
        outState.putInt(
            "history_resolution",
            intent.getIntExtra("history_resolution", -1)
        )
        outState.putInt(
            "history_languageId",
            intent.getIntExtra("history_languageId", -1)
        )
        outState.putString(
            "input_type",
            intent.getStringExtra("input_type")
        )


        // super runs last, after every extra is in outState.
        super.onSaveInstanceState(outState)
    }

   

    /**
     * While casting, local resume is skipped so the cast device keeps control.
     */
    override fun resumePlayback() {
        if (getPlayer().isCastScreen) {
            return
        }
        super.resumePlayback()
    }
}
