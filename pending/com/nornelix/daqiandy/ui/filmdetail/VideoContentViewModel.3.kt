package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.a_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.dataplatform.DomainRepository
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.requestBody.DomainTestBody
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState
import com.nornelix.daqiandy.ui.filmdetail.helper.DomainMonitorHelper
import com.nornelix.daqiandy.utils.CommonUtils
import app.dispatch.AppHelpers
import debug.LogUtils
import app.logging2.AppHelper
import login.LoginHelper
import network.NetworkUtils
import app.analytics.EventTracker
import java.io.File
import java.util.Calendar

class VideoContentViewModel : BaseViewModel() {

    val dataPlatformLazy: Lazy<DomainRepository> = lazy { DomainRepository() }

    lateinit var movie: MovieResult.MovieBean

    var movieId = 0L

    var selectedVideoIndex: Int? = null

    var castDevice: CastScreenDeviceBean? = null

    var banner: BannerBean? = null

    val likeStateLiveData = MutableLiveData<LikeState>()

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

        // selectedVideoIndex must be a valid index into the current episode's videos. Its
        // resolution is the target to keep across the new list.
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
            var lowerMatch: Int? = -1
            var higherMatch: Int? = -1

            for (res in sortedResolutions) {
                // Every resolution must be non-null here, or this throws. higherMatch is
                // overwritten on each hit, so it ends as the last higher value in sorted order.
                // lowerMatch keeps the first lower one.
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
                video.selected = true
            }
        }

        val currentEpisode = getCurrentEpisode()
        if (currentEpisode != null) {
            currentEpisode.videos?.clear()
            currentEpisode.videos?.addAll(videoList)
            AppHelper.logPlain("player：episodeBean.videos=${currentEpisode.videos}")
        }

        updateVideoSelection()
        getCurrentEpisode()?.subtitles = subtitleList
    }


    suspend fun fetchDomainConfig() {
        val clientId = a_2.i(DqApplication.Companion)
        // The TelephonyManager is created once and cached on the shared manager for later calls.
        if (PhoneDataFeatureManager.telephonyManager == null) {
            PhoneDataFeatureManager.telephonyManager =
                AppContextHelper.getApp().getSystemService("phone") as TelephonyManager
        }
        val telephonyManager = PhoneDataFeatureManager.telephonyManager
        val operatorName = telephonyManager?.networkOperatorName ?: ""
        val context = AppContextHelper.getApp()
        var networkType = "Mobile"
        if (NetworkUtils.hasWifiTransport(context)) {
            networkType = "WiFi"
        } else {
            // A SecurityException leaves the label as "Mobile", as does any type not matched
            // below.
            try {
                val type = (context.getSystemService("phone") as TelephonyManager).networkType
                if (type == 13) {
                    networkType = "4G"
                } else if (type == 20) {
                    networkType = "5G"
                } else if (7 <= type && type < 4) {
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
                        val cid = a_2.i(DqApplication.Companion)
                        getDomainMonitorSp().edit()
                            .putLong("next_start_$cid", timestampMillis)
                            .putString(StringUtil.concat("next_start_date_", cid), getCurrentDate())
                            .apply()
                        AppHelper.logInfoTagged(
                            "DomainMonitor===saveNextStart===$timestampMillis"
                        )
                    }
                    LogUtils.logValue("DomainMonitor===NoUrls===start=", data?.start)
                    return
                }
                // The daily participation mark is written only when URLs came back. An empty
                // answer stores just the next start time, so a later call on the same day is still
                // allowed.
                getDomainMonitorSp().edit()
                    .putString(
                        StringUtil.concat("participated_date_", a_2.i(DqApplication.Companion)),
                        getCurrentDate()
                    )
                    .apply()

                DomainMonitorHelper.testUrls(urls, request)
            }

            is ErrorResult -> {
                StringUtil.logTagged("fullScreen request error:", result.exception.exception, "DomainMonitor")
            }
        }
    }



    fun selectDefaultResolution(episode: MovieResult.EpisodeBean, videoIndex: Int, canChangeLastVideoData: Boolean) {
        // A prior selection is recomputed only when the caller allows it and the membership check
        // passes. Otherwise an existing index is kept.
        if (selectedVideoIndex == null || (canChangeLastVideoData && AppHelpers.isMemberValid())) {
            val currentVideos = episode.videos ?: return
            val hasWifi = NetworkUtils.hasWifiTransport(AppContextHelper.getApp())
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
        if (selectedVideoIndex == null) {
            selectedVideoIndex = 0
        }
        // videoIndex acts as an upper bound. With 3 and a selection of 3, the index resets to 0.
        if (selectedVideoIndex!! >= videoIndex) {
            selectedVideoIndex = 0
        }
    }


    private fun shouldRequestDomain(): Boolean {
        val context = AppContextHelper.getApp()
        // WiFi 环境不发起监测请求
        if (NetworkUtils.hasWifiTransport(context)) {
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
        // Blank entries are ignored. A match in either direction counts, case-insensitively, so
        // "Op" matches "Op Mobile" and the reverse.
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
        val participatedDate = getDomainMonitorSp().getString("participated_date_" + a_2.i(DqApplication.Companion), "")
        if (participatedDate == getCurrentDate()) {
            AppHelper.logInfoTagged("DomainMonitor===skipRequest===participatedToday")
            return false
        }

        // 检查次日起始时间
        val cid = AppContextHelper.getApp().guid
        val savedDate = getDomainMonitorSp().getString("next_start_date_$cid", "")
        val isTomorrow = savedDate == getCurrentDate()

        // The next-start gate applies only on the day it was saved. On another day it is ignored.
        if (isTomorrow) {
            val nextStart = getDomainMonitorSp().getLong("next_start_$cid", 0)
            if (nextStart > System.currentTimeMillis()) {
                StringUtil.logLong(nextStart, "DomainMonitor===skipRequest===beforeNextStart nextStart=")
                return false
            }
        }

        // 判断当前时间段是否允许
        val timeSegs = vipConfig?.timeSegs.orEmpty()
        // An empty or missing segment list never allows the request. Only a current hour inside a
        // segment returns true.
        if (timeSegs.isNotEmpty()) {
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            AppHelpers.logInt(currentHour, "DomainMonitor===isCurrentInDomainMonitorTimeSeg===currentHour：")
            val isInTimeSeg = timeSegs.any { seg ->
                val start = seg.start ?: return@any false
                val end = seg.end ?: return@any false
                // When start <= end the window is half-open [start, end). Otherwise it wraps past
                // midnight: start 22, end 6 allows hours 22, 23 and 0 to 5. start == end allows no
                // hour.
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
        launch({
            // The gate and the request run in the same launched block, so the request only follows
            // a true gate.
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
        launch({
            requestDownload(activity, videoBean, episodeBean, downloadIcon, progress, imgDownload, episode)
        }, {
        }, {
        }, true)
    }


    fun isWithinSevenDays(fileCreateTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - fileCreateTime
        // 7 * 24 * 60 * 60 * 1000 = 604_800_000 ms. Exactly seven days, or a create time in the
        // future, gives false.
        return timeDifference > 0 && timeDifference < 7 * 24 * 60 * 60 * 1000L
    }

    fun isFilmDownloaded(film: FilmEntity): Boolean {
        // A null titleHasEncode is treated like false, so the stored name is encoded before the
        // lookup.
        val fileToCheck = if (film.titleHasEncode == true) {
            File(AppHelpers.concat(film.localPath, film.localFileName))
        } else {
            File(AppHelpers.concat(film.localPath, CommonUtils.encodeFileName(film.localFileName)))
        }
        return fileToCheck.exists()
    }


    fun toggleLike(context: Context, vipLevel: Int, adsRemainNum: Int) {
        val data = likeStateLiveData
        when {
            // Only 1 takes the like path, and every other value unlikes. That path needs an
            // Activity context, or the cast throws, and it returns before any state change when
            // not logged in.
            adsRemainNum == 1 -> {
                val activity = context as Activity
                if (!isLogin()) {
                    LoginHelper.startLogin(activity, null)
                    return
                }
                EventTracker.report(false)
                val dataPlatform = DataPlatformManager.getInstance()
                dataPlatform.reportAction(
                    3,
                    movie.countryIds,
                    movie.movieType,
                    movie.tagIds,
                    movie.id?.toString()
                )
                // The new state is posted before the request is launched, so observers update
                // without waiting for it.
                data.postValue(LikeState(1, true))
                val body = PersonalLikeBody(movieId)
                launch({
                    movieRepository.personalDoLike(body)
                }, {
                }, {
                }, false)
            }

            else -> {
                data.postValue(LikeState(2, true))
                val body = PersonalLikeBody(movieId)
                launch({
                    movieRepository.personalUndoLike(body)
                }, {
                }, {
                }, false)
            }
        }
    }

}
