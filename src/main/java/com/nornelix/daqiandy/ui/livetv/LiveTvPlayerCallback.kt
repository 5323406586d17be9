/*
 * Implements PlayerListener for the live TV screen by routing player events into the owning
 * LiveTvFragment and its viewModel. The fragment's selectedIndex and errorCount are shared by
 * several handlers: selection handlers set the index, onRefresh uses the count to retry one entry
 * and then move on, and onProgressUpdate clears it. Where a handler checks the current tab, tab 1
 * uses the cricket list from getChannelList with playCricket, and other tabs use getChannels with
 * playSportLive. The handler also builds Cast media info from the current data source and offers
 * bit-rate choices when onLoadingChanged reports them.
 */
package com.nornelix.daqiandy.ui.livetv

import app.adapter.ClarityAdapter
import app.analytics.EventTracker
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.View
import kotlin.jvm.internal.Ref
import app.binding.FragmentLiveTvNewBinding
import cn.jzvd.JZDataSource
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.MediaItem
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.SelectionBitRateBean
import com.nornelix.daqiandy.ui.charactertopic.StringUtil.logLong
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogUtils
import com.nornelix.daqiandy.ui.filmdetail.fragment.PromoDialogFragment
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import app.common.setThrottledLongClick
import logging.logIntMessage
import app.dispatch.MiscHelpers.logIntsMessage
import logging.logInfoTagged
import app.login.LoginViewModel
import app.listener.QualityPopup

class LiveTvPlayerCallback(private val fragment: LiveTvFragment) : PlayerListener {
    /**
     * Reloads channel info and hides the mask only when the last channel id still equals the
     * current one, which onPlayerReset arranges. Setting the last id to -1 afterward makes this
     * one-shot, so a later call does nothing until onPlayerReset runs again.
     */
    override fun onSeekTo(progress: Long) {
        if (fragment.viewModel.getLastChannelId() == fragment.viewModel.getChannelId()) {
            fragment.activity?.let {
                fragment.viewModel.loadChannelInfo(fragment.viewModel.getChannelId(), it)
            }
            fragment.setMaskVisible(false)
        }
        fragment.viewModel.setLastChannelId(-1L)
    }

    /**
     * Treats speed as a position in the cricket list from getChannelList, records it as
     * selectedIndex and requests that entry's stream. A null list or a null entry is skipped, but
     * speed must be below the list size.
     */
    override fun onSpeedSelected(speed: Int) {
        logIntMessage(speed, "live====onLiveLine===")
        val list = fragment.viewModel.getChannelList() as List<CricketLiveBean?>?
        if ((list != null) && (list.get(speed) != null)) {
            fragment.selectedIndex = speed
            val bean: CricketLiveBean = list.get(speed)!!
            fragment.viewModel.requestLiveStream(bean)
        }
    }

    /**
     * Requests the channel list from the viewModel, passing the host activity; nothing happens
     * when the fragment has no activity.
     */
    override fun onPauseClick() {
        fragment.activity?.let {
            fragment.viewModel.getChannelList(it)
        }
    }

    override fun onReplayClick() {

    }

    override fun onStopClick() {

    }

    /**
     * A logged-in user toggles the favorite. Otherwise the attention state is set to the opposite
     * of isMuted. When the player's screen value is 1, the player leaves that screen and posts
     * LiveTvDelayedAction with argument 1 after 1000 ms; for any other screen value the login
     * dialog opens right away.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        if (fragment.viewModel.isLogin()) {
            fragment.viewModel.toggleFavorite()
        } else {
            (fragment.binding as FragmentLiveTvNewBinding).player.setAttentionState(!isMuted)
            if (fragment.requirePlayer().screen == 1) {
                fragment.requirePlayer().gotoNormalScreen()
                fragment.requirePlayer().postDelayed(
                    LiveTvDelayedAction(fragment, 1),
                    1000L
                )
            } else {
                fragment.activity?.let { LoginViewModel.showLoginDialog(it, null) }
            }
        }
    }

    override fun onClarityClick() {

    }

    override fun onCollectClick() {
        fragment.requirePlayer().clickBack()
    }

    override fun onFavoriteClick() {

    }

    override fun onCommentClick() {

    }

    override fun onCastClick() {
    }

    /**
     * Disables config changes and reports watch time; onLockClicked reverses the flag and stamps a
     * new startTime.
     */
    override fun onDownloadClick() {
        fragment.configChangeEnabled = false
        fragment.reportLookTimeOnStop()
    }

