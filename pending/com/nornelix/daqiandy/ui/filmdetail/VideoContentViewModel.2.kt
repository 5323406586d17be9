package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.MutableLiveData
import cn.jzvd.JZDataSource
import com.nornelix.base.ResError
import com.nornelix.base.ResSuccess
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.MemberConfig
import com.nornelix.daqiandy.utils.HlsPreloadHelper
import com.nornelix.daqiandy.widgets.ads.InterstitialAdManager
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd
import com.brilano.sdk.interstitial.api.ATInterstitialAutoLoadListener
import helper.MemberHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import login.LoginLauncher
import utils.getInt
import utils.getLong
import utils.getObject
import utils.logD
import utils.logE
import utils.putInt
import utils.putLong
import utils.putObject
import vip.VipPermissionManager
import java.text.Format
import java.text.SimpleDateFormat
import java.util.LinkedHashMap

class VideoContentViewModel : BaseViewModel() {
    var selectedVideoIndex: Int? = null
    var episodeNumber: Int? = null
    var vipCdnEnable: Boolean = false
    var vipDomain: Boolean = false
    var isCollected2: Boolean? = null
    var loginCheckEnabled: Boolean = false
    var movieId = 0L
    var pageIndex = 0
    lateinit var movie: MovieResult.MovieBean
    var isAdPlayed = false
    var adPending = false
    var versionTooLow = false
    var moreDataJob: Job? = null
    var updateRequest = false
    var autoPlayEnabled = false
    var leadDialogTime = 0L
    var isResumed: Boolean? = null
    var activity: VideoContentActivity? = null
    var isPlaying = false
    var bannerBean: BannerBean? = null
    var isCasting = false
    var episodeId: Long? = null
    var lastEpisodeId: Long? = null
    var adsState: AdsStateBean? = null
    var currentEpisodeId: Long? = null
    var pageSource: String? = null
    var isRetry: Boolean = false
    val loadingState = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val filmRepository: Lazy<Any>
    val dataPlatformModel: Lazy<Any>
    val adUnlockService: Lazy<Any>
    val adRepo: Lazy<Any>
    val lazyBannerRepo: Lazy<Any>
    val adRepository2: Lazy<Any>
    var hasPendingAction: Boolean? = null
    var selectedLanguageId: Long = 0L
    var retryCount = 0
    val episodeLiveData = MutableLiveData<MovieResult.EpisodeBean>()
    val adLive = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<Any?>()
    val episodeLiveData2 = MutableLiveData<MutableList<MovieResult.EpisodeBean>>()
    val bodyLiveData = MutableLiveData<Any?>()
    val bannerLiveData2 = MutableLiveData<List<BannerBean>>()
    val castLiveData2 = MutableLiveData<Any?>()
    val adLiveData2 = MutableLiveData<Any?>()
    val blacklistDownloadUrlLiveData = MutableLiveData<String?>()
    val adLiveData = MutableLiveData<Any?>()
    var currentLanguage: String? = null
    val statusLiveData = MutableLiveData<Any?>()
    val bulletChatLiveData = MutableLiveData<Any?>()

