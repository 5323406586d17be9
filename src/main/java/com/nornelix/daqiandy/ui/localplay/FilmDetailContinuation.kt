/*
 * Reacts to player events from the local-play screen by reading and changing state held on
 * LocalContentPlayActivity: its filmEntity, viewModel, player view, episode list and speed
 * options. onLockClicked and onDownloadClick build the same play record (report type code, title,
 * clamped progress, selected on-disk subtitle) and upload it, differing only in the boolean flag.
 * They also share the activity's isAiSubtitle and aiSubtitleStartTime: onLockClicked sets them and
 * onDownloadClick reads them, so the elapsed AI-subtitle time is only meaningful after
 * onLockClicked has run. onReplayClick moves to the next higher-numbered episode and resets the
 * playback speed, and onDismissTimer opens the speed picker. Many callbacks are left empty.
 */
package com.nornelix.daqiandy.ui.localplay

import com.google.android.gms.cast.MediaInfo
import com.nornelix.base.bean.ErrorPlayBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import com.hugewaves.vidiwave.R
import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import app.dispatch.TitleDecoder
import app.common.setThrottledLongClick
import app.listener.QualityPopup
import app.logging2.AppHelper
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds no state of its own; every handler works through the activity passed in, so the activity's
 * fields must be ready before any callback fires.
 */
class FilmDetailContinuation(val activity: LocalContentPlayActivity) : PlayerListener {

    override fun onLockClicked() {
        // film type -> report type code
        val typeCode = when (activity.filmEntity.type) {
            // Worked example: a film of type 2 reports code 1, type 5 reports 10, and a type such
            // as 4 falls to else and reports 0.
            1 -> 2
            2 -> 1
            3 -> 3
            5 -> 10
            6 -> 11
            else -> 0
        }
        // Comparing with == true makes a null titleHasEncode count as not encoded, so the raw
        // title is sent.
        val title = if (activity.filmEntity.titleHasEncode==true){
            TitleDecoder.decode(activity.filmEntity.title)
        }else{
            activity.filmEntity.title
        }
        // A negative currentProgress is clamped to 0 before upload.
        val progress = if (activity.binding.player.currentProgress > 0) activity.binding.player.currentProgress else 0
        val abbreviate = activity.filmEntity.abbreviate
        val size = activity.filmEntity.resolution
        val subtitles = ArrayList<TrackBean>()
        // The CopyOnWriteArrayList constructor copies the current elements, so the loop walks a
        // snapshot even if the view model's list changes meanwhile.
        val subtitleListCopy = CopyOnWriteArrayList(activity.viewModel.subtitles) // 创建副本

        if (!subtitleListCopy.isNullOrEmpty()) {
            for (item in subtitleListCopy) {
                val localurl = if (item == null) "null" else item.url

                AppHelper.logInfoTagged("localurl===$localurl")
                // Entries lacking languageId, title or url are skipped, which is what makes the !!
                // calls below hold.
                if (item?.languageId == null || item.title == null || item.url == null) {
                    continue
                }
                // Only subtitles whose file still exists on disk are kept; a track whose file was
                // deleted is dropped from the record.
                if (!File(item.url ?: "").exists()) {
                    continue
                }
                // A track counts as selected when its languageId equals the view model's current
                // languageId.
                val isSelected = item.languageId == activity.viewModel.languageId
                subtitles.add(TrackBean(item.languageId!!, item.title, false, isSelected, item.url!!, item, isAI = item.isAI))
            }
        }

        var subtitle: String? = null
        var isAI = false
        if (subtitles.isNotEmpty()) {
            // The loop does not break, so if several kept tracks are selected, the last one's name
            // and AI flag are reported.
            for (item in subtitles) {
                if (item.isSelected) {
                    subtitle = item.name
                    isAI = item.isAI == 1
                }
            }
        }

        // Identical to the upload in onDownloadClick except for the second argument, true here and
        // false there.
        DataPlatformManager.getInstance().uploadFilmRecord(typeCode,true,activity.filmEntity.movieId.toLong(),activity.filmEntity.episodeId.toLong(),1,title,progress,subtitle,isAI,abbreviate,size)

        try {
            // start timing when the selected subtitle is an AI one
            val sb = activity.viewModel.getSelectedSubtitle()
            // For an AI subtitle, isAiSubtitle is the "timing running" flag and
            // aiSubtitleStartTime holds a wall-clock start time in milliseconds. onDownloadClick
            // reads both.
            if (sb != null && sb.isAI == 1) {
                activity.isAiSubtitle = true

                activity.aiSubtitleStartTime = System.currentTimeMillis()

                AppHelper.logInfoTagged("aiTime==start===11====${activity.aiSubtitleStartTime}")
            } else {
                activity.isAiSubtitle = false
                activity.aiSubtitleStartTime = 0
            }
        } catch (e: Exception) {
            // A failure while reading the selected subtitle or setting the flags is only logged,
            // and the flags keep their previous values.
            AppHelper.logCrash(e)
        }
    }