    /**
     * Replays the fragment's current channel through playWithResolution, and does nothing when no
     * channel is set.
     */
    override fun onEpisodesClick() {
        logInfoTagged("onStateComplete=====")
        fragment.currentChannel?.let { channel ->
            fragment.playWithResolution(channel)
        }
    }

    /**
     * Only while attached: logs click event 9, hides ads, then reloads info for the current
     * channel id.
     */
    override fun onSeasonsClick() {
        logInfoTagged("onLiveStartPlay====111")
        fragment.activity?.let {
            EventTracker.trackLiveTvClick(9, null, null, null)
            fragment.viewModel.hideAds()
            fragment.viewModel.loadChannelInfo(fragment.viewModel.getChannelId(), it)
        }
    }

    override fun onNextEpisodeClick() {

    }

    override fun onCastStateChanged(connected: Boolean) {

    }

    /**
     * Returns null when the player has no data source or the viewModel has no channel detail. The
     * stream URL and the title come from the data source, while the subtitle and both images come
     * from the channel detail.
     */
    override fun getMediaInfo(): MediaInfo? {
        val dataSource: JZDataSource? = fragment.requirePlayer().jzDataSource
        if (dataSource == null) return null
        val channelDetail = fragment.viewModel.getChannelDetail()
        if (channelDetail == null) return null
        val currentUrl = dataSource.getCurrentUrl()
        val streamPath = currentUrl.toString()
        val imageWeb = channelDetail.coverImage
        val    imageVertical  = channelDetail.coverImage
        val mediaItem = MediaItem()
        mediaItem.setContentType("application/x-mpegURL")
        // The duration is truncated to whole seconds here and multiplied back to milliseconds
        // below, so 90500 ms is sent as 90000 ms.
        mediaItem.setDuration((fragment.requirePlayer().getDuration() / 1000).toInt())
        mediaItem.addImage(imageWeb)
        mediaItem.addImage(imageVertical)
        mediaItem.setStudio("Google IO - 2014")
        mediaItem.setSubTitle(channelDetail.name)
        mediaItem.setTitle(dataSource.title)
        mediaItem.setUrl(streamPath)
        val mediaMetadata = MediaMetadata(2)
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", mediaItem.getTitle())
        mediaMetadata.putString(
            "com.google.android.gms.cast.metadata.SUBTITLE",
            channelDetail.name
        )
        // Images 0 and 1 are the two entries added above, and both hold the same coverImage value.
        mediaMetadata.addImage(WebImage(Uri.parse(mediaItem.getImage(0))))
        mediaMetadata.addImage(WebImage(Uri.parse(mediaItem.getImage(1))))
        logInfoTagged(
            "judgeShowCastViewForAdStatus====buildMediaInfo==Duration==" + (mediaItem.getDuration() * 1000L)
                    + "===" + mediaItem.getUrl()
        )
        val builder = MediaInfo.Builder(mediaItem.getUrl())
        // 2 is the Cast live stream type.
        builder.setStreamType(2)
        builder.setContentType("application/x-mpegURL")
        builder.setMetadata(mediaMetadata)
        builder.setStreamDuration((mediaItem.getDuration() * 1000L))
        return builder.build()
    }

    override fun buildTrackList(mediaInfo: MediaInfo?): ArrayList<Long> {
        return arrayListOf()
    }

    override fun onCastConnected() {

    }

    override fun onPlayNext() {

    }

    override fun onPlayPrevious() {

    }

    override fun onEpisodeChanged(episode: MovieResult.EpisodeBean, resumePosition: Long?) {
        PlayerCallbacks.validateEpisode(episode)
    }

    override fun onSeasonSelected(index: Int, season: MovieResult.SeasonBean) {

    }

    override fun onRecommendShown() {

    }

    override fun onBufferingUpdate(percent: Long) {

    }

    override fun onHideControls() {

    }

    override fun onLockedPlay() {

    }

    override fun onShowControls() {

    }

