/*
 * Routes row taps, child-view taps and load-more requests from BaseQuickAdapter lists to the code
 * that handles them. The lists cover film comments, live TV, home rows, the detail screen and
 * local playback. One class implements all three listener interfaces, and each callback switches
 * on kind to decide how to cast first and second, so a kind paired with the wrong objects fails
 * with a ClassCastException at the first cast. Handlers mostly read the tapped row by position and
 * update view-model or adapter state, then open a dialog, start a screen, drive the player or log
 * analytics, dismissing the popup or sheet they were given. Some kinds keep mutable state across
 * taps in a Ref.LongRef passed as second.
 */
package app.dispatch

import app.adapter.IndexCallback
import app.adapter.VideoMultiAdapter
import util.HashUtils
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import app.adapter.CategoryAdapter
import app.adapter.ChannelAdapter
import app.adapter.HomeMultiAdapter
import app.adapter.LevelTagAdapter
import app.adapter.ListCallback
import app.adapter.MultiItemAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.ResolutionAdapter
import app.adapter.SeasonTabAdapter
import app.adapter.SportVideoAdapter
import app.adapter.TrackLanguageAdapter
import app.analytics.BundleParamsFunction
import app.analytics.EventTracker
import app.binding.LocalPlayActivityBinding
import app.media2.CallbackDelegate
import app.comment.CommentItemHolder
import dialog.DialogHelper
import navigation.LiveTvNavigator as LiveTvLauncher
import logging.LogUtil
import navigation.NavHelper
import app.listener.BasePopup as ListPopup
import app.popup.SubtitlePopup
import tracking.AnalyticsProvider
import toast.ToastUtils as ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.bean.VideoLevelTag
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActionLambda
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentActionCallback
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentReplyDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadClickBlock
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadSheetFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.EpisodeGroupFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.fragment.SeasonEpisodeSelectFragment
import com.nornelix.daqiandy.ui.livetv.BitRateSelectListener
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.nornelix.daqiandy.ui.parental.ParentalControlDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref

/**
 * Shared callback for several listeners; [kind] picks the behaviour and
 * [first] / [second] hold the objects it works on. The item clicks of kinds 16, 23 and 24,
 * which no app code constructs, wait out of the build in [CallbackDispatcherUnstarted].
 */
