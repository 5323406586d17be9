/*
 * Turns the detail screen's player callbacks into calls on the activity's view model, into popups
 * and dialogs, and into analytics events and play-record uploads. Almost all state sits on the
 * VideoContentActivity passed in and on its viewModel; this listener keeps only the episode last
 * checked for a renewal reminder, the time the last film play started and one pending dialog job.
 * onLockClicked uploads a start record and stamps the play-start and AI-subtitle start times.
 * onDownloadClick uploads the matching stop record and measures AI-subtitle time from that stamp.
 * onVideoSizeChanged runs on every progress tick and handles completion marking, the play-start
 * request, danmaku, reward-ad countdowns, the renewal reminder, pause-ad triggers and the preview
 * cutoff.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.login.LoginViewModel
import app.adapter.ActionDispatcher
import app.adapter.ClarityAdapter
import app.adapter.EpisodeListAdapter
import adapter.EpisodeNodeAdapter
import app.adapter.EpisodeSelectAdapter
import app.adapter.EpisodeAdapter2
import app.adapter.SingleArgDispatcher
import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.CallbackDispatcher
import app.callbacks.DelegatingCallbacks
import cn.jzvd.JZUtils
import com.aliyun.svideo.common.utils.FastClickUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MediaItem
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.bean.TracksTree
import com.nornelix.daqiandy.bean.UserFilmPlayBean
import com.nornelix.daqiandy.bean.provider.EpisodeExpBean
import com.nornelix.daqiandy.bean.provider.FilmNodeProvider
import com.nornelix.daqiandy.bean.provider.ItemNode
import com.nornelix.daqiandy.bean.provider.RootFilmNodeProvider
import com.nornelix.daqiandy.bean.provider.RootNode
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentInputDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmPauseAdDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.ui.filmdetail.fragment.PromoDialogFragment
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ItemSpacingDecoration
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import dialog.DialogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.listener.PlayerSelectPopWindow
import app.listener.QualityPopup
import app.listener.SelectPopup
import app.listener.TrackSelectPopup
import app.util3.RecyclerUtils

/**
 * Every callback works through the activity passed in, reading and changing its viewModel, player,
 * popups and dialog fields, so each callback's effect depends on that activity's current state.
 */
