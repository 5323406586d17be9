/*
 * Holds one content item's display and playback fields, implements Serializable, and adds them to
 * the inherited film fields of BaseFilmBean. getCurrentStandardExpireTime picks which expiry to
 * report, and setBaseFilm fills the inherited labels and counts in one call, returning the same
 * object so it can be chained.
 */
package com.nornelix.daqiandy.bean

import app.logging2.AppHelper
import java.io.Serializable

/**
 * Only isDirector, isAddLibrary and onlineUsers have defaults, so every other parameter must be
 * passed, even as null.
 */
data class CategoryHomeContent(
    val coverImage: String?,
    val heat: Int?,
    val movieType: Int?,
    val order: Int?,
    val publishTime: Long?,
    val redirectId: Long?,
    val redirectType: Int?,
    val redirectUrl: String?,
    val score: Float?,
    val title: String?,
    val totalNumber: Int?,
    val updateNumber: Int?,
    var isDirector: Boolean = false,
    var isAddLibrary: Boolean = false,
    var unlockPlayback: Boolean?,
    var languages: List<String>?,
    var seasonDescription: String?,
    var memberLevel: Int?,
    var standardExpireTime: Long?,
    var briefIntroduction: String?,
    var onlineUsers: Long? = null
) : BaseFilmBean(), Serializable {

    fun getCurrentStandardExpireTime(): Long? {
        // When isNewPHone() is true, standardNewExpireTime wins unless it is null, in which case
        // standardExpireTime is used instead; the result can still be null.
        return if (isNewPHone()) {
            if (standardNewExpireTime == null) {
                AppHelper.logInfoTagged("getCurrentStandardExpireTime==1111===$standardExpireTime")
                standardExpireTime
            } else {
                AppHelper.logInfoTagged("getCurrentStandardExpireTime==222===$standardNewExpireTime")
                standardNewExpireTime
            }
        } else {
            AppHelper.logInfoTagged("getCurrentStandardExpireTime==333===$standardExpireTime")
            standardExpireTime
        }
    }

    fun setBaseFilm(
        resolutionLabel: String?,
        audioLabel: String?,
        indiaResolutionLabel: String?,
        lastEpisodeCount: Int?,
        countdownHour: Int?,
        serverTime: Long?,
        previousEpisodeCount: Int?,
        audioNames: List<String>?,
        subtitleNames: List<String>?,
    ): CategoryHomeContent {
        // Every argument overwrites its field, so passing null clears an earlier value.
        this.resolutionLabel = resolutionLabel
        this.audioLabel = audioLabel
        this.indiaResolutionLabel = indiaResolutionLabel
        this.lastEpisodeCount = lastEpisodeCount
        this.countdownHour = countdownHour
        this.serverTime = serverTime
        this.previousEpisodeCount = previousEpisodeCount
        this.audioNames = audioNames
        this.subtitleNames = subtitleNames
        return this
    }
}