    override fun onBackPressed() {
    }

    override fun onShowControls() {

    }

    override fun onHideControls() {

    }

    override fun onCollectClick() {
        // Closes the screen directly.
        activity.finish()
    }

    override fun onCommentClick() {

        val filmPlay = activity.binding.player
        // Passes the current film and true to the player's track-visibility check.
        filmPlay.checkSelectTrackVisibility(activity.filmEntity, true)
    }

    override fun onProgressUpdate(position: Long, buffered: Boolean) {
        // Calls startVideo on every progress update, whatever the position or buffered flag.
        activity.binding.player.startVideo()
    }

    override fun onVideoSizeChanged(width: Int, height: Int, progress: Int) {

        val position = activity.binding.player.getCurrentPositionWhenPlaying() //位置
        AppHelper.logInfoTagged("onProgressChanged===position===$height  duration====$progress  total===$width  ===$position")
        // The position saved is read again from the player inside the coroutine, with width as the
        // second argument; the success and error callbacks are empty, so a failed save goes
        // unnoticed here.
        activity.viewModel.launch({ activity.viewModel.savePlaybackProgressCoroutine(activity.binding.player.getCurrentPositionWhenPlaying(), width, activity) }, { }, { })
    }

    override fun onDownloadClick() {
        // film type -> report type code
        val typeCode = when (activity.filmEntity.type) {
            1 -> 2
            2 -> 1
            3 -> 3
            5 -> 10
            6 -> 11
            else -> 0
        }
        val title = if (activity.filmEntity.titleHasEncode==true){
            TitleDecoder.decode(activity.filmEntity.title)
        }else{
            activity.filmEntity.title
        }
        val progress = if (activity.binding.player.currentProgress > 0) activity.binding.player.currentProgress else 0
        val abbreviate = activity.filmEntity.abbreviate
        val size = activity.filmEntity.resolution
        val subtitles = ArrayList<TrackBean>()
        val subtitleListCopy = CopyOnWriteArrayList(activity.viewModel.subtitles) // 创建副本

        if (!subtitleListCopy.isNullOrEmpty()) {
            for (item in subtitleListCopy) {
                val localurl = if (item == null) "null" else item.url

                AppHelper.logInfoTagged("localurl===$localurl")
                if (item?.languageId == null || item.title == null || item.url == null) {
                    continue
                }
                if (!File(item.url ?: "").exists()) {
                    continue
                }
                val isSelected = item.languageId == activity.viewModel.languageId
                subtitles.add(TrackBean(item.languageId!!, item.title, false, isSelected, item.url!!, item, isAI = item.isAI))
            }
        }

        var subtitle: String? = null
        var isAI = false
        if (subtitles.isNotEmpty()) {
            for (item in subtitles) {
                if (item.isSelected) {
                    subtitle = item.name
                    isAI = item.isAI == 1
                }
            }
        }

        DataPlatformManager.getInstance().uploadFilmRecord(typeCode,false,activity.filmEntity.movieId.toLong(),activity.filmEntity.episodeId.toLong(),1,title,progress,subtitle,isAI,abbreviate,size)

        if (activity.isAiSubtitle){
            // AI subtitle watch time in seconds
            val playTime = (System.currentTimeMillis() - activity.aiSubtitleStartTime) / 1000
            val sb = activity.viewModel.getSelectedSubtitle()
            EventTracker.reportPlayerAiSub(
                2,
                activity.filmEntity.movieId.toLong(),
                sb?.title,
                playTime,
            )
            AppHelper.logInfoTagged("aiTime==end===333====$playTime----${sb?.title}")
        }
    }

    override fun onStopClick() {
    }