    override fun onDismissTimer() {

    }

    override fun onShareClick() {

    }

    override fun onBrightnessChanged(brightness: Int) {

    }

    override fun onVolumeChanged(volume: Int) {

    }

    /**
     * Counterpart to onDownloadClick: re-enables config changes and records the current time as
     * startTime.
     */
    override fun onLockClicked() {
        fragment.configChangeEnabled = true
        fragment.startTime = System.currentTimeMillis()
        logLong(fragment.startTime, "lookTime===tv==onStatePlaying===startTime==")
    }


    override fun onSettingsClick() {

    }

    /**
     * Follows the same flow as onSpeedSelected but for the sport list: position indexes
     * getChannels, becomes selectedIndex and is played with playSportLive. It must be below the
     * list size, and null entries are skipped.
     */
    override fun onBufferChanged(position: Int) {
        logIntMessage(position, "live sport====onPlayingError===onLiveSportLine---==")
        val list = fragment.viewModel.getChannels() as List<PlayInfo?>?
        if ((list != null) && (list.get(position) != null)) {
            fragment.selectedIndex = position
            val bean: PlayInfo = list.get(position)!!
            fragment.playSportLive(bean)
        }
    }

    override fun onCastDeviceSelected(device: CastScreenDeviceBean?) {

    }

    /**
     * Acts only when the player backend is JZMediaExo. It rebuilds the fragment's bitRateList from
     * the reported bit rates and then offers them for selection: a popup at the player's top end
     * in landscape, or a bottom dialog otherwise. Either choice is passed as an index to
     * BitRateSelectListener.
     */
    override fun onLoadingChanged(isBuffering: Boolean) {
        val mediaInterface = fragment.requirePlayer().mediaInterface
        if (mediaInterface !is JZMediaExo) {
            return
        }

        // 获取 bitRates 列表
        val rawBitRates = mediaInterface.getBitRates()

        // 去重后的结果列表
        val selectionBitRates: MutableList<SelectionBitRateBean> = ArrayList()

        // 用来判断 trackName 是否已存在
        val trackNames: MutableList<String?> = ArrayList()

        if (rawBitRates != null) {
            // Keeps the first bit rate for each trackName and drops later ones, so tracks named A,
            // A, B give two entries: the first A, then B.
            for (bitRate in rawBitRates) {
                if (!trackNames.contains(bitRate.trackName)) {
                    trackNames.add(bitRate.trackName)
                    selectionBitRates.add(bitRate)
                }
            }
        }

        logInfoTagged("bitRates===$selectionBitRates")

        // Stored even when empty, so an empty report clears earlier choices.
        fragment.bitRateList = selectionBitRates

        // 若存在选项则继续后续逻辑
        if (!selectionBitRates.isEmpty()) {
            // Positions in the deduplicated list are compared with fragment.urlIndex to mark the
            // current choice; with urlIndex 1, only the second entry is selected.
            val videoModels = ArrayList<Any>(selectionBitRates.mapIndexed { index, bean ->
                MovieResult.VideoBean(bean.groupIndex, bean.trackName, null, index == fragment.urlIndex)
            })

            // BitRateSelectListener receives the list through this reference, together with the
            // media interface and the isBuffering flag.
            val items = Ref.ObjectRef<List<SelectionBitRateBean>>().apply { element = selectionBitRates }
            val bitRateSelectListener = BitRateSelectListener(videoModels as ArrayList<MovieResult.VideoBean>, this.fragment, items, mediaInterface, isBuffering, 0)
            if (fragment.context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (fragment.activity !=null){
                    //清晰度
                    val adapter = ClarityAdapter(videoModels)
                    val window = QualityPopup(fragment.activity!! , adapter)
                    window.showAtLocation(fragment.requirePlayer(), Gravity.TOP or Gravity.END, 0, 0)
                    // Selection uses a throttled long click, and the popup closes before the index
                    // is applied.
                    adapter.setThrottledLongClick { _: View, i: Int ->
                        window.dismiss()
                        bitRateSelectListener(i)
                    }
                }
            }else{
                // Copies the selection into state for the bottom dialog: 1 for the selected entry
                // and 0 otherwise, with a null isSelected counting as 0.
                videoModels.forEach { it as MovieResult.VideoBean
                    it.state = if (it.isSelected==true) 1
                else 0}
                val dialog: BottomSelectDefinitionFragment = DialogUtils.createDialog()
                dialog.show(
                    fragment.childFragmentManager, videoModels
                ) { _, _, i ->
                    dialog.dismiss()
                    bitRateSelectListener(i)
                }
            }
        }
    }

