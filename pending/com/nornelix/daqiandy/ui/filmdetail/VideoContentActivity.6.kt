package com.nornelix.daqiandy.ui.filmdetail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.b1_2
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.R
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SeasonCacheBean
import com.nornelix.daqiandy.config.AdFrequencyConfig
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.ThreadUtils
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import ads.display.AdUtils
import app.analytics.EventTracker
import app.binding.FilmDetailBinding
import bus.AppEventBus
import app.view.hooks.setSafeClickListener
import common.logDebug
import common.readInt
import common.readLong
import app.common.CoreUtils
import dispatch.AppHelpers
import format.NumberFormatter
import logging.DebugLog
import app.login.LoginViewModel
import network.NetworkCallback
import app.store.UserSession
import support.AppHelper
import support.PopupManagers
import tracking.EventReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.text.Format
import java.text.SimpleDateFormat

class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(), FilmMarker, ReportListener {
    private var activityResultLauncher: ActivityResultLauncher<*>? = null
    private var loadJob: Job? = null
    private var dataJob: Job? = null
    private var bridgeAdapter: NetworkCallback? = null
    private var connectivityHolder: MultiTargetAdapter? = null
    private var castHelper: VideoPlayerListener? = null
    private val countdownTag = ""
    private var pendingSource = ""
    private val videoListener: VideoContentPlayerListener = VideoContentPlayerListener(this)

    override fun initData() {
        // Reported to both trackers only when the activity was opened with a notification_id.
        val noticeId = intent.getStringExtra("notification_id")
        if (noticeId != null) {
            val bundle = bundleOf("notification_id" to noticeId)
            EventReporter.getInstance().report(bundle, "notification_bar_click")
            AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "notification_bar_click")
        }

        VipManager.freeTimes
        if (!AppHelpers.showOnlyVip()) {
            AdUtils
            NumberFormatter.getInstance()
            NumberFormatter.getInstance()
            AppHelper.initNativeAds(this)
        }
        super.initData()
        viewModel.activity = this
        // Falls back to 0 when no viewing time has been stored.
        viewModel.movieLookingTime = readLong(
            PhoneDataFeatureManager2.getInstance().getStore().mmkv, "movie_looking_times", 0L
        )

