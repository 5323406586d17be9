package com.nornelix.daqiandy.dataplatform

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.DataPlateFormBean
import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper
import app.store.HttpPrefs

/**
 * 数据平台
 */
class DataPlatformManager() {

    /**
     * Each collaborator is built on first use, so a caller that only reports viewing never
     * constructs the others.
     */
    private val storeLazy = lazy { DataPlatformStore() }

    internal val reportServiceLazy = lazy { UserBehaviorReporter() }

    internal val platformLazy = lazy { BannerClickReporter() }

    internal val viewingTimeLazy = lazy { FilmOrAdViewingTimeReporter() }

    internal val extraLazy = lazy { UserActionReporter() }

    var flag0 = false
    var flag1 = false
    var flag2 = false
    // Set once the detail screen has reported the application's class chain in this process.
    var hasReportedAppInfo = false

    companion object {

        @Volatile
        private var created: DataPlatformManager? = null

        @get:JvmName("instanceValue")
        var instance: DataPlatformManager
            get() = getInstance()
            set(value) {
                created = value
            }

        val startMark = kotlin.time.TimeSource.Monotonic.markNow()

        /**
         * How far the device's clock runs ahead of the server's: the app keeps the server's lead
         * as "server_difference_time", so the current time less this offset is the server's time.
         */
        val timeOffset: Long
            get() = -AppHelper.getLongValueOrDefault(HttpPrefs.store, "server_difference_time", 0L)

        fun getInstance(): DataPlatformManager {
            // Double-checked locking: the fast path skips the lock once set, and @Volatile makes
            // the finished instance visible to other threads.
            return created ?: synchronized(this) {
                created ?: DataPlatformManager().also { created = it }
            }
        }

    }

    fun reportViewing(tagId: Long, contentId: Int?, slotLocation: Int) {
        // The timestamp is taken at call time, not when the launched block runs, so a delayed
        // launch keeps the moment of the view.
        var currentTime = HttpPrefs.getServerTime().toString()
        SettingLaunchBlock.configRepository.getDataPlatform().launch(
            {
                reportServiceLazy.value.saveDataListToMMKV(
                    DataPlateFormBean(
                        slotLocation,
                        currentTime,
                        listOf(tagId),
                        contentId,
                        null,
                        null,
                        null
                    )
                )
            }, {}, {}
        )
    }

    fun uploadTimingRecord(
        startTime: Long,
        contentId: Long?,
        parentId: Long?,
        mediaType: Int,
        actionType: Int,
        duration: Long,
        nation: String? = null,
        uploadEmpty: Boolean? = false,
        pr: Int? = null,
        tl: String? = null,
        at: Boolean? = null,
        al: String? = null,
        vr: Int? = null,
        extra: String? = null,
    ) {
        // shift the local start time by the stored server time difference
        val validTimestamp = AppHelper.getLongValueOrDefault(
            HttpPrefs.store, "server_difference_time", 0L
        ) + startTime
        SettingLaunchBlock.configRepository.getDataPlatform().launch(
            {
                ViewingTimeReportAction(
                    this,
                    validTimestamp, contentId, parentId, mediaType, actionType, duration,
                    nation, uploadEmpty, pr, tl, at, al, vr, extra
                )()
            }, {}, {}
        )
    }

    /**
     * One playback record of a film, episode or trailer: its start (isStart) or its end, with the
     * progress reached and the subtitle, audio track and resolution it played with.
     */
    fun uploadFilmRecord(
        reportType: Int,
        isStart: Boolean,
        movieId: Long?,
        episodeId: Long?,
        playType: Int,
        movieName: String?,
        playTime: Int = 0,
        subtitleName: String? = null,
        isSubtitleAi: Boolean = false,
        trackName: String? = null,
        resolution: Int? = null,
        videoUrl: String? = null,
    ) {
        uploadTimingRecord(
            System.currentTimeMillis(), movieId, episodeId, reportType, if (isStart) 1 else 2, playType.toLong(),
            movieName, null, playTime, subtitleName, isSubtitleAi, trackName, resolution, videoUrl
        )
    }

    @JvmOverloads
    fun reportMovieAction(
        action: Int,
        movieId: String? = null,
        currentTime: String? = null,
    ) {
        SettingLaunchBlock.configRepository.getDataPlatform().launch(
            {
                reportServiceLazy.value.reportSaveAction(action, movieId, currentTime)
            }, {}, {}
        )
    }

