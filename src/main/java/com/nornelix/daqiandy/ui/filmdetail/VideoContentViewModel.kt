package com.nornelix.daqiandy.ui.filmdetail

import ads.display.AdsShowManager
import ads.display.AdUtils
import android.app.Activity
import android.content.Context
import com.nornelix.daqiandy.bean.BuyFilmCharyOrderBean
import android.os.CountDownTimer
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import android.content.SharedPreferences
import android.content.res.Configuration
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.f_2
import apierror.ApiException
import app.analytics.EventTracker
import app.common.CoreUtils
import app.dispatch.AppHelpers
import app.dispatch.TitleDecoder
import app.livedata.VersionedLiveData
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.requestBody.UserActionReportBody
import app.support2.LiveEventBus2
import app.tasks2.HashUtil
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.alibaba.fastjson2.JSON
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd
import com.brilano.sdk.interstitial.api.ATInterstitialAutoLoadListener
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.hugewaves.vidiwave.R
import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.activities.ActivitiesRepository
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import ads.display.AdCallback
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CanDownRequestBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.GroupSpecialConfigBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean
import com.nornelix.daqiandy.bean.UserDownloadDetailBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.bean.VipPayOrderStatusBodyBean
import com.nornelix.daqiandy.bean.VipTimeConfigState
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.UserModuleCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.dataplatform.DomainRepository
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.BuyFilmCharyOrderBody
import com.nornelix.daqiandy.requestBody.DomainTestBody
import com.nornelix.daqiandy.requestBody.DownloadBody
import com.nornelix.daqiandy.requestBody.FilmAdUnLockBody
import com.nornelix.daqiandy.requestBody.FilmUnlockState1Body
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.PlayerHistoryDao
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.episode.ScreenFactory
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadState
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState
import com.nornelix.daqiandy.ui.filmdetail.fragment.VipSubscribeSheet
import com.nornelix.daqiandy.ui.filmdetail.fragment.WatchAdsDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.helper.DomainMonitorHelper
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository
import com.nornelix.daqiandy.ui.report.ReportRepository
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.CountDownTimerUtils
import com.nornelix.daqiandy.utils.HlsPreloadHelper
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.utils.SignatureUtils
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import java.io.File
import java.io.Serializable
import java.text.Format
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Timer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoContentViewModel : BaseViewModel() {
    /**页面来源*/
    var pageSource: String? = null
    /**
     * Each of these Lazy values builds its repository on first .value. Go by the constructor each
     * one wraps, not by the property name: lazyDomainRepo wraps PersonalLikeRepository and is used
     * for likes, and dataPlatformModel wraps LibraryRepository and is used for unlock state.
     */
    val lazyUserRepo = lazy { SettingRequests() }
    val adUnlockService = lazy { RewardCenterRepository() }
    val adRepo = lazy { ReportRepository() }
    val lazyBannerRepo = lazy { VipRepository() }
    val adRepository = lazy { HomeRepository() }
    val lazyEpisodeRepo = lazy { AdUserGroupRepository() }

    val lazyLoaderRepo = lazy { LoginRepository() }
    val seekSteps: List<Long> = ArrayList()

    // 下载
    val filmRepository by lazy { FilmDetailViewModel() }
    val downloadModel by lazy { DownloadRepository() }

    var selectedIndex: Int? = null
    @JvmField
    var movieId: Long = 0L
    /**
     * Only applyMovieDetail assigns movie. Reading it before then throws, which is why code that
     * can run early calls getMovieOrNull instead.
     */
    lateinit var movie: MovieResult.MovieBean
    var recordTime: Long = 0L
    var requestTime: Long = 0L
    var isFirstLoad: Boolean = false
    var isPlaying: Boolean = false
    var activity: VideoContentActivity? = null

    var pendingIndex: Int? = null
    var episodeId: Long? = null

    /**
     * Decides whether a download of currencyFilm still fits on external storage. The rule is
     * available space minus the sizes of the current user's unfinished records minus the new film
     * must stay above zero. A null size, or a total storage of 0, skips the check and returns
     * true. On a shortfall the insufficient-storage dialog opens on the main thread and false is
     * returned.
     */
    suspend fun checkStorageFree(currencyFilm: Long?): Boolean {
        if (currencyFilm == null) {
            return true
        }
        val totalExternalStorage = CommonUtils.getTotalExternalStorage()
        // A total of 0 is read as "storage size unknown", so the download is allowed rather than
        // blocked.
        if (totalExternalStorage == 0L) {
            return true
        }
        AppHelper.logDebugXLogPair("checkStorageFree","----- currency film $currencyFilm ${CommonUtils.formatGigabytes(currencyFilm)}")
        val remainExternalStorage = CommonUtils.getAvailableExternalStorage()
        AppHelper.logDebugXLogPair("checkStorageFree","remainExternalStorage=${remainExternalStorage}  ${CommonUtils.formatGigabytes(remainExternalStorage)}")
        val context2 = AppContextHelper.getApp()
        val db = AppDatabase.getInstance(context2)
        val filmEntityDao = db.filmEntityDao()
        val filmList = filmEntityDao.getAllFilm()
        // Records in state 0 (the state downloadEpisode reports as finished) are left out, because
        // their bytes are already on disk. Other users' records are left out too, and so is every
        // record when nobody is signed in.
        val currentDownloadList = filmList?.filter {
            if (it.state == 0) {
                false
            } else {
                val user = UserSession.getCurrentUser()
                user != null && it.userId == user.uid
            }
        }
        AppHelper.logDebugXLogPair("checkStorageFree","has film list =${currentDownloadList?.size}")
        // Sums the sizes of the remaining records, a null size counting as 0. An empty or null
        // list gives 0.
        val currentDownloadListSize =
            currentDownloadList?.mapIndexed { index, filmEntity ->
                AppHelper.logDebugXLogPair("checkStorageFree"," ${index} fiml size =${filmEntity.size} film name =${filmEntity.episodeName}")
                filmEntity.size ?: 0L
            }?.sum() ?: 0L
        // Worked example in one unit: 10 available, 3 still to download and a new film of 8 give
        // 10 - 3 - 8 = -1. The check fails and the dialog shows; with a film of 6 it gives 1 and
        // the download may go ahead.
        val freeStorage = remainExternalStorage - currentDownloadListSize - currencyFilm
        AppHelper.logDebugXLogPair("checkStorageFree","finally " +
                " availableExternalStorage =${CommonUtils.formatGigabytes(remainExternalStorage)}" +
                " currentDownloadListSize=${CommonUtils.formatGigabytes(currentDownloadListSize)}" +
                " downMovie=${CommonUtils.formatGigabytes(currencyFilm)}")
        AppHelper.logDebugXLogPair("checkStorageFree","finally " +
                " freeStorage =${freeStorage} ${CommonUtils.formatGigabytes(freeStorage)}")
        if (freeStorage > 0) {
            return true
        }
        // The dialog is UI, so it is posted on Main even though the database reads above run on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            showInsufficientStorageDialogTask(this@VideoContentViewModel, currentDownloadListSize)
        }
        return false
    }

    /**
     * 加载分享
     */
    suspend fun loadShortShare() {
        try {
            // Asks for the first page, 30 rows, of the short_share config group. Each returned row
            // goes to dispatchShareConfig, and then buildShareText rebuilds the share message.
            val values = hashMapOf<String, String>()
            values["group"] = "short_share"
            values["page"] = "1"
            values["size"] = "30"
            when (val resState = settingsConfig.submitMap(values)) {
                is Success -> {
                    val data = resState.data as ConfigBean?
                    if (data != null) {
                        data.rows?.forEach {
                            app.util3.AppHelpers.dispatchShareConfig(it)
                        }
                        buildShareText()
                    }
                }
                is ErrorResult -> {
                    AppHelper.logPlain("ResState.===${resState.exception}")
                    // A failed request only toasts the server message. Any thrown exception is
                    // logged by the catch below and nothing is shown.
                    toastStr.postValue(resState.exception.msg)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            AppHelper.logCrash(e)
        }
    }

    /**
     * 判断是否显示剧集数字
     */
    fun buildEpisodeTitle(
        context: Context,
        episodeBean: MovieResult.EpisodeBean?
    ): String {
        // Builds the player title from the film title plus an episode marker. The marker is added
        // only when the film has more than one episode. movie must be initialized, as the method
        // reads it directly.
        val movieBean = movie
        val title = movieBean.title
        val sbTitle = StringBuilder()
        title?.let {
            sbTitle.append(it)
        }

        var episodes = movieBean.episodes
        // A null episode list becomes an empty list, so a film without episodes gets just its
        // title.
        if (episodes?.size == null) {
            episodes = ArrayList<MovieResult.EpisodeBean>()
        }
        if (episodes.size > 1) {
            // Types 1, 5 and 6 with a known episode number use the detail_film_number pattern
            // after two spaces and return at once. Example: title "Drama", 12 episodes, number 3
            // gives "Drama" + "  " + the pattern filled with 3.
            if (movieBean.movieType in listOf(1, 5, 6) && episodeBean?.number != null) {
                if (!sbTitle.isBlank()) {
                    sbTitle.append("  ")
                }
                val tip = context.resources.getString(R.string.detail_film_number)
                val formattedNumber = String.format(tip, episodeBean.number)
                sbTitle.append(formattedNumber)
                return sbTitle.toString()
            }
            // For other types, or when the number is null, the episode's own title is appended
            // after a single space. When that title is null the film title stands alone.
            if (episodeBean?.title != null) {
                if (!sbTitle.isBlank()) {
                    sbTitle.append(" ")
                }
                sbTitle.append(episodeBean.title)
            }
        }

        return sbTitle.toString()
    }

    /**
     * 更新花絮标题
     */
    fun buildTitbitTitle(titbit: MovieResult.TitbitBean?): String {
        // Same rule for a trailer: the film title, a space and the titbit name. A null titbit
        // returns the film title alone.
        val movieBean = movie
        val title = movieBean.title
        val sbTitle = StringBuilder()
        title?.let {
            sbTitle.append(it)
        }

        if (titbit != null) {
            if (!sbTitle.isBlank()) {
                sbTitle.append(" ")
            }

            sbTitle.append(titbit.name)
        }
        return sbTitle.toString()
    }

    var isCollected2: Boolean? = null

    @JvmField
    val episodeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val detailLiveData: MutableLiveData<Pair<Int?, Long?>> = MutableLiveData()

    /** The resolution of the video that started playing (its description). */
    val adStateLiveData: MutableLiveData<String?> = MutableLiveData()
    private val castLiveData: MutableLiveData<Pair<Long?, Long?>> = MutableLiveData()
    val errorLiveData3 = MutableLiveData<Int>()

    val castLiveData2: MutableLiveData<Any?> = MutableLiveData()

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var adsState3: AdsStateBean? = null

    /**
     * Fetches the trailer stream of this film, optionally one titbitsVideoId. The request map
     * doubles as the cache key under type 3, so an unexpired cached answer skips the network call.
     */
    suspend fun loadTitbitVideo(titbitId: Long?): ApiResult<VideoBean>? {
        val values = hashMapOf<String, Any>()
        values["movieId"] = movieId.toString()
        if (titbitId != null) {
            values["titbitsVideoId"] = titbitId.toString()
        }
        // 3: titbit resource type
        getCachedVideo(3, values)?.let { return it }
        // The answer is cached only when it is a Success; setVideoDefaultAudioAndSubtitle also
        // marks its default subtitle and stores its data in videoBean.
        return filmRepository.getTitbitsVideo(values).also {
            setVideoDefaultAudioAndSubtitle(
                3,
                values,
                it
            )
        }
    }

    var selectedVideoIndex: Int? = null
    var episodeNumber: Int? = null
    var vipCdnEnable: Boolean = false
    var vipDomain: Boolean = false
    var loginCheckEnabled: Boolean = false
    var isAdPlayed = false
    var versionTooLow = false
    var moreDataJob: Job? = null
    var updateRequest = false
    var isResumed: Boolean? = null
    var bannerBean: BannerBean? = null
    var lastEpisodeId: Long? = null
    var adsState: AdsStateBean? = null
    var currentEpisodeId: Long? = null
    var isRetry: Boolean = false
    val errorLiveData = MutableLiveData<Boolean>()
    var hasPendingAction: Boolean? = null
    var selectedLanguageId: Long = 0L
    val adLive = MutableLiveData<Any?>()
    val episodeLiveData2 = MutableLiveData<EpisodeSelectedData>()
    val bodyLiveData = MutableLiveData<Any?>()
  val bannerLiveData2:MutableLiveData<Any?> = MutableLiveData()
    val adLiveData2 = MutableLiveData<Any?>()
    val blacklistDownloadUrlLiveData = MutableLiveData<String?>()
    val adLiveData = MutableLiveData<Any?>()
    var currentLanguage: String? = null
    val statusLiveData = MutableLiveData<Any?>()

    /**
     * The last step of PlayEpisodeWithHistorySuspend: plays the current episode from [seekPosition]
     * with its URL from the server, keeping the resolution picked before.
     */
    suspend fun loadAndPlayVideo(seekPosition: Long, isReplay: Boolean, isPlayNextEpisode: Boolean) =
        getVideoUrlAndPlay(seekPosition, true, false)

    /**
     * Resolves the current episode's stream and starts it. The steps are: login gate, VIP
     * permission load, default resolution pick (with the non-VIP limit), stream request, version
     * and blacklist checks, HLS preload, and finally building a data source and playing it on
     * Main. Any missing episode, video list or id ends the call silently.
     */
    private suspend fun getVideoUrlAndPlay(seekPosition: Long, autoPlay: Boolean, isDownloadTemp: Boolean) {
        val movieBean = movie
        if (movieBean.episodes.isNullOrEmpty() || movieBean.id == null) {
            return
        }
        val episodeBean = getCurrentEpisode()
        val videos = episodeBean?.videos
        if (episodeBean == null || videos.isNullOrEmpty() || episodeBean.id == null) {
            return
        }
        // When loginCheckEnabled is on, a guest cannot play. The login dialog opens instead; in
        // the screen == 1 case it is switched to Main first, in the other case it is opened from
        // the caller's thread.
        if (!isLogin() && loginCheckEnabled) {
            if (dpPlayer.screen == 1) {
                withContext(Dispatchers.Main) {
                    activity?.let { LoginViewModel.showLoginDialog(it, null) }
                }
                return
            }
            activity?.let { LoginViewModel.showLoginDialog(it, null) }
            return
        }

        var vipLevel: Int
        // The VIP level comes from the cached permissions once they are loaded. Otherwise the
        // permission list is fetched, cached and marked loaded. If that request fails, vipLevel
        // stays -1 and permissionsLoaded stays false, so the next call asks again.
        if (VipManager.lazyHolder.value.permissionsLoaded.get()) {
            vipLevel = VipManager.lazyHolder.value.getVipPermissionValue()
        } else {
            vipLevel = -1
            val permissionState = getVipRepository().getVipPermissionList()
            if (permissionState is Success<*>) {
                val permissions = permissionState.data
                if (permissions != null) {
                    AppHelper.putObjectValue(VipConfig.mmkv, VipConfig.permissionListAllKey, LocalVipPermissions(permissions as MutableList<com.nornelix.daqiandy.bean.VipPermission>))
                }
                VipManager.lazyHolder.value.permissionsLoaded.set(true)
                vipLevel = VipManager.lazyHolder.value.getVipPermissionValue()
            }
        }

        // One key per resolution label, in list order, each with an empty URL for now. Labels are
        // unique per episode because applyMovieDetail suffixes repeats, so every video gets its
        // own key. Every video's isSelected is cleared here and set again below.
        val resolutionMap = LinkedHashMap<String, String>()
        for (video in videos) {
            val resolutionDescription = video.resolutionDescription
            if (resolutionDescription != null) {
                resolutionMap[resolutionDescription] = ""
            }
            video.isSelected = false
        }
        // picked is captured before selectDefaultResolution can fill selectedVideoIndex, so a
        // resolution the user chose earlier is not lowered by the non-VIP rule.
        val picked = selectedVideoIndex != null
        // The bound passed is the number of labelled resolutions; false here means only an unset
        // index gets the WiFi-based default.
        selectDefaultResolution(episodeBean, resolutionMap.size, isDownloadTemp)
        // Default to the resolution just below the first one rated 3 or higher; one picked before is kept
        if (!picked && !VipManager.lazyHolder.value.isVipValid()) {
            // Trace of the non-VIP limit: resolutions [1, 2, 3, 4] first reach 3 at index 2, so
            // index 1 is used. For [3, 4], index 0 sets limitedIndex to -1, and index 1 then sets
            // it to 0. When no resolution reaches 3, the default from selectDefaultResolution
            // stays.
            var limitedIndex = -1
            videos.forEachIndexed { index, video ->
                if ((video.resolution ?: -1) >= 3 && limitedIndex < 0) {
                    limitedIndex = index - 1
                }
            }
            AppHelper.logPlain("resolutionIndexTemp===1111=" + selectedVideoIndex + "===resolutionIndexTemp==" + limitedIndex)
            if (limitedIndex >= 0) {
                selectedVideoIndex = limitedIndex
            }
            AppHelper.logPlain("resolutionIndexTemp===2222=" + selectedVideoIndex)
        }
        // Non-null here because selectDefaultResolution falls back to 0.
        val video = videos[selectedVideoIndex!!]
        if (video.resolutionDescription == null) {
            return
        }
        video.isSelected = true
        val clarityPremium = video.premiumProPermission == true
        AppHelper.logPlain("clarityPremium===" + clarityPremium + "---" + video.resolution + "===" + vipLevel)

        // requestVideoInfo adds the selected audio track and takes the guest or logged-in request
        // path, both of them cached.
        val state = requestVideoInfo(movieBean.id!!, episodeBean.id!!, video.resolution)
        // Only a ErrorResult shows a message. Any other failure returns silently.
        if (state !is Success) {
            if (state is ErrorResult) {
                val exception = state.exception
                AppHelper.logError("player\uff1aResState.===" + exception)
                toastStr.postValue(exception.msg)
            }
            return
        }
        val videoData = state.data as VideoBean?
        val isVersionTooLow = videoData?.versionTooLow == true
        versionTooLow = isVersionTooLow
        AppHelper.logPlain(" 4 state.data?.versionTooLow=" + isVersionTooLow + ",updateRequest=" + updateRequest)
        if (versionTooLow) {
            updateRequest = false
            val baseContext = activity?.baseContext
            reportAppInfo(baseContext!!)
            return
        }
        // A blacklisted stream is not played; its downloadUrl is posted for the screen instead.
        if (videoData?.inBlacklist == true) {
            blacklistDownloadUrlLiveData.postValue(videoData?.downloadUrl)
            return
        }
        val videoUrl = videoData?.videoUrl
        // Both CDN flags are overwritten from every successful answer, including a cached one.
        vipCdnEnable = videoData?.vipCdnEnable == true
        vipDomain = videoData?.vipDomain == true
        DataPlatformManager.getInstance().reportMovieAction(220, movieId.toString())
        if (videoUrl != null) {
            // Preloading starts at the same position playback will seek to, and only when a URL
            // came back.
            HlsPreloadHelper.preload(seekPosition, videoUrl)
            AppHelper.logPlain("HlsPreloadHelper====getVideoUrlAndPlay===preload seek=" + seekPosition)
        }
        withContext(Dispatchers.Main) {
            val resolutionDescription = video.resolutionDescription.orEmpty()
            // Only the chosen label carries the real URL; the others stay empty until picked.
            // currentUrlIndex is that label's position. Example: keys [480P, 720P, 1080P] with
            // 720P chosen give index 1.
            resolutionMap[resolutionDescription] = videoUrl.orEmpty()
            val dataSource = JZDataSource(resolutionMap)
            dataSource.currentUrlIndex = resolutionMap.keys.indexOf(resolutionDescription)
            setUpDataSource(dataSource, videos, videoUrl.orEmpty())
            // autoPlay true passes isSmallWindow false, so playSource starts or swaps the stream
            // instead of only preloading it.
            playSource(dataSource, seekPosition, !autoPlay)
        }
    }

    /**
     * Sets the episode's [dataSource] up before it plays: [url] is the stream that the server gave for the picked
     * audio track (a track with its own video has its own streams), and the picked subtitle and track go with it, as
     * on the page's other sources. The player's quality label follows the quality marked in [videos].
     */
    fun setUpDataSource(dataSource: JZDataSource, videos: List<MovieResult.VideoBean>, url: String) {
        // The subtitle is placed before the track in the objects array, and the array is left
        // untouched when neither is picked.
        val objects = listOfNotNull<Any>(getSelectedSubtitle(), getSelectedTrack())
        if (objects.isNotEmpty()) {
            dataSource.objects = objects.toTypedArray()
        }
        // onChangeVideo must run before updateClarityTxt so that isCurrentResolution matches the
        // label the player shows.
        onChangeVideo(videos)
        dpPlayer.updateClarityTxt()
        AppHelper.logPlain("setUpDataSource===" + url + "===" + objects)
    }

    /**
     * Prepares the lead ad shown on leaving the detail page. It first initializes the interstitial
     * when the configured type is 3 and not ready. It then refreshes the daily lead count and save
     * time, and sets leadDialogTime from the ads state.
     */
    private fun saveFilmDetailLeadAdState() {
        val maxStateBean = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.adInterConfigKey, AdsMaxStateBean::class.java) as AdsMaxStateBean?
        val adType = maxStateBean?.thirdAdType ?: 1
        AppHelper.logPlain("InterstitialAdManager====adType==isReady===" + adType)
        // Only thirdAdType 3 checks readiness. Every other type, and a missing config (defaulting
        // to 1), counts as not ready.
        val adReady = when (adType) {
            3 -> ATInterstitialAutoAd.isAdReady("your_interstitial_placement_id")
            else -> false
        }
        if (!adReady) {
            val currentActivity = activity
            val initStateBean = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.adInterConfigKey, AdsMaxStateBean::class.java) as AdsMaxStateBean?
            val initAdType = initStateBean?.thirdAdType ?: 1
            AppHelper.logPlain("InterstitialAdManager====adType==initAd===" + initAdType)
            // Initialization needs an attached activity; without one nothing is loaded and the
            // method goes on with the counters.
            if (initAdType == 3 && currentActivity != null) {
                ATInterstitialAutoAd.init(
                    currentActivity,
                    listOf("your_interstitial_placement_id").toTypedArray(),
                    object : ATInterstitialAutoLoadListener {
                        override fun onInterstitialAutoLoaded(placementId: String?) {
                        }

                        override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                        }
                    }
                )
            }
        }

        // The lead ad count and save time are refreshed once per calendar day
        var isSameDay = false
        // A stored time of 0 means the state was never saved, so isSameDay stays false and the
        // counters are written now.
        if (AppHelper.getLongValueOrDefault(AdsConfig.mmkv, AdsConfig.adConfigFilmDetailLeadKey, 0L) != 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val savedTime = AppHelper.getLongValueOrDefault(AdsConfig.mmkv, AdsConfig.adConfigFilmDetailLeadKey, 0L)
            isSameDay = try {
                // Both timestamps are formatted as yyyy-MM-dd in the default time zone and
                // compared as strings. A formatting error counts as a new day.
                val format: Format = SimpleDateFormat("yyyy-MM-dd")
                val format1: Format = SimpleDateFormat("yyyy-MM-dd")
                val today = format.format(currentTimeMillis)
                val savedDay = format1.format(savedTime)
                today == savedDay
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // On a new day the lead count becomes adsState's positive count, or -1 when there is none.
        // The save time is then stamped with now.
        if (!isSameDay) {
            val count = adsState?.count ?: 0
            if (count > 0) {
                AppHelper.putIntValue(AdsConfig.mmkv, AdsConfig.adConfigFilmDetailLeadCountKey, adsState?.count!!)
            } else {
                AppHelper.putIntValue(AdsConfig.mmkv, AdsConfig.adConfigFilmDetailLeadCountKey, -1)
            }
            val currentTimeMillis = System.currentTimeMillis()
            AppHelper.logPlain("adsLeadDialogData===saveFilmDetailLeadAdState===" + currentTimeMillis)
            AppHelper.putLongValue(AdsConfig.mmkv, AdsConfig.adConfigFilmDetailLeadKey, currentTimeMillis)
            AppHelper.logPlain("AdsConfig===FILM_DETAIL_BACK=====count=" + adsState?.count)
        }
        AppHelper.logPlain("AdsConfig===FILM_DETAIL_BACK=====count1=" + AppHelper.getIntValue(AdsConfig.mmkv, AdsConfig.adConfigFilmDetailLeadCountKey, -1))
        val state = adsState
        // Without an ads state a zero leadDialogTime gets the default 1200000, and a value set
        // earlier is kept. With a state its interval times 60 is used, but only when
        // changeAdsMaxStateBean yields a bean.
        if (state == null) {
            if (leadDialogTime == 0L) {
                leadDialogTime = 1200000L
            }
        } else {
            val maxState = state.changeAdsMaxStateBean()
            if (maxState != null) {
                leadDialogTime = (maxState.interval * 60).toLong()
            }
        }
        AppHelper.logPlain("AdsConfig===FILM_DETAIL_BACK=====leadDialogTime=" + leadDialogTime)
    }


    /**
     * The repository behind testDomain, used only by fetchDomainConfig.
     */
    val dataPlatformLazy: Lazy<DomainRepository> = lazy { DomainRepository() }




    var castDevice: CastScreenDeviceBean? = null

    var banner: BannerBean? = null

    val likeStateLiveData = MutableLiveData<LikeState>()

    /**
     * Replaces the current episode's videos with videoList and subtitles with subtitleList. Before
     * that it moves selectedVideoIndex to the nearest available resolution. Nothing happens
     * without a selected index, a non-empty list or a current episode.
     */
    private fun applyVideoList(
        videoList: List<MovieResult.VideoBean>?,
        subtitleList: List<MovieResult.Subtitle>?
    ) {
        if (selectedVideoIndex == null) return

        if (videoList.isNullOrEmpty()){
            return
        }

        val episodeBean = getCurrentEpisode() ?: return

        val videos =episodeBean.videos ?: return

        // The resolution to keep is the one at selectedVideoIndex in the episode's old list.
        val fallbackResolution = videos[selectedVideoIndex!!]?.resolution ?: return

        var selectedResolution = fallbackResolution

        // 1. 先对视频列表排序
        val sortedVideoList = videoList.sortedWith(PriorityComparator(0))

        // 2. 从排序后的列表中提取分辨率
        val sortedResolutions = sortedVideoList.map { it.resolution }

        if (sortedResolutions.isEmpty()) {
            return
        }

        // 3. 检查默认分辨率是否在列表中
        if (sortedResolutions.contains(fallbackResolution)) {
            // 存在，直接使用
            selectedResolution = fallbackResolution
        } else {
            // -1 marks "no match found"; null entries in the sorted list stop the search with an
            // exception.
            var lowerMatch: Int? = -1
            var higherMatch: Int? = -1

            // Over the sorted order, lowerMatch keeps the first smaller value and higherMatch the
            // last larger one. Example: sorted [4, 3, 1] with fallback 2 gives higher 3 and lower
            // 1, so 1 is chosen. [4, 3] with fallback 2 gives 3.
            for (res in sortedResolutions) {
                if (res!! > fallbackResolution) {
                    higherMatch = res // 记录较大的分辨率
                }
                if (res < fallbackResolution) {
                    // 记录排序后第一个较小的分辨率
                    if (lowerMatch == -1) {
                        lowerMatch = res
                    }
                }
            }

            // 3.1 优先使用较小分辨率，其次较大分辨率
            selectedResolution = when {
                lowerMatch != -1 -> lowerMatch!!
                higherMatch != -1 -> higherMatch!!
                else -> 0
            }
        }
        AppHelper.logPlain("player：videoList:List<MovieResult.VideoBean>=$videoList")
        // 4. 遍历原始 videoList 设置 selected 和 selectedVideoIndex
        videoList.forEachIndexed { index, video ->
            if (video.resolution == selectedResolution) {
                selectedVideoIndex = index
                video.isSelected = true
            }
        }

        // The episode's list is cleared and refilled in place, so anything already holding that
        // list sees the new videos. The cast assumes the list is mutable.
        val currentEpisode = getCurrentEpisode()
        if (currentEpisode != null) {
            (currentEpisode.videos as MutableList<MovieResult.VideoBean>?)?.clear()
            (currentEpisode.videos as MutableList<MovieResult.VideoBean>?)?.addAll(videoList)
            AppHelper.logPlain("player：episodeBean.videos=${currentEpisode.videos}")
        }

        // refreshVideos updates isCurrentResolution and the clarity label before the subtitles are
        // swapped.
        refreshVideos()
        getCurrentEpisode()?.subtitles = subtitleList
    }


    /**
     * Sends a domain test for this client with its carrier name and a network label. When the
     * server returns no URLs, it stores when the next try may start. Otherwise it marks today as
     * done and probes every URL.
     */
    suspend fun fetchDomainConfig() {
        val clientId = SharedHelpers.getGuid(DqApplication.Companion)
        if (PhoneDataFeatureManager.telephonyManager == null) {
            PhoneDataFeatureManager.telephonyManager =
                AppContextHelper.getApp().getSystemService("phone") as TelephonyManager
        }
        val telephonyManager = PhoneDataFeatureManager.telephonyManager
        val operatorName = telephonyManager?.networkOperatorName ?: ""
        val context = AppContextHelper.getApp()
        var networkType = "Mobile"
        // WiFi wins. Otherwise the mobile type is read: 13 gives "4G", 20 gives "5G", the listed
        // UMTS, EVDO and HSPA family gives "3G", and any other type stays "Mobile". A
        // SecurityException from reading it also leaves "Mobile".
        if (app.dispatch2.AppUtils.hasWifiTransport(context)) {
            networkType = "WiFi"
        } else {
            try {
                val type = (context.getSystemService("phone") as TelephonyManager).networkType
                if (type == 13) {
                    networkType = "4G"
                } else if (type == 20) {
                    networkType = "5G"
                } else if (type in listOf(TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP)) {
                    networkType = "3G"
                }
            } catch (e: SecurityException) {
            }
        }
        val request =  DomainTestBody(clientId,operatorName, networkType)

        when (val result = dataPlatformLazy.value.testDomain(request)) {
            is Success -> {
                val data = result.data
                val urls = data?.urls.orEmpty()
                if (urls.isEmpty()) {
                    // 秒级时间戳转为毫秒
                    val timestampMillis = data?.start?.toLongOrNull()?.let { raw ->
                        if (raw in 1..9_999_999_999L) raw * 1000L else raw
                    } ?: 0L
                    if (timestampMillis > 0L) {
                        val cid = SharedHelpers.getGuid(DqApplication.Companion)
                        // The next start is saved with today's date key. shouldRequestDomain
                        // applies it only while that key still matches the current day.
                        getDomainMonitorPrefs().edit()
                            .putLong("next_start_$cid", timestampMillis)
                            .putString("next_start_date_" + cid, getDateKey())
                            .apply()
                        AppHelper.logInfoTagged(
                            "DomainMonitor===saveNextStart===$timestampMillis"
                        )
                    }
                    AppHelper.logInfoTagged("DomainMonitor===NoUrls===start=" + data?.start)
                    return
                }
                // Today is marked as done before probing starts, so a failing probe does not cause
                // a second request the same day.
                getDomainMonitorPrefs().edit()
                    .putString(
                        "participated_date_" + SharedHelpers.getGuid(DqApplication.Companion),
                        getDateKey()
                    )
                    .apply()

                DomainMonitorHelper.probeAll(urls, request)
            }

            is ErrorResult -> {
                AppHelper.logInfoTagged("DomainMonitor fullScreen request error:" + result.exception)
            }
        }
    }



    /**
     * Picks a starting resolution index for episode. It runs when none is picked yet, or when
     * canChangeLastVideoData is set for a valid member. On WiFi it picks the last video with
     * resolution 2, otherwise the last one with resolution 1. It then keeps the index below
     * videoIndex.
     */
    fun selectDefaultResolution(episode: MovieResult.EpisodeBean, videoIndex: Int, canChangeLastVideoData: Boolean) {
        if (selectedVideoIndex == null || (canChangeLastVideoData && AppHelpers.isMemberValid())) {
            val currentVideos = episode.videos ?: return
            val hasWifi = app.dispatch2.AppUtils.hasWifiTransport(AppContextHelper.getApp())
            AppHelper.logDebugXLog("is wifi state:$hasWifi")
            // WiFi 下选分辨率 2，否则选分辨率 1
            currentVideos.forEachIndexed { index, video ->
                if (hasWifi) {
                    if (video.resolution == 2) {
                        selectedVideoIndex = index
                    }
                } else {
                    if (video.resolution == 1) {
                        selectedVideoIndex = index
                    }
                }
            }
        }
        // Without a match the index falls back to 0. An index at or beyond videoIndex also resets
        // to 0: with 3 resolutions, a kept index of 4 becomes 0.
        if (selectedVideoIndex == null) {
            selectedVideoIndex = 0
        }
        if (selectedVideoIndex!! >= videoIndex) {
            selectedVideoIndex = 0
        }
    }


    /**
     * Gates the domain test. It needs mobile data, a non-empty carrier list, a known carrier name
     * that matches the list, no participation yet today, a passed next-start time when one was
     * saved today, and the current hour inside a configured segment. Any failed gate returns
     * false.
     */
    fun shouldRequestDomain(): Boolean {
        val context = AppContextHelper.getApp()
        // WiFi 环境不发起监测请求
        if (app.dispatch2.AppUtils.hasWifiTransport(context)) {
            AppHelper.logInfoTagged("DomainMonitor===skipRequest===wifi")
            return false
        }
        val vipConfig = ConfigKeys.getDomainMonitorConfig()
        val operatorList = vipConfig?.isp.orEmpty()
        if (operatorList.isEmpty()) {
            AppHelper.logInfoTagged("DomainMonitor===skipRequest===emptyIspConfig")
            return false
        }
        if (PhoneDataFeatureManager.telephonyManager == null) {
            PhoneDataFeatureManager.telephonyManager =
                AppContextHelper.getApp().getSystemService("phone") as TelephonyManager
        }
        val telephonyManager = PhoneDataFeatureManager.telephonyManager
        val currentOperator = telephonyManager?.networkOperatorName.orEmpty()
        if (currentOperator.isEmpty()) {
            AppHelper.logInfoTagged("DomainMonitor===skipRequest===emptyOperatorName")
            return false
        }
        // Matching is a case-insensitive substring test in both directions, and blank list entries
        // are skipped. A configured "Carrier" matches an operator named "Carrier Mobile", and the
        // reverse works too.
        val containsOperator = operatorList.any {
            it.isNotBlank() && (
                    it.contains(currentOperator, ignoreCase = true) ||
                            currentOperator.contains(it, ignoreCase = true)
                    )
        }
        AppHelper.logInfoTagged("DomainMonitor===checkRequest===operator=$currentOperator containsOperator=$containsOperator")

        if (!containsOperator) {
            return false
        }

        // 每天只参与一次
        val participatedDate = getDomainMonitorPrefs().getString("participated_date_" + SharedHelpers.getGuid(DqApplication.Companion), "")
        if (participatedDate == getDateKey()) {
            AppHelper.logInfoTagged("DomainMonitor===skipRequest===participatedToday")
            return false
        }

        // 检查次日起始时间
        val cid = AppContextHelper.getApp().getGuid()
        val savedDate = getDomainMonitorPrefs().getString("next_start_date_$cid", "")
        val isTomorrow = savedDate == getDateKey()

        // A next-start time saved on an earlier day is ignored.
        if (isTomorrow) {
            val nextStart = getDomainMonitorPrefs().getLong("next_start_$cid", 0)
            if (nextStart > System.currentTimeMillis()) {
                AppHelper.logInfoTagged("DomainMonitor===skipRequest===beforeNextStart nextStart=" + nextStart)
                return false
            }
        }

        // 判断当前时间段是否允许
        val timeSegs = vipConfig?.timeSegs.orEmpty()
        // An empty segment list allows no hour, so the method returns false.
        if (timeSegs.isNotEmpty()) {
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            AppHelpers.logIntMessage(currentHour, "DomainMonitor===isCurrentInDomainMonitorTimeSeg===currentHour：")
            val isInTimeSeg = timeSegs.any { seg ->
                val start = seg.start ?: return@any false
                val end = seg.end ?: return@any false
                // A segment with start <= end covers start up to end-1. A segment with start > end
                // wraps past midnight. Example: 22 to 6 allows hours 22, 23 and 0 to 5, and
                // rejects 10.
                if (start <= end) currentHour in start..<end else currentHour >= start || currentHour < end
            }
            if (isInTimeSeg) {
                return true
            }
        }

        AppHelper.logInfoTagged("DomainMonitor===skipRequest===notInTimeSeg")
        return false
    }

    fun startDomainRequest(priority: Int? = null) {
        // Runs the gate and then the test on the base launch. Both error and final blocks are
        // empty, so a thrown error is swallowed.
        launch({
            if (shouldRequestDomain()) {
                fetchDomainConfig()
            }
        }, {
        }, {
        }, false, false)
    }

    fun startDownload(
        activity: VideoContentActivity?,
        videoBean: MovieResult.VideoBean,
        episodeBean: MovieResult.EpisodeBean,
        downloadIcon: FrameLayout?,
        progress: ImageView?,
        imgDownload: ImageView,
        episode: MovieResult.Track?,
        afterDelay: Boolean
    ) {
        // Wraps downloadEpisode. The activity, download icon and progress view must be non-null,
        // or the non-null assertions throw inside the coroutine.
        launch({
            downloadEpisode(activity!!, videoBean, episodeBean, downloadIcon!!, progress!!, imgDownload, episode)
        }, {
        }, {
        }, true)
    }


    /**
     * True only when the time lies in the past by less than 604,800,000 ms (7 × 24 × 60 × 60 ×
     * 1000). A future timestamp, or one exactly seven days old, gives false.
     */
    fun isWithinSevenDays(fileCreateTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - fileCreateTime
        return timeDifference > 0 && timeDifference < 7 * 24 * 60 * 60 * 1000L
    }

    fun isFilmDownloaded(film: FilmEntity): Boolean {
        // Records saved with titleHasEncode use their file name as it is. Older records had
        // illegal characters replaced when written, so the same replacement is applied before
        // checking the file.
        val fileToCheck = if (film.titleHasEncode == true) {
            File(AppHelpers.concatPair(film.localPath, film.localFileName))
        } else {
            File(AppHelpers.concatPair(film.localPath, CommonUtils.replaceIllegalFileChars(film.localFileName)!!))
        }
        return fileToCheck.exists()
    }


    /**
     * With adsRemainNum 1, a signed-in user's like is reported to tracking and the data platform.
     * LikeState(1, true) is posted at once and updateLike is sent; a guest gets the login dialog
     * instead. Any other value posts LikeState(2, true) and sends postLike without a login check.
     * The UI state is posted before the request, so a failed request leaves it as posted.
     */
    fun sendFeedback(context: Context, filmId: Long?, adsRemainNum: Int) {
        val data = likeStateLiveData
        when {
            adsRemainNum == 1 -> {
                val activity = context as Activity
                if (!isLogin()) {
                    LoginViewModel.showLoginDialog(activity, null)
                    return
                }
                EventTracker.logDetailMainEvent(false, false, 3)
                val dataPlatform = DataPlatformManager.getInstance()
                dataPlatform.reportMovieData(
                    3,
                    movie.countryIds,
                    movie.movieType,
                    movie.tagIds,
                    movie.id?.toString()
                )
                data.postValue(LikeState(1, true))
                val body = PersonalLikeBody(movieId)
                launch({
                    lazyDomainRepo.value.updateLike(body)
                }, {
                }, {
                }, false)
            }

            else -> {
                data.postValue(LikeState(2, true))
                val body = PersonalLikeBody(movieId)
                launch({
                    lazyDomainRepo.value.postLike(body)
                }, {
                }, {
                }, false)
            }
        }
    }


    var adsStateBean: AdsStateBean? = null


    // 音轨语言ID

    // 字幕语言ID

    // 来源




    val detailLive = MutableLiveData<DownloadFileBean>()

    val bufferLiveData = MutableLiveData<DownloadState>()

    val historyLiveData = MutableLiveData<Int>()

    /**
     * Picks the default audio track and subtitle language of the episode when none is selected yet.
     */
    fun selectDefaultTracks(episode: MovieResult.EpisodeBean) {
        // episodeId here holds the audio track's languageId. It is filled from the track marked
        // default, else from the first track.
        if (episodeId == null) {
            episode.tracks?.let { tracks ->
                val defaultLang = tracks.firstOrNull { track ->
                    track.isDefault == true
                }
                if (defaultLang != null) {
                    // selectedLanguageId is set only for a track with its own video; a null
                    // languageId stores -1. A track without its own video leaves
                    // selectedLanguageId as it was.
                    episodeId = defaultLang.languageId
                    if (defaultLang.existIndividualVideo == true) {
                        selectedLanguageId = defaultLang.languageId ?: -1
                    }
                }

                if (episodeId == null && tracks.isNotEmpty()) {
                    episodeId = tracks[0].languageId
                    if (tracks[0].existIndividualVideo == true) {
                        selectedLanguageId = tracks[0].languageId ?: -1
                    }
                }
            }
        }

        // currentEpisodeId holds the subtitle's languageId. Any selectedLanguageId other than -1
        // (including the initial 0) looks in that track's subtitle list. -1 uses the episode's own
        // subtitles.
        if (currentEpisodeId == null) {
            if (selectedLanguageId != -1L) {
                // Within the matching track the last subtitle marked default wins, and otherwise
                // the first subtitle. A track without subtitles leaves currentEpisodeId null.
                episode.tracks?.let { tracks ->
                    tracks.forEach { track ->
                        if (track.languageId != null && track.languageId == selectedLanguageId) {
                            track.subtitles?.forEach { subLang ->
                                if (subLang.isDefault == true) {
                                    currentEpisodeId = subLang.languageId
                                }
                            }

                            if (currentEpisodeId == null) {
                                currentEpisodeId = track.subtitles?.firstOrNull()?.languageId
                            }
                        }
                    }
                }
            } else {
                // In the episode's own list the first default subtitle wins, else the first
                // subtitle.
                episode.subtitles?.let { subtitles ->
                    if (subtitles.isNotEmpty()) {
                        for (i in subtitles.indices) {
                            if (subtitles[i].isDefault == true) {
                                currentEpisodeId = subtitles[i].languageId
                                break
                            }
                        }

                        if (currentEpisodeId == null) {
                            currentEpisodeId = subtitles[0].languageId
                        }
                    }
                }
            }
        }
    }



    var hasAdsEnabled: Boolean = false

    // Set by the player listener once playback has resolved; the detail screen then offers the
    // notification prompt once.
    var hasResolved = false
    var videoBean: VideoBean? = null

    fun exitFullscreen() {
        // While casting, the player goes to fullscreen; otherwise the current episode is selected
        // and played again through restartPlayback.
        if (dpPlayer.isCastScreen) {
            dpPlayer.gotoFullscreen()
        } else {
            restartPlayback()
        }
    }


    fun setResolutionIndex(it: Int, restart: Boolean) {
            // The previous index is kept in episodeNumber. An index beyond the player's current
            // url map size wraps to 0, and a missing data source counts as size 0.
            episodeNumber = selectedVideoIndex

            selectedVideoIndex = it

            if (selectedVideoIndex!! >= (dpPlayer.jzDataSource?.urlsMap?.size ?: 0)) {
                selectedVideoIndex = 0
            }

            loadSelectedResolution(restart)
    }

    fun addToLibrary(context: Context) {
        // Despite its name, this posts "not in library" at once and calls cancelLibrary. On
        // failure refreshLibraryStateOnFailure is run. addToLibrary2 is the adding path.
        val packageName = AppUtils.getPackageName(context)

        val movieId = this.movieId.toString()
        val libraryState = com.nornelix.daqiandy.requestBody.LibraryStateBody(
            movieId = movieId,
            packageName = packageName!!
        )
        updateLibraryState(false, true)

        launch(
            { cancelLibrary(this, context, libraryState) },
            { refreshLibraryStateOnFailure(it, this) },
            {},
            false
        )
    }

    fun loadSelectedResolution(restart: Boolean) {
        // Switches the current episode to the video at selectedVideoIndex, whose
        // resolutionDescription must be non-null. Its stream loads in LoadVideoSourceTask and
        // errors go to ResolutionSelectionCoroutine. selectedVideoIndex must be set and in range,
        // or the lookup throws.
        val episode = getCurrentEpisode() ?: return
        if (episode.id == null) return

        val videos = episode.videos
        if (videos.isNullOrEmpty()) return

        val videoIndex = selectedVideoIndex!!
        val selectedVideo = videos[videoIndex]

        for (video in videos) {
            video.isSelected = false
        }

        if (selectedVideo.resolutionDescription == null) return
        selectedVideo.isSelected = true

        launch(
            { LoadVideoSourceTask(episode, selectedVideo, restart, videos) },
            { ResolutionSelectionCoroutine(this, videos, it) },
            {}
        )
    }

    suspend fun requestVideo(
        videoBean: MovieResult.VideoBean,
        episode: MovieResult.EpisodeBean,
        track: MovieResult.Track?
    ): ApiResult<VideoBean> {
        if (episode.id == null) {
            return ErrorResult(ApiException(401, "film episode id is null"))
        }

        // A languageId is sent only for a track with its own video; other tracks share the default
        // stream.
        val languageId = if (track != null) {
            if (track.existIndividualVideo == true) track.languageId else null
        } else {
            null
        }

        // The last argument sets VideoBody.download. Both download paths pass true, which gives a
        // different cache key from playback requests.
        return requestVideoBody(
            movie.id,
            episode.id,
            videoBean.resolution,
            languageId,
            true
        )
    }

    fun observeLoginSuccess(context: FragmentActivity, callback: () -> Unit) {
        // The code is the current time in milliseconds truncated to Int and passed through
        // atLeast. Each login_success event goes to RequestCodeCallback with this code. The code
        // is also posted to historyLiveData.
        val historyState = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)

        LiveEventBus2.get<Int>("login_success").observe(
            context, Observer { RequestCodeCallback(historyState, callback, 2).invoke(it) }
        )
        historyLiveData.postValue(historyState)
    }

    /**
     * Downloads one episode at video's resolution. First it checks an existing record: a finished
     * file in another resolution asks the page through detailLive, a finished or running one only
     * toasts, and a record whose file is gone is deleted. Then it requests the stream, stores a
     * FilmEntity, starts the download service and records history. After that it updates the
     * download button on Main and refreshes the download count.
     */
    suspend fun downloadEpisode(
        activity: VideoContentActivity,
        video: MovieResult.VideoBean,
        episode: MovieResult.EpisodeBean,
        imageView: FrameLayout,
        frameLayout: ImageView,
        imageView2: ImageView,
        selectedTrack: MovieResult.Track?
    ) {
        AppHelper.logPlain("track=====downloadEpisodes===$selectedTrack")
        if (!isLogin()) {
            toastStr.setValue(activity.getString(R.string.download_login_tip))
            LoginViewModel.showLoginDialog(activity, null)
            return
        }
        val currentUser = UserSession.getCurrentUser()!!
        val downloadRepository = downloadModel
        val existingEpisode = AppDatabase.getInstance(activity).filmEntityDao()
            .queryEpisode(currentUser.uid, episode.id.toString())
        if (existingEpisode != null) {
            if (isFilmDownloaded(existingEpisode)) {
                // State 0 with a different resolution lets the page offer a replacement. State 0
                // with the same resolution is already finished. Any other state is a task that
                // already exists.
                if (existingEpisode.state == 0 && existingEpisode.resolution != video.resolution) {
                    val downloadFileBean = DownloadFileBean(video, imageView, frameLayout, imageView2, existingEpisode, episode, selectedTrack)
                    detailLive.postValue(downloadFileBean)
                } else if (existingEpisode.state == 0) {
                    toastStr.postValue(activity.getString(R.string.download_task_finish))
                } else {
                    toastStr.postValue(activity.getString(R.string.download_task_exit))
                }
                return
            } else {
                // The record points at a file that no longer exists, so it is removed and the
                // download starts over.
                DownloadRepository.deleteFilm2(activity, existingEpisode)
            }
        }

        val result = requestVideo(video, episode, selectedTrack)
        if (result is Success) {
            val videoBean = result.data
            if (videoBean != null) {
                // No stream URL ends the method before any record is written or the button
                // changes.
                val videoUrl = videoBean.videoUrl ?: return
                val isM3u8 = videoUrl != null && videoUrl.contains("m3u8")
                // The size sent with the chosen resolution replaces the local size, so the stored
                // entity and the storage check use the server's figure.
                videoBean.videos?.forEach { voddVideo ->
                    if (voddVideo.resolution == video.resolution) video.size = voddVideo.size
                }

                // hasAdsEnabled is passed as isMultiSeason. It is true only for type 2 films with
                // more than one episode, and in that case the file name includes the episode
                // title.
                val filmEntity = buildDownloadEntity(
                    activity,
                    video,
                    episode,
                    currentUser,
                    hasAdsEnabled,
                    isM3u8,
                    selectedTrack,
                    videoBean.videoUrl
                )
                val context = AppContextHelper.getApp()
                val dao = AppDatabase.getInstance(context).filmEntityDao()
                // The row is read back by its new id so that the service gets the stored entity;
                // when the read fails, no download starts.
                val filmRecordId = dao.insert(filmEntity)
                val xmFilmRecord = dao.queryItem(filmRecordId)
                if (xmFilmRecord != null) {
                    // Start download task
                    DownloadServiceLauncher.startDownload(activity, videoUrl, xmFilmRecord, videoBean.subtitles)
                    bufferLiveData.postValue(DownloadState(true, true))
                }

                if (movie.id != null && episode.id != null) {
                    val downloadBody = DownloadBody(
                        movie.id!!,
                        episode.id,
                        selectedTrack?.languageName,
                        video.resolution,
                        pageSource
                    )
                    filmRepository.addDownloadHistory(downloadBody)
                }
            }
        } else {
            if (result is ErrorResult) {
                val msg = result.exception
                AppHelper.logPlain("loadProjectTree: ResState.===$msg")
                toastStr.postValue(msg.msg)
            }
            return
        }

        // This also runs when the request succeeded with null data.
        withContext(Dispatchers.Main) { downloadViewStateCoroutine(activity, imageView, frameLayout, imageView2) }
        // Refreshes the remaining-download count and then posts its downloadTimes on
        // download_start_and_remain_times. adsResult holds the last counted pair.
        queryDownloadCount(false, false, false, null)
        LiveEventBus2.get("download_start_and_remain_times").postValue(adsResult.first)
    }


    var isPlayCompleted = false
    var groupSpecialConfig: GroupSpecialConfigBean? = null
    var episodePosition = 0
    var isMovie = false
    var playStartTime = 0L
    var movieLookingStartTime = 0L
    var isDownloadClicked = false
    var isInitialized = false
    var historyEpisodeIndex: Int? = null
    var currentVideoBean: VideoBean? = null
    var playJob: Job? = null

    var defaultResolution: Int? = null
    var isFromHistory = false
    val movieLiveData = MutableLiveData<MovieResult.MovieBean>()

    val videoLiveData = MutableLiveData<Any>()
    /** True once the invite-to-earn entry is to show (EntryVisibilityLoader). */
    val qualityLiveData = MutableLiveData<Any>()

    val collectLiveData = MutableLiveData<Any>()
    val adsLiveData = MutableLiveData<Any>()
    val downloadFileLiveData = MutableLiveData<DownloadFileBean>()
    var isCurrentResolution = false
    var isResolutionChanged = false
    val titbitLiveData = MutableLiveData<Any>()
    var adCount = 0
    val shareLiveData = MutableLiveData<Any>()
    val downloadStateLiveData = MutableLiveData<DownloadState>()
    val commentLiveData = MutableLiveData<Any>()

    /**
     * Runs [action] right away when logged in, otherwise opens the login page and
     * runs it once the matching login success event arrives.
     */
    fun checkLoginAndRun(context: FragmentActivity, action: () -> Any?) {
        if (isLogin()) {
            action.invoke()
            return
        }
        // A time-based code lets the observer ignore login events meant for another caller. The
        // observer follows the activity's lifecycle, so it stays registered until then.
        val requestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        LiveEventBus2.instance.with("login_success").observe(context) {
            if (it == requestCode) action.invoke()
        }
        LoginViewModel.showLoginDialog(context, requestCode)
    }

    suspend fun requestDownloadVideo(bean: MovieResult.VideoBean, track: MovieResult.Track?): ApiResult<VideoBean> {
        // A single film downloads its first episode; an empty list throws here and a null id
        // returns an error.
        val episodeId = movie.episodes!![0].id
            ?: return ErrorResult(ApiException(401, "film episode id is null"))
        val languageId = if (track?.existIndividualVideo == true) track.languageId else null
        return requestVideoBody(movie.id, episodeId, bean.resolution, languageId, true)
    }

    /**
     * Single-film version of downloadEpisode. Its record is looked up by film id instead of
     * episode id, and the file is named by film title and id. The download history uses the first
     * episode. It needs a signed-in user, the login tip shows otherwise.
     */
    suspend fun downloadFilm(
        activity: VideoContentActivity,
        bean: MovieResult.VideoBean,
        layout: FrameLayout,
        view: ImageView,
        view1: ImageView,
        track: MovieResult.Track?
    ) {
        AppHelper.logPlain("track=====downloadFilm===$track")
        if (!isLogin()) {
            toastStr.value = activity.getString(R.string.download_login_tip)
            LoginViewModel.showLoginDialog(activity, null)
            return
        }
        val user = UserSession.getCurrentUser() ?: return
        val entity = DownloadRepository.queryFilm(activity, user.uid, movie.id.toString())
        if (entity != null) {
            if (isFilmDownloaded(entity)) {
                // Same film already downloaded in another resolution: let the page ask what to do
                if (entity.state == 0 && entity.resolution != bean.resolution) {
                    downloadFileLiveData.postValue(DownloadFileBean(bean, layout, view, view1, entity, track = track))
                    return
                }
                if (entity.state == 0) {
                    toastStr.postValue(activity.getString(R.string.download_task_finish))
                    return
                }
                toastStr.postValue(activity.getString(R.string.download_task_exit))
                return
            }
            DownloadRepository.deleteFilm2(activity, entity)
        }

        val result = requestDownloadVideo(bean, track)
        if (result !is Success) {
            if (result is ErrorResult) {
                val exception = result.exception
                AppHelper.logError("loadProjectTree: ResState.===$exception")
                toastStr.postValue(exception.msg)
            }
            return
        }
        val videoBean = result.data
        if (videoBean != null) {
            val videoUrl = videoBean.videoUrl ?: return
            val filmEntity = getDownloadFilmBean(
                activity, bean, user,
                videoUrl != null && videoUrl.contains("m3u8"), track, videoBean.videoUrl
            )
            // Inserted through the app context, then read back by row id before the download
            // service starts.
            val dao = AppDatabase.getInstance(DqApplication.getContext()).filmEntityDao()
            val id = dao.insert(filmEntity)
            val savedEntity = dao.queryItem(id)
            if (savedEntity != null) {
                DownloadServiceLauncher.startDownload(activity, videoUrl, savedEntity, videoBean.subtitles)
                downloadStateLiveData.postValue(DownloadState(true, true))
            }
            if (movie.id != null && movie.episodes != null && movie.episodes!![0].id != null) {
                val movieId: Long = movie.id!!
                val episodeId: Long = movie.episodes!![0].id!!
                val body = DownloadBody(movieId, episodeId, track?.languageName, bean.resolution, pageSource)
                filmRepository.addDownloadHistory(body)
            }
        }
        withContext(Dispatchers.Main) {
            downloadViewStateCoroutine(activity, layout, view, view1)
        }
        queryDownloadCount(false, false, false, null)
        LiveEventBus2.instance.with("download_start_and_remain_times").postValue(adsResult.first)
    }

    fun playNextEpisode(): Boolean {
        // Moves to the episode after the current one. It cancels the shared countdown and stops
        // the watch timer first, so the old episode's timing does not count toward the next. It
        // returns false on the last episode.
        if (!hasNextEpisode()) {
            return false
        }
        CountDownTimerUtils.timer?.cancel()
        CountDownTimerUtils.timer = null
        CountDownTimerUtils.countDownState.value = false
        stopTimer()
        dpPlayer.restResolutionIndex()
        isPlayCompleted = false
        isPlaying = false
        restartPlayback(episodeSelection.index + 1)
        return true
    }

    fun onChangeVideo(list: List<MovieResult.VideoBean>) {
        // isCurrentResolution becomes true when a selected video's resolution also appears in
        // currentVideoBean's video list. It is reset to false first, so a list with nothing
        // selected leaves it false.
        isCurrentResolution = false
        for (bean in list) {
            if (bean.isSelected == true) {
                val videos = currentVideoBean?.videos
                if (videos != null) {
                    for (video in videos) {
                        if (video.resolution == bean.resolution) {
                            isCurrentResolution = true
                            AppHelper.logPlainPair("onChangeVideo===isCurrentResolution=", bean.resolutionDescription.toString())
                        }
                    }
                }
            }
        }
        androidx.media3.exoplayer.f_2.v("onChangeVideo===isCurrentResolution=", isCurrentResolution)
    }

    fun playTitbit(position: Long, isAuto: Boolean) {
        // Only the first titbit is requested. The result is cached for type 3 by loadTitbitVideo;
        // this method does not pass it to the player.
        val movie = movie
        val titbits = movie.titbits
        if (titbits != null && titbits.isNotEmpty()) {
            val titbit = titbits[0]
            launch({
                loadTitbitVideo(titbit.id)
            }, { }, { }, false, false)
        }
    }

    fun setPlayerStopState(isStop: Boolean) {
        // On stop, the time since the last start is added to playDuration and the clock restarts.
        // For films, the running viewing time is added to movieLookingTime and saved. At 299
        // seconds or more the install invite (20) is shown: 290 s stored plus a 10 s run gives 300
        // and triggers it.
        isPlayerStopped = isStop
        androidx.media3.exoplayer.f_2.v("playerStopState===", isStop)
        if (isStop) {
            // Accumulate the time played since the last start
            playDuration = System.currentTimeMillis() - playStartTime + playDuration
            playStartTime = System.currentTimeMillis()
            if (isMovie && movieLookingStartTime != 0L) {
                movieLookingTime = System.currentTimeMillis() - movieLookingStartTime + movieLookingTime
                AppHelper.logPlainPair("PhoneDataFeatureManager", "playerStopState -=- saveMovieLookingTimes")
                AppHelper.putLongValue(PhoneDataFeatureManager2.instanceCache.value.repository.phoneDataStore, "movie_looking_times", movieLookingTime)
                if (movieLookingTime / 1000 >= 299L) {
                    PhoneDataFeatureManager2.instanceCache.value.showInstallInvite(20)
                }
            }
            movieLookingStartTime = System.currentTimeMillis()
        } else {
            playStartTime = System.currentTimeMillis()
            movieLookingStartTime = System.currentTimeMillis()
        }
        isPlaying = !isStop
    }

    // Hands the callback the guest-order answer: true only for a guest who already has an
    // anonymous order, false otherwise.
    fun sendAction(callback: (Boolean) -> Any?) {
        // GuestOrderCheck hands its answer to callback; errors are swallowed by the empty blocks.
        launch({ GuestOrderCheck(this) { callback(it) }.invoke() }, { }, { }, false, false)
    }

    // Tells the server that this film (1) or its trailer (2) started or finished playing.
    fun reportPlayProgress(context: Context, movieType: Int, isFinish: Boolean) {
        // Calls the non-suspending downloadEpisode overload, which launches sendPlayProgress with
        // movieType and isFinish in its memberLevel and isM3u8 parameters.
        downloadEpisode(context, movieType, isFinish)
    }

    /** Sends the play report of this film (1) or its trailer (2); true when the server took it. */
    suspend fun sendPlayProgress(context: Context, movieType: Int, isFinish: Boolean): Boolean {
        // The uid is sent only when signed in. The film and episode ids come from the current
        // selection and may be null before the film loads.
        val body = UserActionReportBody(
            AppUtils.getMarketChannel(context).orEmpty(), DeviceInfo.getCountryCode(context), DeviceInfo.getDeviceId(context),
            isFinish, movieType, AppUtils.getPackageName(context).orEmpty(),
            if (isLogin()) UserSession.getCurrentUser()?.uid else null, getMovieOrNull()?.id, getCurrentEpisode()?.id
        )
        return filmRepository.reportUserAction(body) is Success
    }

    // Tells the server that the episode [episodeId] of this film (1) or its trailer (2) was played to its end.
    suspend fun reportPlayComplete(episodeId: Long) {
        val context = AppContextHelper.getApp()
        // The type is 2 while isTrailer is set, else 1. The server's answer is ignored.
        val body = UserActionReportBody(
            AppUtils.getMarketChannel(context).orEmpty(), DeviceInfo.getCountryCode(context), DeviceInfo.getDeviceId(context),
            true, if (isTrailer) 2 else 1, AppUtils.getPackageName(context).orEmpty(),
            if (isLogin()) UserSession.getCurrentUser()?.uid else null, getMovieOrNull()?.id, episodeId
        )
        filmRepository.reportUserAction(body)
    }

    // Fetches the AI face-swap config (the AI button).
    fun loadAiConfig() {
        launch({ LoadAiConfigCoroutine(this)() }, { }, { }, false, false)
    }

    // Reports the share of this film.
    fun reportFilmData() {
        launch({ ReportFilmDataAction() }, { }, { }, false, false)
    }

    fun reportPlayData() {
        launch({ ReportFilmDataTask() }, { }, { }, false, false)
    }

    /** Sends the report dialog's form for this film; the dialog opens from the detail page. */
    fun addReport(body: okhttp3.RequestBody) {
        launch({ ShareReportAction(this, body, 0).run() }, { }, { }, false, false)
    }

    // A new episode starts from its beginning rather than the stored position.
    fun resetWatchHistoryTime() {
        episodeSelection.time = 0
    }

    fun requestDetailData() {
        // Reloads the detail through MovieDetailLoadCoroutine without an intent. Unlike loadMovie
        // it posts no loading or failure state.
        launch({
            MovieDetailLoadCoroutine(this, null, movieId.toString(), Ref.BooleanRef()).run()
        }, { }, { }, false, false)
    }


    var episodeIndex:Int = 0


    var isCasting: Boolean = false
    var downloadStarted: Boolean = false
    var autoPlayEnabled: Boolean = false
    var isLoading2: Boolean = false
    var castingActive:Boolean = false
    var banner2: BannerBean? = null
    // Number of times the pay order status has been polled while still pending
    var maxRetry:Int = 0

    val ratingLiveData:MutableLiveData<Any?> = MutableLiveData()
    val buyStatusLiveData:MutableLiveData<Any?> = MutableLiveData()
    val downloadLiveData:MutableLiveData<Any?> = MutableLiveData()

    var isPreparing:Boolean = false

    // Returns 1 when the ads state was loaded, 2 when it is missing and 0 when loading failed
    suspend fun fetchAdsMaxState(): Pair<Int, AdsMaxStateBean?> {
        var success : Int = 1
        var adsMaxState :AdsMaxStateBean? = null
        try {
            // Reads the ads config with id 1042. A thrown read gives status 0 and a null bean.
            val adsStateBean = AdsConfig.getAdsBean(
                1042
            )
            adsMaxState = adsStateBean?.changeAdsMaxStateBean()
            if (adsMaxState == null) {
                success = 2
            }
        } catch (e: Exception) {
            success = 0
            AppHelper.logInfoTagged(e.localizedMessage.toString())
        }
        return Pair(success, adsMaxState)
    }

    /**
     * Polls an order's pay status up to five times, two seconds apart, while the answer is 2. It
     * then posts to ratingLiveData whether the order ended in status 3 or 6. maxRetry counts
     * retries across recursive calls and is reset on every final answer.
     */
    suspend fun pollPayOrderStatus(
        orderId: Long
    ) {
        // Trace: the first call runs with maxRetry 0 and each status 2 raises it. The sixth call
        // sees 5 and only resets it, so at most five requests are sent and nothing is posted in
        // that case.
        if(maxRetry > 4) {
            maxRetry = 0
            return
        }
        val api = vipRepository
        // Signed-in users, and guests outside isPreparing, use getPayStatus; a guest during
        // isPreparing uses queryOrderStatus.
        val result = if (isLogin() || !isPreparing) {
            api.getPayStatus(
                VipPayOrderStatusBodyBean(
                    AppUtils.getMetaDataString(AppContextHelper.getApp(), "UMENG_CHANNEL").orEmpty()
                    , 1, orderId
                )
            )
        } else {
            api.queryOrderStatus(
                VipPayOrderStatusBodyBean(
                    AppUtils.getMetaDataString(AppContextHelper.getApp(), "UMENG_CHANNEL").orEmpty()
                    , 1, orderId
                )
            )
        }
        when (result) {
            is Success<*> -> {
                val payStatus = result.data as com.nornelix.daqiandy.bean.VipPayOrderStatusBean?
                when (payStatus?.status) {
                    1 -> {}
                    3 -> EventTracker.trackPaymentEvent(13, 66)

                    4 -> EventTracker.trackPaymentEvent(14, 66)

                    2 -> EventTracker.trackPaymentEvent(15, 66)

                    5 -> EventTracker.trackPaymentEvent(16, 66)
                }
                when (payStatus?.status) {
                    2 -> {
                        delay(2000L)
                        ++maxRetry
                        pollPayOrderStatus(orderId)
                    }
                    else -> {
                        maxRetry = 0
                        ratingLiveData.postValue(payStatus?.status == 3 || payStatus?.status == 6)
                    }
                }
            }
            is ErrorResult -> {
                // Any failure posts false and ends polling; a result that is neither success nor
                // error posts nothing.
                maxRetry = 0
                ratingLiveData.postValue(false)
            }
            else -> {

            }
        }
    }

    /**
     * Builds the database record for one episode download. isMultiSeason decides whether the film
     * title is part of the name. The file name is an MD5 hash plus the extension, under film/<hash
     * of title-id>/<episode number>/. titleHasEncode is true, so isFilmDownloaded later uses the
     * name unchanged.
     */
    fun buildDownloadEntity(
        context: VideoContentActivity,
        videoBean: MovieResult.VideoBean,
        episodeBean: MovieResult.EpisodeBean,
        user: User,
        isMultiSeason: Boolean,
        isHls: Boolean ,
        track: MovieResult.Track?,
        tittle:String?
    ): FilmEntity {
        AppHelper.logInfoTagged("track=====downloadEpisodes===${track}")
        val extension = if (isHls) "m3u8" else "mp4"
        val fileName: String
        val title: String

        // Example: a film "A" with id 7 and episode "E1" hashes "A-E1-7" for the file. Without
        // isMultiSeason it hashes "E1-7", and the title is the film title alone.
        if (isMultiSeason) {
            val episodeMd5 = CoreUtils.md5Hex("${movie.title!!}-${episodeBean.title}-${movie.id}")
            fileName = StringUtil.concat3(episodeMd5, ".", extension)
            title = TitleDecoder.decode("${movie.title!!}-${episodeBean.title}")
        } else {
            fileName = StringUtil.concat3(CoreUtils.md5Hex("${episodeBean.title}-${movie.id}"), ".", extension)
            title = TitleDecoder.decode(movie.title)
        }

        AppHelper.logInfoTagged("DownloadEpisodeBean memberLevel:" +getEpisodeMemberLevel(episodeBean)+" ")

        // A null external files dir yields the text "null" in the path.
        val dirPath = AppHelpers.concatPair(
            context.getExternalFilesDir("")?.getAbsolutePath() + "/film/",
            ""
        ) + CoreUtils.md5Hex("${movie.title}-${movie.id}") + "/" + (episodeBean.number ?: 0) + "/"

        // movieType, the episode list and the episode duration must be non-null, or the non-null
        // assertions throw.
        return FilmEntity(
            userId = user.uid,
            type = movie.movieType!!,
            total = 0L,
            downloadPosition = 0L,
            title = title,
            publishTime = movie.publishTime.toString(),
            totalNumber = movie.episodes?.size!!,
            size = videoBean.size,
            duration = episodeBean.duration!!,
            countries = movie.countries,
            tags = movie.tags,
            coverHorizontalImage = movie.coverHorizontalImage,
            coverVerticalImage = movie.coverVerticalImage,
            resolution = videoBean.resolution,
            episodeId = episodeBean.id.toString(),
            number = episodeBean.number,
            taskId = UUID.randomUUID().toString(),
            localFileName = fileName,
            localPath = dirPath,
            movieId = movie.id.toString(),
            languageId = track?.languageId,
            abbreviate = track?.abbreviate,
            isDefault = track?.isDefault,
            existIndividualVideo = track?.existIndividualVideo,
            languageName = track?.languageName,
            downVideoUrl = tittle,
            titleHasEncode = true,
            episodeName = TitleDecoder.decode(episodeBean.title),
            seasonNumber = movie.seasonNumber,
            memberLevel = getEpisodeMemberLevel(episodeBean),
            movieParentId = movie.id.toString()
        )
    }

    fun startDownload(
        activity: VideoContentActivity?,
        fileBean: DownloadFileBean,
    ) {
        val downloadButton = fileBean.containerLayout!!
        // Animates the icon toward the download button and tells listeners through
        // download_view_state (1). containerLayout and activity must be non-null.
        CommonUtils.animateFlyToView(
            activity!!,
            downloadButton,
            fileBean.avatar,
            fileBean.imgDownload,
        )

        LiveEventBus2.with("download_view_state").postValue(1)
        val user = UserSession.getCurrentUser() ?: return
        launch({
        }, {
            AppHelper.logInfoTagged("startDownload: ${it.stackTraceToString()}")
        }, {
        })
    }


    val repository by lazy { FilmDetailViewModel() }

    val downloadRepository: DownloadRepository by lazy { DownloadRepository() }


    //电影信息

    //集数信息


    lateinit var dpPlayer: DetailPlayer



    var isPlayerStopped: Boolean = false

    /**
     * Cancelled together with mainTimerTask by stopTimer and onNextEpisodeClick.
     */
    var mainTimer: Timer? = null

    var mainTimerTask: PlaybackTimerTask? = null

    // Once set, the reward-ads countdown is no longer (re)started
    var rewardAdsTimeUp = false

    /**
     * Created once by startRewardAdsTimer and started again on later calls; cancelRewardTimer
     * cancels rewardAdsTime, not this one.
     */
    var rewardAdsTimer: RewardAdsCountDownTimer? = null

    /**
     * 记录之看总时长
     */
    var watchTime: Long = 0

    var watchTimeStart: Long = 0

    /**
     * 是否重复保存数据
     */

    var isDefaultSpeed = true

    /**
     * Sent with the next server history report and reset to 0 right after.
     */
    var historyCheckTime: Long = 0

    // -1 means no episode change is pending; the selected episode's eid is used instead
    var changedEpisodeId: Long = -1L

    /**
     * Builds the record for a single film. The file and its folder are named from the MD5 of
     * "title-id", and the episode fields come from the first episode. totalNumber is 0.
     * logMessageTag is the stream URL stored as downVideoUrl. movieType, the first episode and its
     * duration must be non-null.
     */
    fun getDownloadFilmBean(
        context: Context,
        videoBean: MovieResult.VideoBean,
        user: User,
        isM3u8: Boolean,
        track: MovieResult.Track?,
        logMessageTag: String?
    ): FilmEntity {
        AppHelper.logInfoTagged("track=====getDownloadFilmBean===${track}")

        var filePath = "m3u8"
        if (!isM3u8) {
            filePath = "mp4"
        }

        return FilmEntity(
            userId = user.uid,
            movieId = movie.id.toString(),
            type = movie.movieType!!,
            total = 0L,
            downloadPosition = 0L,
            title = TitleDecoder.decode(movie.title),
            publishTime = movie.publishTime.toString(),
            totalNumber = 0,
            size = videoBean.size,
            duration = movie.episodes?.get(0)?.duration!!,
            countries = movie.countries,
            tags = movie.tags,
            coverHorizontalImage = movie.coverHorizontalImage,
            coverVerticalImage = movie.coverVerticalImage,
            resolution = videoBean.resolution,
            episodeId = movie.episodes!![0].id.toString(),
            number = movie.episodes!![0].number,
            taskId = UUID.randomUUID().toString(),
            localFileName = StringUtil.concat3(CoreUtils.md5Hex("${movie.title}-${movie.id}"), ".", filePath),
            localPath = StringUtil.concat3(
                "${context.getExternalFilesDir("")?.absolutePath}/film/",
                CoreUtils.md5Hex("${movie.title}-${movie.id}"),
                "/"
            ),
            languageId = track?.languageId,
            abbreviate = track?.abbreviate,
            isDefault = track?.isDefault,
            existIndividualVideo = track?.existIndividualVideo,
            languageName = track?.languageName,
            downVideoUrl = logMessageTag,
            //是否先下载清晰度最高的
            titleHasEncode = true,
            seasonNumber = movie.seasonNumber,
            memberLevel = movie.memberLevel
        )
    }

    fun onNextEpisodeClick() {
        // The current episode id is kept before the selection changes, so the history saved below
        // is filed under the episode being left.
        changedEpisodeId = episodeSelection.eid
        AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==333===changeEpId==" + changedEpisodeId)
        // 取消定时保存
        mainTimer?.also {
            it.cancel()
            mainTimer = null
        }
        mainTimerTask?.also {
            it.cancel()
            mainTimerTask = null
        }

        // The player position is in milliseconds and is saved in whole seconds.
        saveWatchHistory((dpPlayer.currentPositionWhenPlaying / 1000).toInt())
    }

    // Falls back to the first episode when no episode id is given
    suspend fun getBuyStatus(episodeId: Long?): Int? {
        // Asks whether this episode was bought with order type 13. A null id uses the first
        // episode. It returns the buy status, or null when the server gives none or fails (failure
        // also toasts).
        val eid = episodeId ?: movie.episodes?.getOrNull(0)?.id
        val body = BuyFilmCharyOrderBody(eid, movieId, 13)
        when (val result = vipRepository.existsPurchase(body)) {
            is Success<*> -> {
                val data = result.data as BuyFilmCharyOrderBean?
                if (data != null) {
                    return data.buyStatus
                }
            }
            is ErrorResult -> toastStr.postValue(result.exception.msg)
        }
        return null
    }

    fun startRewardAdsTimer() {
        // Does nothing once rewardAdsTimeUp is set. Otherwise it restarts the existing timer, or
        // creates and starts the first one.
        AppHelper.logInfoTagged("rewardAdsTime====${rewardAdsTimeUp}====1111")
        if (rewardAdsTimeUp) {
            return
        }
        AppHelper.logInfoTagged("rewardAdsTime====${rewardAdsTimeUp}====${rewardAdsTimer == null}===3333")
        val timer = rewardAdsTimer
        if (timer != null) {
            timer.start()
            return
        }
        rewardAdsTimer = RewardAdsCountDownTimer(this).also { it.start() }
    }

    fun reportFilmDetailEnter() {
        // Before the film loads only the id is reported with time; afterwards its countries, type
        // and tags go too.
        if (getMovieOrNull() == null) {
            DataPlatformManager.getInstance().reportMovieActionWithTime(1, movieId.toString())
            return
        }
        DataPlatformManager.getInstance().reportMovieData(
            1,
            getMovieOrNull()?.countryIds,
            getMovieOrNull()?.movieType,
            getMovieOrNull()?.tagIds,
            movieId.toString()
        )
    }

    /**
     * Posts the ad unlock for an episode (a null episode is sent as 0). callback receives the
     * server result, and errors toast. A null movieId does nothing.
     */
    fun saveAdUnlockRecord(movieId: Long?, episodeId: Long?, callback: (Any?) -> Unit) {
        if (movieId != null) {
            launch({
                callback(postAdUnlockRecord(movieId, episodeId ?: 0L))
            }, {
                toastStr.postValue(it.msg)
            }, {
            }, false)
        }
    }

    /**
     * Returns the episode at episodeSelection.index. It returns null before the film loads, while
     * the index is -1, or when it is outside the list.
     */
    fun getCurrentEpisode(): MovieResult.EpisodeBean? {
        val bean = getMovieOrNull()
        if (bean != null) {
            val episodes = bean.episodes
            if (episodes != null) {
                val index = episodeSelection.index
                if (index >= 0 && index < episodes.size) {
                    return episodes[index]
                }
            }
        }
        return null
    }

    /**
     * Sends the ad unlock of [episode] (the episode or its id) of the film [movieId] once its
     * rewarded ad was watched; [callback] gets the server's answer.
     */
    fun unlockFilmEpisode(movieId: Long?, episode: Any?, callback: UnlockCallback) {
        // episode may be an EpisodeBean or a plain Long id; any other type, or a null id, returns
        // without a request.
        val episodeId = (episode as? MovieResult.EpisodeBean)?.id ?: (episode as? Long)
        if (movieId == null || episodeId == null) return
        launch({ callback(postAdUnlockRecord(movieId, episodeId)) }, { }, { }, false)
    }

    /**
     * Body shared with getAdUnlockRecord: film, episode, device guid, package name and channel.
     */
    suspend fun postAdUnlockRecord(movieId: Long, episodeId: Long): Any? {
        val info = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
        val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
        val channel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        val body = FilmAdUnLockBody(movieId, episodeId, info, packageName.orEmpty(), channel.orEmpty())
        return filmRepository.adUnlockMovie(body)
    }

    // Episodes within the last lastEpisodeCount of a member film keep the film's level; earlier ones are free
    fun getEpisodeMemberLevel(bean: MovieResult.EpisodeBean): Int? {
        val episodeLevel = bean.memberLevel
        if (episodeLevel != null) {
            return episodeLevel
        }
        val memberLevel = movie.memberLevel
        if (memberLevel == 1 || memberLevel == 2) {
            val last = movie.lastEpisodeCount
            if (last != null && last != 0) {
                val list = movie.episodes ?: emptyList()
                val index = list.indexOfFirst { it.id == bean.id }
                if (index < 0 || index >= list.size - last) {
                    return memberLevel
                }
                return 0
            }
        }
        return memberLevel
    }

    /**
     * A share-unlocked episode at [index] was picked: hands [callback], on the main thread, the
     * position it resumes at (its play history younger than seven days, five seconds early; 0
     * without one), or -1 when no episode stands at [index].
     */
    fun checkShareUnlockState(index: Int?, callback: (Long) -> Any?) {
        // A null index means the first episode. The history read runs on IO and the callback runs
        // on the viewModelScope dispatcher.
        val episodeId = getMovieOrNull()?.episodes?.getOrNull(index ?: 0)?.id
        if (episodeId == null) {
            callback(-1L)
            return
        }
        viewModelScope.launch {
            val uid = UserSession.getCurrentUser()?.uid ?: 0L
            val entity = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao().query(uid, episodeId)
            }
            // Example: playTime 40 gives 40 × 1000 - 5000 = 35000 ms. playTime 3 gives -2000,
            // which becomes 0.
            val position = if (entity != null && isWithinSevenDays(entity.updateTime)) entity.playTime * 1000L - 5000L else 0L
            callback(position.coerceAtLeast(0L))
        }
    }

    /** An episode the user may watch was picked: it is selected and plays. */
    fun updateEpisodeState(index: Int?) {
        // Passing null replays the current episode.
        restartPlayback(index)
    }

    fun checkAdUnlockRecord(movieId: Long?, episodeId: Long?, callback: (Any?) -> Any?) {
        // A null movieId, or a failed answer, skips the callback.
        if (movieId != null) {
            launch({
                // The callbacks show the unlock dialog, so they run on the main thread.
                (getAdUnlockRecord(movieId, episodeId ?: 0L) as? Success)?.let { withContext(Dispatchers.Main) { callback(it.data) } }
            }, {
            }, {
            }, false)
        }
    }

    fun downloadEpisode(context: Context, memberLevel: Int, isM3u8: Boolean) {
        // Starts true and turns false only on error. The last block logs the outcome.
        var isSuccess = true
        launch({
            isSuccess = sendPlayProgress(context, memberLevel, isM3u8)
        }, {
            isSuccess = false
        }, {
            AppHelper.logInfoTagged("reportPlayProgress===$memberLevel===$isM3u8===$isSuccess")
        }, false, false)
    }

    suspend fun getAdUnlockRecord(movieId: Long, episodeId: Long): ApiResult<FilmAdUnLockStateBean> {
        val info = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion)
        val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
        val channel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        val body = FilmAdUnLockBody(movieId, episodeId, info, packageName.orEmpty(), channel.orEmpty())
        return filmRepository.getAdUnlockStatus(body)
    }

    /**
     * The ad-unlock state of [movie]'s current episode; fails when the server answers an error.
     */
    suspend fun checkUserUnlockState(movie: MovieResult.MovieBean): Result<FilmAdUnLockStateBean> {
        // Missing film or episode ids are sent as 0.
        val result = getAdUnlockRecord(movie.id ?: 0L, getCurrentEpisode()?.id ?: 0L)
        return if (result is Success) Result.success(result.data) else Result.failure(((result as ErrorResult).exception))
    }

    /**
     * The film's series info (its seasons and episodes) from the server; fails when the server
     * answers an error.
     */
    suspend fun getSerialInfo(): Result<SeasonEpisodeBodyBean?> {
        val result = filmRepository.getEpisodes(movieId.toString(), AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(), AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty())
        return if (result is Success) Result.success(result.data) else Result.failure(((result as ErrorResult).exception))
    }

    /**
     * Saves the play position locally for a real (non-preview) stream at 5 seconds or more. It
     * also adds the elapsed time to watchTime, then sends a server history report for a guest or,
     * once per isDefaultSpeed, for a signed-in user. Nothing is saved while casting.
     */
    fun saveWatchHistory(playerPosition: Int) {
        if (isCasting) return
        // A negative position counts as 0.
        val playerPositionCopy = if (playerPosition < 0) 0 else playerPosition

        AppHelper.logInfoTagged("saveToLocal===${videoBean?.isPreview}")

        if (videoBean?.isPreview == false && playerPositionCopy >= 5) {
            getCurrentEpisode()?.id?.let { episodeId ->
                launch({
                    SavePlayerHistoryCoroutine(this, episodeId, playerPositionCopy)()
                }, {
                }, {
                }, false)
            }
        }

        AppHelper.logInfoTagged("saveWatchHistory===" + watchTime)
        AppHelper.logInfoTagged("isPlayerStop===${isPlayerStopped}  isResumed====${isResumed} ")

        // Time counts only while resumed and an episode is selected. The span since the watch
        // timer's start (adsElapsedTime) is added to the running total.
        if (isResumed == true && episodeSelection.index >= 0 && !isCasting) {
            // Example: watchTime 60000 plus 30000 ms since adsElapsedTime gives 90000, so time is
            // 90 s; the start is then moved to now so the next call counts from here.
            if (adsElapsedTime != 0L) watchTime += System.currentTimeMillis() - adsElapsedTime
            val time = watchTime / 1000
            if (adsElapsedTime != 0L) {
                AppHelper.logInfoTagged("watchTimePause===444====time===${time}=watchTime==${watchTime}===watchTimeStart==${adsElapsedTime}")
                adsElapsedTime = System.currentTimeMillis()
                AppHelper.logInfoTagged("saveWatchHistory===${time}")
                AppHelper.logInfoTagged("dpPlayer.currentPositionWhenPlaying===${playerPositionCopy}")

                if (!isLogin()) {
                    androidx.media3.exoplayer.f_2.v("saveWatchFilmReport===11111==saveHistoryReportRequest==", adPending)

                    // While adPending is set, further guest saves return here without a request.
                    if (adPending) {
                        AppHelper.logInfoTagged("saveWatchFilmReport===2222")
                        return
                    }
                    adPending = true

                    viewModelScope.launch { saveWatchHistoryCoroutine(playerPositionCopy) }
                    return
                }

                // The server report is sent only while isDefaultSpeed is true, and this call
                // clears it.
                if (isDefaultSpeed) {
                    isDefaultSpeed = false
                    val footprintSource = if (PhoneDataFeatureManager.isNetworkConnected() == 1) 1 else 2
                    val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
                    val marketChannel = AppUtils.getMarketChannel(AppContextHelper.getApp())
                    val countryCode = DeviceInfo.getCountryCode(AppContextHelper.getApp())
                    val deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp())
                    // A pending changedEpisodeId (set by onNextEpisodeClick) wins over the current
                    // selection, so the report names the episode that was watched.
                    val eid = if (changedEpisodeId <= -1L) episodeSelection.eid else changedEpisodeId
                    AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==555===changeEpId==${changedEpisodeId}====eid===${eid}")
                    // Missing resolution or track is sent as -1.
                    val resolution = getCurrentVideo()?.resolution ?: -1
                    val languageId = getSelectedTrack()?.languageId ?: -1L

                    val saveWatchHistoryBody = SaveWatchHistoryBody(
                        playerPositionCopy,
                        eid.toString(),
                        movie.id.toString(),
                        historyCheckTime,
                        footprintSource,
                        marketChannel,
                        countryCode,
                        deviceId,
                        packageName!!,
                        guid = AppContextHelper.getApp().getGuid(),
                        languageId = languageId,
                        resolution = resolution
                    )
                    historyCheckTime = 0

                    viewModelScope.launch(Dispatchers.IO, block = SaveWatchHistoryCoroutine2(this, saveWatchHistoryBody))
                }
            }
        }
    }

    val dataPlatformModel = lazy { LibraryRepository() }

    // 减时解锁状态已获取时为 true
    var reduceTimeUnlocked: Boolean = false







    var detailFragment: VipSubscribeSheet? = null


    var episodeFragment: WatchAdsDialogFragment? = null


    var enableDanmaku = false

    var lastUpdateTime = 0L


    // 剧集类型且多于一集时为 true


    var isLoading: Boolean = false






    var sourceInfo: Pair<*, *>? = null

    val favoriteLiveData = MutableLiveData<Any>()

    val videoPlayLiveData = MutableLiveData<Any>()





    var selectedLanguageAbbreviate: String? = null


    val accountCheckLiveData = MutableLiveData<Any>()

    /**
     * 下载前重置剧集、视频和音轨的状态
     */
    fun initDownloadEpisodes(activity: VideoContentActivity, isSilent: Boolean) {
        // Prepares the episode list for the download sheet. It needs a signed-in user. When there
        // are no episodes it toasts, unless isSilent. Every episode, video and track state is
        // reset to 0 before the list is posted to downloadLiveData.
        if (!isLogin()) {
            toastStr.value = activity.getString(R.string.download_login_tip)
            LoginViewModel.showLoginDialog(activity, null)
            return
        }
        val episodes = getMovieOrNull()?.episodes
        if (episodes.isNullOrEmpty()) {
            if (isSilent) return
            toastStr.postValue(activity.getString(R.string.download_empty))
            return
        }
        if (!isSilent) {
            // Nothing sets sourceInfo, so the event's series id is null.
            EventTracker.trackMovieDetailAction(0, movie.id, !AppHelpers.isMemberActive(), sourceInfo?.first as Int?)
        }
        for (episode in episodes) {
            episode.state = 0
            for (video in episode.videos.orEmpty()) {
                video.state = 0
            }
            for (track in episode.tracks.orEmpty()) {
                track.state = 0
            }
        }
        launch({
            downloadLiveData.postValue(episodes)
        }, { }, { })
    }

    fun fetchFilmReduceTimeState(callback: (Boolean) -> Any?) {
        // Only type 2 films with member level 1 are checked. A cached true answers at once. A
        // false result asks the server again on the next call, and an error answers false.
        if (getMovieOrNull()?.movieType == 2 && getMovieOrNull()?.memberLevel == 1) {
            if (reduceTimeUnlocked) {
                AppHelper.logInfoTagged("getFilmReduceTimeState===2222")
                callback(true)
                return
            }
            launch({
                getFilmReduceTimeState(this) { unlocked ->
                    reduceTimeUnlocked = unlocked
                    callback(unlocked)
                }
            }, { callback(false) }, { }, false, false)
            return
        }
        AppHelper.logInfoTagged("getFilmReduceTimeState===1111")
        callback(false)
    }

    /**
     * 根据播放记录和系统语言设置默认的音轨和字幕
     */
    suspend fun applyDefaultLanguage(movie: MovieResult.MovieBean) {
        // Language order: the app's language setting, replaced by the saved preference when the
        // network is connected and the preference is set and not "default".
        val languageBean: LanguageBean? = HttpPrefs.getLanguage()
        var sysTemLanguage = languageBean?.value
        val language: LanguagePreference? = ConfigKeys.getLanguagePreference()
        if (AppHelpers.isNetworkConnected(AppContextHelper) && language != null) {
            val abbreviate = language.abbreviate
            if (!abbreviate.isNullOrEmpty() && language.abbreviate != "default") {
                AppHelper.logInfoTagged("language===languagePreference=" + sysTemLanguage + "===" + language.abbreviate)
                sysTemLanguage = language.abbreviate
            }
        }
        val episodes = movie.episodes ?: return

        for (episode in episodes) {
            var languageCheck = false
            var subtitleLanguageDefault = false
            var isIndividualVideo = false
            var historyLanguageFound = false
            // The play history is read once per episode, for uid 0 when nobody is signed in.
            val dao: PlayerHistoryDao = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
            val user: User? = UserSession.getCurrentUser()
            val entity: PlayerHistoryEntity? = dao.query(user?.uid ?: 0L, episode.id ?: 0L)

            // 先按本地播放记录中的语言匹配音轨
            if (entity != null) {
                for (tracks in episode.tracks.orEmpty()) {
                    val languageId = tracks.languageId
                    // A history match sets selectedLanguageId only when that track has its own
                    // video.
                    if (languageId != null && entity.languageId.toLong() == languageId) {
                        AppHelper.logInfoTagged(
                            "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + tracks.abbreviate
                        )
                        languageCheck = true
                        if (tracks.existIndividualVideo == true) {
                            isIndividualVideo = true
                            selectedLanguageId = languageId
                            historyLanguageFound = true
                        }
                    }
                }
            }
            // 没有记录时按系统语言匹配音轨
            if (!historyLanguageFound) {
                for (itemTrack in episode.tracks.orEmpty()) {
                    if (sysTemLanguage != null && sysTemLanguage.contains(itemTrack.abbreviate ?: "")) {
                        AppHelper.logInfoTagged(
                            "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + itemTrack.abbreviate
                        )
                        languageCheck = true
                        if (itemTrack.existIndividualVideo == true) {
                            isIndividualVideo = true
                            selectedLanguageId = itemTrack.languageId ?: -1L
                        }
                    }
                }
            }
            // The track flags follow sysTemLanguage here, even when the match came from the
            // history entry. Each track whose abbreviation the language contains becomes both
            // default and selected.
            if (languageCheck) {
                for (track in episode.tracks.orEmpty()) {
                    track.isDefault =
                        sysTemLanguage != null && sysTemLanguage.contains(track.abbreviate ?: "")
                    track.isSelected =
                        sysTemLanguage != null && sysTemLanguage.contains(track.abbreviate ?: "")
                    AppHelper.logInfoTagged("language===end==tracks===" + track.abbreviate + "==" + track.isDefault)
                }
            }
            // Per-track subtitle lists are marked only when a track with its own video was
            // matched.
            if (isIndividualVideo) {
                for (itemTrack in episode.tracks.orEmpty()) {
                    var subtitleMatched = false
                    for (subtitle in itemTrack.subtitles.orEmpty()) {
                        if (sysTemLanguage != null && sysTemLanguage.contains(subtitle.abbreviate ?: "")) {
                            AppHelper.logInfoTagged(
                                "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + subtitle.abbreviate
                            )
                            subtitleMatched = true
                        }
                    }
                    if (subtitleMatched) {
                        for (subtitle in itemTrack.subtitles.orEmpty()) {
                            subtitle.isDefault =
                                sysTemLanguage != null && sysTemLanguage.contains(subtitle.abbreviate ?: "")
                            subtitle.isSelected =
                                sysTemLanguage != null && sysTemLanguage.contains(subtitle.abbreviate ?: "")
                            AppHelper.logInfoTagged(
                                "language===end==subtitles===" + subtitle.abbreviate + "==" + subtitle.isDefault
                            )
                        }
                    }
                }
            }

            // The episode's own subtitle list is marked independently of the track steps.
            for (subtitle in episode.subtitles.orEmpty()) {
                if (sysTemLanguage != null && sysTemLanguage.contains(subtitle.abbreviate ?: "")) {
                    AppHelper.logInfoTagged(
                        "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + subtitle.abbreviate
                    )
                    subtitleLanguageDefault = true
                }
            }
            androidx.media3.exoplayer.f_2.v("language===subtitleLanguageDefault=", subtitleLanguageDefault)

            if (subtitleLanguageDefault) {
                for (subtitle in episode.subtitles.orEmpty()) {
                    subtitle.isDefault =
                        sysTemLanguage != null && sysTemLanguage.contains(subtitle.abbreviate ?: "")
                    subtitle.isSelected =
                        sysTemLanguage != null && sysTemLanguage.contains(subtitle.abbreviate ?: "")
                    AppHelper.logInfoTagged(
                        "language===end==subtitles===" + subtitle.abbreviate + "==" + subtitle.isDefault + "===" + subtitle.isSelected
                    )
                }
            }
        }
    }

    /**
     * 解锁单集
     */
    fun unlockFilm(episodesId: Long?, callback: () -> Unit) {
        // Guests are ignored. The callback runs after the unlock-state request, whatever its
        // result; a thrown error skips it.
        if (!isLogin()) return
        launch({
            requestUnlockState(episodesId)
            callback()
        }, { }, { })
    }

    fun updateHasMultipleEpisodes() {
        val episodes = movie.episodes ?: return
        // True only for type 2 films with more than one episode. downloadEpisode passes it to
        // buildDownloadEntity, where it switches the file naming.
        hasAdsEnabled = movie.movieType == 2 && episodes.size > 1
    }

    /**
     * 请求单集的解锁状态
     */
    suspend fun requestUnlockState(episodesId: Long?) = dataPlatformModel.value.getUnlockState(
        FilmUnlockState1Body(
            movieId,
            episodesId,
            com.bytedance.sdk.openadsdk.core.SharedHelpers.getPackageName(DqApplication),
            AppUtils.getUmengChannel(AppContextHelper.getApp())
        )
    )

    fun updateLibraryState(isAdded: Boolean, needToast: Boolean) {
        // Updates the detail page and the home screen through home_add_lib_state.
        val state = LibraryState(isAdded, needToast)
        addLibraryStateLiveData.postValue(state)
        LiveEventBus2.get("home_add_lib_state").postValue(AddLibraryBean(movieId, isAdded))
    }

    fun loadVideoPlayback(movieId: Long, videoContentActivity: VideoContentActivity) {
        // Guests report playback start only while isPreparing. Signed-in users report it unless
        // the activity is finishing, and only their path clears isLoading at the end.
        if (!isLogin()) {
            if (!isPreparing) return
            launch({
                filmStartPlayCoroutine(videoContentActivity, movieId.toString(), this)
            }, { }, { }, false, false)
            return
        }
        launch({
            // Nothing is reported once the activity is finishing.
            if (!videoContentActivity.isFinishing) filmStartPlayCoroutine(videoContentActivity, movieId.toString(), this)
        }, { }, {
            isLoading = false
        }, false)
    }

    /**
     * Shows the recommend view near the end of a non-preview stream. The progress must be at least
     * 95 and at least 60 units of duration must remain. Example: progress 96 with duration 3000
     * leaves 4 × 3000 / 100 = 120, so it shows; with duration 1000 it leaves 40 and does not.
     */
    fun onBufferProgress(adsElapsedTime: Int, duration: Int, adsIsReady: Boolean) {

        if (videoBean?.isPreview == true) return
        if (adsIsReady.not()) return
        val percentage = adsElapsedTime
        val remainingDuration = (100 - adsElapsedTime) * duration / 100

        AppHelpers.logIntMessage(adsElapsedTime, "setBufferProgress=====222===")

        if (percentage >= 95 && remainingDuration >= 60) {
            dpPlayer.showRecommendView()
        }
    }



    val settingsConfig: SettingRequests by lazy {
        SettingRequests()
    }

    /**
     * Cleared by stopDomainTimer together with cancelling loadJob.
     */
    var domainMonitorRunning = false
    var loadJob: Job? = null



    var episodeList: ArrayList<SeasonEpisodeBean>? = null
    var seasonBody: SeasonEpisodeBodyBean? = null



    /**
     * Index -1 means no episode is selected yet. selectEpisode replaces this object instead of
     * changing it, and restartPlayback relies on that identity to spot a re-selection.
     */
    var episodeSelection: EpisodeSelectedData = EpisodeSelectedData(-1, 0L, 0)

    val loadFailedLiveData = MutableLiveData<Boolean>()

    // Results of setVideoDefaultAudioAndSubtitle, keyed by episode and source
    val cacheMap = LinkedHashMap<String, ApiResult<VideoBean>>()

    /**
     * stopTimer and stopInviteTimer do nothing once this is set.
     */
    val isDestroyed = AtomicBoolean(false)


    var idleTimer: Timer? = null
    var idleTask: PlaybackTimerTask? = null

    var isRewardAdsTimeRunning = false
    var rewardAdsTime: CountDownTimer? = null
    var bannerCallback: CountDownTimer? = null

    var watchAdsTimeStart: Long = 0

    /**
     * Passed as the top ads state when the unlock ad is shown.
     */
    var adsMaxState: AdsMaxStateBean? = null



    /**
     * Sets the VIP and first-look flags of one season episode. Film data comes from seasonBody
     * when loaded, else from movie. The position is bean's index in episodeList; bean must be in
     * that list (matched by equals), or it counts as index -1.
     */
    suspend fun updateEpisodeLockState(bean: SeasonEpisodeBean, refresh: Boolean) {
        val body = seasonBody
        var filmId = -1L
        val serverTime: Long?
        val memberLevel: Int?
        val movieType: Int?
        val countdownHour: Int?
        val lastEpisodeCount: Int?
        val isFilmWoolUser: Boolean
        if (body == null) {
            lastEpisodeCount = getMovieOrNull()?.lastEpisodeCount
            memberLevel = getMovieOrNull()?.memberLevel
            movieType = getMovieOrNull()?.movieType
            getMovieOrNull()?.id?.let { filmId = it }
            countdownHour = getMovieOrNull()?.getCurrentCountdownHour()
            serverTime = getMovieOrNull()?.serverTime
            isFilmWoolUser = getMovieOrNull()?.isFilmWoolUser() == true
        } else {
            val quickPhoneState = ConfigKeys.getQuickPhoneState()
            // The "new 24" countdown applies only while the quick phone state's remainMs is still
            // in the future.
            val isNew24 =
                if (quickPhoneState == null || quickPhoneState.remainMs <= System.currentTimeMillis()) false
                else quickPhoneState.new24
            countdownHour = if (isNew24) body.countdownHourNew ?: body.countdownHour else body.countdownHour
            lastEpisodeCount = body.lastEpisodeCount
            memberLevel = body.movieMemberLevel
            movieType = body.movieType
            body.id?.let { filmId = it }
            serverTime = body.serverTime
            isFilmWoolUser = body.isFilmWoolUser()
        }
        val index = episodeList?.indexOf(bean) ?: -1
        val size = episodeList?.size ?: -1
        // Movie types 1, 5 and 6 lock the last episodes for VIP films or wool users
        if ((movieType == 1 || movieType == 5 || movieType == 6) && (memberLevel == 2 || isFilmWoolUser)) {
            // Example: 10 episodes with lastEpisodeCount 2 mark indices 8 and 9. A count of null
            // or 0 marks every episode. Earlier episodes keep the flag they already had.
            if (lastEpisodeCount == null || lastEpisodeCount == 0 || index >= size - lastEpisodeCount) {
                bean.isVip = true
            }
        } else {
            bean.isVip = false
        }
        // First-look applies only to type 1 films of member level 1; every other film clears it
        // and returns.
        if (movieType != 1 || memberLevel != 1) {
            bean.isFirstLook = false
            return
        }
        val vipFilmHelper = VipFilmHelper.instance
        val id = bean.id
        val time = serverTime ?: 0L
        val hour = countdownHour ?: 0
        val quickPhoneState = ConfigKeys.getQuickPhoneState()
        val isNew24 =
            if (quickPhoneState == null || quickPhoneState.remainMs <= System.currentTimeMillis()) false
            else quickPhoneState.new24
        // isFirstLook ends as the opposite of isFilmExpired's answer for this film, episode,
        // server time and countdown hour.
        val unlocked = vipFilmHelper.isFilmExpired(
            filmId, id, time, hour, lastEpisodeCount, index, size, isNew24
        )
        if (!unlocked) {
            bean.isFirstLook = false
        }
        bean.isFirstLook = !unlocked
    }

    fun reportBannerClick(data: BannerBean?, isClick: Boolean) {
        // A click is reported as action 2, a view as 1; a banner without id reports nothing.
        val bannerId = data?.id?.toLong() ?: return
        val actionType = if (isClick) 2 else 1
        DataPlatformManager.getInstance().reportViewing(bannerId, null, actionType)
    }

    fun hasEpisodes(): Boolean {
        return !movie.episodes.isNullOrEmpty()
    }

    /**
     * Returns the current episode's track whose languageId equals episodeId, and marks it selected
     * while the others are cleared. Defaults are picked first when episodeId is null. It returns
     * null with no episode or no match.
     */
    fun getSelectedTrack(): MovieResult.Track? {
        val currentEpisode = getCurrentEpisode() ?: return null
        if (episodeId == null) {
            selectDefaultTracks(currentEpisode)
        }

        var track: MovieResult.Track? = null

        currentEpisode.tracks?.forEach {
            if (it.languageId == episodeId) {
                it.isSelected = true
                track = it
            } else {
                it.isSelected = false
            }
        }
        return track
    }

    /**
     * Returns the selected subtitle, from the track list when selectedLanguageId is not -1, else
     * from the episode's own subtitles. Without a match currentEpisodeId is cleared, so the next
     * call picks defaults again.
     */
    fun getSelectedSubtitle(): MovieResult.Subtitle? {
        val currentEpisode = getCurrentEpisode() ?: return null
        if (currentEpisodeId == null) {
            selectDefaultTracks(currentEpisode)
        }

        var subtitle: MovieResult.Subtitle? = null

        if (selectedLanguageId != -1L) {
            currentEpisode.tracks?.forEach {
                if (it.languageId == selectedLanguageId) {
                    it.subtitles?.forEach { it1 ->
                        if (it1.languageId == currentEpisodeId) {
                            it1.isSelected = true
                            subtitle = it1
                        } else {
                            it1.isSelected = false
                        }
                    }
                }
            }
            if (subtitle == null) {
                currentEpisodeId = null
            }
        } else {
            currentEpisode.subtitles?.forEach {
                if (it.languageId == currentEpisodeId) {
                    it.isSelected = true
                    subtitle = it
                } else {
                    it.isSelected = false
                }
            }
            if (subtitle == null) {
                currentEpisodeId = null
            }
        }
        return subtitle
    }

    /**
     * Marks the subtitles of a successful video answer that match the user's language, stores its
     * data in videoBean, and caches the answer. episodeId is the request type (1, 2 or 3 from its
     * callers) and embySourceId the request payload. Failed answers are neither cached nor stored.
     */
    fun setVideoDefaultAudioAndSubtitle(
        episodeId: Int,
        embySourceId: Any?,
        videoBean: ApiResult<VideoBean>,
    ) {
        if (videoBean is Success) {
            val data = videoBean.data
            var language: String? = HttpPrefs.getLanguage()?.value
            val languagePreference = ConfigKeys.getLanguagePreference()
            if (PhoneDataFeatureManager.isNetworkConnected() == 1 && languagePreference != null) {
                if (languagePreference.abbreviate?.isNotEmpty() == true
                    && languagePreference.abbreviate != "default"
                ) {
                    AppHelper.logInfoTagged("language===setVideoDefaultAudioAndSubtitle===languagePreference=${language}===${languagePreference.abbreviate}")
                    language = languagePreference.abbreviate
                }
            }
            var hasDefaultLanguage = false
            data?.subtitles?.forEach {
                AppHelper.logInfoTagged("language===setVideoDefaultAudioAndSubtitle==sysTemLanguage?.language=${language}===tracks.abbreviate===${it.abbreviate}")
                // A subtitle counts when the language string contains its abbreviation. Example:
                // "en-US" contains "en", so that subtitle becomes default and selected and the
                // others are cleared. Without any match the server's flags stay.
                if (language?.contains(it.abbreviate ?: "") == true) {
                    hasDefaultLanguage = true
                }
            }
            if (hasDefaultLanguage && data != null) {
                data.subtitles?.forEach {
                    AppHelper.logInfoTagged("language===setVideoDefaultAudioAndSubtitle==language=${language}===tracks.abbreviate===${it.abbreviate}===${language?.contains(it.abbreviate ?: "") == true}")
                    it.isDefault = (language?.contains(it.abbreviate ?: "") == true)
                    it.isSelected = (language?.contains(it.abbreviate ?: "") == true)
                }
            }
            // The key is built the same way as in getCachedVideo, so the same type and payload
            // find this entry later.
            cacheMap[HashUtil.buildKey(episodeId, JSON.toJSONString(embySourceId))] = videoBean
            this.videoBean = data
        }
    }

    fun loadMovie(movieId: String, intent: Intent?) {
        // Loading shows and the failure flag clears before the request. Failure is posted only if
        // MovieDetailLoadCoroutine had not yet marked the film as loaded, and loading always hides
        // at the end.
        loadingLiveData.postValue(true)
        loadFailedLiveData.postValue(false)
        val isLoaded = Ref.BooleanRef()
        launch({
            MovieDetailLoadCoroutine(this, intent, movieId, isLoaded).run()
        }, {
            if (!isLoaded.element) {
                loadFailedLiveData.postValue(true)
            }
        }, {
            loadingLiveData.postValue(false)
        }, false)
    }

    fun cancelRewardTimer() {
        AppHelper.logInfoTagged("rewardAdsTime====${isRewardAdsTimeRunning}====2222")
        rewardAdsTime?.cancel()
        rewardAdsTime = null
    }

    /**
     * The guard for code that may run before applyMovieDetail.
     */
    fun getMovieOrNull(): MovieResult.MovieBean? = if (::movie.isInitialized) movie else null

    /**
     * Stops the periodic save timer and resets playDuration, watchTime, the interval count (back
     * to 1) and the ad watch time. Once destroyed it does nothing.
     */
    fun stopTimer() {
        AppHelper.logInfoTagged("stopTimer===")
        if (isDestroyed.get()) return
        mainTimer?.cancel()
        mainTimer = null
        mainTimerTask?.cancel()
        mainTimerTask = null
        playDuration = 0L
        watchTime = 0L
        intervalTimeCount = 1
        AppHelper.logInfoTagged("showRewardAds=====adsTimeClear====111===watchAdsTime==" + watchAdsTime)
        watchAdsTimeStart = 0
        watchAdsTime = 0L
        AppHelper.logInfoTagged("showRewardAds=====adsTimeClear====111===watchAdsTime==0")
    }

    /**
     * Stops the idle timer and resets bufferedDuration, unless the ViewModel is already destroyed.
     */
    fun stopInviteTimer() {
        AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "stopInviteTimer===")
        if (isDestroyed.get()) return
        idleTimer?.cancel()
        idleTimer = null
        idleTask?.cancel()
        idleTask = null
        bufferedDuration = 0L
    }

    fun stopVipTimer() {
        AppHelper.logInfoTagged("getVipTimeConfig====stopVipTimer")
        bannerCallback?.cancel()
        bannerCallback = null
    }

    /**
     * True only when the guest order request succeeds and reports an anonymous order for this
     * device.
     */
    suspend fun checkAnonymousOrder(): Boolean {
        val request = GuestOrdersBody(AppContextHelper.getApp().getGuid(), null, null, null)
        val result = vipRepository.checkGuestOrder(request)
        return result is Success<*> && (result.data as com.nornelix.daqiandy.bean.GuestOrderStateBean?)?.haAnonymousOrder == true
    }

    /**
     * Installs a callback on the shared AdsShowManager and shows the film unlock ad. The unlocked
     * flag makes onUnlocked run at most once, even if complete fires again. A later caller
     * replaces this callback.
     */
    fun unlockWithAd(onUnlocked: () -> Unit) {
        var unlocked = false

        AdsShowManager.instance.callback = object : AdCallback {
            override fun complete() {
                if (!unlocked) {
                    unlocked = true
                    onUnlocked.invoke()
                }
            }
        }

        AdsShowManager.instance.show(
            "film_ad_unlock",
            false,
            topMaxState = adsMaxState,
            flag = false,
            filmName = getMovieOrNull()?.title,
            filmId = movieId
        )
    }

    fun startCast(id: Long, url: String?, title: String?) {
        // Only with a chosen cast device. cachedHelper is in the companion, so the cast film
        // outlives this ViewModel; a null title keeps the last one.
        castDevice?.let { device ->
            dpPlayer.showCastScreen(device, url, title, id)
            val episode = episodeSelection
            cachedHelper = CastScreenFilm(
                id = movieId,
                title = title ?: cachedHelper?.title,
                eIndex = episode.index,
                eid = episode.eid,
                rIndex = selectedVideoIndex,
                seek = id
            )
        }
    }

    fun fetchEpisodeDetail(id: Long, onSuccess: (ArrayList<SeasonEpisodeBean>?) -> Unit) {
        // Stores seasonBody and episodeList for updateEpisodeLockState before calling onSuccess. A
        // failed request calls nothing.
        launch({
            val result = filmRepository.getEpisodes(id.toString(), AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(), AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty())
            if (result is Success) {
                seasonBody = result.data
                episodeList = ArrayList(result.data?.episodes ?: emptyList())
                onSuccess(episodeList)
            }
        }, {
        }, {
        })
    }

    fun fetchEpisodeSelection(
        seasonId: Long,
        selectedEpisodeId: Long?,
        onSuccess: (ArrayList<SeasonEpisodeBean>?) -> Any?
    ) {
        launch({
            // Unlike fetchEpisodeDetail, this leaves seasonBody and episodeList as they are.
            val result = filmRepository.getEpisodes(seasonId.toString(), AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(), AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty())
            if (result is Success) {
                onSuccess(ArrayList(result.data?.episodes ?: emptyList()))
            }
        }, {
        }, {
        }, false, false)
    }

    fun stopDomainTimer() {
        domainMonitorRunning = false
        loadJob?.cancel(null)
        loadJob = null
        AppHelper.logInfoTagged("DomainMonitor===stopTimer")
    }


    /**
     * Called with isResumed true when watching starts, where it stamps the start times of the
     * watch, viewing and ad counters. Otherwise it adds the time since those stamps to watchTime,
     * movieLookingTime (landscape only, once per start) and watchAdsTime. isCompleted stops the
     * viewing time from being added twice.
     */
    fun pauseWatchTimer() {
        AppHelper.logInfoTagged("watchTimePause===watchTime==${watchTime}===isResumed==$isResumed")
        if (isResumed == true) {
            isCompleted = false
            adsElapsedTime = System.currentTimeMillis()
            bufferedDuration = System.currentTimeMillis()
            watchAdsTimeStart = System.currentTimeMillis()
        } else {
            watchTime += (System.currentTimeMillis() - adsElapsedTime)
            if (isLandscape && bufferedDuration != 0L && !isCompleted) {
                movieLookingTime += (System.currentTimeMillis() - bufferedDuration)
                AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "watchTimePause -=- saveMovieLookingTimes")
                AppHelper.putLongValue(PhoneDataFeatureManager2.instanceCache.value.repository.phoneDataStore, "movie_looking_times", movieLookingTime)
                if ((movieLookingTime / 1000) >= 299L) {
                    PhoneDataFeatureManager2.instanceCache.value.showInstallInvite(20)
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            AppHelper.logInfoTagged("showRewardAds=====watchTimePause===1111==watchAdsTime===$watchAdsTime System.currentTimeMillis() - watchAdsTimeStart====${currentTimeMillis - watchAdsTimeStart} intervalTimeCount===$intervalTimeCount  watchAdsTimeStart===$watchAdsTimeStart")
            // 安装邀请提示尚未显示过，且看片时间接近阈值
            if (!AppHelper.getBooleanValue(PhoneDataFeatureManager2.instanceCache.value.repository.phoneDataStore, "app_first_install_invite_tip", false) && (movieLookingTime / 1000) >= 297L) {
                PhoneDataFeatureManager2.instanceCache.value.showInstallInvite(20)
            }
            if (watchAdsTimeStart > 0) {
                watchAdsTime += (System.currentTimeMillis() - watchAdsTimeStart)
            }
            isCompleted = true
        }
    }

    fun submitRequest(
        activityId: String,
        paymentChannelId: Int,
        productId: String,
        idCard: String?,
        realName: String?,
        selectMonth: Int?,
    ) =
        launch(
            { PurchaseVipProductCoroutine(this, selectMonth, activityId, paymentChannelId, productId, idCard, realName).invoke() },
            { toastStr.postValue(it.msg) },
            { commentLiveData.postValue(false) },
            false
        )

    var isCompleted = false
    var pageIndex: Int = 0
    var watchAdsTime: Long = 0L//广告观看时长
    /**
     * Start time of the running watch span; saveWatchHistory and pauseWatchTimer add the time
     * since it to watchTime.
     */
    var adsElapsedTime: Long = 0L
    var movieLookingTime: Long = 0L//看片时长
    var adsIntervalMillis: Long = 0L
    var hasCurrentResolution = false
    var hasReportedAppInfo = false
    var lastReportTime: Long = 0L
    @JvmField
    var pendingResolution: Int? = null
    var isCollected: Boolean? = null
    var adsState4: AdsStateBean? = null
    var historyTime: Long? = null



    val lazyDomainRepo = lazy { PersonalLikeRepository() }


    val adRepository2 = lazy { ActivitiesRepository() }
    var recordStartTime: Long = 0L
    /**
     * Last (downloadTimes, remain) pair from the server; (0, 0) until queryDownloadCount succeeds.
     */
    var adsResult: Pair<Int, Int> = Pair(0, 0)
    val downloadCountLiveData = MutableLiveData<Any?>()
    val pageLiveData = MutableLiveData<Any?>()
    var isCastEnabled = false
    @JvmField
    var isAutoPlay = false
    /**
     * Reset to 1 by stopTimer.
     */
    var intervalTimeCount: Int = 1
    var cachedSeekTime: Long = -1L
    val downloadUrlLiveData = MutableLiveData<Any?>()

    /**
     * Works out the download allowance. Several cases answer through downloadCountLiveData,
     * detailLiveData or a toast and return null. Otherwise it returns a pair: (99, 99) when
     * f_2.B() is true, the cached adsResult, (1, 1) for a bought episode, or a fresh
     * (downloadTimes, remain) from the server.
     */
    suspend fun queryDownloadCount(
        isSecond: Boolean,
        isCurrent: Boolean,
        isVip: Boolean,
        episodeId: Long?,
    ): Serializable? {
        AppHelper.logInfoTagged("getUserDownloadCountTimes===3333=== isSecond=$isSecond isEpisode=$isCurrent isEpisodeIsVip=$isVip")
        if (f_2.B()) {
            return Pair(99, 99)
        }
        // A VIP episode checked for the current episode posts (0, 0) and needs no count.
        if (isCurrent && isVip) {
            downloadCountLiveData.postValue(Pair(0, 0))
            return null
        }
        f_2.A(StringBuilder("getUserDownloadCountTimes===111===").append(isCurrent).append("===").append(pendingResolution).append("==="), isCurrent || pendingResolution != 1)
        // For VIP or wool-user films, a user with per-download permission outside the isCurrent
        // case gets (0, 0), which means no count is needed.
        if (isCurrent || pendingResolution != 1) {
            val vipPerDownloadState = VipConfig.hasPerDownloadPermission()
            val vipType =
                movie.memberLevel == 2 || getMovieOrNull()?.isFilmWoolUser() == true || movie.originalMemberLevel == 2
            AppHelper.logInfoTagged("getUserDownloadCountTimes===333===vipPerDownloadState===$vipPerDownloadState===$vipType")
            if (vipType && !isCurrent && vipPerDownloadState) {
                AppHelper.logInfoTagged("getUserDownloadCountTimes===222222")
                downloadCountLiveData.postValue(Pair(0, 0))
                return null
            }
        }
        AppHelper.logInfoTagged("getUserDownloadCountTimes===4444")

        if (isSecond) {
            // A count already fetched, or a valid membership, returns the cached
            // (downloadTimes, remain) pair without a request.
            if (adsResult.first != 0 || !AppHelpers.isMemberValid()) {
                return adsResult
            }
            // Without adsState4, users who can earn more get a prompt (2, remain); the rest are
            // told today's downloads are used up.
            if (adsState4 == null) {
                if (UserModuleCache.isEarnWayAvailable()) {
                    downloadCountLiveData.postValue(Pair(2, adsResult.second))
                } else {
                    toastStr.postValue(
                        AppContextHelper.getApp()
                            .getString(R.string.download_times_used_up_today)
                    )
                }
                return null
            }
            // Status 1 (bought) allows the download, 2 shows the order tip, and 0 posts the price
            // and episode id so the page can offer a purchase.
            when (getBuyStatus(episodeId)) {
                1 -> return Pair(1, 1)
                2 -> {
                    toastStr.postValue(
                        AppContextHelper.getApp()
                            .getString(R.string.order_result_tip)
                    )
                    return null
                }

                0 -> {
                    detailLiveData.postValue(Pair(adsState4?.price1?.toIntOrNull(), episodeId ?: movie.episodes?.getOrNull(0)?.id))
                    return null
                }

                else -> return null
            }
        }

        // The user group comes from adsState4 or the ads config with id 1090. Whether one exists
        // is reported, and the server's answer becomes the new adsResult.
        val adsState: AdsStateBean? = adsState4 ?: AdsConfig.getAdsBean(1090)

        val isHitUserGroup = adsState != null
        val result = downloadModel.reportHitUserGroup(isHitUserGroup)
        f_2.v("getNetUserDownloadDetail isHitUserGroup:", adsState != null)
        if (result is Success) {
            val data = result.data as UserDownloadDetailBean?
            AppHelper.logInfoTagged("getNetUserDownloadDetail isHitUserGroup remain:${data?.remain ?: 0}")
            adsResult = Pair(data?.downloadTimes ?: 0, data?.remain ?: 0)
            return Pair(data?.downloadTimes ?: 0, data?.remain ?: 0)
        } else if (result is ErrorResult) {
            toastStr.postValue(result.exception.msg)
        }
        return null
    }

    /**
     * The video at selectedVideoIndex in the current episode, or null when either is missing or
     * the index is out of range.
     */
    fun getCurrentVideo(): MovieResult.VideoBean? {
        val index = selectedVideoIndex ?: return null
        val episode = getCurrentEpisode()
        if (episode == null || episode.id == null) return null
        val videos = episode.videos
        if (videos.isNullOrEmpty()) return null
        if (videos.size <= index) return null
        return videos[index]
    }

    /**
     * Clears and recomputes the VIP and first-look flags over the whole episode list. This applies
     * only to types 1, 5 and 6: level 2 marks VIP and level 1 marks first-look. Example: 8
     * episodes with lastEpisodeCount 3 mark indices 5 to 7; a count of null or 0 marks all.
     */
    fun updateEpisodeFlags() {
        val bean = getMovieOrNull()
        val episodes = bean?.episodes
        episodes?.forEach { episode ->
            episode.isVip = null
            episode.isFirstLook = null
        }
        if (bean != null && (bean.movieType == 1 || bean.movieType == 5 || bean.movieType == 6)) {
            val totalSize = episodes?.size ?: 0
            // 末尾 lastEpisodeCount 集标记为 vip（为空或 0 时全部标记）
            if (bean.memberLevel == 2) episodes?.forEachIndexed { index, episode ->
                episode.isVip = (bean.lastEpisodeCount ?: 0) == 0 || index >= totalSize.minus(bean.lastEpisodeCount ?: 0)
            }

            // 设置后几集的首看
            if (bean.memberLevel == 1) episodes?.forEachIndexed { index, episode ->
                episode.isFirstLook = (bean.lastEpisodeCount ?: 0) == 0 || index >= totalSize.minus(bean.lastEpisodeCount ?: 0)
            }
        }
    }

    fun updateBulletChat(refresh: Boolean) {
        if(!isLogin()) return
        // Guests are ignored. Without refresh the stored voice state is shown at once; with
        // refresh the film setting is loaded from the server.
        if (!refresh) {
            bulletChatOn = UserSession.getUserVoiceState()
            dpPlayer.setBullectChatText(bulletChatOn)
        } else launch({ LoadFilmSettingCoroutine(this) }, {}, { PlaceholderSuspendC() }, false, false)
    }

    fun addToLibrary2(context: Context) {
        // Shows the "added" toast and state before the request. On failure HideControlsCoroutine
        // runs. It also reports the add (action 4) to tracking and the data platform.
        if (!isLogin()) {
            LoginViewModel.showLoginDialog(context as Activity, null)
        } else {
            toastCenterStr.postValue(context.getString(R.string.add_library_tip))
            updateLibraryState(true, true)
            EventTracker.logDetailMainEvent(false, false, 2, 0)
            DataPlatformManager.getInstance().reportMovieData(4, movie.countryIds, movie.movieType, movie.tagIds, movie.id?.toString())
            val packageName = AppUtils.getPackageName(context)
            val body = LibraryAddBody(movieId.toString(), packageName.orEmpty())
            launch(AddLibraryCoroutine(this, body), HideControlsCoroutine(this), {}, false)
        }
    }

    fun reportAppInfo(context: Context) {
        // Runs at most once per ViewModel. Only the last SHA1 signature is sent, with its colons
        // removed; on failure resetDownloadFlag runs.
        if (hasReportedAppInfo) return
        hasReportedAppInfo = true
        val versionName = AppUtils.getVersionName(context)
        val appMetaData = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
        val versionCode = AppUtils.getVersionCode(context)
        var signatureString = ""
        val signatures = SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")
        for (signature in signatures) {
            signatureString = (signature as String).replace(":", "")
        }
        AppHelper.logInfoTagged("FilmDetailViewModel appName====$versionName appVersionCode===$versionCode appMetaData===$appMetaData")
        launch(CheckVersionUpdate(appMetaData.orEmpty(), context, versionName.orEmpty(), versionCode, signatureString, this), { resetDownloadFlag(this) }, {}, false)
    }

    public override fun onCleared() {
        // Timers are stopped before super.onCleared so that nothing fires into a cleared
        // ViewModel.
        stopInviteTimer()
        cancelRewardTimer()
        stopDomainTimer()
        super.onCleared()
        AppHelper.logInfoTagged("viewmodel===== onCleared")
    }


    var configItem: ConfigItem? = null
    var isJumpHistoryTime = false

    val vipRepositoryLazy: Lazy<VipRepository> = lazy { VipRepository() }
    var retryCount: Int = 0

    // Results of earlier video requests, keyed by request type and serialized request
    var keyword: String? = null

    /**
     * Requests the stream for an episode at a resolution with the selected track. Signed-in users
     * go through requestVideoBody (cache type 2). Guests send a flat map (cache type 1) that also
     * carries device, signature, network and carrier data.
     */
    suspend fun requestVideoInfo(movieId: Long, episodeId: Long, resolution: Int?): ApiResult<VideoBean> {
        val track = getSelectedTrack()
        val languageId = if (track != null && track.existIndividualVideo == true) track.languageId else null
        if (isLogin()) {
            return requestVideoBody(movieId, episodeId, resolution, languageId, null)
        }
        val map: HashMap<String, String> = f_2.m("clientType", "1")
        map["episodeId"] = episodeId.toString()
        map["movieId"] = movieId.toString()
        map["resolution"] = resolution.toString()
        if (languageId != null) {
            map["languageId"] = languageId.toString()
        }
        map["mode"] = User.getUserPrivacyLockStatus().toString()
        val userPrivacyRating = User.getUserPrivacyRating()
        if (userPrivacyRating != null) {
            f_2.q(userPrivacyRating, map, "rating")
        }
        map["woolUser"] = getMovieOrNull()?.isFilmWoolUser().toString()
        map["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()

        // The cache is looked up with the map as it stands here, before firstAccessTime, signature
        // and network fields are added. The answer is stored further down with the full map.
        val cachedVideo = this.getCachedVideo(1, map)
        if (cachedVideo != null) {
            if (cachedVideo is Success<*>) {
                this.videoBean = cachedVideo.data as VideoBean?
            }
            return cachedVideo
        }

        val compatActivity = this.activity
        if (compatActivity != null) {
            val dao = AppDatabase.getInstance(compatActivity).vipFilmTimeEntityDao()
            // Type 2 films keep one first-access time per film, other types one per episode.
            // Nothing is added when activity is null.
            val entity = if (this.movie.movieType == 2) {
                dao.getVipFilmTimeEntity(movieId)
            } else {
                dao.getVipFilmEpisodeTimeEntity(movieId, episodeId)
            }
            if (entity != null) {
                map["firstAccessTime"] = entity.firstAccessTime.toString()
            }
        }

        val signInfo = SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")
        var ispName = ""
        var signKey = ""
        // With several signatures, only the last one is kept.
        for (sign in signInfo) {
            signKey = (sign as String).replace(":", "")
        }
        if (signKey.length > 0) {
            map["apkSignKey"] = signKey
        }
        map["androidVersion"] = Build.VERSION.RELEASE
        val film = getMovieOrNull()
        if (film != null) {
            map["isNewUser"] = film.isNewPHone().toString()
        }
        map["useVipCdn"] = this.isFirstLoad.toString()
        val networkType = PhoneDataFeatureManager.getNetworkType()
        val telephonyManager = PhoneDataFeatureManager.getTelephonyManager()
        if (telephonyManager != null) {
            val networkOperatorName = telephonyManager.networkOperatorName
            if (networkOperatorName != null) {
                ispName = networkOperatorName
            }
        }
        map["networkType"] = networkType
        if (ispName.length > 0) {
            map["isp"] = ispName
        }
        val response = this.filmRepository.getVideo2(map)
        this.setVideoDefaultAudioAndSubtitle(1, map, response)
        return response
    }

    /**
     * isFinished true adds the span since watchAdsTimeStart to watchAdsTime. false starts a new
     * span at now.
     */
    fun updateWatchTime(isFinished: Boolean) {
        SharedHelpers.log(
            StringBuilder("showRewardAds=====adsTime==11111===").append(isFinished)
                .append(" watchAdsTime===").append(this.watchAdsTime)
                .append(" intervalTimeCount===").append(this.intervalTimeCount)
                .append("  watchAdsTimeStart==="),
            this.watchAdsTimeStart
        )
        if (isFinished) {
            val currentTimeMillis = System.currentTimeMillis()
            AppHelper.logInfoTagged(
                StringBuilder("showRewardAds=====adsTime==3333===watchAdsTime===").append(this.watchAdsTime).append(" System.currentTimeMillis() - watchAdsTimeStart====").append(currentTimeMillis - this.watchAdsTimeStart)
                    .append(" intervalTimeCount===").append(this.intervalTimeCount)
                    .append("  watchAdsTimeStart===").append(this.watchAdsTimeStart).toString()
            )
            this.watchAdsTime =
                System.currentTimeMillis() - this.watchAdsTimeStart + this.watchAdsTime
        } else {
            this.watchAdsTimeStart = System.currentTimeMillis()
        }
        SharedHelpers.log(
            StringBuilder("showRewardAds=====adsTime==22222===").append(isFinished)
                .append(" watchAdsTime===").append(this.watchAdsTime)
                .append(" intervalTimeCount===").append(this.intervalTimeCount)
                .append("  watchAdsTimeStart==="),
            this.watchAdsTimeStart
        )
    }

    /**
     * Returns a cached answer only when it is a success with non-null, unexpired data. An expired
     * one is removed, so the next lookup misses and the caller requests again.
     */
    fun getCachedVideo(type: Int, payload: Any?): ApiResult<VideoBean>? {
        val hashKey = HashUtil.buildKey(type, JSON.toJSONString(payload))
        val obj = this.cacheMap[hashKey]
        if (obj != null && obj is Success<*>) {
            val data = obj.data
            if (data != null) {
                if (!(data as VideoBean).isExpire()) {
                    return obj
                }
                // An expired video is dropped from the cache
                this.cacheMap.remove(hashKey)
            }
        }
        return null
    }

    fun refreshUnlock(isUnlock: Boolean) {
        // Clears the share link first. Nothing further happens without a film id; otherwise
        // configItem is reloaded before the share statistics load.
        this.keyword = ""
        f_2.v("unlockState===isUnlock==", isUnlock)
        if (this.movieId == 0L) {
            return
        }
        this.configItem = ConfigKeys.getConfigItem()
        launch(
            { loadShareStatisticsCoroutine() },
            { ShareErrorToastTask(this).run(it) },
            {}
        )
    }

    /**
     * Builds the VideoBody for the signed-in request. It carries the first-access time (per film
     * for type 2, per episode otherwise), the last SHA1 signature and the network and carrier
     * data, and it checks the type 2 cache before calling getVideo. preload ends up as the body's
     * download flag.
     */
    suspend fun requestVideoBody(
        movieId: Long?,
        episodeId: Long,
        resolution: Int?,
        languageId: Long?,
        preload: Boolean?
    ): ApiResult<VideoBean> {
        var aVar: VipFilmTimeEntity? = null
        val compatActivity = this.activity
        if (movieId != null && compatActivity != null) {
            val isMovie = this@VideoContentViewModel.movie.movieType == 2
            if (isMovie) {
                val compatDb = AppDatabase.getInstance(compatActivity)
                aVar = compatDb.vipFilmTimeEntityDao().getVipFilmTimeEntity(movieId)
            } else {
                aVar = AppDatabase.getInstance(compatActivity).vipFilmTimeEntityDao()
                    .getVipFilmEpisodeTimeEntity(movieId, episodeId)
            }
        }
        val firstAccessTime = aVar?.firstAccessTime
        AppHelper.logInfoTagged("vipFilmTimeEntity====" + firstAccessTime)
        val signInfo = SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")
        var str2: String? = null
        for (str3 in signInfo) {
            str2 = (str3 as String).replace(":", "")
        }
        val networkType = PhoneDataFeatureManager.getNetworkType()
        val telephonyManager = PhoneDataFeatureManager.getTelephonyManager()
        val str = telephonyManager?.networkOperatorName ?: ""

        val videoBody = VideoBody(
            episodeId.toString(), movieId.toString(), languageId, resolution,
            mode = User.getUserPrivacyLockStatus(),
            firstAccessTime = aVar?.firstAccessTime,
            apkSignKey = str2,
            appMarket = f_2.D(DqApplication),
            woolUser = getMovieOrNull()?.isFilmWoolUser(),
            isNewUser = getMovieOrNull()?.isNewPHone(),
            useVipCdn = this.isFirstLoad,
            download = preload,
            networkType = networkType,
            isp = str
        )

        AppHelper.logInfoTagged("player：videoBody =" + videoBody)

        val cachedVideo = this.getCachedVideo(2, videoBody)

        if (cachedVideo != null) {
            if (cachedVideo is Success<*>) {
                this.videoBean = cachedVideo.data as VideoBean?
            }
            return cachedVideo
        }
        val response = this.filmRepository.getVideo(videoBody)

        this.setVideoDefaultAudioAndSubtitle(2, videoBody, response)

        return response
    }

    suspend fun canDownload(episodeId: Long, isMovie: Boolean, movieId: Long): Boolean {
        // When f_2.B() is true the download is allowed without any request.
        if (f_2.B()) {
            return true
        }
        var vipTime: VipFilmTimeEntity? = null
        if (isMovie) {
            vipTime = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
                .getVipFilmTimeEntity(movieId)
        } else {
            vipTime = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
                .getVipFilmEpisodeTimeEntity(movieId, episodeId)
        }
        // Without a stored first access the current time is sent; the last field tells the server
        // whether a user group (adsState4) applies.
        val requestBean = CanDownRequestBean(
            episodeId.toString(),
            movie.id.toString(),
            vipTime?.firstAccessTime ?: System.currentTimeMillis(),
            adsState4 != null
        )
        val result = downloadModel.checkCanDownload(requestBean)
        when (result) {
            is Success<*> -> {
                return (result.data as Boolean?) ?: false
            }

            is ErrorResult -> {
                toastStr.postValue(result.exception.msg)
                return false
            }

            else -> return false
        }
    }

    fun getVipRepository(): VipRepository = vipRepositoryLazy.value


    @JvmField
    var isAdShowing2: Boolean = false
    var adPending: Boolean = false
    var detailLoading: Boolean = false
    var bitrateIndex: Int? = null
    var currentEpisodeIndex: Int? = null
    var adsState5: AdsStateBean? = null

    /**
     * The back interstitial may show (adsState5 was set): loads its placement, so that it is ready
     * when the user leaves the screen.
     */
    fun refreshAdState() {
        // Needs an attached activity; without adsState5 nothing is loaded.
        val screen = activity ?: return
        if (adsState5 != null) AdUtils.preloadAds(screen, "TOPON_PLACEMENT_ID")
    }
    var lastVideoId: Long? = null

    // getVipRepository() is the function above; this property's getter takes another JVM name.
    @get:JvmName("vipRepositoryByLazy")
    val vipRepository by lazy { VipRepository() }

    // 当前选中的剧集
    var resultPair: Pair<Any?, Any?>? = null
    val stateLiveData = MutableLiveData<Any>()
    val refreshLiveData = MutableLiveData<Any>()
    val eventLiveData = MutableLiveData<Any>()
    val messageLiveData = MutableLiveData<Any>()
    val retryQueue = VersionedLiveData<String>()
    val toastLiveData = MutableLiveData<Any>()
    val updateLiveData = MutableLiveData<Any>()

    /**
     * Makes newIndex the selected episode and returns the index in use, or -1 without a film or
     * episodes. The isSelected flags are rewritten only on a real change. An out-of-range index
     * falls back to 0. A new EpisodeSelectedData (time in seconds) is posted only when the
     * selection changed or fell back.
     */
    fun selectEpisode(newIndex: Int?, seekToInAdvance: Long, handleVideoChange: Boolean): Int {
        val currentIndex = this.episodeSelection.index
        val localMovie = getMovieOrNull() ?: return -1
        val localEpisodes = localMovie.episodes
        if (localEpisodes.isNullOrEmpty()) return -1

        var indexChanged = false
        var targetIndex = currentIndex
        if (newIndex != null && newIndex != currentIndex) {
            for (i in localEpisodes.indices) {
                localEpisodes[i].isSelected = (i == newIndex)
            }
            targetIndex = newIndex
            // A user-driven change also stops auto-play of the next episode and cancels the reward
            // countdown.
            if (handleVideoChange) {
                autoPlayNext = false
                cancelRewardTimer()
            }
            indexChanged = true
        }

        // 索引越界时回退到第一集并重新发送选中事件
        var safeIndex = 0
        if (targetIndex >= 0 && targetIndex < localEpisodes.size) {
            safeIndex = targetIndex
        } else {
            indexChanged = true
        }

        val ep = localEpisodes[safeIndex]
        // Example: current index 2, newIndex 5 in a list of 4 gives safeIndex 0 and posts index 0
        // with the first episode's id. The same index 2 again posts nothing and keeps the old
        // object.
        if (indexChanged) {
            val updated = EpisodeSelectedData(
                index = safeIndex,
                eid = ep.id ?: 0L,
                time = (seekToInAdvance / 1000).toInt()
            )
            this.episodeSelection = updated
            this.episodeLiveData2.postValue(updated)
        }

        return safeIndex
    }

    /**
     * Keeps episodeSelection on an episode of the current movie: a stale or negative index falls
     * back to the first episode, as selectEpisode does, and observers are told.
     */
    fun setEpisodeSelected() {
        selectEpisode(null, episodeSelection.time * 1000L, false)
    }

    /**
     * Records on this device that the renew reminder was shown for the signed-in user, this film
     * and the current episode, so that RenewRemindChecker asks the server no more for them.
     */
    fun reportPlayLogLocal() {
        val uid = UserSession.getCurrentUser()?.uid ?: return
        val eid = getCurrentEpisode()?.id ?: 0L
        launch({
            AppDatabase.getInstance(AppContextHelper.getApp()).playingShowRenewFlowViewEntityDao()
                .insert(PlayingShowRenewFlowViewEntity(uid = uid, movieId = movieId, eid = eid))
        }, { }, { }, false, false)
    }

    /** Tells the callback on Main whether this film's early-access time was already reduced on this device. */
    fun checkReduceTime(callback: (Boolean) -> Any?) {
        launch({ checkReduceTimeSuspendLambda(this) { callback(it) } }, { }, { }, false, false)
    }

    suspend fun checkEpisodeOrdered(movieId: Long, episodeId: Long?): Boolean {
        // Checks whether this device or user bought the episode (order type 13). Any failure
        // counts as not bought.
        val reqBean = GuestOrdersBody(
            guid = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion), orderType = 13,
            movieId = movieId, episodeId = episodeId, uid = UserSession.getCurrentUser()?.uid
        )
        return when (val result = vipRepository.checkGuestOrder(reqBean)) {
            is Success<*> -> (result.data as com.nornelix.daqiandy.bean.GuestOrderStateBean?)?.hadOrder == true
            else -> false
        }
    }

    fun refreshVideos(): Unit {
        // Does nothing without a current episode; dpPlayer must be set.
        val currentEpisode = getCurrentEpisode()
        val videos = currentEpisode?.videos
        if (videos != null) {
            onChangeVideo(videos)
            dpPlayer.updateClarityTxt()
        }
    }

    /**
     * Example: 5 episodes have a next one for indices 0 to 3. Index 4, or -1 before any selection,
     * gives false.
     */
    fun hasNextEpisode(): Boolean {
        val episodes = movie.episodes ?: return false

        val index = episodeSelection.index
        return index >= 0 && index < episodes.size - 1
    }

    /** The picked subtitle's language (currentEpisodeId) and its audio track's language (selectedLanguageId; -1 for the episode's own subtitles), as the subtitle list sets them. */
    var subtitleLanguageId: Long?
        get() = currentEpisodeId
        set(value) { currentEpisodeId = value }
    var trackLanguageId: Long
        get() = selectedLanguageId
        set(value) { selectedLanguageId = value }

    /** Plays the current source again with the picked subtitle (and track), from where it is. */
    fun loadSubtitle(isSmallWindow: Boolean) {
        // Keeps the player's URLs, title and current resolution index and only swaps the subtitle
        // and track objects. Playback resumes from the current position.
        val source = dpPlayer.jzDataSource ?: return
        val urlsMap = source.urlsMap ?: return
        val dataSource = JZDataSource(urlsMap, source.title)
        val objects = mutableListOf<Any>()
        getSelectedSubtitle()?.let(objects::add)
        getSelectedTrack()?.let(objects::add)
        if (objects.isNotEmpty()) {
            dataSource.objects = objects.toTypedArray()
        }
        dataSource.currentUrlIndex = source.currentUrlIndex
        playSource(dataSource, dpPlayer.currentPositionWhenPlaying, isSmallWindow)
    }

    /**
     * A small window only sets up and preloads. When this player is not the active one it is set
     * up and started. When it is already active it swaps the URL in place and keeps its state. The
     * screen mode follows the current orientation: landscape uses 1, otherwise 0.
     */
    fun playSource(dataSource: JZDataSource, seekToInAdvance: Long, isSmallWindow: Boolean): Unit {
        if (isSmallWindow) {
            val isLandscape = dpPlayer.context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            dpPlayer.setUp(dataSource, if (isLandscape) 1 else 0, JZMediaExo::class.java)
            dpPlayer.seekToInAdvance = seekToInAdvance
            dpPlayer.startPreloading()
        } else if (Jzvd.CURRENT_JZVD != dpPlayer) {
            val isLandscape = dpPlayer.context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            dpPlayer.setUp(dataSource, if (isLandscape) 1 else 0, JZMediaExo::class.java)
            dpPlayer.seekToInAdvance = seekToInAdvance
            dpPlayer.startVideo()
        } else {
            dpPlayer.changeUrl(dataSource, seekToInAdvance)
        }
    }

    // ===========================
    // 分享
    // ===========================

    // 构建分享链接与文案
    fun buildShareText() {
        // #id becomes the film id and #locale the app language (en-US when unset). The link then
        // gets from=android and the ShareUtils parameter 15. The message is posted to retryQueue,
        // and keyword keeps the final link.
        val value = configItem?.value
        val replacePlaceLink = if (value != null) {
            value.replace("#id", movieId.toString())
                .replace("#locale", HttpPrefs.getLanguage()?.value ?: "en-US")
        } else {
            null
        }
        val shareLink = "$replacePlaceLink?from=android"
        keyword = shareLink
        keyword = ShareUtils.addParamUrl(15, shareLink)
        val title = movie.title
        val appName = AppUtils.getAppName(AppContextHelper.getApp())
        val message =
            "Hi friend , Watched “" + title + "” for free on " + appName + " yet?\n" + "Click to watch it now👇👇👇 \n" + keyword

        retryQueue.postValue(message)
    }

    /**
     * Downloads an episode at once when it was bought. Otherwise config status 1 requires a ready
     * rewarded ad (its confirm action leads to the download), and a missing ad only reports action
     * 130. Status 2 or 0 downloads on IO without an ad.
     */
    suspend fun checkEpisodeAd(
        activity: VideoContentActivity,
        videoBean: MovieResult.VideoBean,
        episodeBean: MovieResult.EpisodeBean,
        ivCover: FrameLayout,
        ivBottomCover: ImageView,
        ivBottomBg: ImageView,
        defaultTrack: MovieResult.Track?
    ) {
        //判断是否购买了
        val isBuy = checkEpisodeOrdered(movieId, episodeBean.id)
        if (isBuy) {
            AppHelper.logInfoTagged("checkEpisodesIfNeedShowAd  buy  --no ad")
            downloadEpisode(activity, videoBean, episodeBean, ivCover, ivBottomCover, ivBottomBg, defaultTrack)
            return
        }
        //没购买的情况下显示广告
        AppHelper.logInfoTagged("checkEpisodesIfNeedShowAd  no buy  --see ad")
        //获取广告类型和广告状态
        val adsState = fetchAdsMaxState()
        val adsCategory = adsState.first
        val adsMaxState = adsState.second
        if (adsCategory == 1) {
            if (!VipManager.lazyHolder.value.isRewardAdReady()) {
                AppHelper.logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                //上报埋点
                DataPlatformManager.getInstance().reportMovieAction(130, "1")
                return
            }
            withContext(Dispatchers.Main) {
                DownloadRewardAdAction2(adsMaxState, this@VideoContentViewModel, activity, videoBean, episodeBean, ivCover, ivBottomCover, ivBottomBg, defaultTrack).onConfirm()
            }
        } else {
            withContext(Dispatchers.IO) {
                downloadEpisode(activity, videoBean, episodeBean, ivCover, ivBottomCover, ivBottomBg, defaultTrack)
            }
        }
    }

    /**
     * The callback runs in the final block and gets the current share link, or null when reading
     * it failed.
     */
    fun loadData(callback: (String?) -> Any?): Unit {
        var result: String? = null

        launch(
            {
                result = keyword
            }, {
                result = null
            }, {
                //回调到activity
                callback.invoke(result)
            }, false, false
        )
    }

    // 更新剧集观看记录
    suspend fun saveSeasonHistory(intent: Intent?) {
        // Moves the film's season history to the episode id from the intent. Nothing changes
        // without a positive id, without a record, or when the record already points there.
        val episodeId = intent?.getLongExtra("episode_id", 0L) ?: 0L
        if (episodeId <= 0) return
        val seasonHistoryEntity = AppDatabase.getInstance(AppContextHelper.getApp()).filmSeasonHistoryEntityDao()
        val mid = UserSession.getCurrentUser()?.uid ?: 0L
        val stringMovieId = movieId.toString()
        val record = seasonHistoryEntity.getFilmSeasonHistory(mid, stringMovieId) ?: return
        if (record.episodeId == episodeId.toString()) return

        record.episodeId = episodeId.toString()
        seasonHistoryEntity.updateFilmSeasonHistory(record)
    }


    init {
        MutableLiveData<Any>()
    }

    private var playerStopped: Boolean = true

    private val downloadModel2 = lazy(ScreenFactory(12))

    var isLandscape = false
    /**
     * Starts with the selection present at construction; later selections are posted to
     * episodeLiveData2.
     */
    val episodeSelectedLiveData = MutableLiveData<EpisodeSelectedData>(episodeSelection)
    val seekLiveData = MutableLiveData<Any>()
    private var playProgress: Pair<Int, Int> = Pair(0, 0)
    val bulletChatLiveData = MutableLiveData<MovieResult.MovieBean>()
    val reportLiveData = MutableLiveData<Any>()
    val subscribeLiveData = MutableLiveData<Any>()
    val hdLiveData = MutableLiveData<FilmAdUnLockStateBean>()
    val errorLiveData4 = MutableLiveData<Any>()
    private val bannerLiveData = MutableLiveData<Any>()
    val errorLiveData2 = MutableLiveData<Boolean>()
    val trackLiveData = MutableLiveData<Boolean>()
    var hasMore = true
    var isAdShowing = true

    init {
        ArrayList<Any>()
    }

    private val castLiveData3 = MutableLiveData<Any>()
    private var bufferThreshold = 2700
    private var episodeCountLiveDataValue = 15
    private val likeLiveData = MutableLiveData<Any>()
    private val playLiveData = MutableLiveData<Any>()
    private val seekLiveData2 = MutableLiveData<Any>()
    internal val shouldShowEpisodeLoading = MutableLiveData<Any>()
    val addLibraryStateLiveData = MutableLiveData<LibraryState>(LibraryState(false, false))
    val playStateLiveData = MutableLiveData<DownloadState>(DownloadState(false, false))
    var timeoutMs = 300
    var reportInterval = 30
    private val statusMap = LinkedHashMap<Any, Any>()
    private val vipStateLiveData = MutableLiveData<Any>()
    private val maxAdsLiveData = MutableLiveData<Any>()
    private var relationAd = ""
    private val lazyService = lazy(ScreenFactory(13))
    private var qualities: String = ""
    private val domainLiveData = MutableLiveData<Any>()
    private val languageLiveData = MutableLiveData<Any>()
    private val intervalList = listOf(0L, 120000L, 300000L, 600000L)
    private val seasonLiveData = MutableLiveData<Any>()
    private val episodeListLiveData = MutableLiveData<Any>()
    private val delayMillis = 1000L
    private val unlockLiveData = MutableLiveData<Any>()
    val countdownLiveData = MutableLiveData<Any>()
    private val subtitleLiveData = MutableLiveData<Any>()
    private var currentPage = 1
    private val finishLiveData = MutableLiveData<Any>()
    private val configLiveData = MutableLiveData<Any>()

    private var currentResolution: Int? = null
    private var mediaSource: Int? = null

    var lastSeekPosition: Long? = null
    private var pendingEpisodeId: Long? = null

    private var isVip: Boolean? = null
    private var isSubscribed: Boolean? = null

    private var currentPosition: Long = 0
    var playDuration: Long = 0
    var bufferedDuration: Long = 0
    /**
     * Zero until saveFilmDetailLeadAdState sets it, either from the ads interval or to its
     * default.
     */
    var leadDialogTime: Long = 0
    var domainCheckTime = 0L

    private var playCount = 0

    private var isCasting2: Boolean = false
    var isShowingControls: Boolean = false
    @JvmField
    var isLoadingMore: Boolean = false
    private var isFirstOrNot: Boolean = false
    var canSkip = false
    var isOfflineMode = false
    var isReady: Boolean = false
    private var isStop: Boolean = false
    var isMovieLoaded: Boolean = false
    var isDownloading: Boolean = false
    var isDownloading2: Boolean = false
    private var hasDownloadRight = false
    var autoPlayNext: Boolean = false
    var isUnlocked: Boolean = false
    private var isPaused = false
    private var isSeeking = false
    private var isBuffering = false
    private var isPrepared = false
    private var isLocked = false
    private var isMuted = false

    @JvmField
    var preRollAds: AdsStateBean? = null
    var midRollAds: AdsStateBean? = null
    var pauseAds: AdsStateBean? = null
    var stopAds: AdsStateBean? = null
    private var adsState2: AdsStateBean? = null
    private var maxAdsState: AdsMaxStateBean? = null

    private var videoBanner: BannerBean? = null


    // Report state of the item playing now: whether it is a trailer, its first progress tick and
    // which start, end and play-count reports went out.
    var isTrailer = false

    /** The user closed the player's recommendations; they do not come back for this film. */
    @JvmField
    var recommendStopped = false

    /**
     * Whether the recommend overlay may show when a film ends: not once the user closed it, nor
     * while casting (the rule RecommendRunnable applies to the player's own timer).
     */
    fun canShowRecommend(): Boolean = !recommendStopped && !isCasting
    var firstProgressTime = 0L
    var progressRequested = false
    var trailerStartReported = false
    var trailerEndReported = false
    var filmStartReported = false
    var filmEndReported = false
    var playCountSaved = false
    var lastCompletedFilmId: String? = null
    var playState = 0
    val resumePlayEvent = MutableLiveData<Int>()
    var seekToInAdvance: Long? = null
    var positionInList: Int? = null
    var netState = true
    var filmReduceTimeActive = false
    var pageNumber = 0
    var purchaseWithoutLogin = false
    var downloadReady = false
    var fullScreen45MinAdsState: AdsStateBean? = null
    var fullAdNoAdType: Int? = null
    var lastEpisodeId2: Int? = null
    val loginLiveData = MutableLiveData<String?>()
    val shareLiveData2 = MutableLiveData<Boolean>()
    val movieLive = MutableLiveData<MutableList<MovieResult.EpisodeBean>>()
    val movieLive2 = MutableLiveData<Boolean>()
    val vipState = MutableLiveData<VipPurchaseProductRespBean>()
    val shareStateLiveData = MutableLiveData<Any?>()

    /** Whether the film's share text was built already (shareStateLiveData holds it). */
    val isShareStateLoaded: Boolean get() = shareStateLiveData.value != null

    /** Builds the film's share text (the detail share config) into shareStateLiveData. */
    fun fetchTranslationTask() {
        shareStateLiveData.postValue(ShareUtils.buildShareContent(getMovieOrNull()?.title, getMovieOrNull()?.briefIntroduction, movieId, 3))
    }

    /**
     * A share entry of the player's share popup was tapped ([show]): shares the film's share text,
     * or says that sharing failed.
     */
    fun showShare(show: Boolean) {
        val screen = activity ?: return
        if (!show) return
        val text = shareStateLiveData.value as? String
            ?: ShareUtils.buildShareContent(getMovieOrNull()?.title, getMovieOrNull()?.briefIntroduction, movieId, 3)
        ShareUtils.shareText(screen, text, VideoContentActionRunner(screen, 0))
    }
    val dialogAdsLiveData = MutableLiveData<AdsBean>()
    var downloadVipDialog: VipSubscribeSheet? = null
    // Values the player listener keeps between its callbacks: its click counts, the id of the
    // "subtitles off" row, and the reward-ad prompt (shown once, its countdown and the interval).
    var backPressCount = 0
    var stopClickCount = 0
    var orientation = 0
    /**
     * Id of the "subtitles off" row, chosen so it does not clash with a real language id.
     */
    val subtitleOffId = -99L
    val showRewardAdsExit = AtomicBoolean(false)
    var rewardAdsHidden = false
    var rewardCountdown = 15
    var intervalTime = 0
    // Bullet comments by episode id, then by playback second.
    val danmakuMap = HashMap<Long, HashMap<Int, MutableList<Any>>>()

    // The choice a purchase dialog keeps while the purchase page is open.
    @JvmField var currentVideo: MovieResult.VideoBean? = null
    @JvmField var playerContainer: FrameLayout? = null
    @JvmField var coverImage: ImageView? = null
    @JvmField var thumbnailView: ImageView? = null
    @JvmField var currentTrack: MovieResult.Track? = null
    @JvmField var currentEpisode: MovieResult.EpisodeBean? = null

    /** Sends the playback errors stored on this device to the server, when [upload] is set. */
    fun playErrorReport(context: Context, upload: Boolean) {
        // Nothing is sent when upload is false; errors from the upload are swallowed.
        if (!upload) return
        launch({ downloadRepository.uploadLocalErrors(context) }, { }, { }, false, false)
    }

    /** A replay shows the picked subtitle again (the view stays hidden without one). */
    fun resetPlaySubtitleStatus() {
        // dpPlayer must be set; getSelectedSubtitle may pick defaults while answering.
        dpPlayer.setSubtitleViewVisible(getSelectedSubtitle() != null)
    }

    /** The premium resolution limit of the VIP permissions (-1 while unknown) for the quality popup. */
    var resolutionLimit = -1

    /** Reads the premium resolution limit from the loaded VIP permissions for the quality [popup]. */
    suspend fun loadResolutionPermissions(popup: (Any?) -> Any?) {
        // popup is not called here; showResolutionPopup passes resolutionLimit to it afterwards.
        resolutionLimit = VipManager.getInstance().getVipPermissionValue()
    }

    /**
     * Opens the quality [popup], its premium entries marked by the resolution limit, on the main
     * thread (the load's last step runs on IO).
     */
    fun showResolutionPopup(popup: (Any?) -> Any?) {
        // Posting to the player view moves the call onto the main thread.
        dpPlayer.post { popup(resolutionLimit) }
    }

    /**
     * After a VIP purchase made for an episode's download: downloads the episode whose choice the
     * purchase dialog kept (nothing when a part of it is missing).
     */
    suspend fun userVipPurchased(activity: VideoContentActivity) {
        // Every piece kept by the purchase dialog must still be set; currentTrack may be null and
        // then the default stream is downloaded.
        val video = currentVideo ?: return
        val episode = currentEpisode ?: return
        val container = playerContainer ?: return
        val cover = coverImage ?: return
        val thumbnail = thumbnailView ?: return
        downloadEpisode(activity, video, episode, container, cover, thumbnail, currentTrack)
    }

    /** Set when a stream that is not a replay starts in the player (not while casting). */
    var isFullOneEpisode = false

    /** Cleared when the version check fails (resetDownloadFlag). */
    var isAdPage = false
    private var groupConfig: GroupSpecialConfigBean? = null
    private var videoData: VideoBean? = null


    private var refreshJob: Job? = null
    var downloadJob: Job? = null

    private var trackList: List<Any>? = null
    var vipConfig: VipTimeConfigState? = null

    companion object {
        // Last film sent to the cast screen
        var cachedHelper: CastScreenFilm? = null

        var bulletChatOn = false

        private var castScreenFilm: CastScreenFilm? = null

        private var companionFlag: Boolean = false

        /**
         * Holds the domain test's date keys and next-start time, per client id.
         */
        private fun getDomainMonitorPrefs(): SharedPreferences =
            DqApplication.app.getSharedPreferences("domain_monitor_sp", Context.MODE_PRIVATE)

        /**
         * Year and day of the year joined by an underscore. It changes at local midnight, which is
         * what the once-a-day checks compare.
         */
        private fun getDateKey() = Calendar.getInstance().run {
            "${get(Calendar.YEAR)}_${get(Calendar.DAY_OF_YEAR)}"
        }
    }

    fun loadBannerAd(bannerBean: BannerBean?, videoContentActivity: VideoContentActivity, launcher: ActivityResultLauncher<Intent>?) {
        // BannerClickCoroutine handles the banner tap; errors are swallowed.
        launch({
            BannerClickCoroutine(null, bannerBean, launcher, false, this, videoContentActivity)
        }, { }, { }, false, false)
    }

    /**
     * Selects the episode again and restarts playback at the resolved position.
     */
    fun restartPlayback(index: Int? = null, seek: Long = 0L, isReplay: Boolean = false, autoPlay: Boolean = true) {
        // Selects index (null keeps the current episode) through selectEpisode. When the same
        // episode stays selected, the selection is posted again with seek in seconds so that
        // observers reload it. The player starts one second later. The resolved seek position is
        // applied only when autoPlay is set.
        val selection = episodeSelection
        // The same episode again (a picked audio track, a replay once unlocked) is loaded again with what is picked now.
        if (selectEpisode(index, seek, true) >= 0 && episodeSelection === selection) episodeLiveData2.postValue(selection.copy(time = (seek / 1000).toInt()))
        dpPlayer.checkNext()
        dpPlayer.postDelayed({ dpPlayer.startVideo() }, 1000L)
        launch({
            val position = resolveSeekPosition(seek, isReplay)
            if (autoPlay) {
                dpPlayer.seekToInAdvance = position
            }
        }, { }, { }, false)
    }

    fun requestHdVideo(idCard: String?, mid: Long?, aid: Int, realName: String?, eid: Long?) {
        // Buys the HD_VIDEO right for the film and episode; null id card or name are sent empty.
        // Errors toast and loading hides at the end.
        launch({
            BuyFilmCoroutine(mid, idCard.orEmpty(), aid, realName.orEmpty(), "HD_VIDEO", eid)
        }, { toastStr.postValue(it.msg) }, { loadingLiveData.postValue(false) }, false)
    }

    fun requestDownloadVideo(idCard: String?, mid: Long?, aid: Int, realName: String?, eid: Long?) {
        // Same purchase as requestHdVideo for the DOWNLOAD right.
        launch({
            BuyFilmCoroutine(mid, idCard.orEmpty(), aid, realName.orEmpty(), "DOWNLOAD", eid)
        }, { toastStr.postValue(it.msg) }, { loadingLiveData.postValue(false) }, false)
    }

    /**
     * Prepares a loaded film before publishing it. Repeated resolution labels in an episode are
     * renamed, default languages are applied, and only then is movie assigned and announced. For
     * type 2 films the season episodes load next.
     */
    suspend fun applyMovieDetail(bean: MovieResult.MovieBean) {
        bean.episodes?.forEach { episode ->
            // Repeated resolution names inside one episode get a "(n)" suffix
            val seen = LinkedHashMap<String, Int>()
            episode.videos?.forEach { video ->
                video.resolutionDescription?.let { desc ->
                    var counter = 0
                    var newDesc = desc
                    // Trace for three "HD" labels: the first stays "HD", the second becomes
                    // "HD(1)", the third finds "HD" and then "HD(1)" taken and becomes "HD(2)".
                    // getVideoUrlAndPlay needs these unique labels as map keys.
                    while (seen.containsKey(newDesc)) {
                        counter = seen[newDesc]!! + 1
                        newDesc = "$desc($counter)"
                        video.resolutionDescription = newDesc
                    }
                    seen[newDesc] = counter
                }
            }
        }
        applyDefaultLanguage(bean)
        movie = bean
        bulletChatLiveData.postValue(movie)
        errorLiveData2.postValue(false)
        trackLiveData.postValue(false)

        updateHasMultipleEpisodes()

        if (getMovieOrNull()?.movieType == 2) {
            val tagId = movieId
            launch({
                loadSeasonEpisodesTask(this, tagId) {}
            }, { }, { }, false)
        }
    }

    fun refreshState(callback: (Any?) -> Any?) {
        launch({
            GuestOrderCheck(this) { callback(it) }.invoke()
        }, { callback.hashCode() }, { }, false, false)
    }

    /**
     * Works out where playback should start: an explicit seek wins, otherwise a play history
     * younger than seven days, otherwise the pending history time.
     */
    suspend fun resolveSeekPosition(seek: Long, isReplay: Boolean): Long {
        // A positive seek wins. Otherwise, unless replaying, a history younger than seven days
        // gives its position minus five seconds; an older history is deleted. If that is still not
        // positive, historyTime is used once and then cleared. Example: playTime 3 gives -2000, so
        // a historyTime of 20 gives 15000 instead.
        var position = 0L
        if (seek > 0L) {
            position = seek
        }
        if (position <= 0L && !isReplay) {
            val episodeId = getCurrentEpisode()?.id?.toLong()
            if (episodeId != null) {
                val uid = UserSession.getCurrentUser()?.uid ?: 0L
                val dao = AppDatabase.getInstance(DqApplication.app).playerHistoryDao()
                val entity = dao.query(uid, episodeId)
                AppHelper.logPlain("uid:$uid eid:$episodeId playerHistoryEntity:${JSON.toJSONString(entity)}")
                if (entity != null) {
                    if (isWithinSevenDays(entity.updateTime)) {
                        position = entity.playTime * 1000L - 5000L
                    } else {
                        dao.delete(entity)
                    }
                }
            }
            com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
                StringBuilder("seek===start===").append(position).append("===historyTime==="),
                historyTime
            )
            val pendingHistoryTime = historyTime ?: 0L
            if (position <= 0L && pendingHistoryTime > 0L) {
                position = pendingHistoryTime * 1000L - 5000L
                historyTime = 0L
            }
            com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
                StringBuilder("seek===end===").append(position).append("===historyTime==="),
                historyTime
            )
        }
        AppHelper.logPlain("isReplay:$isReplay seek:$position")
        return position
    }

    /**
     * Fills the player's url map with every resolution of the list; only the selected one carries the url.
     */
    private fun setUrlsMap(source: JZDataSource, videos: List<MovieResult.VideoBean>, url: String) {
        // selectedVideoIndex must be set and in range for videos. Each label gets an empty URL,
        // and only the selected one gets url.
        source.currentUrlIndex = selectedVideoIndex!!
        val urls = LinkedHashMap<String, String>()
        for (video in videos) {
            video.resolutionDescription?.let { urls[it] = "" }
            video.isSelected = false
        }
        urls[videos[selectedVideoIndex!!].resolutionDescription ?: ""] = url
        source.urlsMap = urls
    }
}
