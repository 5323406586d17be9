/*
 * Unstarted: nothing in the app constructs or calls PlayAuthCheck, and it reads checkEpisodeAdUnlock and showVideoSelectDialog, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chooses one outcome for the selected episode: start a download, show the video choice dialog,
 * refresh the video list, or post a pair to downloadCountLiveData. Each branch returns after its
 * outcome, so at most one happens. The six view fields on wc are stored only on the branches that
 * post a result.
 */
suspend fun playAuthCheck(
    wc: VideoContentViewModel,
    videoBean: MovieResult.VideoBean,
    isRemember: Boolean,
    isPermission: Boolean,
    episodeBean: MovieResult.EpisodeBean,
    containerLayout: FrameLayout,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track,
    videoContentActivity: VideoContentActivity
) {
    if (!wc.checkStorageFree(videoBean.size)) return
    // Users without a valid VIP go straight to the download on the IO dispatcher and skip every
    // member-level check below.
    if (!VipManager.lazyHolder.value.isVipValid()) {
        withContext(Dispatchers.IO) {
            wc.startDownload(videoContentActivity, videoBean, episodeBean, containerLayout, avatar, imgDownload, selectTrack)
        }
        return
    }
    // With both flags set, the view state is stored before any check, and every branch in this
    // block returns. Only memberLevel 1 consults checkEpisodeAdUnlock; any other level posts (11,
    // 0) at once.
    if (isPermission && isRemember) {
        wc.currentVideo = videoBean
        wc.currentEpisode = episodeBean
        wc.playerContainer = containerLayout
        wc.coverImage = avatar
        wc.thumbnailView = imgDownload
        wc.currentTrack = selectTrack
        if (wc.getMovieOrNull()?.memberLevel?.toInt() == 1) {
            // Index of the last episode in the list with the selected episode's id
            val position = wc.getMovieOrNull()?.episodes?.let { episodes ->
                episodes.withIndex().lastOrNull { (_, ep) ->
                    episodeBean.id == ep.id
                }?.index
            } ?: 0
            // The total episode count comes from wc.movie, while the other inputs fall back to 0
            // or false when getMovieOrNull() is null. lastEpisodeCount is passed through as is,
            // null included. If no id matches, position becomes 0, the same as a match on the
            // first episode.
            val isAd = VipFilmHelper.instance.checkEpisodeAdUnlock(
                wc.movieId, episodeBean.id,
                wc.getMovieOrNull()?.serverTime ?: 0L,
                wc.getMovieOrNull()?.currentCountdownHour ?: 0,
                wc.getMovieOrNull()?.lastEpisodeCount,
                position, wc.movie.episodes?.size ?: 0,
                wc.getMovieOrNull()?.isNewPHone() ?: false
            )
            // A false result posts (11, 100) and a true one posts (11, 0).
            if (!isAd) {
                wc.downloadCountLiveData.postValue(Pair(11, 100))
                return
            } else {
                wc.downloadCountLiveData.postValue(Pair(11, 0))
                return
            }
        } else {
            wc.downloadCountLiveData.postValue(Pair(11, 0))
            return
        }
    } else {
        // Without both flags, a level-1 episode stops here only when checkEpisodeAdUnlock returns
        // false. In that case it stores the state first. Other results and other levels fall
        // through to the checks below.
        if (wc.getMovieOrNull()?.memberLevel?.toInt() == 1) {
            // Index of the last episode in the list with the selected episode's id
            val position = wc.getMovieOrNull()?.episodes?.let { episodes ->
                episodes.withIndex().lastOrNull { (_, ep) ->
                    episodeBean.id == ep.id
                }?.index
            } ?: 0
            val isAd = VipFilmHelper.instance.checkEpisodeAdUnlock(
                wc.movieId, episodeBean.id,
                wc.getMovieOrNull()?.serverTime ?: 0L,
                wc.getMovieOrNull()?.currentCountdownHour ?: 0,
                wc.getMovieOrNull()?.lastEpisodeCount,
                position, wc.movie.episodes?.size ?: 0,
                wc.getMovieOrNull()?.isNewPHone() ?: false
            )
            if (!isAd) {
                wc.currentVideo = videoBean
                wc.currentEpisode = episodeBean
                wc.playerContainer = containerLayout
                wc.coverImage = avatar
                wc.thumbnailView = imgDownload
                wc.currentTrack = selectTrack
                wc.downloadCountLiveData.postValue(Pair(11, 100))
                return
            }
        }
    }

    // 是否拥有高级会员权限
    val hasPerDownloadPermission = VipConfig.hasPerDownloadPermission()
    // The inner test lets only the last lastEpisodeCount episodes pass. With 10 episodes and
    // lastEpisodeCount 3, numbers 1 to 7 give number - 1 < 7 and are excluded, while 8 to 10 pass.
    // A null number counts as 0 and is excluded. A null or 0 lastEpisodeCount lets every episode
    // pass.
    if (wc.getMovieOrNull()?.memberLevel?.toInt() == 2 || wc.getMovieOrNull()?.isFilmWoolUser() == true ||
        wc.getMovieOrNull()?.originalMemberLevel?.toInt() == 2
    ) {
        // Episodes before the last lastEpisodeCount ones are not covered here
        if (hasPerDownloadPermission && !((wc.getMovieOrNull()?.lastEpisodeCount != null && wc.getMovieOrNull()?.lastEpisodeCount != 0) &&
                (episodeBean.number ?: 0) - 1 < (wc.getMovieOrNull()?.episodes?.size
                ?: 0) - (wc.getMovieOrNull()?.lastEpisodeCount ?: 0))
        ) {
            wc.currentVideo = videoBean
            wc.currentEpisode = episodeBean
            wc.playerContainer = containerLayout
            wc.coverImage = avatar
            wc.thumbnailView = imgDownload
            wc.currentTrack = selectTrack
            wc.downloadCountLiveData.postValue(Pair(11, 0))
            return
        }
    }
    // When premiumProPermission is false or null, canDownload decides. A null episode id is
    // checked as 0L, but refreshVideos gets the raw id.
    if (videoBean.premiumProPermission != true) {
        val playKey = episodeBean.id ?: 0L
        if (!wc.canDownload(playKey, false, wc.movieId)) {
            val episodeId = episodeBean.id
            wc.refreshVideos(episodeId)
            return
        }
    }
    // Premium videos whose episode has more than one video show the chooser on the main thread. A
    // single video, or none, falls through to the direct download.
    if (videoBean.premiumProPermission == true && (episodeBean.videos?.size
            ?: 0) > 1
    ) {
        withContext(Dispatchers.Main) {
            wc.showVideoSelectDialog(videoContentActivity, videoBean, episodeBean, containerLayout, avatar, imgDownload, selectTrack)
        }
        return
    }
    withContext(Dispatchers.IO) {
        wc.startDownload(videoContentActivity, videoBean, episodeBean, containerLayout, avatar, imgDownload, selectTrack)
    }
}
