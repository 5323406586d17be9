package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.f_2
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.store.UserSession
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.UserDownloadDetailBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.UserModuleCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.utils.SignatureUtils
import com.hugewaves.vidiwave.R
import iq.LazyHolder
import iq.Pair2
import java.io.Serializable

class VideoContentViewModel : BaseViewModel() {
    companion object {
        var bulletChatOn = false
    }

    fun pauseWatchTimer() {
        AppHelper.logInfoTagged("watchTimePause===watchTime==${watchTime}===isResumed==$isResumed")
        // A true isResumed only restamps the start times; the else branch adds the time elapsed
        // since those stamps. Calling twice without a resume in between adds the gap twice to
        // watchTime.
        if (isResumed == true) {
            isCompleted = false
            adsElapsedTime = System.currentTimeMillis()
            bufferedDuration = System.currentTimeMillis()
            watchAdsTimeStart = System.currentTimeMillis()
        } else {
            // Example: adsElapsedTime 10,000 and a pause at 70,000 adds 60,000 ms to watchTime.
            watchTime += (System.currentTimeMillis() - adsElapsedTime)
            // Film time counts only in landscape, after a start stamp exists, and once per resume.
            // isCompleted is set below so a second pause adds nothing here.
            if (isLandscape && bufferedDuration != 0L && !isCompleted) {
                movieLookingTime += (System.currentTimeMillis() - bufferedDuration)
                AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "watchTimePause -=- saveMovieLookingTimes")
                // Persisted on every counted pause, so the total carries across view models and
                // launches.
                AppHelper.putLongValue(PhoneDataFeatureManager2.instanceCache.instance.repository.mmkv, "movie_looking_times", movieLookingTime)
                // 299 s is tested here and 297 s below; the later check also needs the invite flag
                // to be unset.
                if ((movieLookingTime / 1000) >= 299L) {
                    PhoneDataFeatureManager2.instanceCache.instance.showInstallInvite(20)
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            AppHelper.logInfoTagged("showRewardAds=====watchTimePause===1111==watchAdsTime===$watchAdsTime System.currentTimeMillis() - watchAdsTimeStart====${currentTimeMillis - watchAdsTimeStart} intervalTimeCount===$intervalTimeCount  watchAdsTimeStart===$watchAdsTimeStart")
            // 安装邀请提示尚未显示过，且看片时间接近阈值
            if (!AppHelper.getBooleanValue(PhoneDataFeatureManager2.instanceCache.instance.repository.mmkv, "app_first_install_invite_tip", false) && (movieLookingTime / 1000) >= 297L) {
                PhoneDataFeatureManager2.instanceCache.instance.showInstallInvite(20)
            }
            // Zero means the ad timer never started, so there is no interval to add.
            if (watchAdsTimeStart > 0) {
                watchAdsTime += (System.currentTimeMillis() - watchAdsTimeStart)
            }
            isCompleted = true
        }
    }

    fun submitRequest(
        productId: String,
        theme: Int,
        discount: String,
        payType: String,
        productName: String,
        leftValue: Int?,
    ) =
        launch(
            SubmitRequestCoroutine(this, leftValue, productId, theme, discount, payType, productName),
            SubmitRequestErrorCoroutine(this),
            SubmitRequestCompleteCoroutine(this),
            false
        )

    var selectedVideoIndex: Int? = null
    var isResumed: Boolean? = null
    var movieId: Long = 0L
    var isCompleted = false
    var pageIndex: Int = 0
    var watchAdsTimeStart: Long = 0L //广告开始观看时间
    lateinit var movie: MovieResult.MovieBean
    var watchAdsTime: Long = 0L//广告观看时长
    var isLandscape = false
    var adsElapsedTime: Long = 0L
    var watchTime: Long = 0L //观看时长
    var movieLookingTime: Long = 0L//看片时长
    var adPending = false
    var bufferedDuration = 0L
    var adsIntervalMillis: Long = 0L
    var hasCurrentResolution = false
    var hasReportedAppInfo = false
    var lastReportTime: Long = 0L
    var isLoading = false
    var pendingResolution: Int? = null
    var isCollected: Boolean? = null
    var downloadJob: kotlinx.coroutines.f2? = null
    var adsState4: AdsStateBean? = null
    var historyTime: Long? = null
    var currentEpisodeId: Long? = null
    var pageSource: String? = null
    val errorLiveData = MutableLiveData<Any?>()

    lateinit var lazyUserRepo: LazyHolder

    lateinit var dataPlatformModel: LazyHolder

    lateinit var lazyDomainRepo: LazyHolder

    lateinit var adUnlockService: LazyHolder

    lateinit var adRepository2: LazyHolder
    var recordStartTime: Long = 0L
    val episodeLiveData = MutableLiveData<Any?>()
    var adsResult: Pair2<Int, Int> = Pair2(0, 0)
    val downloadCountLiveData = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<Any?>()
    val detailLive = MutableLiveData<Any?>()
    val bulletChatLiveData = MutableLiveData<Any?>()
    val pageLiveData = MutableLiveData<Any?>()
    var isCastEnabled = false
    var isAutoPlay = false
    val adLive = MutableLiveData<Any?>()
    var intervalTimeCount: Int = 0
    val cachedSeekTime: Long = -1L
    val downloadUrlLiveData = MutableLiveData<Any?>()
    val errorLiveData3 = MutableLiveData<Any?>()
    val bufferLiveData = MutableLiveData<Any?>()
    var currentLanguage: String? = null
    val castLiveData2 = MutableLiveData<Any?>()

    suspend fun queryDownloadCount(
        isSecond: Boolean,
        isCurrent: Boolean,
        isVip: Boolean,
        episodeId: Long?,
    ): Serializable? {
        AppHelper.logInfoTagged("getUserDownloadCountTimes===3333=== isSecond=$isSecond isEpisode=$isCurrent isEpisodeIsVip=$isVip")
        // When f_2.B() holds, a fixed (99, 99) is returned before any other check.
        if (f_2.B()) {
            return Pair2(99, 99)
        }
        if (isCurrent && isVip) {
            downloadCountLiveData.postValue(Pair2(0, 0))
            return null
        }
        f_2.A(StringBuilder("getUserDownloadCountTimes===111===").append(isCurrent).append("===").append(pendingResolution).append("==="), isCurrent || pendingResolution != 1)
        if (isCurrent || pendingResolution != 1) {
            val vipPerDownloadState = VipConfig.vipPerDownloadState()
            val vipType =
                movie.memberLevel == 2 || movieOrNull()?.isFilmWoolUser() == true || movie.originalMemberLevel == 2
            AppHelper.logInfoTagged("getUserDownloadCountTimes===333===vipPerDownloadState===$vipPerDownloadState===$vipType")
            if (vipType && !isCurrent && vipPerDownloadState) {
                AppHelper.logInfoTagged("getUserDownloadCountTimes===222222")
                downloadCountLiveData.postValue(Pair2(0, 0))
                return null
            }
        }
        AppHelper.logInfoTagged("getUserDownloadCountTimes===4444")

        if (isSecond) {
            // A count already fetched, or an invalid membership, returns the cached
            // (downloadTimes, remain) pair without a request.
            if (adsResult.first != 0 || !AppHelpers.isMemberValid()) {
                return adsResult
            }
            if (adsState4 == null) {
                if (UserModuleCache.isEarnWayAvailable()) {
                    // A code of 2 with the remaining count, posted when another earn route is
                    // open.
                    downloadCountLiveData.postValue(Pair2(2, adsResult.second))
                } else {
                    getToastStr().postValue(
                        AppContextHelper.getApplication()
                            .getString(R.string.download_times_used_up_today)
                    )
                }
                return null
            }
            // Status 1 unlocks with (1, 1), 2 shows the order tip, and 0 posts the price with this
            // episode or the first one. Any other value yields null.
            when (fetchBuyStatus(episodeId)) {
                1 -> return Pair2(1, 1)
                2 -> {
                    getToastStr().postValue(
                        AppContextHelper.getApplication()
                            .getString(R.string.order_result_tip)
                    )
                    return null
                }

                0 -> {
                    detailLiveData.postValue(Pair2(adsState4?.price1, episodeId ?: movie.episodes?.getOrNull(0)?.id))
                    return null
                }

                else -> return null
            }
        }

        // Only whether a bean exists matters here; it marks the request as hitting the user group.
        val adsState: AdsStateBean? = adsState4 ?: AdsConfig.getAdsBean(1090, 14)

        val isHitUserGroup = adsState != null
        val result = getDownloadRepository().getNetUserDownloadDetail(isHitUserGroup)
        f_2.v("getNetUserDownloadDetail isHitUserGroup:", adsState != null)
        if (result is Success) {
            val data = result.data as UserDownloadDetailBean?
            AppHelper.logInfoTagged("getNetUserDownloadDetail isHitUserGroup remain:${data?.remain ?: 0}")
            // Cached as (downloadTimes, remain), with null fields read as 0, so a later isSecond
            // call can reuse it.
            adsResult = Pair2(data?.downloadTimes ?: 0, data?.remain ?: 0)
            return Pair2(data?.downloadTimes ?: 0, data?.remain ?: 0)
        } else if (result is ErrorResult) {
            // A failure only toasts; null is returned the same as when nothing is due.
            getToastStr().postValue(result.exception.errorMessage2)
        }
        return null
    }

    fun getCurrentVideo(): MovieResult.VideoBean? {
        val index = selectedVideoIndex ?: return null
        val episode = currentEpisode()
        if (episode == null || episode.id == null) return null
        val videos = episode.videos
        if (videos.isNullOrEmpty()) return null
        // An index past the end gives null rather than throwing.
        if (videos.size <= index) return null
        return videos[index]
    }

    fun updateEpisodeFlags() {
        val bean = movieOrNull()
        val episodes = bean?.episodes
        // Both flags are cleared first so no earlier marking survives a change of level or type.
        episodes?.forEach { episode ->
            episode.vip = null
            episode.firstLook = null
        }
        if (bean != null && (bean.movieType == 1 || bean.movieType == 5 || bean.movieType == 6)) {
            // Example: 10 episodes with lastEpisodeCount 3 flags indices 7, 8 and 9.
            val totalSize = episodes?.size ?: 0
            // 末尾 lastEpisodeCount 集标记为 vip（为空或 0 时全部标记）
            if (bean.memberLevel == 2) episodes?.forEachIndexed { index, episode ->
                episode.vip = (bean.lastEpisodeCount ?: 0) == 0 || index >= totalSize.minus(bean.lastEpisodeCount ?: 0)
            }

            // 设置后几集的首看
            if (bean.memberLevel == 1) episodes?.forEachIndexed { index, episode ->
                episode.firstLook = (bean.lastEpisodeCount ?: 0) == 0 || index >= totalSize.minus(bean.lastEpisodeCount ?: 0)
            }
        }
    }

    fun updateBulletChat(refresh: Boolean) {
        // A logged-out user keeps the current bullet-chat state untouched.
        if(!isLogin()) return
        if (!refresh) {
            // Read into the companion flag, which every instance of this view model shares.
            bulletChatOn = UserSession.getUserVoiceState()
            getPlayer().setBullectChatText(bulletChatOn)
        } else launch(LoadFilmSettingCoroutine(this), NoOpSuspendSix(2), PlaceholderSuspendC(1), false, false)
    }

    fun addToLibrary(context: Context) {
        if (!isLogin()) {
            // Needs an Activity context; any other Context fails the cast.
            LoginViewModel.showLoginDialog(context as Activity, null)
        } else {
            // The tip and favorite state are set before the request is sent, not after it
            // succeeds.
            getToastCenterStr().postValue(context.getString(R.string.add_library_tip))
            updateFavoriteState(true, true)
            EventTracker.logFilmDetailEvent(false, false, 2, 0, 14)
            DataPlatformManager.getInstance().reportPlatformData(4, movie.countryIds, movie.movieType, movie.tagIds, movie.id?.toString())
            val packageName = AppUtils.getPackageName(context)
            val body = LibraryAddBody(movieId.toString(), packageName)
            launch(AddLibraryCoroutine(this, body), HideControlsCoroutine(this), NoopSuccessRoutine(1), false)
        }
    }

    fun reportAppInfo(context: Context) {
        if (hasReportedAppInfo) return
        // Set before the request starts, so a failed report is not sent again by this instance.
        hasReportedAppInfo = true
        val versionName = AppUtils.getVersionName(context)
        val appMetaData = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
        val versionCode = AppUtils.getVersionCode(context)
        var signatureString = ""
        val signatures = SignatureUtils.getSignatures(AppContextHelper.getApplication(), "SHA1")
        // Only the last signature survives the loop, with its colons stripped.
        for (signature in signatures) {
            signatureString = signature.replace(":", "")
        }
        AppHelper.logInfoTagged("FilmDetailViewModel appName====$versionName appVersionCode===$versionCode appMetaData===$appMetaData")
        launch(CheckVersionUpdate(appMetaData, context, versionName, versionCode, signatureString, this), ResetDownloadFlagLambda(this), EmptyCoroutineD(1), false)
    }

    public override fun onCleared() {
        // Timers and ad resources are released before the base class clears the view model.
        stopInviteTimer()
        releaseAdResources()
        cancelPendingJobs()
        super.onCleared()
        AppHelper.logInfoTagged("viewmodel===== onCleared")
    }
}