    override fun onBackPressed() {

    }

    override fun onDestroyView() {

    }

    override fun onNetworkChanged() {

    }

    override fun isCastAvailable(): Boolean {
        return false
    }

    override fun onBrightnessSeekEnd() {

    }

    override fun onVipStateChanged(isVip: Boolean) {

    }

    /**
     * The mask is shown only for value 3; every other value hides it.
     */
    override fun onVolumeLevelChanged(volume: Int) {
        logIntMessage(volume, "judgeShowCastViewForAdStatus=====onCastState====state==")
        if (volume == 3) {
            fragment.setMaskVisible(true)
        } else {
            fragment.setMaskVisible(false)
        }
    }

    override fun onRotate() {

    }

    override fun onOrientationChanged() {

    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {

    }

    /**
     * Stores the current channel id as the last id so that the next onSeekTo reloads that channel,
     * then clicks the replay text view.
     */
    override fun onPlayerReset() {
        fragment.viewModel.setLastChannelId(fragment.viewModel.getChannelId())
        fragment.requirePlayer().binding.tvReplayText.performClick()
    }

    /**
     * Only the height is passed on; width and ratio are ignored.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, ratio: Int) {
        fragment.viewModel.refreshChannelState(height, fragment.activity)
    }


    override fun onRetry() {

    }

    /**
     * Shows PromoDialogFragment only when the fragment has an activity.
     */
    override fun onPause() {
        if (fragment.activity != null) {
            PromoDialogFragment().show(fragment.childFragmentManager, "UnConnectGoogleDialogFragment")
        }
    }

    /**
     * Once detail is loaded, clears errorCount and moves to the pending channel: tab 1 plays it
     * directly, and other tabs load its detail first. Before detail loads, the current channel is
     * replayed and player event 15 is tracked.
     */
    override fun onProgressUpdate(progress: Long, userInitiated: Boolean) {
        if (fragment.viewModel.isDetailLoaded()) {
            fragment.errorCount = 0
            if (fragment.viewModel.getCurrentTab() == 1) {
                fragment.viewModel.playChannel(fragment.viewModel.getPendingChannelId())
            } else {
                fragment.viewModel.loadChannelDetail(fragment.viewModel.getPendingChannelId())
            }
        } else {
            fragment.currentChannel?.let { channel ->
                fragment.playWithResolution(channel)
            }
            EventTracker.trackLiveTvPlayerEvent(
                15
            )
        }
    }



    override fun onPlayError(error: ErrorPlayBean) {
        fragment.viewModel.reportPlayError(error)
    }

    /**
     * Replays the entry at selectedIndex from the current tab's list. getOrNull makes an
     * out-of-range position a no-op.
     */
    override fun onCompleted() {
        if (fragment.viewModel.isDetailLoaded()) {
            if (fragment.viewModel.getCurrentTab() == 1) {
                fragment.viewModel.getChannelList()?.getOrNull(fragment.selectedIndex)?.let { channel ->
                    fragment.playCricket(channel as CricketLiveBean, false)
                }
            } else {
                fragment.viewModel.getChannels()?.getOrNull(fragment.selectedIndex)?.let { channel ->
                    fragment.playSportLive(channel as PlayInfo)
                }
            }
        } else {
            // Without loaded detail, the current channel is replayed through playWithResolution,
            // and nothing happens when none is set.
            fragment.currentChannel?.let { channel ->
                fragment.playWithResolution(channel)
            }
        }
    }

    /**
     * Applies a retry policy for playback failure, and only once detail is loaded. errorCount
     * counts failures on the current entry: the first two replay selectedIndex, and the third
     * advances selectedIndex, clears the count, updates the player's selected index and plays the
     * next entry. Example from index 0 with count 0: failures one and two replay entry 0, and
     * failure three plays entry 1 with the count back at 0.
     */
    override fun onRefresh() {

        logInfoTagged("live====onPlayingError===111==" + fragment.viewModel.isDetailLoaded())

        if (fragment.viewModel.isDetailLoaded()) {
            if (fragment.viewModel.getCurrentTab() != 1) {
                logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live sport====onPlayingError===222==errorCount==", "----selectPosition==")
                fragment.errorCount++
                if (fragment.errorCount <= 2) {
                    // A null list counts as size 0, so this bounds check also covers a missing
                    // list and keeps get from going past the end.
                    val channels = fragment.viewModel.getChannels()?.size ?: 0
                    val position = fragment.selectedIndex
                    if (channels <= position) {
                        logInfoTagged(
                            "live sport====onPlayingError===444==" + fragment.errorCount + "----" + fragment.selectedIndex + "----" + fragment.viewModel.getChannelList()?.size
                        )
                        return
                    }
                    fragment.viewModel.getChannels()?.get(fragment.selectedIndex)?.let { channel ->
                        logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live sport====onPlayingError===444==errorCount==", "----selectPosition==")
                        fragment.playSportLive(channel as PlayInfo)
                    }
                } else {
                    logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live sport====onPlayingError===666==errorCount==", "----selectPosition==")
                    // When the advance steps past the end, the method returns before clearing
                    // errorCount, so each later failure advances again and returns here as well.
                    fragment.selectedIndex++
                    val channels = fragment.viewModel.getChannels()?.size ?: 0
                    val position = fragment.selectedIndex
                    if (channels <= position) {
                        logInfoTagged(
                            "live sport====onPlayingError===333==" + fragment.errorCount + "----" + fragment.selectedIndex + "----" + fragment.viewModel.getChannelList()?.size
                        )
                        return
                    }
                    // Cleared before playback so the new entry gets its own two retries.
                    fragment.errorCount = 0
                    (fragment.binding as FragmentLiveTvNewBinding).player.setSportSelectedIndex(fragment.selectedIndex)
                    fragment.viewModel.getChannels()?.get(fragment.selectedIndex)?.let { channel ->
                        logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live sport====onPlayingError===555==errorCount==", "----selectPosition==")
                        fragment.playSportLive(channel as PlayInfo)
                    }
                }
            } else {
                // Tab 1 uses the same policy with the cricket list, playCricket and
                // setCricketSelectedIndex.
                logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live====onPlayingError===222==errorCount==", "----selectPosition==")
                fragment.errorCount++
                if (fragment.errorCount <= 2) {
                    val channels = fragment.viewModel.getChannelList()?.size ?: 0
                    val position = fragment.selectedIndex
                    if (channels <= position) {
                        logInfoTagged(
                            "live====onPlayingError===444==" + fragment.errorCount + "----" + fragment.selectedIndex + "----" + fragment.viewModel.getChannelList()?.size
                        )
                        return
                    } else {
                        fragment.viewModel.getChannelList()?.get(fragment.selectedIndex)?.let { bean ->
                            logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live====onPlayingError===444==errorCount==", "----selectPosition==")
                            fragment.playCricket(bean as CricketLiveBean, false)
                            return
                        }
                    }
                } else {
                    logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live====onPlayingError===666==errorCount==", "----selectPosition==")
                    fragment.selectedIndex++
                    val channels = fragment.viewModel.getChannelList()?.size ?: 0
                    val position = fragment.selectedIndex
                    if (channels <= position) {
                        logInfoTagged(
                            "live====onPlayingError===333==" + fragment.errorCount + "----" + fragment.selectedIndex + "----" + fragment.viewModel.getChannelList()?.size
                        )
                        return
                    } else {
                        fragment.errorCount = 0
                        (fragment.binding as FragmentLiveTvNewBinding).player.setCricketSelectedIndex(fragment.selectedIndex)
                        fragment.viewModel.getChannelList()?.get(fragment.selectedIndex)?.let { bean ->
                            logIntsMessage(fragment.errorCount, fragment.selectedIndex, "live====onPlayingError===555==errorCount==", "----selectPosition==")
                            fragment.playCricket(bean as CricketLiveBean, false)
                            return
                        }
                    }
                }
            }
        }
    }

}
