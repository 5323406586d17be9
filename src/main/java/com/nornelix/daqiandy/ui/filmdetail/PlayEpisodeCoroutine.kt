/*
 * Routes a request to play episodeId of movieId. For a first-look episode, the activity restarts
 * at that season only when VipManager reports the guest as blocked; otherwise nothing happens. A
 * VIP episode also restarts for a blocked guest, and otherwise goes through checkAdUnlockRecord
 * with an EpisodeUnlockCallback. A null or false vip restarts directly. Exceptions are printed and
 * logged as crashes, not rethrown.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref

suspend fun playEpisodeCoroutine(
    firstLook: Boolean?,
    activity: VideoContentActivity,
    movieId: Long,
    episodeId: Long,
    vip: Boolean?,
) {
    try {
        if (firstLook == true) {
            if (VipManager.isGuestBlocked()) {
                activity.restartWithSeason(movieId, episodeId, false)
            }
        } else {
            if (vip == true) {
                if (VipManager.isGuestBlocked()) {
                    activity.restartWithSeason(movieId, episodeId, false)
                } else {
                    val mEpisodeId = Ref.LongRef()
                    mEpisodeId.element = episodeId
                    activity.viewModel.checkAdUnlockRecord(
                        movieId,
                        mEpisodeId.element,
                        EpisodeUnlockCallback(activity, movieId, episodeId, mEpisodeId)
                    )
                }
            } else {
                activity.restartWithSeason(movieId, episodeId, false)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AppHelper.logCrash(e)
    }
}