    override fun onReplayClick() {
        // Nothing happens when the episode list is null or empty, or when the current film has no
        // number.
        if (activity.episodes.isNullOrEmpty()){
            return
        }
        val currentNumber = activity.filmEntity.number

        if (currentNumber == null){
            return
        }
        // 获取当前剧集的集数
        val currentEpisodeNumber = currentNumber

        // 获取剧集列表
        val episodes = activity.episodes!!

        // 用于存储下一个剧集的变量
        var nextEpisode: FilmEntity? = null
        // Tracks the smallest episode number strictly above the current one. Example: current 3
        // with episodes numbered 1, 2, 6, 4, 5 picks 4; among duplicates, the first one met wins
        // because the comparison is strict.
        var nextEpisodeNumber = Int.MAX_VALUE // 初始设为最大值

        // 遍历剧集数组，寻找下一个集数
        for (episode in episodes) {
            if (episode.number == null){
                continue
            }
            if (episode.number!! > currentEpisodeNumber && episode.number!! < nextEpisodeNumber) {
                nextEpisodeNumber = episode.number!!
                nextEpisode = episode
            }
        }

        // 如果找到了下一集，进行播放并更新 UI
        nextEpisode?.let {
            // The event is logged only when a next episode exists; if none is found, nothing at
            // all is done.
            EventTracker.logPlayerEvent(type = 10)
            // 播放下一集
            activity.playFilm(it)

            // 更新速度按钮的文本和状态
            val speedOptions = activity.speedOptions

            var isFindSelected = false
            // Deselects every option whose text is not exactly "1.0x" and notes whether any was
            // deselected.
            for(b in speedOptions){
                if (b.isSelected && b.text != "1.0x"){
                    b.isSelected = false
                    isFindSelected = true
                }
            }

            if (isFindSelected){
                // Index 3 is marked selected only when something was deselected; the list must
                // hold at least four options or this indexing throws.
                speedOptions[3].isSelected = true
            }

            // The option at index 3 is pushed to the player whether or not the selection changed.
            val selectedOption = speedOptions[3]
            val speed = selectedOption.speed
            val speedText = selectedOption.text

            activity.binding.player.updateSpeedText(speed,speedText)

        }
    }

    override fun onNextEpisodeClick() {
    }

    override fun onEpisodeChanged(episode: MovieResult.EpisodeBean, number: Long?) {
        PlayerCallbacks.validateEpisode(episode)
    }

    override fun onOrientationChanged() {

    }

    override fun onSeasonSelected(selectedPosition: Int, season: MovieResult.SeasonBean) {
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {

    }

    override fun onSpeedSelected(speedValue: Int) {
    }

    override fun onRetry() {

    }

    override fun onPause() {

    }

    override fun onFavoriteClick() {
    }

    override fun onShareClick() {

    }

    override fun onPlayPrevious() {
    }

    override fun onPlayNext() {

    }

    override fun onSettingsClick() {

    }

    override fun onCastDeviceSelected(bean: CastScreenDeviceBean) {
    }

    override fun onEpisodesClick() {
        activity.finish()
    }

    override fun onCastStateChanged(isConnected: Boolean) {

    }

    /**
     * 倍速弹框
     */
    override fun onDismissTimer() {
        // The adapter gets a new ArrayList copy of the speed options, so later changes to the
        // activity's list do not reach this popup.
        val speedOptionsAdapter = MultiItemAdapter(R.layout.item_speed, ArrayList<Any>(activity.speedOptions), 27)
        val popupWindow = QualityPopup(activity, speedOptionsAdapter)
        // Anchored to the player view at its top-end corner with no offset.
        popupWindow.showAtLocation(activity.binding.player, android.view.Gravity.TOP or android.view.Gravity.END, 0, 0)
        speedOptionsAdapter.setThrottledLongClick { v, item, pos ->
            popupWindow.dismiss()
            // pos indexes the activity's list, which lines up with the adapter only because the
            // copy was made in the same order.
            val selectedOption = activity.speedOptions[pos]
            val speed = selectedOption.speed
            val speedText = selectedOption.text
            activity.binding.player.setSpeed(speed,speedText)
        }
    }

    override fun onRecommendShown() {

    }

    override fun onBufferChanged(percent: Int) {

    }

    override fun onCastConnected() {

    }

    override fun onSeasonsClick() {

    }

    override fun onVipStateChanged(isVip: Boolean) {

    }

    override fun onPlayError(errorBean: ErrorPlayBean) {
        // The error is checked first, then posted on the "video_upload_error" channel.
        PlayerCallbacks.checkError(errorBean)
        // The screen's error observer stores it and reports it to the server.
        LiveEventBus.get("video_upload_error", ErrorPlayBean::class.java).post(errorBean)
    }

    override fun onRotate() {

    }

    override fun onNetworkChanged() {

    }

    override fun onMuteChanged(isMuted: Boolean) {

    }

    override fun onDestroyView() {
    }

    override fun onRefresh() {
    }

    override fun onClarityClick() {
    }

    /**
     * Casting is unsupported here: no media info, an empty track list, and isCastAvailable returns
     * false.
     */
    override fun getMediaInfo(): MediaInfo? {
        return null
    }

    override fun onCompleted() {

    }

    override fun buildTrackList(mediaInfo: MediaInfo): ArrayList<Long> {
        return ArrayList()
    }

    override fun onPlayerReset() {

    }

    override fun onBufferingUpdate(progress: Long) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onSeekTo(position: Long) {
    }

    override fun onBrightnessSeekEnd() {
    }

    override fun onBrightnessChanged(level: Int) {

    }

    override fun onVolumeLevelChanged(level: Int) {

    }

    override fun onPauseClick() {

    }

    override fun onCastClick() {

    }

    override fun onLockedPlay() {

    }


    override fun onVolumeChanged(volume: Int) {

    }

    override fun isCastAvailable(): Boolean {
        return false
    }
}