        val homeOpen = intent.getIntExtra("home_open", 0)
        val historyTime: Long = intent.getLongExtra("history_time", 0L)
        // Falls back to 0 when history_time is absent.
        viewModel.domainCheckTime = historyTime
        viewModel.isCastEnabled = true
        // A missing input_type becomes "", so pageSource and the page report never get null.
        pendingSource = intent.getStringExtra("input_type") ?: ""
        viewModel.pageSource = pendingSource
        DebugLog.print("film_inputType======", pendingSource)
        // Value 2 turns casting off and reports app info. 0 logs the main detail event. Any other
        // nonzero value does neither.
        if (homeOpen != 0) {
            if (homeOpen == 2) {
                viewModel.isCastEnabled = false
                viewModel.reportAppInfo(this)
            }
        } else {
            EventTracker.logDetailMainEvent(false, false, 14, 0, 14)
        }
        (mPlayer as DetailPlayer).setViewModel(viewModel)
        viewModel.detailPlayer = mPlayer as DetailPlayer
        mPlayer.setJzVideoListener(videoListener)
        // Always open the detail page in portrait
        resources?.configuration?.let { configuration ->
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        setSafeClickListener({
            finish()
        }, binding.backCover)
        setSafeClickListener({
            finish()
        }, binding.llBack)
        binding.toolbar.alpha = 0f
        binding.toolbar.visibility = View.INVISIBLE

        val lastOffset = Ref.IntRef()
        lastOffset.element = -1

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Show the toolbar once the collapsing header is fully scrolled away
            val showTitle = -verticalOffset >= appBarLayout.totalScrollRange
            // Toggles the toolbar only when the fully-collapsed state changes, not on every
            // offset. For example, with totalScrollRange 300, an offset of -300 shows it and
            // stores 300. Further offsets of -300 match the stored value and do nothing. An offset
            // of -120 hides it and stores -1.
            if (showTitle != (lastOffset.element == appBarLayout.totalScrollRange)) {
                binding.toolbar.visibility = if (showTitle) View.VISIBLE else View.INVISIBLE
                lastOffset.element = if (showTitle) appBarLayout.totalScrollRange else -1
            }
        }
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
        }

        val movieId = intent.getLongExtra("film_id", 0L)
        val ignoreSeasonCache = intent.getBooleanExtra("ignore_season_cache", false)
        // One cache entry per film, e.g. film 123 reads "last_season123".
        val seasonCacheKey = "last_season${movieId}"
        // Defaults to the film_id extra, which is 0 when absent. A season cache less than 30 days
        // old (2,592,000,000 ms) replaces it, unless ignore_season_cache is true.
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
                // From here on, the cached season's id is used for the view model, the login
                // lookup and the page report.
                checkId = seasonCacheBean.movieId
            }
        }

        viewModel.updateBulletChat(false)
        // Must be set before loadMovie and the later launches, which read viewModel.movieId.
        viewModel.movieId = checkId
        viewModel.loadMovie(checkId.toString(), intent)

        val cachedHelper = VideoContentViewModel.cachedHelper
        if (cachedHelper != null) {
            val currentId = viewModel.movieId
            // An id of 0 never matches, so a missing film_id cannot pick up the cached helper.
            if (currentId != 0L && currentId == cachedHelper.filmId) {
                ThreadUtils.mainHandler
            }
        }

        val movieIdText = checkId.toString()
        if (viewModel.isLogin()) {
            viewModel.launch(
                { viewModel.requestMovieById(this@VideoContentActivity, movieIdText) },
                { },
                { },
                false,
                false
            )
        }

        // Ad positions requested for the detail page; some are skipped depending on the show counters
        val adPositions = arrayListOf(1017, 1018, 1024, 1063, 1072, 1019, 1039, 1074, 1075, 1086, 1089, 1090, 1091)
        val adMmkv = AdFrequencyConfig.mmkv
        var adShowCount = readInt(adMmkv, AdFrequencyConfig.adShowCountKey, 0)
        val intervalKey = AdFrequencyConfig.adIntervalKey
        adMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
        // The cycle length falls back to 7 when no interval is stored.
        val interval = adMmkv.decodeInt(intervalKey, 7)
        logDebug("addAdsList===count===" + adShowCount + "   num==" + interval)
        // Position 1017 is kept on one visit per cycle and removed on the others. With interval 7,
        // the first visit moves the counter from 0 to 1. Visits at 1 to 6 count up to 7, and all
        // of these remove 1017. The visit that finds 7 resets to 1 and keeps 1017.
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
            val user = UserSession.getUser()
            // A missing user counts as registered now, giving 0 days and 0 months.
            val registerTime = user?.registerTime ?: System.currentTimeMillis().toString()
            val registeredDays = DateUtils.daysSince(registerTime)
            // Whole 30-day months, e.g. 29 days gives 0, 59 days gives 1 and 95 days gives 3.
            val months = if (registeredDays < 30L) 0L else registeredDays / 30
            logDebug("addAdsList===month===" + months + "   user.registerTime==" + user?.registerTime)
            val minIntervalKey = AdFrequencyConfig.adMonthIntervalKey
            adMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
            // The lower bound for the shortened cycle falls back to 4 when not stored.
            val minInterval = adMmkv.decodeInt(minIntervalKey, 4)
            // Each month since registration shortens the cycle by one. With interval 7 and 3
            // months, the cycle is 4.
            val userInterval = interval - months
            // While the shortened cycle stays at or above the bound, it works as in the guest
            // branch, using userInterval as the length.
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
        val backAdMmkv = AdsConfig.mmkv
        // The daily check runs only when the switch is stored as 0. The default -1 leaves 1072 in
        // the list.
        if (readInt(backAdMmkv, AdsConfig.backAdSwitchKey, -1) == 0) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastShowTime = readLong(backAdMmkv, AdsConfig.backAdShowTimeKey, 0L)
            // The back ad is shown at most once a day
            val isSameDay = try {
                // Compares calendar days in the device's default time zone. A stored time of 0
                // formats to a 1970 day and so never counts as today.
                val format: Format = SimpleDateFormat("yyyy-MM-dd")
                val format1: Format = SimpleDateFormat("yyyy-MM-dd")
                val today = format.format(currentTimeMillis)
                val lastDay = format1.format(lastShowTime)
                today == lastDay
            } catch (e: Exception) {
                e.printStackTrace()
                // A formatting failure counts as a different day, which keeps 1072.
                false
            }
            if (isSameDay) {
                logDebug("AdsConfig===FILM_DETAIL_BACK=====remove")
                adPositions.remove(1072)
            }
        }
        // The list must be final before this call; every removal above has to happen first.
        viewModel.launch(
            { viewModel.requestAdPositions(adPositions) },
            { },
            { viewModel.refreshAds() },
            false,
            false
        )

        viewModel.launch({ viewModel.fetchMovieDetailsPageConfig() }, { }, { }, false, false)
        viewModel.launch({ viewModel.fetchAdSdkStartConfig() }, { }, { }, false, false)
        viewModel.launch({ viewModel.fetchVipInfo() }, { }, { }, false, false)
        viewModel.launch({ viewModel.fetchStickyLabel() }, { }, { viewModel.onStickyLabelLoaded() })
        viewModel.launch({ viewModel.fetchBelongCategory() }, { }, { }, false, false)

        // Kept so pageLiveData can stop updating assistaInfo.
        loadJob = lifecycleScope.launch {
            viewModel.dragProgressVal.collect {
                binding.assistaInfo.layerText = it
            }
        }
        // Kept for the same cancellation as loadJob.
        dataJob = lifecycleScope.launch {
            viewModel.sourceBarVisiable.collect {
                if (!it) {
                    binding.assistaInfo.visibility = View.GONE
                }
            }
        }
        viewModel.castLiveData2.observe(this, Observer {
            if (it) {
                Toast.makeText(
                    this@VideoContentActivity,
                    getString(R.string.tg_start_cast),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        viewModel.adLiveData2.observe(this, Observer {
            if (it) {
                binding.assistaInfo.visibility = View.GONE
            }
        })
        viewModel.seekLiveData.observe(this, Observer {
        })
        viewModel.qualityLiveData.observe(this, Observer {
        })
        viewModel.shareLiveData.observe(this, Observer {
            if (!it) {
                showToast("Record of downloaded movies")
            }
        })
        VipFilmHelper
        CoreUtils.getSharedInstance().attach(this, countdownTag)
        LiveEventBus.get("video_upload_error", ErrorPlayBean::class.java).observe(this, Observer {
            viewModel.switchAnotherUrl(it.isM3u8)
        })

        viewModel.pendingQueue.observe(this, Observer {
            if (it) {
                viewModel.downloadLiveData.postValue(true)
            }
        })

        viewModel.retryQueue.observe(this, Observer {
            // Guests never query the cast queue on retry.
            if (viewModel.isLogin()) {
                viewModel.queryCastQueue()
            }
        })
        viewModel.castLiveData3.observe(this, Observer {
            if (it) {
                viewModel.queryCastQueue()
            }
        })
        viewModel.bulletChatLiveData.observe(this, Observer {
            viewModel.sendBulletChat(it)
        })
        viewModel.seasonReturnLiveData.observe(this, Observer {
            if (it) {
                binding.assistaInfo.visibility = View.VISIBLE
                popupGuidanceOverlay(2)
            }
        })
        viewModel.movieLive.observe(this, Observer {
            popupGuidanceOverlay(1)
        })
        viewModel.adLive.observe(this, Observer {
            binding.coordinatorLayout.mapHighlight(highLight = viewModel.viewAction?.showBar2 ?: false) {
            }
        })
        viewModel.buyStatusLiveData.observe(this, Observer {
            if (it) {
                binding.coordinatorLayout.mapHighlight(highLight = false) {
                }
                binding.assistaInfo.visibility = View.GONE
            } else {
                binding.coordinatorLayout.mapHighlight(highLight = viewModel.viewAction?.showBar2 ?: false) {
                }
            }
        })
        viewModel.movieLive2.observe(this, Observer {
        })
        viewModel.bannerLiveData.observe(this, Observer {
        })
        viewModel.adLiveData.observe(this, Observer {
            it?.let { ad ->
                binding.AdUnlockCount = ad.adUnlockMode?.viewsSurplusOf1080
                binding.dcMemberText = ad.adUnlockMode?.undoneDrMemberDaysIn1080
                binding.EnjoyNum = ad.adUnlockMode?.viewsSurplusOf720
            }
        })
        viewModel.episodeLiveData2.observe(this, Observer {
            viewModel.checkCached(it.filmId)
            viewModel.checkVipFilmPlaybackPermission()
        })

        viewModel.adStateLiveData.observe(this, Observer {
            binding.adUnlockText.setTextColor(
                ContextCompat.getColor(this, if (it) R.color.color_f07502 else R.color.color_999999)
            )
        })

        viewModel.detailLive.observe(this, Observer {
            if (it) {
                binding.adUnlockLayout.visibility = View.GONE
            }
        })
        // registerForActivityResult has to be called before the activity reaches STARTED,
        // otherwise it throws IllegalStateException.
        activityResultLauncher = registerForActivityResult(b1_2(2), PurchaseResultListener(this))
        viewModel.collectLiveData.observe(this, Observer {
        })

        LoginViewModel.loginLiveData.observe(this, Observer {
            if (it) {
                viewModel.recallFavoriteListFlow()
            }
        })
        viewModel.errorLiveData2.observe(this, Observer {
            binding.coordinatorLayout.mapHighlight(highLight = false) {
            }
            handleError()
            binding.layoutErrorView.layoutError.visibility = View.VISIBLE
        })
        viewModel.trackLiveData.observe(this, Observer { params ->
            params?.logEvent()
        })
        // Any value other than true, including null, hides the comment bar.
        LiveEventBus.get("movie_comment_btn_visible").observe(this, Observer { isVisible ->
            if (isVisible == true) {
                binding.layoutSubmitComment.visibility = View.VISIBLE
            } else {
                binding.layoutSubmitComment.visibility = View.GONE
            }
        })
        viewModel.loadingState.observe(this, Observer {
            if (it) {
                showProgressDialog(
                    this@VideoContentActivity,
                    getString(R.string.tg_str_video_playing), false
                )
            } else {
                hideProgressDialog()
            }
        })
        viewModel.errorLiveData.observe(this, Observer {
            handleError()
            binding.layoutErrorView.layoutError.visibility = View.VISIBLE
        })
        viewModel.downloadCountLiveData.observe(this, Observer {
            // Zero or a negative count hides the download group.
            if (it > 0) {
                binding.llDetailDownloadGroup.visibility = View.VISIBLE
            } else {
                binding.llDetailDownloadGroup.visibility = View.GONE
            }
        })
        viewModel.detailLiveData.observe(this, Observer {
            binding.FilmModel?.movieModel = viewModel.buildMovieMode(it)
        })
        AppEventBus.instance.with("login_success").observe(this, Observer {
            val detail = viewModel.detailMovieInfo
            if (detail != null) {
                binding.FilmModel?.movieModel = viewModel.buildMovieMode(detail)
            }
        })

        viewModel.pageLiveData.observe(this, Observer {
            setStatusBarTransparent(0.5f)
            if (it) {
                // Stops both collectors, so later dragProgressVal and sourceBarVisiable emissions
                // no longer reach assistaInfo.
                loadJob?.cancel()
                dataJob?.cancel()
            }
        })
        viewModel.bodyLiveData.observe(this, Observer {
            initCastDialog()
        })
        viewModel.downloadLiveData.observe(this, Observer {
            // Caching is skipped until the movie detail has loaded. This also covers requests
            // coming from pendingQueue.
            viewModel.detailMovieInfo?.let {
                viewModel.cache()
            }
        })
        viewModel.historyLiveData.observe(this, Observer {
        })

        viewModel.castLiveData.observe(this, Observer {
            if (it) {
                // Requires binding.castView.tag to be a String. Any other value throws
                // ClassCastException.
                viewModel.startCastDevice(binding.castView.tag as String, false)
            } else {
                viewModel.castPlay(this, true)
            }
        })
        viewModel.bannerLiveData2.observe(this, Observer {
        })
        viewModel.downloadUrlLiveData.observe(this, Observer {
        })
        viewModel.seasonsLiveData.observe(this, Observer {
        })
        viewModel.hdLiveData.observe(this, Observer {
            if (it) {
                viewModel.getEpisodeListData(false)
            }
        })
        viewModel.errorLiveData4.observe(this, Observer {
            showSubscribeRecodeDialog(this@VideoContentActivity)
        })

        viewModel.addLibraryStateLiveData.observe(this, Observer {
            if (it) {
                // The icon follows addLibraryStateCurrentLiveData. The emitted value only decides
                // whether to refresh it.
                if (viewModel.addLibraryStateCurrentLiveData.value == true) {
                    binding.ivCollect.setImageResource(R.mipmap.icon_film_detail_already_like)
                } else {
                    binding.ivCollect.setImageResource(R.mipmap.icon_film_detail_like)
                }
            }
        })
        viewModel.bufferLiveData.observe(this, Observer {
        })

        viewModel.likeStateLiveData.observe(this, Observer { isLiked ->
            if (isLiked) {
                binding.ivLike.setImageResource(R.mipmap.icon_film_detail_liked)
            } else {
                binding.ivLike.setImageResource(R.mipmap.icon_film_detail_like)
            }
        })

        // Reload the bullet comments after a successful report
        viewModel.reportLiveData.observe(this, Observer { isSuccess ->
            if (isSuccess) {
                viewModel.clearSvgaQueue()
                viewModel.getDanMuData(2, 0)
            }
        })
        viewModel.vipState.observe(this, Observer {
            if (it) {
                binding.clPlayAdMember.visibility = View.GONE
            }
        })
        viewModel.shareLiveData2.observe(this, Observer {
            viewModel.openShare(this@VideoContentActivity, it)
        })
        viewModel.progressLiveData.observe(this, Observer {
            showProgressDialog(it)
        })
        viewModel.responseErrorLiveData.observe(this, Observer {
            handleError()
        })
        LiveEventBus.get("film_detail_reduce_time").observe(this, Observer {
            binding.txtTime.text = viewModel.formattedReducedTime
            binding.ctReduceTime.visibility = if (viewModel.isShowReducedTime) View.VISIBLE else View.GONE
        })

        viewModel.ratingLiveData.observe(this, Observer {
            binding.lottieAnimationView.apply {
                if (it) {
                    resumeAnimation()
                    visibility = View.VISIBLE
                } else {
                    pauseAnimation()
                    visibility = View.GONE
                }
            }
        })

        // Retry does nothing until a movie detail has been loaded.
        setSafeClickListener({
            mPlayer.hideRateTip()
            viewModel.detailMovieInfo?.let {
                retryClick(it)
            }
        }, binding.layoutErrorView.retryText)
        setSafeClickListener({
            AppHelpers.logEvent(bundleOf("source" to "player_page"), LogEventManager.getInstance(), "comment_click")
            viewModel.openSubmitComment()
        }, binding.ivEditComment)
        setSafeClickListener({
            val showFast = viewModel.switchCommentView()
            binding.aiChange.setImageResource(if (showFast) R.mipmap.icon_video_comment_bottom else R.mipmap.icon_video_ban_bottom)
        }, binding.aiChange)
        setSafeClickListener({
        }, binding.tvDetailHonorTag)
        setSafeClickListener({
        }, binding.tvDetailDownloadTag)
        setSafeClickListener({
        }, binding.llDetailScoreContainer)

        val holder = MultiTargetAdapter(28)
        connectivityHolder = holder
        castHelper = VideoPlayerListener(this)
        val adapter = NetworkCallback(holder)
        bridgeAdapter = adapter
        connectivityHolder?.registerNetworkListener(castHelper, adapter)

        setSafeClickListener({
            viewModel.saveRate()
            viewModel.expandPLayer(this)
            viewModel.clearCurrentVideoCache()
        }, binding.ivFullScreen)
        setSafeClickListener({
            viewModel.showCoinAdsDialog(this)
        }, binding.earnMoneySvga)
        setSafeClickListener({
            // A shown reward ad hides the unlock row. Otherwise the ad data is reloaded for the
            // next tap.
            val adReward = viewModel.showRewardVideoAd(this)
            if (adReward) {
                binding.adUnlockLayout.visibility = View.GONE
            } else {
                viewModel.loadAdData()
            }
        }, binding.adUnlockLayout)
        setSafeClickListener({
            viewModel.showEpisodeDialog(this)
        }, binding.llDetailFilmListGroup)
        setSafeClickListener({
            viewModel.safeLike(viewModel.movieId.toString())
        }, binding.llDetailLikeGroup)
        setSafeClickListener({
            viewModel.download(this, 3, false)
        }, binding.llDetailShareGroup)
        setSafeClickListener({
            viewModel.detailMovieInfo?.let {
                viewModel.download(this, 2, false)
            }
        }, binding.llDetailDownloadGroup)
        // The unlock page takes priority over playback rights. Without either, the VIP page opens
        // after logging.
        setSafeClickListener({
            if (viewModel.isShowMacron) {
                viewModel.jumpToUnlockPage()
            } else if (viewModel.isVipFilmPlayRight) {
                viewModel.download(this, 2, false)
            } else {
                viewModel.vipLogTrack()
                viewModel.startToJumpVipPage(0)
            }
        }, binding.llBuyBtn)
        setSafeClickListener({
            viewModel.startToJumpVipPage(1)
        }, binding.ctReduceTime)
        viewModel.launch({ viewModel.fetchEntryVisibility(true) }, { }, { }, false, false)

        // Posting defers the coin config request until after initData returns and the view's
        // queued work runs.
        binding.coordinatorLayout.post {
            viewModel.getCoinConfig()
        }
        val dataPlatform = DataPlatformManager.instance
        dataPlatform.getInstance().reportPageEvent(40, viewModel.movieId.toString(), pendingSource)
        CommonPopupManager
        val popupManager = PopupManagers.getCommonPopupManager()
        popupManager.getPopupQueue().post(2) {
            popupManager.showNext()
        }
        // Report the application's class chain once per process
        if (!dataPlatform.getInstance().hasReportedAppInfo) {
            // The flag is set before the chain is built, so later activities on the same manager
            // instance skip this block.
            dataPlatform.getInstance().hasReportedAppInfo = true
            dataPlatform.getInstance()
            val classNames = ArrayList<String>()
            var clazz: Class<*>? = DqApplication::class.java
            // Walks from DqApplication up to Object. It skips classes in android.content.,
            // java.lang. and android.app., plus the two named application classes.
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
            // Simple names are joined in subclass-to-superclass order with no separator.
            for (simpleName in classNames) {
                builder.append(simpleName)
            }
            EventTracker.logAppClassChain(2, builder.toString())
        }
    }
}
