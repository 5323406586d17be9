/*
 * Room row that tracks a paid viewing window for a movie or one of its episodes, with at most one
 * row per movie and episode pair. The window starts at firstAccessTime and lasts deviceTime hours,
 * and is shortened by reduceTime hours when reduceTimeState is set. Both expiry checks use the
 * device clock instead of the given server time when the two are within an hour of each other, and
 * log their result.
 */
package com.nornelix.daqiandy.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import logging.LogHelper
import kotlin.math.abs

/**
 *
 * @description 付费剧集时长限制
 *
 */
@Entity(tableName = "vipFilmTime", indices = [Index(value = ["movieId", "episodeId"], unique = true)])
data class VipFilmTimeEntity(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0L,
    @ColumnInfo(name = "movieId") var movieId: Long,
    @ColumnInfo(name = "episodeId") var episodeId: Long? = null,
    @ColumnInfo(name = "deviceTime") var deviceTime: Int, //时长，计费的时间（小时）
    @ColumnInfo(name = "standardExpireTime") var standardExpireTime: Long, //标准过期时间
    @ColumnInfo(name = "firstAccessTime") var firstAccessTime: Long, //首次访问时间
    @ColumnInfo(name = "isTimerFinish") var isTimerFinish: Boolean = false, //计时是否结束
    @ColumnInfo(name = "isNewPhone") var isNewPhone: Boolean = false, //新手机
    @ColumnInfo(name = "reduceTimeState") var reduceTimeState: Boolean = false, //是否减去了时间
    @ColumnInfo(name = "reduceTime") var reduceTime: Int = 0, //减去的时间（小时）
    @ColumnInfo(name = "userId") var userId: Long? = null, //用户id
) {
    /**
     * 首次访问时间，
     * 减去了时间时返回减去后的时间
     */
    fun getRealFirstAccessTime(): Long {
        return if (reduceTimeState && reduceTime > 0) {
            // The hours are converted in Int arithmetic, so 2 hours gives 7,200,000 ms, and the
            // start moves that much earlier.
            firstAccessTime.minus(reduceTime * 60 * 60 * 1000)
        } else {
            firstAccessTime
        }
    }

    //时间是否过期
    fun isExpiredTime(serverTime: Long): Boolean {
        var time = serverTime
        // A gap under one hour uses device time: serverTime 10:00 with the device at 10:20 is
        // evaluated at 10:20, while a 2-hour gap keeps the server value.
        if (abs(time - System.currentTimeMillis()) < 60 * 60 * 1000L) {
            time = System.currentTimeMillis()
        }
        //标准时间过期
        if (episodeId == null) {
            // Only whole-movie rows (null episodeId) also expire at the fixed standardExpireTime,
            // however much of the hour window remains.
            if (time > standardExpireTime) {
                LogHelper.logInfoTagged(
                    "createTimerListener====isExpiredTime===1111===" +
                            "${movieId}===firstAccessTime===${firstAccessTime}===standardExpireTime===" +
                            "${standardExpireTime}==System===${System.currentTimeMillis()}==time==${time}"
                )
                return true
            }
        }
        // Expiry is inclusive: with firstAccessTime 0, deviceTime 24 and a 2-hour reduction, the
        // row is expired once time reaches 79,200,000 ms (22 hours).
        var reduce = 0
        if (reduceTimeState) {
            // Unlike getRealFirstAccessTime, this needs only reduceTimeState and does not check
            // that reduceTime is positive.
            reduce = reduceTime * 60 * 60 * 1000
        }
        //是否过期
        val b = firstAccessTime + deviceTime * 60 * 60 * 1000L - reduce <= time
        LogHelper.logInfoTagged(
            "createTimerListener====isExpiredTime===2222===" +
                    "${movieId}===b==${b}===deviceTime==${deviceTime}==firstAccessTime==${firstAccessTime}===time===${time}===reduce===${reduce}"
        )
        return b
    }

    //该剧集是否过期
    fun isEpisodeExpiredTime(serverTime: Long): Boolean {
        // This applies the same clock choice but only the plain deviceTime window, with neither
        // standardExpireTime nor reduceTime, so isExpiredTime can report a row expired while this
        // does not.
        var time = serverTime
        if (abs(time - System.currentTimeMillis()) < 60 * 60 * 1000L) {
            time = System.currentTimeMillis()
        }
        //是否过期
        val b = firstAccessTime + deviceTime * 60 * 60 * 1000L <= time
        LogHelper.logInfoTagged(
            "createTimerListener====isExpiredTime===2222===" +
                    "b==${b}====deviceTime==${deviceTime}==firstAccessTime=${firstAccessTime}==time===${time}"
        )
        return b
    }
}
