package app.dispatch

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.adapter.CategoryAdapter
import app.adapter.LevelTagAdapter
import app.adapter.ResolutionAdapter
import app.adapter.SeasonTabAdapter
import app.adapter.TrackLanguageAdapter
import app.analytics.EventTracker
import app.binding.LocalPlayActivityBinding
import dialog.DialogHelper
import logging.LogUtil
import navigation.NavHelper
import app.listener.BasePopup as ListPopup
import app.popup.SubtitlePopup
import tracking.AnalyticsProvider
import app.toast.ToastUtil
import com.alibaba.fastjson2.codec.FieldInfo
import java.util.function.Consumer
import com.alibaba.fastjson2.reader.ObjectReaderProvider
import com.alibaba.fastjson2.util.BeanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.bean.VideoLevelTag
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.EpisodeGroupFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.fragment.SeasonEpisodeSelectFragment
import com.nornelix.daqiandy.ui.livetv.BitRateSelectListener
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.nornelix.daqiandy.ui.parental.ParentalControlDialogFragment
import com.hugewaves.vidiwave.R
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * The parts of [CallbackDispatcher] that serve kinds the app never constructs: CameraX's
 * initialisation and surface completers, the image-available relay, the JSON readers' field
 * consumers, and the item clicks of kinds 10, 16, 17, 19, 21 to 26 and the last branch, moved out
 * of CallbackDispatcher. This file stays out of the build.
 */
class CallbackDispatcherLibraryInternals(
    val first: Any,
    val second: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    OnItemChildClickListener,
    Consumer<Any?>,
    OnItemClickListener {


    /**
     * Kind 7 and all other kinds take different types for first and second, and o1 must be a
     * Method in both.
     */
    override fun accept(o1: Any?) {
        when (kind) {
            7 -> ObjectReaderProvider.c(first as Annotation, second as FieldInfo, o1 as Method)
            else -> BeanUtils.d(first as String, second as Array<Method>, o1 as Method)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val runtime = first as CameraRuntime
                val context = second as Context
                val executor = runtime.cameraExecutor
                // The start time is taken on the calling thread before the task is queued, so any
                // time measured from it includes the wait on the camera executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(CameraInitTask(runtime, context, executor, 1, completer, elapsedRealtime))
                "CameraX initInternal"
            }

            else -> {
                // The completer is not completed here. It is stored in the shared AtomicReference
                // so its holder can complete it later, and the hash code tells sessions apart in
                // the label.
                val session = first as SurfaceSession
                (second as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
                "SurfaceRequest-surface-recreation(" + session.hashCode() + ")"
            }
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val readerProxy = first as ImageReaderProxy
        val listener = second as ImageReaderProxy.OnImageAvailableListener
        // Forwards with the wrapping reader rather than the one that fired.
        listener.onImageAvailable(readerProxy)
    }

    /**
     * Each kind expects its own types in first and second. A mismatch throws ClassCastException at
     * the casts.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            10 -> {
                val tagAdapter = first as LevelTagAdapter
                val activity = second as VideoContentActivity
                // Only level tags react. The dialog is shown before the page-view event is logged.
                if ((tagAdapter.data[position] as VideoLevelTag).isLevelTag) {
                    val parentalFragment = ParentalControlDialogFragment()
                    val supportFragmentManager = activity.supportFragmentManager
                    DialogHelper.showSafely(parentalFragment, supportFragmentManager, "parentalDetailFragment")
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().logEvent("details_years_page_view", bundle)
                    EventLogHelper.logWithBundle(bundle, LogEventManager.getInstance(), "details_years_page_view")
                }
            }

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

            17 -> {
                val fragment = first as EpisodeGroupFragment
                val seasonAdapter = second as SeasonTabAdapter
                // This is a copy of the chosen group, so edits to currentEpisodes leave
                // averageAssignList unchanged.
                fragment.currentEpisodes = fragment.averageAssignList[position].toMutableList()
                seasonAdapter.selectedPosition = position
                seasonAdapter.notifyDataSetChanged()
                // refreshSelection runs before either adapter receives the episodes to show.
                if (fragment.isGridMode) {
                    fragment.refreshSelection()
                    fragment.gridAdapter?.G(fragment.getDisplayEpisodes())
                } else {
                    fragment.refreshSelection()
                    fragment.listAdapter?.G(fragment.getDisplayEpisodes())
                }
            }

            19 -> {
                val fragment = first as BottomFilmDownloadFragment
                val lastClickTime = second as Ref.LongRef
                fragment.clickPosition = position
                view.findViewById<ImageView>(R.id.img_down)
                // track must already be set here, because the !! throws otherwise.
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
                DataPlatformManager.getInstance().reportMovieAction(180, fragment.viewModel.movieId.toString(), fragment.sourceName)
                val content = categoryAdapter.data[position] as CategoryHomeContent
                EventTracker.logDetailMainEvent(status = 10)
                val movieType = content.movieType
                // Only movieType 4 opens the short-video screen. Null or any other type opens the
                // detail screen.
                if (movieType == null || movieType != 4) {
                    VideoContentLauncher.launch(fragment.context, content.redirectId, false, 0L, 0L, false, 0, 0L, 0, 0, "430", false, 6140)
                } else {
                    NavHelper.openShortVideo(fragment.context, content.redirectId, 0L, 28)
                }
            }

            22 -> {
                val list = first as List<*>
                val fragment = second as FilmDetailFragment
                val bean = list[position] as MovieResult.ActorBean
                NavHelper.openCharacterTopic(fragment.requireContext(), bean.id)
                EventTracker.logDetailMainEvent(isOff = bean.isDirector, status = 6)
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

            25 -> {
                val listener = first as BitRateSelectListener
                val window = second as ListPopup
                listener.invoke(position)
                window.dismiss()
            }

            26 -> {
                val listener = first as BitRateSelectListener
                val fragment = second as BottomSelectDefinitionFragment
                listener.invoke(position)
                fragment.dismiss()
            }

            else -> {
                val window = first as SubtitlePopup
                val activity = second as LocalContentPlayActivity
                window.dismiss()
                if (position == 0) {
                    if (activity.isAiSubtitle) {
                        val duration = System.currentTimeMillis() - activity.aiSubtitleStartTime
                        val subtitle = activity.viewModel.getSelectedSubtitle()
                        val title = subtitle?.title
                        // filmEntity.movieId must be a decimal number, or parseLong throws
                        // NumberFormatException.
                        val movieId = java.lang.Long.parseLong(activity.filmEntity.movieId)
                        val seconds = duration / 1000
                        EventTracker.reportPlayerAiSub(2, movieId, title, seconds)
                        LogUtil.d("aiTime==end===11====$seconds===$title")
                    }
                    activity.isAiSubtitle = false
                    (activity.binding as LocalPlayActivityBinding).playerView.setLocaleSubtitleViewVisible(false)
                    // In local play, row 0 restores originSubtitleLanguageId and refreshes, rather
                    // than closing subtitles.
                    activity.viewModel.subtitleLanguageId = activity.originSubtitleLanguageId
                    activity.viewModel.refreshSubtitle()
                } else {
                    val bean = adapter.data[position] as? TrackBean
                    if (bean != null) {
                        val obj = bean.obj
                        // Only SubtitleEntity rows react; any other object is ignored.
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
                            StringUtil.logValue(activity.aiSubtitleStartTime, "aiTime==startTime===")
                            val languageId = obj.languageId
                            activity.viewModel.selectSubtitle(languageId)
                            (activity.binding as LocalPlayActivityBinding).playerView.setLocaleSubtitleViewVisible(true)
                        }
                    }
                }
            }
        }
    }
}