    private suspend fun getVideoUrlAndPlay(seekPosition: Long, autoPlay: Boolean, isDownloadTemp: Boolean) {
        val movieBean = movie
        if (movieBean.episodes.isNullOrEmpty() || movieBean.id == null) {
            return
        }
        val episodeBean = currentEpisode()
        val videos = episodeBean?.videos
        if (episodeBean == null || videos.isNullOrEmpty() || episodeBean.id == null) {
            return
        }
        if (!isLogin() && loginCheckEnabled && checkNeedLogin()) {
            // When screen is 1, the login screen is opened from the main dispatcher. Both paths
            // stop playback.
            if (getDetailPlayer().screen == 1) {
                withContext(Dispatchers.Main) {
                    activity?.let { LoginLauncher.open(it, null) }
                }
                return
            }
            activity?.let { LoginLauncher.open(it, null) }
            return
        }

        var vipLevel: Int
        if (VipPermissionManager.getInstance().loaded.get()) {
            vipLevel = VipPermissionManager.getInstance().getVipLevel()
        } else {
            // Stays -1 if the permission fetch fails. The loaded flag is set on any success, even
            // when the data is null, so the fetch is not repeated.
            vipLevel = -1
            val permissionState = getVipRepository().getVipPermissions()
            if (permissionState is ResSuccess) {
                val permissions = permissionState.data
                if (permissions != null) {
                    putObject(MemberConfig.mmkv, MemberConfig.vipPermissionsKey, LocalVipPermissions(permissions))
                }
                VipPermissionManager.getInstance().loaded.set(true)
                vipLevel = VipPermissionManager.getInstance().getVipLevel()
            }
        }

        // Insertion order keeps the keys in video order, so the key index in the player source can
        // be found later. Videos without a description are left out, and duplicate descriptions
        // collapse into one key.
        val resolutionMap = LinkedHashMap<String, String>()
        for (video in videos) {
            val resolutionDescription = video.resolutionDescription
            if (resolutionDescription != null) {
                resolutionMap[resolutionDescription] = ""
            }
            video.isSelected = false
        }
        selectDefaultResolution(episodeBean, resolutionMap.size, isDownloadTemp)
        // Default to the resolution just below the first one rated 3 or higher
        if (MemberHelper.isResolutionLimited()) {
            var limitedIndex = -1
            videos.forEachIndexed { index, video ->
                if ((video.resolution ?: -1) >= 3 && limitedIndex < 0) {
                    limitedIndex = index - 1
                }
            }
            logD("resolutionIndexTemp===1111=" + selectedVideoIndex + "===resolutionIndexTemp==" + limitedIndex)
            if (limitedIndex >= 0) {
                selectedVideoIndex = limitedIndex
            }
            logD("resolutionIndexTemp===2222=" + selectedVideoIndex)
        }
        // Throws if neither selectDefaultResolution nor the limit branch above has set
        // selectedVideoIndex. The index is into videos, not into resolutionMap.
        val video = videos[selectedVideoIndex!!]
        if (video.resolutionDescription == null) {
            return
        }
        video.isSelected = true
        val clarityPremium = video.premiumProPermission == true
        logD("clarityPremium===" + clarityPremium + "---" + video.resolution + "===" + vipLevel)

        val state = getVideoUrl(movieBean.id!!, episodeBean.id!!, video.resolution)
        // Only a ResError shows a message. Any other failure returns silently.
        if (state !is ResSuccess) {
            if (state is ResError) {
                val exception = state.exception
                logE("player\uff1aResState.===" + exception)
                toastStr.postValue(exception.errorMessage)
            }
            return
        }
        val videoData = state.data
        val isVersionTooLow = videoData?.versionTooLow == true
        versionTooLow = isVersionTooLow
        logD(" 4 state.data?.versionTooLow=" + isVersionTooLow + ",updateRequest=" + updateRequest)
        // Checked before the blacklist and the URL, so an outdated client never reaches playback.
        // updateRequest is cleared on every such stop.
        if (versionTooLow) {
            updateRequest = false
            val baseContext = activity?.baseContext
            showUpdateDialog(baseContext!!)
            return
        }
        // A blacklisted title posts its download URL and does not play.
        if (videoData?.inBlacklist == true) {
            blacklistDownloadUrlLiveData.postValue(videoData?.downloadUrl)
            return
        }
        val videoUrl = videoData?.videoUrl
        vipCdnEnable = videoData?.vipCdnEnable == true
        vipDomain = videoData?.vipDomain == true
        DataPlatformManager.instance.reportEvent(220, movieId.toString(), pageSource)
        // Preloading starts at the same position the player will seek to.
        if (videoUrl != null && HlsPreloadHelper.canPreload(videoUrl)) {
            HlsPreloadHelper.preload(seekPosition, videoUrl)
            logD("HlsPreloadHelper====getVideoUrlAndPlay===preload seek=" + seekPosition)
        }
        withContext(Dispatchers.Main) {
            val resolutionDescription = video.resolutionDescription.orEmpty()
            // Only the chosen resolution gets a real URL. The other keys keep the empty string set
            // above.
            resolutionMap[resolutionDescription] = videoUrl.orEmpty()
            val dataSource = JZDataSource(resolutionMap)
            // The position among the map keys, not in videos, because skipped or merged entries
            // can shift the two apart.
            dataSource.currentUrlIndex = resolutionMap.keys.indexOf(resolutionDescription)
            setUpDataSource(dataSource, videos, videoUrl.orEmpty())
        }
    }