class VideoContentPlayerListener(
    val activity: VideoContentActivity
) : PlayerListener {

    /**
     * Episode id for which the renewal check in onVideoSizeChanged last ran; later ticks for the
     * same episode skip it. 0 means no episode has been checked yet.
     */
    var lastEpisodeId: Long = 0
    /**
     * Stamped in onLockClicked for films only; the renewal check waits until more than 15000 ms
     * have passed since this time.
     */
    var lastStartTime: Long = 0 // ms
    /**
     * Coroutine that shows the preview-end VIP dialog; onCompleted cancels the previous job before
     * starting a new one, so only the latest launch stays alive.
     */
    var pendingJob: Job? = null

    /**
     * Choosing a cast device moves to the next episode and starts loading it for that device from
     * position 0. When there is no next episode the device is not even stored and nothing happens.
     */
    override fun onCastDeviceSelected(device: CastScreenDeviceBean) {
        val model = activity.viewModel
        if (model.hasNextEpisode()) {
            AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==444")
            // The order is: reset the watch-history time, select episode index + 1 starting at 0,
            // then let the player run its own next check.
            model.resetWatchHistoryTime()
            model.selectEpisode(model.episodeSelection.index + 1, 0L, false)
            model.dpPlayer.checkNext()
            val currentPosition = 0L
            val movie = model.movie
            model.castDevice = device
            if (movie.id != null) {
                val episode = model.getCurrentEpisode()
                if (episode != null && episode.id != null) {
                    val videoBeans = episode.videos
                    if (!videoBeans.isNullOrEmpty()) {
                        // Distinct resolution descriptions in first-seen order; only their count
                        // is passed on, to selectDefaultResolution. Example: videos labelled 720p,
                        // 1080p and 720p give a count of 2. The same pass deselects every video so
                        // that only the chosen one ends up marked.
                        val uniqueResolutions = LinkedHashMap<String, String>()
                        for (videoBean in videoBeans) {
                            val resolutionDescription = videoBean.resolutionDescription
                            if (resolutionDescription != null) {
                                uniqueResolutions[resolutionDescription] = ""
                            }
                            videoBean.isSelected = false
                        }
                        model.selectDefaultResolution(episode, uniqueResolutions.size, false)
                        // Reads the index left in selectedVideoIndex after selectDefaultResolution
                        // and uses it against this episode's video list.
                        val video = videoBeans[model.selectedVideoIndex!!]
                        // The video is marked selected and loading starts on the device only when
                        // the chosen video has a resolution description.
                        if (video.resolutionDescription != null) {
                            video.isSelected = true
                            model.launch(
                                { model.PlayVideoLoader(movie, episode, video, device, currentPosition) },
                                { },
                                { }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts back presses on the view model and logs player event 15 with playing true;
     * onHideControls logs the same type with playing false.
     */
    override fun onBackPressed() {
        activity.viewModel.backPressCount++
        EventTracker.logPlayerEvent(type = 15, playing = true)
    }

    override fun onCastStateChanged(isCasting: Boolean) {
        EventTracker.logPlayerEvent(type = 4, locked = isCasting)
    }

    /**
     * Opens an episode picker at the player's top end. Movie types 1, 5 and 6 get the episode
     * popup kept in activity.speedPopup; every other type gets the film popup kept in
     * activity.endListener. In both, lists of more than 100 episodes are split into groups of 100.
     */
    override fun onPlayNext() {
        // Repeated taps inside FastClickUtil's long window are dropped.
        if (FastClickUtil.isFastClickLong()) return
        // A logged-out user in screen mode 1 is returned to normal screen, and action 9 is posted
        // to run 1000 ms later instead of the picker opening.
        if (!activity.viewModel.isLogin() && activity.getPlayer().screen == 1) {
            activity.getPlayer().gotoNormalScreen()
            activity.getPlayer().postDelayed(VideoContentActionRunnable(activity, 9), 1000L)
            return
        }
        // playErrorReport runs first; when the movie or its episode list is null the method stops
        // right after it.
        activity.viewModel.playErrorReport(activity, true)
        val movieDetail = activity.viewModel.getMovieOrNull()
        val episodeList = movieDetail?.episodes ?: return

        // Refreshes the selected index on the view model, then mirrors it into each bean's
        // isSelected, so at most one bean is selected: the one at episodeSelection.index.
        activity.viewModel.setEpisodeSelected()
        for (i in 0 until episodeList.size) {
            episodeList[i].isSelected = i == activity.viewModel.episodeSelection.index
        }

        val movieType = movieDetail.movieType
        // Every type other than 1, 5 and 6, including a null type, takes this film-style branch
        // and returns at its end.
        if (movieType != 1 && movieType != 5 && movieType != 6) {
            val allEpisodes = episodeList.toMutableList()
            val filmPopup = activity.endListener
            // If the film popup is already showing the call does nothing, so repeated taps never
            // stack popups.
            if (filmPopup != null && filmPopup.isShowing) return

            val popup = SelectPopup(activity, R.layout.pop_window_player_film_select)
            // Width is 648/812 of the screen in integer math; a 2400 px wide screen gives 2400 ×
            // 648 / 812 = 1915 px. Height fills the parent.
            popup.width = activity.resources.displayMetrics.widthPixels * 648 / 812
            popup.height = ViewGroup.LayoutParams.MATCH_PARENT
            popup.animationStyle = R.style.popWinFromRight
            activity.endListener = popup

            val adapter: BaseQuickAdapter<*, *>
            // More than 100 episodes become an expandable tree of groups of 100; 100 or fewer use
            // the flat EpisodeSelectAdapter.
            if (allEpisodes.size > 100) {
                val chunks = CommonUtils.chunkList(100, allEpisodes) as List<MutableList<MovieResult.EpisodeBean>>
                val rootNodes = ArrayList<BaseNode>()
                for (index in 0 until chunks.size) {
                    val start = index * 100
                    // Titles count list positions, not episode numbers: 250 episodes give the
                    // groups 1-100, 101-200 and 201-250.
                    val title = "${start + 1}-${chunks[index].size + start}"
                    val episodeNodes = ArrayList<BaseNode>()
                    // A group opens expanded only when it holds the selected episode, so the tree
                    // opens at the current episode's group.
                    var expanded = false
                    for (episode in chunks[index]) {
                        val node = ItemNode(episode)
                        if (episode.isSelected == true) {
                            expanded = true
                        }
                        episodeNodes.add(node)
                    }
                    val rootNode = RootNode(title, episodeNodes)
                    AppHelper.logInfoTagged("expanded==$expanded postion=$index")
                    rootNode.isExpanded = expanded
                    rootNodes.add(rootNode)
                }
                // The node click listener gets its own copy of the full flat episode list,
                // separate from the chunks the tree is built from.
                val nodeClickListener = ListDataCallback(activity, ArrayList(allEpisodes))
                val nodeAdapter = EpisodeNodeAdapter(rootNodes)
                adapter = nodeAdapter
                nodeAdapter.addFullSpanNodeProvider(RootFilmNodeProvider())
                nodeAdapter.addNodeProvider(FilmNodeProvider(nodeClickListener))
            } else {
                adapter = EpisodeSelectAdapter(R.layout.layout_select_film_item, allEpisodes.toMutableList<Any>())
            }

            // Read back from the activity just after the assignment above, so this is the popup
            // built in this call.
            val selectPopup = activity.endListener
            if (selectPopup != null) {
                val player = activity.getPlayer() as DetailPlayer
                selectPopup.adapter = adapter
                val view = selectPopup.contentView.findViewById<RecyclerView>(R.id.rvSelectView)
                val context = selectPopup.context
                view.layoutManager = LinearLayoutManager(context)
                view.adapter = selectPopup.adapter
                // Touches on the background view go to MultiModeTouchListener in mode 6; the
                // episode popup below uses mode 5.
                selectPopup.contentView.findViewById<View>(R.id.clPopWindowBg)
                    .setOnTouchListener(MultiModeTouchListener(selectPopup, 6))
                selectPopup.showAtLocation(player, Gravity.TOP or Gravity.END, 0, 0)
            }
            // Only the flat adapter gets a throttled click handler here, using
            // PurchaseResultListener in mode 2; tree clicks go through the listener given to
            // FilmNodeProvider.
            if (adapter is EpisodeSelectAdapter) {
                CoreUtils.setThrottledLongClick(adapter, PurchaseResultListener(activity, 2))
            }
            EventTracker.logPlayerEvent(type = 6)
            return
        }

        // Episode-style branch, reached only for movie types 1, 5 and 6.
        val allEpisodes = episodeList.toMutableList()
        val episodePopup = activity.speedPopup
        // Same single-popup guard as the film branch, but on activity.speedPopup.
        if (episodePopup != null && episodePopup.isShowing) return

        val popup = SelectPopup(activity, R.layout.pop_window_player_episode_select)
        popup.width = activity.resources.displayMetrics.widthPixels * 648 / 812
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT
        popup.animationStyle = R.style.popWinFromRight
        activity.speedPopup = popup

        val adapter: BaseQuickAdapter<*, *>
        // Groups of 100 again, but titled by episode number rather than by position.
        if (allEpisodes.size > 100) {
            val chunks = CommonUtils.chunkList(100, allEpisodes) as List<MutableList<MovieResult.EpisodeBean>>
            val groups = ArrayList<EpisodeExpBean>()
            for (index in 0 until chunks.size) {
                val chunk = chunks[index]
                val title: String
                if (chunk.isNotEmpty()) {
                    // Missing numbers count as 0, and the smaller number always comes first: a
                    // chunk running from 300 down to 201 is titled 201-300, and one from 1 to 100
                    // is titled 1-100.
                    val firstNumber = chunk.first().number ?: 0
                    val lastNumber = chunk.last().number ?: 0
                    title = if (firstNumber < lastNumber) {
                        "$firstNumber-$lastNumber"
                    } else {
                        "$lastNumber-$firstNumber"
                    }
                } else {
                    // first() would throw on an empty chunk, so an empty chunk gets an empty title
                    // instead.
                    title = ""
                }
                groups.add(EpisodeExpBean(title, chunks[index]))
            }
            // The group click listener is given a copy of the full episode list and this listener.
            val groupClickListener = EpisodeSelectListener(ArrayList(allEpisodes), this)
            val groupAdapter = EpisodeListAdapter(R.layout.layout_node_episode, groups)
            adapter = groupAdapter
            groupAdapter.nodeClickListener = groupClickListener
        } else {
            adapter = EpisodeAdapter2(R.layout.item_full_episode, allEpisodes)
        }

        val selectPopup = activity.speedPopup
        if (selectPopup != null) {
            activity.viewModel.getMovieOrNull()?.title
            val player = activity.getPlayer() as DetailPlayer
            selectPopup.adapter = adapter
            val context = selectPopup.context
            val view = selectPopup.contentView.findViewById<RecyclerView>(R.id.rvEpisodeView)
            // The grouped list gets one column, 330 dp wide with no right margin (at density 3.0
            // that is 990 px). The flat list gets a five-column grid with 8 dp item spacing.
            if (selectPopup.adapter is EpisodeListAdapter) {
                view.layoutManager = LinearLayoutManager(context)
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.width = (context.resources.displayMetrics.density * 330).toInt()
                params.rightMargin = 0
            } else {
                view.layoutManager = GridLayoutManager(context, 5)
                val spacing = app.util3.AppHelper.dpToPx(8.0f).toInt()
                RecyclerUtils.addItemDecoration(view, ItemSpacingDecoration(spacing, 0))
            }
            view.adapter = selectPopup.adapter
            selectPopup.contentView.findViewById<View>(R.id.clPopWindowBg)
                .setOnTouchListener(MultiModeTouchListener(selectPopup, 5))
            selectPopup.showAtLocation(player, Gravity.TOP or Gravity.END, 0, 0)
        }
        if (adapter is EpisodeAdapter2) {
            // Each throttled click on a flat episode item passes the clicked position to
            // dispatchEpisodeSelect.
            CoreUtils.setThrottledLongClick(adapter) { dispatchEpisodeSelect(it) }
        }
        EventTracker.logPlayerEvent(type = 6)
    }

    override fun onPlayPrevious() {
    }

    override fun onVolumeChanged(volume: Int) {}

    /**
     * A retry closes the screen instead of reloading.
     */
    override fun onRetry() {
        activity.finish()
    }

    /**
     * Needs both the passed episodeId and the bean's own id; if either is null nothing is
     * launched. The bean's vip and first-look flags are read before the coroutine starts on the
     * activity's lifecycle scope, so the coroutine is cancelled along with that scope.
     */
    override fun onEpisodeChanged(episode: MovieResult.EpisodeBean, episodeId: Long?) {
        AppHelper.logInfoTagged("showRecommendView===clickRecommendSeasonEp====111==$episode==$episodeId")
        val id = episode.id
        if (episodeId != null && id != null) {
            val vip = episode.isVip
            val firstLook = episode.isFirstLook
            activity.lifecycleScope.launch {
                playEpisodeCoroutine(firstLook, activity, episodeId, id, vip)
            }
        }
    }

    /**
     * activity.lastIndex is 1 after entering full screen and -1 after leaving it. An exit logs
     * event 5 only when an entry came before it, so a second exit in a row, or an exit while
     * lastIndex is still 0, logs nothing.
     */
    override fun onFullscreenChanged(isFullscreen: Boolean) {
        if (isFullscreen) {
            activity.lastIndex = 1
            EventTracker.logDataConsumeEvent(1, null)
            return
        }
        if (activity.lastIndex > 0) {
            activity.lastIndex = -1
            EventTracker.logDataConsumeEvent(5, null)
        }
    }

    /**
     * Uploads the start-of-play record and stamps the times that onDownloadClick and the progress
     * tick read later. Along the way it can change selection state: default tracks may be marked
     * selected, stray subtitle selections cleared, and the video at selectedVideoIndex selected.
     */
    override fun onLockClicked() {
        // Report type follows the movie type; 7 while a trailer plays
        val reportType = if (activity.viewModel.isTrailer) {
            7
        } else {
            // Table: 1→2, 2→1, 3→3, 5→10, 6→11. A missing movie, a null type or any other type
            // gives 0.
            when (activity.viewModel.getMovieOrNull()?.movieType ?: 0) {
                1 -> 2
                2 -> 1
                3 -> 3
                5 -> 10
                6 -> 11
                else -> 0
            }
        }
        // playType is 2 only for the trailer report type 7, and 1 otherwise.
        val playType = if (reportType == 7) 2 else 1
        val episode = activity.viewModel.getCurrentEpisode()
        // Negative progress is reported as 0.
        val playTime =
            if (activity.getPlayer().currentProgress > 0) activity.getPlayer().currentProgress else 0
        var isSubtitleAi = false
        var subtitleName: String? = null
        var trackName: String? = null
        if (episode != null) {
            val tree = TracksTree(episode)
            var individualVideoId = -1L
            if (!tree.tracks.isNullOrEmpty()) {
                var hasSelected = false
                tree.tracks?.forEach { track ->
                    AppHelper.logInfoTagged(
                        "language===2222===isDefault==${track.isDefault}===isSelected==${track.isSelected}==existIndividualVideo===${track.existIndividualVideo}===subtitles==${track.subtitles}"
                    )
                    // A selected track supplies trackName. If it has its own video, its id is
                    // kept, and any selected subtitle of that track sets subtitleName to the
                    // track's name and isSubtitleAi from the track's own AI flag. When several
                    // tracks are selected, the last one in the list wins.
                    if (track.isSelected) {
                        trackName = track.name
                        if (track.existIndividualVideo == true) {
                            individualVideoId = track.id
                            if (!track.subtitles.isNullOrEmpty()) {
                                track.subtitles?.forEach { subtitle ->
                                    if (subtitle.isSelected == true) {
                                        subtitleName = track.name
                                        isSubtitleAi = track.isAI == 1
                                    }
                                }
                            }
                        }
                        hasSelected = true
                    }
                }
                // With no selected track, every default track is marked selected, and the last
                // default's name is reported.
                if (!hasSelected) {
                    tree.tracks?.forEach { track ->
                        if (track.isDefault) {
                            track.isSelected = true
                            trackName = track.name
                        }
                    }
                }
            }
            AppHelper.logInfoTagged("language===1111===existIndividualVideoId==$individualVideoId")
            // Episode-level subtitles are read only when no selected track has its own video. A
            // selected subtitle counts only while selectedLanguageId is set; otherwise it is
            // deselected here.
            if (individualVideoId == -1L) {
                if (!tree.subtitles.isNullOrEmpty()) {
                    tree.subtitles?.forEach { subtitle ->
                        if (subtitle.isSelected && activity.viewModel.selectedLanguageId != null) {
                            subtitleName = subtitle.name
                            isSubtitleAi = subtitle.isAI == 1
                        } else {
                            subtitle.isSelected = false
                        }
                    }
                }
            }
        }

        // Reports the resolution of the last selected video. When none is selected, all are
        // cleared and the video at selectedVideoIndex is selected and reported; if that index is
        // also null, resolution stays null.
        val videos = activity.viewModel.getCurrentEpisode()?.videos
        var resolution: Int? = null
        if (videos != null) {
            var hasSelected = false
            for (video in videos) {
                if (video.isSelected == true) {
                    resolution = video.resolution
                    hasSelected = true
                }
            }
            if (!hasSelected) {
                val uniqueResolutions = LinkedHashMap<String, String>()
                for (video in videos) {
                    val resolutionDescription = video.resolutionDescription
                    if (resolutionDescription != null) {
                        uniqueResolutions[resolutionDescription] = ""
                    }
                    video.isSelected = false
                }
                if (activity.viewModel.selectedVideoIndex != null) {
                    val video = videos[activity.viewModel.selectedVideoIndex!!]
                    video.isSelected = true
                    resolution = video.resolution
                }
            }
        }
        DataPlatformManager.getInstance().uploadFilmRecord(
            reportType = reportType,
            isStart = true,
            movieId = activity.viewModel.getMovieOrNull()?.id,
            episodeId = activity.viewModel.getCurrentEpisode()?.id,
            playType = playType,
            movieName = activity.viewModel.getMovieOrNull()?.title,
            playTime = playTime,
            subtitleName = subtitleName,
            isSubtitleAi = isSubtitleAi,
            trackName = trackName,
            resolution = resolution,
            videoUrl = activity.viewModel.videoBean?.videoUrl
        )
        // Trailers leave lastStartTime unchanged, so the 15-second renewal gate counts only from
        // film starts.
        if (!activity.viewModel.isTrailer) {
            lastStartTime = System.currentTimeMillis()
        }

        activity.viewModel.setPlayerStopState(false)
        // When the selected subtitle has isAI 1, the current time is stamped for onDownloadClick
        // to measure against; otherwise the stamp goes back to 0.
        val subtitle = activity.viewModel.getSelectedSubtitle()
        val isAi = subtitle?.isAI == 1
        activity.isAiSubtitle = isAi
        if (isAi) {
            activity.aiSubtitleStartTime = System.currentTimeMillis()
            AppHelper.logInfoTagged("aiTime==start===11====${activity.aiSubtitleStartTime}")
            return
        }
        activity.aiSubtitleStartTime = 0L
    }

    /**
     * Progress tick. progress is compared with 80, while position and duration are treated as
     * seconds: pause-ad trigger minutes are multiplied by 60 and compared with position, and
     * lockPg is compared with position × 1000. Trailers handle only their start and end reports
     * plus the two closing lines; films run the long branch and return before those lines.
     */
    override fun onVideoSizeChanged(progress: Int, position: Int, duration: Int) {
        val viewModel = activity.viewModel
        AppHelper.logInfoTagged(
            "onProgressChanged=======progress==$progress = getCurrentPositionWhenPlaying= ${viewModel.dpPlayer.currentPositionWhenPlaying}= isTrailer==${viewModel.isTrailer}"
        )
        // Overwritten on every tick with the player's live position; onProgressUpdate prefers this
        // value over the position it receives.
        viewModel.lastSeekPosition = viewModel.dpPlayer.currentPositionWhenPlaying
        if (viewModel.isTrailer) {
            // The end report needs progress above 80 and is sent once; the start report is sent
            // once, on the first tick that does not take the end branch. A trailer first seen at
            // progress 90 sends its end on that tick and its start on the next one.
            if (progress > 80 && !viewModel.trailerEndReported) {
                viewModel.trailerEndReported = true
                viewModel.reportPlayProgress(activity, 2, true)
            } else if (!viewModel.trailerStartReported) {
                viewModel.trailerStartReported = true
                viewModel.reportPlayProgress(activity, 2, false)
            }
        } else {
            // For type 2 movies past progress 80, the movie id is added once to a set kept in
            // shared preferences. lastCompletedFilmId lets later ticks for the same movie skip
            // reading the preferences.
            if (progress > 80) {
                val movie = viewModel.getMovieOrNull()
                if (movie != null && movie.movieType == 2) {
                    // A null movie id falls back to the view model's movieId; ids of 0 or below
                    // are skipped.
                    val movieId = movie.id ?: viewModel.movieId
                    if (movieId > 0L) {
                        val key = movieId.toString()
                        if (viewModel.lastCompletedFilmId != key) {
                            val sharedPreferences = AppContextHelper.getApp()
                                .getSharedPreferences("completed_film_sp", 0)
                            val emptyKeys = emptySet<String>()
                            val stringSet = sharedPreferences.getStringSet("completed_film_keys", emptyKeys)
                            // The set from getStringSet is copied before adding, because Android
                            // does not allow changing the returned instance. It is written back
                            // only when add reports a new key.
                            val keys = (stringSet ?: emptyKeys).toMutableSet()
                            if (keys.add(key)) {
                                val editor = sharedPreferences.edit()
                                editor.putStringSet("completed_film_keys", keys)
                                editor.apply()
                            }
                            viewModel.lastCompletedFilmId = key
                        }
                    }
                }
            }
            // The end report waits for filmStartReported, so it is never sent before a start, and
            // filmEndReported keeps it to a single send.
            if (progress > 80 && !viewModel.filmEndReported && viewModel.filmStartReported) {
                viewModel.filmEndReported = true
                viewModel.reportPlayProgress(activity, 1, true)
            }
            // The first tick only stamps the time. The play-start request goes out once, on the
            // first tick more than 1000 ms later.
            if (viewModel.firstProgressTime == 0L) {
                viewModel.firstProgressTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - viewModel.firstProgressTime > 1000L && !viewModel.progressRequested) {
                viewModel.progressRequested = true
                viewModel.launch(
                    { filmStartPlayCoroutine(activity, viewModel.movieId.toString(), viewModel) },
                    { },
                    { },
                    false,
                    false
                )
            }
            // Runs once per view model. If no bean is stored, a new one built from 1, 0 and false
            // is saved. A stored bean gets playCount + 1 only while showDialogCount is 3 or less
            // and it is not marked VIP; otherwise nothing is written.
            if (!viewModel.playCountSaved) {
                viewModel.playCountSaved = true
                val mmkv = ConfigKeys.mmkv
                val key = ConfigKeys.userFilmPlayKey
                val bean = AppHelper.getObjectValue(mmkv, key, UserFilmPlayBean::class.java) as UserFilmPlayBean?
                AppHelper.logInfoTagged("getUserVipData=====savePlayCount=====$bean")
                if (bean == null) {
                    AppHelper.putObjectValue(mmkv, key, UserFilmPlayBean(1, 0, false))
                } else if (bean.showDialogCount <= 3 && !bean.isVipUser) {
                    bean.playCount = bean.playCount + 1
                    AppHelper.putObjectValue(mmkv, key, bean)
                }
            }
        }

        if (!activity.viewModel.isTrailer) {
            // Danmaku are looked up by episode id (0 when there is no current episode) and then by
            // second; any list stored for the current position is added on that tick.
            val danmakuMap = activity.viewModel.danmakuMap
            val episodeId = activity.viewModel.getCurrentEpisode()?.id ?: 0L
            val danmakuByTime = danmakuMap[episodeId]
            if (!danmakuByTime.isNullOrEmpty()) {
                val list = danmakuByTime[position]
                if (list != null) {
                    (activity.getPlayer() as DetailPlayer).addDanmaku(list)
                }
            }

            val adsViewModel = activity.viewModel
            AppHelper.logInfoTagged(
                "initFull45AdTime==duration==$duration===fullScreen45MinAdsState==${adsViewModel.fullScreen45MinAdsState}"
            )
            // intervalTime is worked out in minutes from the duration and stored in seconds.
            // Example without a special config: duration 5400 gives 90; if getFull45MinTime
            // returns 45, intervalTime becomes 2700. A null fullScreen45MinAdsState leaves it
            // unchanged.
            val specialConfig = adsViewModel.groupSpecialConfig
            if (specialConfig != null) {
                val adsState = adsViewModel.fullScreen45MinAdsState
                if (adsState != null) {
                    adsViewModel.intervalTime = adsState.getFull45MinTimeSpecial(duration / 60, specialConfig) * 60
                }
            } else {
                val adsState = adsViewModel.fullScreen45MinAdsState
                if (adsState != null) {
                    adsViewModel.intervalTime = adsState.getFull45MinTime(duration / 60) * 60
                }
                AppHelper.logInfoTagged("initFull45AdTime==intervalTime==${adsViewModel.intervalTime}")
            }

            val rewardViewModel = activity.viewModel
            val countdownData = rewardViewModel.countdownLiveData
            val showRewardAdsExit = rewardViewModel.showRewardAdsExit
            AppHelper.logInfoTagged("showRewardAds====showRewardAdsExit.get()===${showRewardAdsExit.get()} ")
            // A labelled block, so the countdown paths can leave early without skipping the steps
            // that follow it.
            run rewardAds@{
                // Videos of 900 seconds or less skip reward ads. So do sessions where
                // showRewardAdsExit is set or VIP is valid.
                if (duration <= 900) {
                    AppHelper.logInfoTagged("initFull45AdTime==showRewardAds==duration===$duration")
                } else if (!showRewardAdsExit.get() && !VipManager.lazyHolder.value.isVipValid()) {
                    // time is the ad-tracked watching time in seconds: stored watchAdsTime plus
                    // the time since watchAdsTimeStart. Example: 60000 ms stored and 30000 ms
                    // since the start give 90.
                    val elapsed = System.currentTimeMillis() - rewardViewModel.watchAdsTimeStart
                    val time = (rewardViewModel.watchAdsTime + elapsed) / 1000
                    // At least 300 seconds must remain after the current position.
                    val remainingEnough = duration - position > 300
                    val now = System.currentTimeMillis()
                    val intervalTimeCount = rewardViewModel.intervalTimeCount
                    val watchAdsTimeStart = rewardViewModel.watchAdsTimeStart
                    val watchAdsTime = rewardViewModel.watchAdsTime
                    AppHelper.logInfoTagged(
                        "showRewardAds=====remainingTime=====$remainingEnough System.currentTimeMillis()===$now time====$time intervalTimeCount===$intervalTimeCount  watchAdsTimeStart===$watchAdsTimeStart  watchAdsTime==$watchAdsTime"
                    )
                    // The countdown starts 16 seconds before the next multiple of intervalTime:
                    // with intervalTime 2700 and intervalTimeCount 1 it shows once time passes
                    // 2684. Each qualifying tick posts rewardCountdown and lowers it by one.
                    if (rewardViewModel.watchAdsTimeStart > 0L) {
                        val intervalTime = rewardViewModel.intervalTime
                        val count = rewardViewModel.intervalTimeCount
                        if (time + 16 > intervalTime * count && remainingEnough && rewardViewModel.hasMore) {
                            AppHelper.logInfoTagged("showRewardAds=====showAds===intervalTimeCount=====$count")
                            rewardViewModel.rewardAdsHidden = false
                            countdownData.postValue(rewardViewModel.rewardCountdown)
                            val countdown = rewardViewModel.rewardCountdown
                            // When the countdown reaches 0 or less, the threshold moves to the
                            // next multiple, the countdown resets to 15, -1 is posted, and the
                            // elapsed time is folded into watchAdsTime with a fresh start stamp.
                            if (countdown <= 0) {
                                rewardViewModel.intervalTimeCount++
                                rewardViewModel.rewardCountdown = 15
                                countdownData.postValue(-1)
                                val watched = rewardViewModel.watchAdsTime
                                rewardViewModel.watchAdsTime =
                                    System.currentTimeMillis() - rewardViewModel.watchAdsTimeStart + watched
                                rewardViewModel.watchAdsTimeStart = System.currentTimeMillis()
                                return@rewardAds
                            }
                            rewardViewModel.rewardCountdown = countdown - 1
                            return@rewardAds
                        }
                    }
                    // A tick that does not qualify hides the countdown once; -2 is posted only
                    // when the current video is not a preview.
                    if (!rewardViewModel.rewardAdsHidden) {
                        rewardViewModel.rewardAdsHidden = true
                        if (rewardViewModel.videoBean?.isPreview != true) {
                            countdownData.postValue(-2)
                        }
                    }
                }
            }

            // Renewal reminder, only for a logged-in user with valid VIP, and only more than 15000
            // ms after both the last player click and lastStartTime. It runs at most once per
            // episode and launches RenewRemindChecker only when 7 or fewer days remain, a null
            // count counting as 0.
            if (activity.viewModel.isLogin()) {
                if (VipManager.lazyHolder.value.isVipValid()
                    && System.currentTimeMillis() - activity.binding.detailPlayer.lastClickTime > 15000L
                    && System.currentTimeMillis() - lastStartTime > 15000L
                ) {
                    val currentEpisode = activity.viewModel.getCurrentEpisode()
                    val sameEpisode = currentEpisode != null && currentEpisode.id == lastEpisodeId
                    // On a matching episode the whole tick handler returns here, so the screen
                    // check, buffer progress, pause-ad and preview steps below are skipped for
                    // that tick.
                    if (sameEpisode) {
                        return
                    }
                    lastEpisodeId = activity.viewModel.getCurrentEpisode()?.id ?: 0L
                    val vipViewModel = activity.viewModel
                    if (vipViewModel.isLogin() && VipManager.lazyHolder.value.isVipValid()) {
                        val remainingDays = VipManager.getVipRemainingDays()
                        if ((remainingDays ?: 0) <= 7) {
                            vipViewModel.launch({ RenewRemindChecker(vipViewModel).run() }, { }, { })
                        }
                    }
                }
            }
            // Screen mode 1 sets isPlayerOnScreen; other modes leave it as it is.
            if (activity.getPlayer().screen == 1) {
                AppHelper.logInfoTagged("isPlayerOnScreen===2222===true")
                activity.isPlayerOnScreen = true
            }
            activity.viewModel.onBufferProgress(progress, duration, true)
            val triggerTimes = activity.viewModel.pauseAds?.triggerTimes
            AppHelper.logInfoTagged("setPreviewBottomAd===triggerTimes===$triggerTimes==position==$position")
            // A pause-ad trigger fires only on the tick whose position equals minute × 60 exactly:
            // a trigger of 10 fires at position 600.
            if (triggerTimes != null) {
                for (minute in triggerTimes) {
                    if (minute.toInt() * 60 == position) {
                        (activity.getPlayer() as DetailPlayer).setPreviewBottomAd(true, VideoContentActionRunner(activity, 4))
                    }
                }
            }
            if (activity.viewModel.videoBean?.isPreview == true) {
                // lockPg is compared against position × 1000. Once it is reached, the preview
                // stops and completion runs through onCompleted.
                if (activity.viewModel.videoBean?.wholeTime == true && activity.getPlayer().lockPg <= position * 1000) {
                    val showing = activity.vipGuideDialog?.dialog?.isShowing
                    AppHelper.logInfoTagged("vipVideoEndDialogFragment====2222====$showing")
                    activity.stopPreview()
                    (activity.getPlayer() as DetailPlayer).jzVideoListener?.onCompleted()
                }
            }
            // Films return here; the two lines below run only for trailers.
            return
        }
        activity.binding.detailPlayer.hideTrailerVideoFlowData()
        activity.viewModel.onBufferProgress(progress, duration, false)
    }

    /**
     * In screen mode 1 the player first returns to normal screen and action 7 is posted 1000 ms
     * later; otherwise the login dialog opens right away.
     */
    override fun onFavoriteClick() {
        if (activity.getPlayer().screen == 1) {
            activity.getPlayer().gotoNormalScreen()
            activity.getPlayer().postDelayed(VideoContentActionRunnable(activity, 7), 1000L)
            return
        }
        LoginViewModel.showLoginDialog(activity, null)
    }

    override fun onVipStateChanged(showTitle: Boolean) {
    }

    override fun onSeasonsClick() {}

    /**
     * Uploads the stop-of-play record that pairs with onLockClicked's start record, marks the
     * player stopped and reports AI-subtitle time. Trailers send only ids, names, types and the
     * URL, without play time, tracks or resolution.
     */
    override fun onDownloadClick() {
        val reportType = if (activity.viewModel.isTrailer) {
            7
        } else {
            when (activity.viewModel.getMovieOrNull()?.movieType ?: 0) {
                1 -> 2
                2 -> 1
                3 -> 3
                5 -> 10
                6 -> 11
                else -> 0
            }
        }
        val playType = if (reportType == 7) 2 else 1

        if (activity.viewModel.isTrailer) {
            DataPlatformManager.getInstance().uploadFilmRecord(
                reportType = reportType,
                isStart = false,
                movieId = activity.viewModel.getMovieOrNull()?.id,
                episodeId = activity.viewModel.getCurrentEpisode()?.id,
                playType = playType,
                movieName = activity.viewModel.getMovieOrNull()?.title,
                videoUrl = activity.viewModel.videoBean?.videoUrl
            )
        } else {
            // Same track, subtitle and resolution rules as in onLockClicked, including the
            // selection flags those rules may set.
            val episode = activity.viewModel.getCurrentEpisode()
            val playTime =
                if (activity.getPlayer().currentProgress > 0) activity.getPlayer().currentProgress else 0
            var subtitleName: String? = null
            var isSubtitleAi = false
            var trackName: String? = null
            if (episode != null) {
                val tree = TracksTree(episode)
                var individualVideoId = -1L
                if (!tree.tracks.isNullOrEmpty()) {
                    var hasSelected = false
                    tree.tracks?.forEach { track ->
                        AppHelper.logInfoTagged(
                            "language===2222===isDefault==${track.isDefault}===isSelected==${track.isSelected}==existIndividualVideo===${track.existIndividualVideo}===subtitles==${track.subtitles}"
                        )
                        if (track.isSelected) {
                            trackName = track.name
                            if (track.existIndividualVideo == true) {
                                individualVideoId = track.id
                                if (!track.subtitles.isNullOrEmpty()) {
                                    track.subtitles?.forEach { subtitle ->
                                        if (subtitle.isSelected == true) {
                                            subtitleName = track.name
                                            isSubtitleAi = track.isAI == 1
                                        }
                                    }
                                }
                            }
                            hasSelected = true
                        }
                    }
                    if (!hasSelected) {
                        tree.tracks?.forEach { track ->
                            if (track.isDefault) {
                                track.isSelected = true
                                trackName = track.name
                            }
                        }
                    }
                }
                AppHelper.logInfoTagged("language===1111===existIndividualVideoId==$individualVideoId")
                if (individualVideoId == -1L) {
                    if (!tree.subtitles.isNullOrEmpty()) {
                        tree.subtitles?.forEach { subtitle ->
                            if (subtitle.isSelected && activity.viewModel.selectedLanguageId != null) {
                                subtitleName = subtitle.name
                                isSubtitleAi = subtitle.isAI == 1
                            } else {
                                subtitle.isSelected = false
                            }
                        }
                    }
                }
            }

            val videos = activity.viewModel.getCurrentEpisode()?.videos
            var resolution: Int? = null
            if (videos != null) {
                var hasSelected = false
                for (video in videos) {
                    if (video.isSelected == true) {
                        resolution = video.resolution
                        hasSelected = true
                    }
                }
                if (!hasSelected) {
                    val uniqueResolutions = LinkedHashMap<String, String>()
                    for (video in videos) {
                        val resolutionDescription = video.resolutionDescription
                        if (resolutionDescription != null) {
                            uniqueResolutions[resolutionDescription] = ""
                        }
                        video.isSelected = false
                    }
                    if (activity.viewModel.selectedVideoIndex != null) {
                        val video = videos[activity.viewModel.selectedVideoIndex!!]
                        video.isSelected = true
                        resolution = video.resolution
                    }
                }
            }

            DataPlatformManager.getInstance().uploadFilmRecord(
                reportType = reportType,
                isStart = false,
                movieId = activity.viewModel.getMovieOrNull()?.id,
                episodeId = activity.viewModel.getCurrentEpisode()?.id,
                playType = playType,
                movieName = activity.viewModel.getMovieOrNull()?.title,
                playTime = playTime,
                subtitleName = subtitleName,
                isSubtitleAi = isSubtitleAi,
                trackName = trackName,
                resolution = resolution,
                videoUrl = activity.viewModel.videoBean?.videoUrl
            )
        }
        activity.viewModel.setPlayerStopState(true)

        // AI subtitle watch time
        if (activity.isAiSubtitle) {
            // Measured from the stamp set in onLockClicked and truncated to whole seconds: 95400
            // ms gives 95. It is reported with type 2 along with the subtitle title and movie id.
            val watchDuration = System.currentTimeMillis() - activity.aiSubtitleStartTime
            val subtitleTitle = activity.viewModel.getSelectedSubtitle()?.title
            val movieId = activity.viewModel.getMovieOrNull()?.id
            val totalSeconds = watchDuration / 1000
            EventTracker.reportPlayerAiSub(2, movieId, subtitleTitle, totalSeconds)
            AppHelper.logInfoTagged("aiTime==end===333====$totalSeconds----$subtitleTitle")
        }
    }

    override fun onDestroyView() {
        activity.currentPosition2 = 0L
        // The position is captured before clickBack and the page's back (which keeps it as watch
        // history) run.
        activity.currentPosition2 = activity.getPlayer().currentPositionWhenPlaying
        AppHelper.logInfoTagged("backClick saveWatchHistory===currentPosition:${activity.currentPosition2}")
        activity.getPlayer().clickBack()
        activity.onBackPressed()
    }

    /**
     * Builds the subtitle popup's list. When the selected track has its own video, the list holds
     * the off entry at index 0 followed by that track's usable subtitles. Otherwise it holds the
     * off entry followed by all episode-level subtitles. With no current episode nothing happens.
     */
    override fun onSubtitleClick() {
        val episode = activity.viewModel.getCurrentEpisode() ?: return
        EventTracker.logPlayerEvent(type = 11)
        val tree = TracksTree(episode)
        val list = ArrayList<TrackBean>()
        // captured by the subtitle callback of the popup
        val individualVideoId = Ref.LongRef()
        individualVideoId.element = -1L
        var hasAiSubtitle = false
        if (!tree.tracks.isNullOrEmpty()) {
            var hasSelected = false
            tree.tracks?.forEach { track ->
                AppHelper.logInfoTagged(
                    "language===2222===isDefault==${track.isDefault}===isSelected==${track.isSelected}==existIndividualVideo===${track.existIndividualVideo}===subtitles==${track.subtitles}"
                )
                if (track.isSelected) {
                    if (track.existIndividualVideo == true) {
                        individualVideoId.element = track.id
                        if (!track.subtitles.isNullOrEmpty()) {
                            // In this branch the AI flag comes from the track, not from each
                            // subtitle.
                            if (track.isAI == 1) {
                                hasAiSubtitle = true
                            }
                            var subtitleSelected = false
                            track.subtitles?.forEach { subtitle ->
                                if (subtitle.isSelected == true) {
                                    subtitleSelected = true
                                }
                                val languageId = subtitle.languageId
                                val title = subtitle.title
                                val url = subtitle.url
                                // Subtitles missing a language id, title or url are left out of
                                // the list, but their selected flag still counts.
                                if (languageId != null && title != null && url != null) {
                                    list.add(
                                        TrackBean(
                                            languageId, title, false, subtitle.isSelected == true,
                                            url, subtitle, null, null, subtitle.isAI
                                        )
                                    )
                                }
                            }
                            // The off entry is selected only when none of the track's subtitles is
                            // selected.
                            list.add(
                                0,
                                TrackBean(
                                    activity.viewModel.subtitleOffId,
                                    activity.getString(R.string.player_subtitle_off),
                                    false, !subtitleSelected, "", "", null, null, null
                                )
                            )
                        }
                    }
                    hasSelected = true
                }
            }
            if (!hasSelected) {
                // Here only the first default track is selected, whereas the record uploads select
                // every default track.
                tree.tracks?.firstOrNull { it.isDefault }?.isSelected = true
            }
        }
        AppHelper.logInfoTagged("language===1111===existIndividualVideoId==${individualVideoId.element}")
        if (individualVideoId.element == -1L) {
            if (!tree.subtitles.isNullOrEmpty()) {
                var subtitleSelected = false
                tree.subtitles?.forEach { subtitle ->
                    if (subtitle.isAI == 1) {
                        hasAiSubtitle = true
                    }
                    // A selected subtitle counts only while selectedLanguageId is set; otherwise
                    // it is deselected.
                    if (subtitle.isSelected && activity.viewModel.selectedLanguageId != null) {
                        subtitleSelected = true
                    } else {
                        subtitle.isSelected = false
                    }
                }
                list.add(
                    TrackBean(
                        activity.viewModel.subtitleOffId,
                        activity.getString(R.string.player_subtitle_off),
                        false, !subtitleSelected, "", "", null, null, null
                    )
                )
                // The non-empty check just above makes the !! hold.
                list.addAll(tree.subtitles!!)
            }
        }
        // Logs type 0 when any listed episode subtitle, or the selected own-video track, is AI.
        if (hasAiSubtitle) {
            EventTracker.reportPlayerAiSub(0, activity.viewModel.getMovieOrNull()?.id)
        }
        val tracks = tree.tracks
        val popup = TrackSelectPopup(activity, list, tracks)
        activity.subtitlePopup = popup
        popup.showAtLocation(activity.getPlayer(), Gravity.TOP or Gravity.END, 0, 0)
        // Read back from the activity before the callbacks are attached. Track clicks go to
        // PurchaseResultListener in mode 1; subtitle clicks go to CallbackDispatcher in mode 14,
        // which also gets the LongRef with the track id.
        val trackPopup = activity.subtitlePopup
        if (trackPopup != null) {
            trackPopup.onTrackClick = PurchaseResultListener(activity, 1)
        }
        if (trackPopup != null) {
            trackPopup.onSubtitleClick = CallbackDispatcher(activity, individualVideoId, 14)
        }
    }

    /**
     * Acts only during a trailer: marks the activity full screen and turns autoplay on.
     * onShowControls turns autoplay off again.
     */
    override fun onSettingsClick() {
        AppHelper.logInfoTagged("onPortraitPauseClick===1111")
        if (activity.viewModel.isTrailer) {
            activity.isFullScreen = true
            activity.viewModel.autoPlayEnabled = true
        }
    }

    /**
     * In screen mode 1 playback restarts from the given position with the last argument true;
     * otherwise only the activity's play state is updated.
     */
    override fun onSeekTo(position: Long) {
        if (activity.getPlayer().screen == 1) {
            activity.viewModel.restartPlayback(null, position, true)
            return
        }
        activity.updatePlayState(true)
    }

    /**
     * Reports completion for the current episode when it has an id. For films it resets watch
     * history and picks one follow-up: the preview-end VIP dialog, a clicked episode or season
     * recommendation, or the recommendation overlay. Every film path ends with
     * clickBottomMovieRecommend, and trailers only log status 22.
     */
    override fun onCompleted() {
        AppHelper.logDebugXLogPair(activity.filmTag, "onStateComplete==== ${System.currentTimeMillis()}")
        val viewModel = activity.viewModel
        val currentEpisodeId = viewModel.getCurrentEpisode()?.id
        if (currentEpisodeId != null) {
            viewModel.launch({ viewModel.reportPlayComplete(currentEpisodeId) }, { }, { }, false, false)
        }
        val movieDetail = activity.viewModel.getMovieOrNull()
        if (!activity.viewModel.isTrailer) {
            AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==88")
            activity.viewModel.resetWatchHistoryTime()
            if (activity.viewModel.videoBean?.isPreview == true) {
                activity.viewModel.hasResolved = true
                // Member level 1 gives dialog type 6; anything else gives 7.
                val isMemberLevel = activity.viewModel.getMovieOrNull()?.memberLevel == 1
                val dialogType = if (isMemberLevel) 6 else 7
                // Two minute values with different fallbacks: previewTime 360 gives 6 for both,
                // while a null previewTime gives the label "0" but previewMinutes 600 / 60 = 10.
                val timeLabel = ((activity.viewModel.getMovieOrNull()?.previewTime ?: 0) / 60).toString()
                // When a guide dialog exists and is showing, no new one is built; only the bottom
                // recommendation is clicked.
                if (activity.vipGuideDialog?.dialog != null) {
                    val dialog = activity.vipGuideDialog?.dialog
                    if (dialog == null || dialog.isShowing) {
                        (activity.getPlayer() as DetailPlayer).clickBottomMovieRecommend()
                        return
                    }
                }
                AppHelper.logInfoTagged("vipVideoEndDialogFragment====1111====${activity.vipGuideDialog?.dialog?.isShowing}")
                val previewMinutes = (activity.viewModel.getMovieOrNull()?.previewTime ?: 600) / 60
                val isPurchased = activity.getBuyState()
                val priceText = activity.getBuyPriceText()
                val movieId = activity.viewModel.getMovieOrNull()?.id ?: 0L
                val dialogFragment = VipPreviewDialogFragment()
                val bundle = Bundle()
                bundle.putInt("mType", dialogType)
                bundle.putString("mArg0", timeLabel)
                bundle.putInt("previewTime", previewMinutes)
                bundle.putBoolean("buy_state", isPurchased)
                bundle.putString("price_str", priceText)
                bundle.putLong("movie_id", movieId)
                dialogFragment.arguments = bundle
                activity.vipGuideDialog = dialogFragment
                dialogFragment.listener = FullScreenExitListener(activity, this)
                // The dialog is shown from a coroutine on the activity's lifecycle scope,
                // replacing any earlier pending launch.
                pendingJob?.cancel()
                pendingJob = activity.lifecycleScope.launch {
                    activity.showVipPreviewDialog()
                }
            } else if ((activity.getPlayer() as DetailPlayer).clickEpRecommendPosition != -1) {
                AppHelper.logInfoTagged(
                    "showRecommendView===onStateComplete====111==${(activity.getPlayer() as DetailPlayer).clickEpRecommendPosition}"
                )
                if ((activity.getPlayer() as DetailPlayer).clickEpRecommendPosition == -2) {
                    (activity.getPlayer() as DetailPlayer).clickBottomSeasonEpRecommend()
                } else {
                    (activity.getPlayer() as DetailPlayer).clickBottomEpRecommend()
                }
            } else {
                // The overlay appears only for movies whose type is not 2, and only when
                // canShowRecommend allows it.
                val isSeries = movieDetail?.movieType == 2
                if (!isSeries && activity.viewModel.canShowRecommend()) {
                    (activity.getPlayer() as DetailPlayer).showRecommend(false)
                }
            }
            (activity.getPlayer() as DetailPlayer).clickBottomMovieRecommend()
            return
        }
        EventTracker.logDetailMainEvent(status = 22)
    }

    override fun onCollectClick() {
    }

    override fun onCommentClick() {
        // While bulletChatOn is true, no input dialog opens: a toast is posted and
        // updateBulletChat(true) is called instead.
        val silenced = VideoContentViewModel.bulletChatOn
        if (silenced) {
            activity.viewModel.toastCenterStr.postValue(activity.getString(R.string.bullet_chat_silence_toast))
            activity.viewModel.updateBulletChat(true)
            return
        }
        val fragment = CommentInputDialogFragment()
        fragment.show(activity.supportFragmentManager, "BottomSendDanmakuFragment")
        // Text entered in the dialog is handled by VideoOverlayCallback for this activity.
        fragment.listener = VideoOverlayCallback(activity)
    }

    /**
     * Action 8 runs 1000 ms after the orientation change.
     */
    override fun onOrientationChanged() {
        activity.getPlayer().postDelayed(VideoContentActionRunnable(activity, 8), 1000L)
    }

    override fun onPlayError(result: ErrorPlayBean) {
        PlayerCallbacks.checkError(result)
    }

    override fun onRefresh() {}

    /**
     * Returns the cast track ids to turn on: the text track whose contentId equals the selected
     * subtitle's url, then the audio track named after the selected track's languageName. Ids of 0
     * or less count as no match, so the list holds zero, one or two ids, with the subtitle first;
     * among several matches the last one wins.
     */
    override fun buildTrackList(mediaInfo: MediaInfo): ArrayList<Long> {
        val track = activity.viewModel.getSelectedTrack()
        val subtitle = activity.viewModel.getSelectedSubtitle()
        var subId = 0L
        var trackId = 0L
        val mediaTracks = mediaInfo?.mediaTracks
        if (mediaTracks != null) {
            for (mediaTrack in mediaTracks) {
                val type = mediaTrack.type
                val id = mediaTrack.id
                // 1: text track, 2: audio track
                if (type == 1 && mediaTrack.contentId == subtitle?.url) {
                    subId = id
                }
                if (mediaTrack.type == 2 && mediaTrack.name == track?.languageName) {
                    trackId = id
                }
            }
        }
        val list = ArrayList<Long>()
        if (subId > 0L) {
            list.add(subId)
        }
        if (trackId > 0L) {
            list.add(trackId)
        }
        return list
    }

    /**
     * With a reward jump already recorded, the tap clicks the media route button. Without
     * portraitMaxStateBean, an unready reward ad reports action 130 with "1" and sets
     * rewardJumped, so the next tap goes to the route button; a ready ad loads the ads state and
     * passes the result to adConsentPostAction. With the bean present, the cast ad popup opens
     * with runner mode 5.
     */
    override fun onPauseClick() {
        val rewardJumped = AdsConfig.rewardJumped
        if (rewardJumped) {
            activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
            return
        }
        if (AdsConfig.portraitMaxStateBean == null) {
            val viewModel = activity.viewModel
            if (!VipManager.lazyHolder.value.isRewardAdReady()) {
                AppHelper.logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                DataPlatformManager.getInstance().reportMovieAction(130, "1")
                AdsConfig.rewardJumped = true
                return
            }
            if (!AdsConfig.rewardJumped) {
                viewModel.launch(
                    { loadAdsStateCoroutine(viewModel, true) },
                    { adConsentPostAction(viewModel, it, true) },
                    { },
                    true,
                    false
                )
            }
            return
        }
        activity.showCastAdPopup(VideoContentActionRunner(activity, 5))
    }

    override fun onSpeedSelected(index: Int) {
    }

    override fun onShareClick() {}

    /**
     * isLoading is stored in activity.isMuted and passed on to the clarity click action. If no
     * video is selected, the one at selectedVideoIndex is selected before any picker opens.
     * Landscape (orientation 2) opens a popup window; portrait opens a bottom sheet.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        activity.isMuted = isLoading
        val videos = activity.viewModel.getCurrentEpisode()?.videos ?: return
        var hasSelected = false
        for (video in videos) {
            if (video.isSelected == true) {
                hasSelected = true
            }
        }
        if (!hasSelected) {
            val uniqueResolutions = LinkedHashMap<String, String>()
            for (video in videos) {
                val resolutionDescription = video.resolutionDescription
                if (resolutionDescription != null) {
                    uniqueResolutions[resolutionDescription] = ""
                }
                video.isSelected = false
            }
            if (activity.viewModel.selectedVideoIndex != null) {
                videos[activity.viewModel.selectedVideoIndex!!].isSelected = true
            }
        }

        // One click action over the videos serves every picker below: the permission-backed popup,
        // the single-item popup and the bottom sheet.
        val playClickListener = ClarityItemClickAction(videos, activity, isLoading, 0)
        val configuration = activity.resources?.configuration
        if (configuration != null && configuration.orientation == 2) {
            val qualityClickListener = DelegatingCallbacks(activity, 11)
            val wifiConnected = JZUtils.isWifiConnected(activity)
            // With more than one video, resolution permissions are loaded first, and the popup is
            // shown from the third callback passed to launch.
            if (videos.size > 1) {
                val viewModel = activity.viewModel
                val resolutionBean = SingleArgDispatcher(videos, wifiConnected, activity, qualityClickListener, playClickListener)
                viewModel.launch(
                    { viewModel.loadResolutionPermissions(resolutionBean) },
                    { },
                    { viewModel.showResolutionPopup(resolutionBean) }
                )
                return
            }
            // A single video has premiumProPermission cleared and is shown in a one-item clarity
            // list.
            for (video in videos) {
                video.premiumProPermission = false
            }
            val clarityList = ArrayList<Any>(videos)
            activity.viewModel.movieLiveData.value?.resolution
            val clarityAdapter = ClarityAdapter(R.layout.item_clarity, clarityList)
            activity.viewModel.onChangeVideo(videos)
            val noQualityText =
                if (!activity.viewModel.isCurrentResolution || videos.size <= 1) {
                    activity.getString(R.string.player_no_quality)
                } else {
                    null
                }
            val enhanceBean = (activity.getPlayer() as DetailPlayer).selectEnhanceBean
            val enhancePb = (activity.getPlayer() as DetailPlayer).selectEnhancePb
            val popupWindow = PlayerSelectPopWindow(
                activity,
                clarityAdapter,
                noQualityText,
                qualityClickListener,
                enhanceBean,
                enhancePb
            )
            popupWindow.showAtLocation(activity.getPlayer(), Gravity.TOP or Gravity.END, 0, 0)
            // Item clicks are throttled and go to the clarity action together with the popup
            // window.
            CoreUtils.setThrottledLongClick(clarityAdapter, DialogItemClickListener(playClickListener, popupWindow))
            return
        }

        // The bottom sheet reads state: 1 for the selected video, 0 for every other.
        for (video in videos) {
            video.state = if (video.isSelected == true) 1 else 0
        }
        val fragment = BottomSelectDefinitionFragment()
        val supportFragmentManager = activity.supportFragmentManager
        fragment.show(supportFragmentManager, ArrayList<Any>(videos), CallbackDispatcher(playClickListener, fragment, 13))
    }

    /**
     * Does nothing when there is no next episode; otherwise the coroutine gets index + 1 wrapped
     * in an IntRef.
     */
    override fun onNextEpisodeClick() {
        if (!activity.viewModel.hasNextEpisode()) {
            return
        }
        var nextIndex = activity.viewModel.episodeSelection.index + 1
        activity.lifecycleScope.launch {
            episodeSelectCoroutine(activity, Ref.IntRef().apply { element = nextIndex })
        }
    }

    /**
     * Dismisses the boot sheet dialog if there is one, hides loading, restarts playback and only
     * then resets the subtitle status.
     */
    override fun onReplayClick() {
        val fragment = activity.bootSheetDialog
        if (fragment != null) {
            DialogHelper.dismissSafely(fragment)
        }
        activity.setLoadingVisible(false)
        activity.viewModel.restartPlayback()
        activity.viewModel.resetPlaySubtitleStatus()
    }

    /**
     * True only when the current episode has more than one video; no episode, a null list or a
     * single video all give false.
     */
    override fun isCastAvailable(): Boolean {
        val videos = activity.viewModel.getCurrentEpisode()?.videos
        return !videos.isNullOrEmpty() && videos.size > 1
    }

    override fun onStopClick() {
        // Counts stop taps on the view model and logs player event 8.
        activity.viewModel.stopClickCount++
        EventTracker.logPlayerEvent(type = 8)
    }

    /**
     * Shared episode-pick path for throttled clicks in the flat episode adapter and for
     * onBufferChanged; each call starts its own coroutine on the activity's lifecycle scope.
     */
    fun dispatchEpisodeSelect(position: Int) {
        activity.lifecycleScope.launch {
            SelectEpisodeSuspend(activity, position).run()
        }
    }

    override fun onCastClick() {
        EventTracker.logDataConsumeEvent(4, null)
    }

    override fun onCastConnected() {
        AppHelper.logInfoTagged("onPortraitPauseClick===222")
        if (activity.viewModel.isTrailer) {
            activity.isFullScreen = true
        }
    }

    /**
     * Seasons without a movieId are ignored; otherwise the fetched episode detail goes to
     * ActionDispatcher in mode 12 together with the season.
     */
    override fun onSeasonSelected(position: Int, season: MovieResult.SeasonBean) {
        val movieId = season.movieId
        if (movieId != null) {
            activity.viewModel.fetchEpisodeDetail(movieId) { ActionDispatcher(activity, season, 12)(it) }
        }
    }

    override fun onNetworkChanged() {
        EventTracker.logDataConsumeEvent(2, null)
    }

    /**
     * Builds the same grouped or flat episode adapter as the episode popup in onPlayNext, after
     * refreshing the selection flags from episodeSelection, and gives it to the player's
     * recommendation view. Flat items click through CallbackDispatcher in mode 12 with the list.
     * With no movie or episodes nothing happens.
     */
    override fun onRecommendShown() {
        val list = activity.viewModel.getMovieOrNull()?.episodes?.toMutableList()
        AppHelper.logInfoTagged("showRecommendView===recommendEpShow====1111")
        if (list != null) {
            activity.viewModel.setEpisodeSelected()
            for (i in 0 until list.size) {
                list[i].isSelected = i == activity.viewModel.episodeSelection.index
            }
            val adapter: BaseQuickAdapter<*, *>
            if (list.size > 100) {
                val chunks = CommonUtils.chunkList(100, list) as List<MutableList<MovieResult.EpisodeBean>>
                val groups = ArrayList<EpisodeExpBean>()
                for (index in 0 until chunks.size) {
                    val chunk = chunks[index]
                    val title: String
                    if (chunk.isNotEmpty()) {
                        val firstNumber = chunk.first().number ?: 0
                        val lastNumber = chunk.last().number ?: 0
                        title = if (firstNumber < lastNumber) {
                            "$firstNumber-$lastNumber"
                        } else {
                            "$lastNumber-$firstNumber"
                        }
                    } else {
                        title = ""
                    }
                    groups.add(EpisodeExpBean(title, chunks[index]))
                }
                val groupClickListener = EpisodeClickListener2(activity, ArrayList(list))
                val groupAdapter = EpisodeListAdapter(R.layout.layout_node_episode, groups)
                adapter = groupAdapter
                groupAdapter.nodeClickListener = groupClickListener
            } else {
                adapter = EpisodeAdapter2(R.layout.item_full_episode, list)
            }
            (activity.getPlayer() as DetailPlayer).setEpTypeRecommend(adapter)
            if (adapter is EpisodeAdapter2) {
                CoreUtils.setThrottledLongClick(adapter, CallbackDispatcher(list, activity, 12))
            }
        }
    }

    /**
     * The received value is passed straight on as an episode position.
     */
    override fun onBufferChanged(i: Int) {
        dispatchEpisodeSelect(i)
    }

    /**
     * Logs event 15 with playing false. For users without valid VIP who have pause-ad data, the
     * pause-ad dialog opens with that data under "param1" and is kept in activity.pauseAdDialog.
     */
    override fun onHideControls() {
        EventTracker.logPlayerEvent(type = 15, playing = false)
        if (!VipManager.lazyHolder.value.isVipValid()) {
            if (activity.viewModel.pauseAds != null) {
                val pauseAds = activity.viewModel.pauseAds!!
                val fragment = FilmPauseAdDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("param1", pauseAds)
                fragment.arguments = bundle
                activity.pauseAdDialog = fragment
                fragment.filmDetailViewModel = ActivityHolder(activity)
                DialogHelper.showSafely(fragment, activity.supportFragmentManager, "FilmPauseAdDialogFragment")
            }
        }
    }

    override fun onBufferingUpdate(time: Long) {
        // With no cachedHelper the time is dropped.
        VideoContentViewModel.cachedHelper?.seek = time
    }

    override fun onShowControls() {
        AppHelper.logInfoTagged("onPortraitPauseClick===3333")
        // Only during a trailer: turns autoplay off.
        if (activity.viewModel.isTrailer) {
            activity.viewModel.autoPlayEnabled = false
        }
    }

    override fun onMuteChanged(muted: Boolean) {
    }

    /**
     * Lists activity.speedList in a popup; clicks are throttled and go through CallbackDispatcher
     * in mode 15 along with the popup.
     */
    override fun onDismissTimer() {
        val speedAdapter = MultiItemAdapter(R.layout.item_speed, ArrayList<Any>(activity.speedList), 27)
        val window = QualityPopup(activity, speedAdapter)
        window.showAtLocation(activity.getPlayer(), Gravity.TOP or Gravity.END, 0, 0)
        CoreUtils.setThrottledLongClick(speedAdapter, CallbackDispatcher(activity, window, 15))
    }

    /**
     * The position saved by the last tick in onVideoSizeChanged wins over the one given here.
     * Trailers resume through playTitbit; films restart playback with fromSeek passed through.
     */
    override fun onProgressUpdate(position: Long, fromSeek: Boolean) {
        if (activity.viewModel.isTrailer) {
            val viewModel = activity.viewModel
            viewModel.playTitbit(activity.viewModel.lastSeekPosition ?: position, true)
            return
        }
        val viewModel = activity.viewModel
        viewModel.restartPlayback(null, activity.viewModel.lastSeekPosition ?: position, fromSeek)
    }

    override fun onPause() {

    }

    /**
     * Builds the cast MediaInfo for the current stream, or returns null when the player has no
     * data source or the movie is not loaded. Each cover falls back to the other, so both image
     * slots are filled when at least one cover exists.
     */
    override fun getMediaInfo(): MediaInfo? {
        val jzDataSource = activity.getPlayer().jzDataSource ?: return null
        val movie = activity.viewModel.getMovieOrNull() ?: return null

        val url = jzDataSource.currentUrl.toString()
        val horizontalImage = movie.coverHorizontalImage ?: movie.coverVerticalImage
        val verticalImage = movie.coverVerticalImage ?: movie.coverHorizontalImage
        val mediaItem = MediaItem()
        mediaItem.setContentType("application/x-mpegURL")
        // Duration goes from ms to whole seconds and back, dropping the remainder: 125700 ms
        // becomes 125 and later 125000 ms.
        mediaItem.setDuration((activity.getPlayer().duration / 1000).toInt())
        mediaItem.addImage(horizontalImage)
        mediaItem.addImage(verticalImage)
        mediaItem.setStudio("Google IO - 2014")
        mediaItem.setSubTitle(movie.briefIntroduction)
        mediaItem.setTitle(jzDataSource.title)
        mediaItem.setUrl(url)
        // Type 1 is the movie media type in the Cast SDK. The metadata subtitle is the fixed
        // studio string, not the brief introduction.
        val metadata = MediaMetadata(1)
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", mediaItem.title)
        metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", mediaItem.studio)
        metadata.addImage(WebImage(Uri.parse(mediaItem.getImage(0))))
        metadata.addImage(WebImage(Uri.parse(mediaItem.getImage(1))))
        val tracks = activity.viewModel.getCurrentEpisode()?.tracks
        val mediaTracks = ArrayList<MediaTrack>()
        val trackCount = tracks?.size ?: 0
        val subtitles = activity.viewModel.getCurrentEpisode()?.subtitles
        // Only subtitles in selectedLanguageId become text tracks, each with id trackCount + 1:
        // with 3 episode tracks the id is 4.
        subtitles?.forEach { subtitle ->
            if (subtitle.languageId == activity.viewModel.selectedLanguageId) {
                // text track with the captions subtype
                mediaTracks.add(
                    MediaTrack.Builder((trackCount + 1).toLong(), 1)
                        .setContentId(subtitle.url)
                        .setName(subtitle.title)
                        .setLanguage(subtitle.abbreviate)
                        .setSubtype(2)
                        .build()
                )
            }
        }
        val duration = mediaItem.duration * 1000L
        // Stream type 1 is the buffered type in the Cast SDK; an empty track list is passed as
        // null.
        return MediaInfo.Builder(mediaItem.url)
            .setStreamType(1)
            .setContentType("application/x-mpegURL")
            .setMetadata(metadata)
            .setStreamDuration(duration)
            .setMediaTracks(if (mediaTracks.size > 0) mediaTracks else null)
            .build()
    }

    override fun onRotate() {
        // Counts rotations on the view model and logs player event 9.
        activity.viewModel.orientation++
        EventTracker.logPlayerEvent(type = 9)
    }

    override fun onPlayerReset() {
        // Same route-button click as the reward-jump path in onPauseClick.
        activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
    }

    /**
     * Clears the danmaku for this position, then scans the 300-second window that contains it:
     * position 745 gives seconds 600 through 899. The scan stops at the first second that has
     * danmaku.
     */
    override fun onVolumeLevelChanged(position: Int) {
        (activity.getPlayer() as DetailPlayer).clearDanmaku(position)
        var time = position / 300 * 300
        val end = time + 300
        val danmakuMap = activity.viewModel.danmakuMap
        val episodeId = activity.viewModel.getCurrentEpisode()?.id ?: 0L
        val danmakuByTime = danmakuMap[episodeId]
        if (!danmakuByTime.isNullOrEmpty()) {
            while (time < end) {
                val list = danmakuByTime[time]
                if (!list.isNullOrEmpty()) {
                    return
                }
                time++
            }
        }
    }

    override fun onBrightnessChanged(seekType: Int) {}

    /**
     * Leaves screen mode 1 first, does nothing while the share dialog is showing, and opens a new
     * share dialog only while the activity is neither finishing nor destroyed; param4 is set to 1.
     */
    override fun onLockedPlay() {
        if (activity.getPlayer().screen == 1) {
            activity.getPlayer().gotoNormalScreen()
        }
        val shareDialog = activity.shareHelper
        if (shareDialog != null && shareDialog.dialog != null) {
            val dialog = activity.shareHelper?.dialog
            if (dialog!!.isShowing) return
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            val cover = activity.viewModel.getMovieOrNull()?.coverVerticalImage
            val title = activity.viewModel.getMovieOrNull()?.title
            val movieId = activity.viewModel.movieId
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putString("param1", cover)
            bundle.putString("param2", title)
            bundle.putLong("param3", movieId)
            bundle.putInt("param4", 1)
            fragment.arguments = bundle
            activity.shareHelper = fragment
            activity.shareHelper?.show(activity.supportFragmentManager, "shareUnlockFragment")
        }
    }

    override fun onClarityClick() {
        // Shows the promo dialog under the tag the fragment manager will use to find it.
        PromoDialogFragment().show(activity.supportFragmentManager, "UnConnectGoogleDialogFragment")
    }

    override fun onBrightnessSeekEnd() {
        EventTracker.logPlayerEvent(type = 14)
    }

    /**
     * Opens the premium purchase page with source 59, the activity's page source and the movie's
     * title and id.
     */
    override fun onEpisodesClick() {
        val launcher = activity.pageSource
        val title = activity.viewModel.getMovieOrNull()?.title
        PremiumPurchaseWebViewActivity.start(
            activity,
            launcher = launcher,
            from = 59,
            title = title,
            movieId = activity.viewModel.getMovieOrNull()?.id
        )
    }

}