    fun reportMovieData(
        action: Int,
        countryIds: List<Long>?,
        movieType: Int?,
        tagIds: List<Long>?,
        movieId: String?,
    ) {
        SettingLaunchBlock.configRepository.getDataPlatform().launch(
            {
                VipManager.Companion
                val vipState = if (f_2.B()) 2 else 0
                reportServiceLazy.value.saveDataListToMMKV(
                    DataPlateFormBean(
                        action,
                        HttpPrefs.getServerTime().toString(),
                        countryIds,
                        movieType,
                        tagIds,
                        vipState,
                        movieId
                    )
                )
            }, {}, {}
        )
    }

    fun reportMovieActionWithTime(
        action: Int,
        movieId: String?,
    ) {
        // Null or empty ids return before any lookup or launch. The time is read first so the
        // record carries the call time, not the lookup's finish.
        if (movieId.isNullOrEmpty()) return
        val currentTime = HttpPrefs.getServerTime().toString()
        SettingLaunchBlock.configRepository.getDataPlatform().launch(
            {
                val result = reportServiceLazy.value.reportOne(movieId)
                // A failed lookup or one with null data saves nothing.
                if (result is Success) {
                    result.data?.let { info ->
                        VipManager.Companion
                        val vipState = if (f_2.B()) 2 else 0
                        val bean = DataPlateFormBean(
                            action,
                            currentTime,
                            info.countryIds,
                            info.movieType,
                            info.tagIds,
                            vipState,
                            movieId
                        )
                        reportServiceLazy.value.saveDataListToMMKV(bean)
                    }
                }
            }, {}, {}
        )

    }

    fun initReporting() {
        val sc = SettingLaunchBlock.configRepository
        sc.getDataPlatform().launch({
            reportServiceLazy.value.saveDataListToMMKV(null)
        }, {}, {})
        val locationAndLanguageKey = AppHelper.getLongValue(
            storeLazy.value.reportStore, "data_language_location_platform_timestamp_key"
        )
        if (locationAndLanguageKey != 0L) {
            // result is not used
            Math.abs(System.currentTimeMillis() - locationAndLanguageKey)
        }
        sc.getDataPlatform().launch({
            platformLazy.value.saveBannerClick(null)
        }, {}, {})
        sc.getDataPlatform().launch({
            viewingTimeLazy.value.saveItemToLocal(null)
        }, {}, {})
        sc.getDataPlatform().launch({
            extraLazy.value.saveDataListToMMKV(null)
        }, {}, {})
    }

    fun postTimingVerification(
        type: Int,
        isStart: Boolean,
        contentId: Long?,
        parentId: Long?,
        actionType: Int,
        nation: String?,
        keepActionType: Boolean = true,
        uploadEmpty: Boolean = false,
        pr: Int? = null,
        tl: String? = null,
        at: Boolean? = null,
        al: String? = null,
        vr: Int? = null,
        extra: String? = null,
    ) {
        val value = viewingTimeLazy.value
        // A start only remembers the time and type. A second start before a stop overwrites the
        // first.
        if (isStart) {
            value.currentTimestamp = System.currentTimeMillis()
            value.reportOrdinal = type
            return
        }
        // Zero means no pending start, so a stop without a start, or a repeated stop, is ignored.
        if (value.currentTimestamp == 0L) {
            return
        }
        var recordType = value.reportOrdinal
        var recordActionType: Int
        // a pending type-7 record keeps its type when followed by types 1-3
        if (recordType == 7) {
            // Example: pending 7, stop type 2, keepActionType false gives recordType 7, action 2.
            // With keepActionType true the caller's actionType is used instead.
            recordActionType = 2
            if (type == 1 || type == 2 || type == 3) {
                if (keepActionType) {
                    recordActionType = actionType
                }
            } else {
                recordActionType = actionType
                recordType = type
            }
        } else {
            recordActionType = actionType
            recordType = type
        }
        // Whole seconds, truncated: 1999 ms gives 1 and 999 ms gives 0.
        val viewingTime = (System.currentTimeMillis() - value.currentTimestamp) / 1000
        // Zero-second sessions are dropped unless uploadEmpty. The pending start is still cleared.
        if (!uploadEmpty && viewingTime == 0L) {
            //没时长不上传
            value.currentTimestamp = 0L
            return
        }
        AppHelper.logInfoTagged(
            "FilmOrAdViewingTimeUplo====startFilmRecord==pr=$pr==tl==$tl==at==$at===al==$al===vr==$vr"
        )
        // This passes the local start time; uploadTimingRecord adds the server difference.
        getInstance().uploadTimingRecord(
            value.currentTimestamp,
            contentId,
            parentId,
            recordType,
            recordActionType,
            viewingTime,
            nation,
            uploadEmpty,
            pr,
            tl,
            at,
            al,
            vr,
            extra
        )
        // Clearing ends the session, so the next stop needs a new start.
        value.currentTimestamp = 0L
    }
}