    private fun saveFilmDetailLeadAdState() {
        val maxStateBean = getObject(AdsConfig.mmkv, AdsConfig.adsMaxStateKey, AdsMaxStateBean::class.java)
        // With no stored bean the type is 1. Only type 3 is checked for readiness, so every other
        // type counts as not ready.
        val adType = maxStateBean?.thirdAdType ?: 1
        logD(InterstitialAdManager.TAG + "====adType==isReady===" + adType)
        val adReady = when (adType) {
            3 -> ATInterstitialAutoAd.isAdReady("your_interstitial_placement_id")
            else -> false
        }
        if (!adReady) {
            val currentActivity = activity
            val initStateBean = getObject(AdsConfig.mmkv, AdsConfig.adsMaxStateKey, AdsMaxStateBean::class.java)
            val initAdType = initStateBean?.thirdAdType ?: 1
            logD(InterstitialAdManager.TAG + "====adType==initAd===" + initAdType)
            // Auto-loading is started only for type 3 with a live activity. Load results are
            // ignored.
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
        // A stored time of 0 means nothing was saved yet, which counts as a new day.
        if (getLong(AdsConfig.mmkv, AdsConfig.filmDetailLeadAdTimeKey, 0L) != 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val savedTime = getLong(AdsConfig.mmkv, AdsConfig.filmDetailLeadAdTimeKey, 0L)
            // Compares local calendar dates, so 23:59 and 00:01 on the next day are different
            // days.
            isSameDay = try {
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
        if (!isSameDay) {
            val count = adsState?.count ?: 0
            // A missing or non-positive count is saved as -1. The read below also falls back to
            // -1.
            if (count > 0) {
                putInt(AdsConfig.mmkv, AdsConfig.filmDetailLeadAdCountKey, adsState?.count!!)
            } else {
                putInt(AdsConfig.mmkv, AdsConfig.filmDetailLeadAdCountKey, -1)
            }
            val currentTimeMillis = System.currentTimeMillis()
            logD("adsLeadDialogData===saveFilmDetailLeadAdState===" + currentTimeMillis)
            putLong(AdsConfig.mmkv, AdsConfig.filmDetailLeadAdTimeKey, currentTimeMillis)
            logD("AdsConfig===FILM_DETAIL_BACK=====count=" + adsState?.count)
        }
        logD("AdsConfig===FILM_DETAIL_BACK=====count1=" + getInt(AdsConfig.mmkv, AdsConfig.filmDetailLeadAdCountKey, -1))
        val state = adsState
        if (state == null) {
            // 1200000 is used only when no value was set before, and only if there is no ads
            // state.
            if (leadDialogTime == 0L) {
                leadDialogTime = 1200000L
            }
        } else {
            val maxState = state.changeAdsMaxStateBean()
            if (maxState != null) {
                // An interval of 20 gives 1200. If maxState is null, the earlier value is kept.
                leadDialogTime = (maxState.interval * 60).toLong()
            }
        }
        logD("AdsConfig===FILM_DETAIL_BACK=====leadDialogTime=" + leadDialogTime)
    }
}
