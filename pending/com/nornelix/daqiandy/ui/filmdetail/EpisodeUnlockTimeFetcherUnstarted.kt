/*
 * Unstarted: nothing in the app constructs or calls EpisodeUnlockTimeFetcher, and it reads StringConcat, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.member.VipFilmHelper
import strings.StringConcat

class EpisodeUnlockTimeFetcher(
    private val viewModel: VideoContentViewModel,
    private val index: Int?,
    private val callback: (Long) -> Unit
) {
    suspend operator fun invoke() {
        val rvDetailEntity = viewModel.getCurrentEpisode()
        val vipHelper = VipFilmHelper.instance
        // A null index throws here before any callback fires; missing movie fields fall back to 0
        // or false.
        val millisUntilFinished = vipHelper.getEpisodeTime(
            viewModel.movieId,
            rvDetailEntity?.id,
            viewModel.getMovieOrNull()?.serverTime ?: 0L,
            viewModel.getMovieOrNull()?.currentCountdownHour ?: 0,
            viewModel.getMovieOrNull()?.lastEpisodeCount,
            index!!,
            viewModel.movie.episodes?.size ?: 0,
            viewModel.getMovieOrNull()?.isNewPHone() == true
        )
        // -1 is passed on unchanged as a marker and is not converted to hours.
        if (millisUntilFinished == -1L) {
            callback(-1L)
        } else {
            // Whole hours left, plus one
            val unlockTimeSeconds = millisUntilFinished / 1000
            // Integer division truncates: 5,400,000 ms is 5,400 s, which is 1 h, so the callback
            // gets 2.
            val unlockTimeHours = unlockTimeSeconds / 3600
            val unlockTime = unlockTimeHours + 1
            com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
                StringConcat.withLong(
                    millisUntilFinished,
                    "getEpisodeTime===millisUntilFinished==",
                    "====unlockTime=="
                ),
                unlockTime
            )
            callback(unlockTime)
        }
    }
}
