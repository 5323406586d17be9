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
 * The branches of [CallbackDispatcher.onItemClick] for kinds 16 (the season episode picker), 23 and
 * 24 (the track language and video lists), which no app code
 * constructs and which read members that stand nowhere in the tree. They stay out of the build,
 * unchanged, until a screen builds a CallbackDispatcher of such a kind.
 */
internal class CallbackDispatcherUnstarted(val first: Any, val second: Any, val kind: Int) {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            16 -> {
                val fragment = first as SeasonEpisodeSelectFragment
                val seasonAdapter = second as SeasonTabAdapter
                val viewModel = fragment.viewModel
                val groups = fragment.viewModel.seasonGroups
                // The cast relies on toMutableList returning an ArrayList, which the standard
                // library does for a collection. The episodes are a copy, so later edits leave
                // seasonGroups unchanged.
                viewModel.episodes = groups?.get(position)?.toMutableList() as ArrayList<SeasonEpisodeBean>
                if (fragment.viewModel.episodes != null) {
                    fragment.viewModel.seasonPosition = position
                    seasonAdapter.selectedPosition = position
                    seasonAdapter.notifyDataSetChanged()
                    // Only the adapter for the current display mode is refreshed.
                    if (fragment.viewModel.isGridMode) {
                        val gridAdapter = fragment.gridAdapter
                        if (gridAdapter != null) {
                            val episodes = fragment.viewModel.episodes!!
                            gridAdapter.F(episodes)
                        }
                    } else if (fragment.listAdapter != null) {
                        val episodes = fragment.viewModel.episodes!!
                        fragment.updateListEpisodes(episodes)
                    }
                }
            }
            23 -> {
                val languageAdapter = first as TrackLanguageAdapter
                val sheet = second as ResolutionTrackSheet
                languageAdapter.selectedPosition = position
                val tracks = sheet.tracks
                // With no track list, the selection becomes null and loadVideos receives a null
                // language id.
                sheet.selectedTrack = if (tracks != null) tracks[position] as MovieResult.Track else null
                languageAdapter.notifyDataSetChanged()
                // The video choice is reset before loadVideos runs for the newly picked language.
                sheet.isVideoSelected = false
                val track = sheet.selectedTrack
                sheet.loadVideos(track?.languageId)
            }
            24 -> {
                val resolutionAdapter = first as ResolutionAdapter
                val sheet = second as ResolutionTrackSheet
                resolutionAdapter.selectedPosition = position
                val videos = sheet.videos
                if (videos != null) {
                    videos[position] as MovieResult.VideoBean
                }
                resolutionAdapter.notifyDataSetChanged()
            }
            else -> null
        }
    }
}