class CallbackDispatcher(
    val first: Any,
    val second: Any,
    val kind: Int,
) : OnLoadMoreListener,
    OnItemChildClickListener,
    OnItemClickListener {

    /**
     * Child-view taps in the film comment list, routed by the tapped view's id.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The reply list under a film comment (kind 3, first is that comment list's adapter) has no child-tap branch:
        // its delete button (tv_delete_inner) deletes nothing.
        if (kind == 3) return
        // Every kind other than 3 that reaches this method must carry a MovieCommentFragment and a
        // CommentItemHolder; the holder is used only by the delete branch.
        val fragment = first as MovieCommentFragment
        val holder = second as CommentItemHolder
        val id = view.id
        // Taps on the praise icon or its count skip this block and reach CommentActionCallback
        // with action 0 at the end; report uses action 1, delete goes to
        // CommentDetailActionLambda, and ids other than tvHeadDefault or ll_out_comment end
        // without effect.
        if (id != R.id.ivPraiseBtn && id != R.id.tvPraiseNum) {
            if (id == R.id.imgReport) {
                fragment.performAction(CommentActionCallback(fragment, position, 1))
                return
            }
            if (id == R.id.tv_delete) {
                fragment.performAction(CommentDetailActionLambda(fragment, position, holder))
                return
            }
            if (id != R.id.tvHeadDefault && id != R.id.ll_out_comment) {
                return
            }
            val bundle = Bundle()
            // The same reply-click event goes to two loggers: straight to the analytics provider,
            // and to LogEventManager through a BundleParamsFunction wrapping the same bundle.
            AnalyticsProvider.getInstance().logEvent("detail_trailer_click_reply", bundle)
            LogEventManager.getInstance().logEvent("detail_trailer_click_reply", BundleParamsFunction(1, bundle))
            val viewModel = fragment.viewModel
            // position indexes the comment adapter's data directly, so it must be a top-level row;
            // commentBean, commentPosition and isChildReply are all set before getReplyTarget is
            // called.
            val bean = fragment.commentAdapter.data[position] as FilmCommentBean
            viewModel.commentBean = bean
            fragment.viewModel.commentPosition = position
            fragment.viewModel.isChildReply = false
            val bean1 = fragment.viewModel.getReplyTarget()
            val inputFragment = CommentReplyDialogFragment()
            val bundle1 = Bundle()
            // The reply target reaches the dialog as the serializable argument param1.
            bundle1.putSerializable("param1", bean1)
            inputFragment.arguments = bundle1
            // A sent reply goes to CallbackDelegate kind 8 here, and to kind 10
            // when it comes from the nested reply list.
            inputFragment.replyListener = CallbackDelegate(fragment, 8)
            val childFragmentManager = fragment.childFragmentManager
            DialogHelper.showSafely(inputFragment, childFragmentManager, "BottomCommentInputFragment")
            return
        }
        fragment.performAction(CommentActionCallback(fragment, position, 0))
    }

    /**
     * Kind 5 is a sport group's load-more request: the adapter's index callback loads the next page of that row. The
     * request is posted, so the row may have left the list (no position) when it runs.
     */
    override fun onLoadMore() {
        when (kind) {
            // Only kind 5 acts here; other kinds ignore load-more, and a missing index callback
            // also ends the request without a call.
            5 -> ((first as VideoMultiAdapter).indexCallback as IndexCallback?)
                ?.let { callback -> (second as BaseViewHolder).absoluteAdapterPosition.takeIf { it >= 0 }?.let(callback::onIndexChanged) }
        }
    }

    /**
     * Row taps, routed by kind; each branch casts first and second to the objects its kind was
     * built with.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val replyAdapter = first as MultiItemAdapter
                val holder = second as BaseViewHolder
                val bundle = Bundle()
                AnalyticsProvider.getInstance().logEvent("detail_trailer_click_reply", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "detail_trailer_click_reply")
                // The tapped reply comes from the nested adapter, but commentPosition is the outer
                // holder's binding position, so the parent comment's row is recorded while
                // commentBean is the tapped reply; isChildReply true separates this path from the
                // top-level one in onItemChildClick.
                val bean = adapter.data[position] as FilmCommentBean
                // Without a reply callback on the nested adapter, the tap is logged but no dialog
                // opens; the callback's fragment is the comment screen that owns the view model.
                val callback = replyAdapter.replyCallback as ContextualCallbackDispatcher?
                if (callback != null) {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    val commentFragment = callback.fragment as MovieCommentFragment
                    val viewModel = commentFragment.viewModel
                    viewModel.commentBean = bean
                    commentFragment.viewModel.commentPosition = bindingAdapterPosition
                    commentFragment.viewModel.isChildReply = true
                    val bean1 = commentFragment.viewModel.getReplyTarget()
                    val inputFragment = CommentReplyDialogFragment()
                    val bundle1 = Bundle()
                    bundle1.putSerializable("param1", bean1)
                    inputFragment.arguments = bundle1
                    inputFragment.replyListener = CallbackDelegate(commentFragment, 10)
                    val childFragmentManager = commentFragment.childFragmentManager
                    DialogHelper.showSafely(inputFragment, childFragmentManager, "BottomCommentInputFragment")
                }
            }

            4 -> {
                val multiAdapter = first as MultiTypeAdapter
                val channelAdapter = second as MultiItemAdapter
                // Live TV channel tap; a null inner callback on the outer adapter drops it.
                val callback = multiAdapter.inner as CallbackDelegate?
                if (callback != null) {
                    val data = channelAdapter.data
                    val liveTvFragment = callback.target as LiveTvFragment
                    val context = liveTvFragment.requireContext()
                    // Id and name are checked separately, so a channel with a name but no id still
                    // records the click without launching, and a channel with an id but no name
                    // launches without the event.
                    val id = (data[position] as Channel).id
                    if (id != null) {
                        LiveTvLauncher.start(id.toLong(), context)
                    }
                    val name = (data[position] as Channel).name
                    if (name != null) {
                        EventTracker.trackLiveTvClick(3, null, name, null)
                    }
                }
            }

            6 -> {
                val homeAdapter = first as VideoMultiAdapter
                val sportAdapter = second as SportVideoAdapter
                // Passes the tapped index together with the sport adapter's full data list, so the
                // receiver picks the item itself; with no list callback, nothing happens.
                val callback = homeAdapter.listCallback as ListCallback?
                callback?.onListChanged(position, sportAdapter.data)
            }

            10 -> {
                val tagAdapter = first as LevelTagAdapter
                val activity = second as VideoContentActivity
                // Only tags flagged as level tags react, opening the parental-control dialog on
                // the activity's fragment manager and logging its page view; other tags ignore the
                // tap.
                if ((tagAdapter.data[position] as VideoLevelTag).isLevelTag) {
                    val parentalFragment = ParentalControlDialogFragment()
                    val supportFragmentManager = activity.supportFragmentManager
                    DialogHelper.showSafely(parentalFragment, supportFragmentManager, "parentalDetailFragment")
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().logEvent("details_years_page_view", bundle)
                    AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "details_years_page_view")
                }
            }

            11 -> {
                val list = first as List<*>
                val activity = second as VideoContentActivity
                // Season tap: positions past the list and the season already showing are ignored.
                if (position < list.size) {
                    val bean = list[position] as MovieResult.SeasonBean
                    if (bean.isCurrent != true) {
                        // Before the other season opens, the encrypted default MMKV store drops
                        // the last_season key for that season's movie id; movieId 123, for
                        // example, gives last_season123.
                        val key = "last_season" + bean.movieId
                        val mmkv = MMKV.defaultMMKV(1, "<mmkv-crypt-key>")
                        mmkv.enableAutoKeyExpire(0)
                        mmkv.remove(key)
                        VideoContentLauncher.startVideoActivity(activity, bean.movieId, inputType = "460")
                        EventTracker.logDetailMainEvent(status = 16)
                    }
                }
            }

            12 -> {
                val list = first as ArrayList<*>
                val activity = second as VideoContentActivity
                // position indexes the captured episode list directly and is also handed to the
                // player together with the bean.
                val bean = list[position] as MovieResult.EpisodeBean
                (activity.getPlayer() as DetailPlayer).clickEpRecommend(position, bean)
            }

            13 -> {
                val action = first as ClarityItemClickAction
                val fragment = second as BottomSelectDefinitionFragment
                // The clarity action runs with the row index before the sheet is dismissed.
                action.invoke(position)
                fragment.dismiss()
            }

            14 -> {
                val activity = first as VideoContentActivity
                val trackLanguageId = second as Ref.LongRef
                // The subtitle popup closes first, whatever row was tapped; a null popup is
                // skipped.
                val window = activity.subtitlePopup
                window?.dismiss()
                // Row 0 goes back to the subtitle choice for the audio language held in
                // trackLanguageId; other rows are TrackBean entries whose obj must be a
                // MovieResult.Subtitle to have any effect.
                if (position == 0) {
                    if (activity.isAiSubtitle) {
                        // An active AI-subtitle session ends with a type 2 report of its length in
                        // whole seconds: a start at 10 000 ms and a tap at 75 500 ms give 65 500
                        // ms, reported as 65.
                        val duration = System.currentTimeMillis() - activity.aiSubtitleStartTime
                        val subtitle = activity.viewModel.getSelectedSubtitle()
                        val title = subtitle?.title
                        val movie = activity.viewModel.movie
                        val movieId = movie?.id
                        val seconds = duration / 1000
                        EventTracker.reportPlayerAiSub(2, movieId, title, seconds)
                        LogUtil.d("aiTime==end===11====$seconds===$title")
                    }
                    activity.isAiSubtitle = false
                    activity.applySubtitleSelection(trackLanguageId.element)
                } else {
                    (activity.getPlayer() as DetailPlayer).setSubtitleViewVisible(true)
                    // The subtitle view is shown before the row is checked, so a row that is not a
                    // TrackBean still leaves it visible.
                    val bean = adapter.data[position] as? TrackBean
                    if (bean != null) {
                        val obj = bean.obj
                        if (obj is MovieResult.Subtitle) {
                            // getSelectedSubtitle is read before subtitleLanguageId changes below,
                            // so the end report names the subtitle being left.
                            if (activity.isAiSubtitle) {
                                val duration = System.currentTimeMillis() - activity.aiSubtitleStartTime
                                val subtitle = activity.viewModel.getSelectedSubtitle()
                                val title = subtitle?.title
                                val movie = activity.viewModel.movie
                                val movieId = movie?.id
                                val seconds = duration / 1000
                                EventTracker.reportPlayerAiSub(2, movieId, title, seconds)
                                LogUtil.d("aiTime==end===2222===$seconds----$title")
                            }
                            val ai = bean.isAI
                            // isAI must be exactly 1 to count; null or any other value clears the
                            // AI flag.
                            val isAi = ai != null && ai == 1
                            activity.isAiSubtitle = isAi
                            if (isAi) {
                                val name = bean.name
                                val movie = activity.viewModel.movie
                                EventTracker.reportPlayerAiSub(1, movie?.id, name)
                                LogUtil.d("aiTime==click===111===----$name")
                            }
                            // The start time resets on every subtitle pick, AI or not, so the next
                            // end report measures from this tap.
                            activity.aiSubtitleStartTime = System.currentTimeMillis()
                            HashUtils.logValue("aiTime==startTime===", activity.aiSubtitleStartTime)
                            val languageId = obj.languageId
                            val element = trackLanguageId.element
                            EventTracker.logPlayerEvent(type = 13)
                            val viewModel = activity.viewModel
                            // The view model gets both the subtitle language and the audio-track
                            // language before loadSubtitle(false) runs.
                            viewModel.subtitleLanguageId = languageId
                            viewModel.trackLanguageId = element
                            viewModel.loadSubtitle(false)
                            val episode = activity.viewModel.getCurrentEpisode()
                            if (episode != null) {
                                // -1 means the subtitles belong to the episode, not to an audio track
                                if (element != -1L) {
                                    val tracks = episode.tracks
                                    if (tracks != null) {
                                        // Only tracks whose language id equals trackLanguageId are
                                        // touched; their subtitles get isSelected true just where
                                        // languageId matches, which clears earlier picks in that
                                        // track.
                                        for (track in tracks) {
                                            val trackLangId = track.languageId
                                            if (trackLangId == null || element != trackLangId) {
                                                continue
                                            }
                                            val subtitles = track.subtitles
                                            if (subtitles != null) {
                                                for (subtitle in subtitles) {
                                                    subtitle.isSelected = subtitle.languageId == languageId
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Episode-level subtitles follow the same rule: only the
                                    // matching language stays selected.
                                    val subtitles = episode.subtitles
                                    if (subtitles != null) {
                                        for (subtitle in subtitles) {
                                            subtitle.isSelected = subtitle.languageId == languageId
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            15 -> {
                val activity = first as VideoContentActivity
                val window = second as ListPopup
                val speedList = activity.speedList
                // The tapped speed is read before any flags change; if several entries were
                // selected, the loop keeps the last one as previous.
                val bean = speedList[position]
                var previous: com.nornelix.daqiandy.bean.SpeedBean? = null
                for (item in speedList) {
                    if (item.isSelected) {
                        previous = item
                    }
                }
                for (item in speedList) {
                    item.isSelected = false
                }
                bean.isSelected = true
                activity.getPlayer().setSpeed(bean.speed, bean.text)
                // With no previous selection the old speed counts as 0, so a first pick of a
                // nonzero speed is logged; tapping the current speed again logs nothing.
                val previousSpeed: Number = if (previous != null) previous.speed else 0
                if (previousSpeed != bean.speed) {
                    EventTracker.logPlayerEvent(bean.speed.toString(), type = 3)
                }
                val string = activity.getString(R.string.player_toast_open)
                val string1 = activity.getString(R.string.player_toast_speed)
                val builder = SpannableStringBuilder(string + " " + bean.text + " " + string1)
                val color = activity.resources.getColor(R.color.player_speed_txt)
                val length = string.length
                // The colour span starts at the end of the first string and covers the space plus
                // the speed text: with a 4-character opening string and text 1.5X, it spans
                // indices 4 to 9, the space and 1.5X.
                val end = bean.text.length + length + 1
                builder.setSpan(ForegroundColorSpan(color), length, end, 33)
                // The toast shows for 4000 ms only when the player's screen is 1; the danmaku
                // speed update and the popup dismissal happen either way.
                if (activity.getPlayer().screen == 1) {
                    activity.getPlayer().playToast(builder, 4000L, true)
                }
                (activity.getPlayer() as DetailPlayer).setDanmakuSpeed(bean)
                window.dismiss()
            }


            17 -> {
                val fragment = first as EpisodeGroupFragment
                val seasonAdapter = second as SeasonTabAdapter
                // The chosen group is copied into currentEpisodes with toMutableList, so adding or
                // removing entries there leaves averageAssignList unchanged.
                fragment.currentEpisodes = fragment.averageAssignList[position].toMutableList()
                seasonAdapter.selectedPosition = position
                seasonAdapter.notifyDataSetChanged()
                // Both modes refresh the selection first, then only the adapter for the current
                // mode gets the new episodes; a null adapter is skipped.
                if (fragment.isGridMode) {
                    fragment.refreshSelection()
                    fragment.gridAdapter?.setList(fragment.getDisplayEpisodes())
                } else {
                    fragment.refreshSelection()
                    fragment.listAdapter?.setList(fragment.getDisplayEpisodes())
                }
            }

            18 -> {
                val fragment = first as ResolutionTrackSheet
                val lastClickTime = second as Ref.LongRef
                // A null or non-positive size counts as no downloadable resource and ends with a
                // toast.
                val size = (fragment.getVideoAdapter().data[position] as MovieResult.VideoBean).size
                if ((size ?: 0L) <= 0L) {
                    ToastUtil.show(fragment, fragment.getString(R.string.download_no_resource))
                } else {
                    val downIcon = view.findViewById<ImageView>(R.id.img_down)
                    // The sheet's track must be set here, or the !! throws.
                    val track = fragment.track!!
                    // A track in state 3 gets only the download_task_finish toast.
                    if (track.state == 3) {
                        ToastUtil.show(fragment, AppContextHelper.getContext().getString(R.string.download_task_finish))
                    } else if (System.currentTimeMillis() - lastClickTime.element >= 3000L) {
                        lastClickTime.element = System.currentTimeMillis()
                        val downloadViewModel = fragment.downloadViewModel
                        // The download runs through the view model's launch with a
                        // DownloadClickBlock holding the fragment, the row's download icon and its
                        // position; nothing starts when downloadViewModel is null.
                        downloadViewModel?.launch(
                            DownloadClickBlock(fragment, downIcon, position, null),
                            { },
                            { },
                            true,
                            true
                        )
                    }
                }
            }

            19 -> {
                val fragment = first as BottomFilmDownloadFragment
                val lastClickTime = second as Ref.LongRef
                // clickPosition is stored before the finished and 3000 ms checks, so it changes
                // even when the tap goes no further.
                fragment.clickPosition = position
                view.findViewById<ImageView>(R.id.img_down)
                val track = fragment.track!!
                if (track.state == 3) {
                    ToastUtil.show(fragment, AppContextHelper.getContext().getString(R.string.download_task_finish))
                } else if (System.currentTimeMillis() - lastClickTime.element >= 3000L) {
                    lastClickTime.element = System.currentTimeMillis()
                }
            }


            21 -> {
                val fragment = first as FilmDetailFragment
                val categoryAdapter = second as CategoryAdapter
                // The movie action report with code 180 and the current movie id goes out before
                // the tapped item is read.
                DataPlatformManager.getInstance().reportMovieAction(180, fragment.viewModel.movieId.toString())
                val content = categoryAdapter.data[position] as CategoryHomeContent
                EventTracker.logDetailMainEvent(status = 10)
                val movieType = content.movieType
                // movieType 4 opens the short-video screen; null or any other type opens the video
                // detail screen, both with the item's redirectId.
                if (movieType == null || movieType != 4) {
                    VideoContentLauncher.startVideoActivity(fragment.context, content.redirectId, inputType = "430")
                } else {
                    NavHelper.openShortVideo(fragment.context, content.redirectId)
                }
            }

            22 -> {
                val list = first as List<*>
                val fragment = second as FilmDetailFragment
                val bean = list[position] as MovieResult.ActorBean
                // Actor tap opens the character topic for the bean's id and logs the bean's
                // isDirector flag as isOff.
                NavHelper.openCharacterTopic(fragment.requireContext(), bean.id)
                EventTracker.logDetailMainEvent(isOff = bean.isDirector, status = 6)
            }



            25 -> {
                val listener = first as BitRateSelectListener
                val window = second as ListPopup
                // Bit-rate choice: the listener runs with the row index before the popup closes;
                // kind 27 repeats this exactly, and kinds 26 and 28 do the same with a bottom
                // sheet.
                listener.invoke(position)
                window.dismiss()
            }

            26 -> {
                val listener = first as BitRateSelectListener
                val fragment = second as BottomSelectDefinitionFragment
                listener.invoke(position)
                fragment.dismiss()
            }

            27 -> {
                val listener = first as BitRateSelectListener
                val window = second as ListPopup
                listener.invoke(position)
                window.dismiss()
            }

            28 -> {
                val listener = first as BitRateSelectListener
                val fragment = second as BottomSelectDefinitionFragment
                listener.invoke(position)
                fragment.dismiss()
            }

            else -> {
                // Any kind not matched above lands here and must carry the local-play subtitle
                // popup and activity; the popup closes before anything else.
                val window = first as SubtitlePopup
                val activity = second as LocalContentPlayActivity
                window.dismiss()
                if (position == 0) {
                    if (activity.isAiSubtitle) {
                        val duration = System.currentTimeMillis() - activity.aiSubtitleStartTime
                        val subtitle = activity.viewModel.getSelectedSubtitle()
                        val title = subtitle?.title
                        // The local film's movieId is parsed as a long only when a report is made;
                        // a non-numeric id makes parseLong throw NumberFormatException.
                        val movieId = java.lang.Long.parseLong(activity.filmEntity.movieId)
                        val seconds = duration / 1000
                        EventTracker.reportPlayerAiSub(2, movieId, title, seconds)
                        LogUtil.d("aiTime==end===11====$seconds===$title")
                    }
                    activity.isAiSubtitle = false
                    (activity.binding as LocalPlayActivityBinding).player.setLocaleSubtitleViewVisible(false)
                    // Row 0 clears the AI flag, hides the local subtitle view and restores the
                    // original language id before refreshSubtitle runs.
                    activity.viewModel.subtitleLanguageId = activity.originSubtitleLanguageId
                    activity.viewModel.refreshSubtitle()
                } else {
                    val bean = adapter.data[position] as? TrackBean
                    if (bean != null) {
                        val obj = bean.obj
                        // Only SubtitleEntity rows act; the AI timing follows the same rules as
                        // the online branch, then selectSubtitle gets the language id and the
                        // local subtitle view is shown afterwards.
                        if (obj is SubtitleEntity) {
                            if (activity.isAiSubtitle) {
                                val duration = System.currentTimeMillis() - activity.aiSubtitleStartTime
                                val subtitle = activity.viewModel.getSelectedSubtitle()
                                val title = subtitle?.title
                                val movieId = java.lang.Long.parseLong(activity.filmEntity.movieId)
                                val seconds = duration / 1000
                                EventTracker.reportPlayerAiSub(2, movieId, title, seconds)
                                LogUtil.d("aiTime==end===2222===$seconds----$title")
                            }
                            val ai = bean.isAI
                            val isAi = ai != null && ai == 1
                            activity.isAiSubtitle = isAi
                            if (isAi) {
                                val name = bean.name
                                EventTracker.reportPlayerAiSub(1, java.lang.Long.parseLong(activity.filmEntity.movieId), name)
                                LogUtil.d("aiTime==click===111===----$name")
                            }
                            activity.aiSubtitleStartTime = System.currentTimeMillis()
                            HashUtils.logValue("aiTime==startTime===", activity.aiSubtitleStartTime)
                            val languageId = obj.languageId
                            activity.viewModel.selectSubtitle(languageId)
                            (activity.binding as LocalPlayActivityBinding).player.setLocaleSubtitleViewVisible(true)
                        }
                    }
                }
            }
        }
    }
}
