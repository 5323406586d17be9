@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.HandlerThread
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel2
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmrank.FilmRankActivity
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.widgets.PopupDismissHandler
import com.hugewaves.vidiwave.R
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import app.dispatch2.AppUtils as AudioHolder
import app.binding.FilmDetailBinding
import app.binding.FilmRankBinding2
import app.binding.GameWebViewBinding
import app.cache.CacheState
import app.consumer.StateConsumer
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ResultCompleter
import app.util3.AppHelper as ImageLoader
import androidx.media3.common.util.Assertions as Checks
import app.events.CompletionLatch as ConditionSignal
import media.LooperHandler
import app.events.SystemEventReceiver as NetworkChangeReceiver
import app.events.DetailStateHolder as NetworkStateMonitor
import app.media.StateContainer
import app.media.StateRunnable
import app.playlist.PlaylistEntry
import app.popup.FeedbackClickListener
import app.listener.CastScreenPopup as LikeFeedbackPopup
import app.selection.ItemGroup
import app.state.LiveStateHolder
import androidx.media3.common.Timeline as MediaTimeline
import ads.display.AdCallback
import app.adapter.CategoryItem
import common.LogOffConfirmViewModel
import app.view.hooks.ViewListeners

/**
 * The opcodes of [DispatchRunnable] that serve outside libraries (fragment transitions, audio,
 * CameraX, media3, Facebook's event retries, caches...), with the transition constructor, moved
 * out of DispatchRunnable, which keeps the app's own opcodes. This file stays out of the build.
 */
class DispatchRunnableLibraryInternals(
    val target: Any?,
    val argument: Any?,
    val opcode: Int
) : Runnable {

    /**
     * This builds the opcode 15 task, with the view as target and the rect as argument.
     */
    constructor(transition: androidx.fragment.app.TransitionEpicenter, view: View, rect: Rect) : this(view, rect, 15)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and argument to the types it expects. Pairing an opcode with
        // the wrong objects throws ClassCastException when the task runs.
        when (opcode) {
            0 -> {
                val scope = target as StateListener
                val listener = argument as androidx.camera.core.impl.ValueObserver
                listener.c(scope)
            }
            1 -> {
                val listener1 = target as LogOffConfirmViewModel
                val listener2 = argument as ResultCompleter<Any?>
                val Attributes = listener1.components
                val cache = Attributes.cache as CacheState
                // All four collections and the count are cleared under the cache's own lock.
                // Another holder of that lock therefore never sees them partly cleared, or sees
                // count disagree with them.
                synchronized(cache.lock) {
                    cache.entries.clear()
                    cache.pending.clear()
                    cache.released.clear()
                    cache.active.clear()
                    cache.count = 0
                }
                val cr = Attributes.events
                (cr as EventBuilder).reset()
                if (listener1.handlerThread != null) {
                    val executor = listener1.executor
                    if (executor is EntityCall) {
                        val lock = executor as EntityCall
                        // The isShutdown check and the shutdown call happen under the same lock.
                        synchronized(lock.lock) {
                            if (!lock.executorService.isShutdown) {
                                lock.executorService.shutdown()
                            }
                        }
                    }
                    // The executor is shut down before its handler thread quits.
                    listener1.handlerThread.quit()
                }
                // The completer is set last, so a waiter resumes only after the cache, events and
                // thread have been torn down.
                listener2.set(null)
            }
            2 -> {
                val notification = target as InviteRewardSuccess
                val method = argument as InviteRewardSuccess?
                notification.update()
                if (method != null) {
                    method.update()
                }
            }
            3 -> {
                val menuItem = target as CategoryItem
                val listener5 = argument as androidx.camera.core.impl.ValueObserver
                listener5.c(menuItem)
            }
            4 -> {
                val adapter1 = target as SoccerAdapter
                val event2 = argument as AdCallback
                adapter1.dispatch(event2)
            }
            5 -> {
                val context3 = target as Context
                val listener6 = argument as ConditionSignal
                // The audio manager is stored before the signal opens, so a thread waiting on the
                // signal finds it already assigned.
                AudioHolder.audioManager = context3.getSystemService("audio") as AudioManager?
                listener6.open()
            }
            6 -> {
                val view = target as SphericalGLSurfaceView
                val buffer = argument as SurfaceTexture
                // The old texture and surface are captured before the fields are replaced. They
                // are released only after every listener has been handed the new surface, so no
                // listener is left holding a released one.
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                val surface = Surface(buffer)
                view.surfaceTexture = buffer
                view.surface = surface
                for (listener in view.videoSurfaceListeners) {
                    listener.onVideoSurfaceCreated(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            8 -> {
                val coroutineScope = target as androidx.camera.core.impl.CameraInternal
                val keys = argument as Observer<Any?>
                coroutineScope.stateSource.cameraState.removeObserver(keys)
            }
            9 -> {
                val activity3 = target as androidx.camera.core.impl.CameraStateSource
                val method2 = argument as androidx.camera.core.impl.BusEventObserver
                activity3.cameraState.observeForever(method2)
            }
            10 -> {
                val window = target as androidx.camera.core.impl.CameraRepository
                val animator2 = argument as androidx.camera.core.impl.CameraInternal
                // Removal and teardown share the lock on camerasLock. When the last entry of releasingCameras
                // leaves, deinitCompleter is completed with null and then deinitCompleter and deinitFuture are
                // cleared. deinitCompleter!! relies on deinitCompleter being set while releasingCameras was non-empty.
                synchronized(window.camerasLock) {
                    window.releasingCameras.remove(animator2)
                    if (window.releasingCameras.isEmpty()) {
                        window.deinitCompleter!!.set(null)
                        window.deinitCompleter = null
                        window.deinitFuture = null
                    }
                }
            }
            11 -> {
                val record = target as Map.Entry<*, *>
                val event4 = argument as androidx.camera.core.impl.ValueEvent
                (record.key as androidx.camera.core.impl.ValueEventListener).onEvent(event4.value)
            }
            12 -> {
                val object1 = target as LiveStateHolder
                val event3 = argument as StateConsumer
                // The consumer is only called when the live data currently holds a value.
                val value = object1.liveData.value as androidx.camera.core.impl.ValueEvent?
                if (value != null) {
                    event3.accept(value.value)
                }
            }
            13 -> {
                val listener13 = target as ItemGroup?
                val builder2 = argument as EventBuilder
                val set = HashSet<Any?>()
                if (listener13 != null) {
                    set.addAll(listener13.items)
                }
                builder2.config as EventConfig
            }
            14 -> {
                val listener7: androidx.fragment.app.TransitionCallbackReceiver = target as androidx.fragment.app.FragmentTransitionListener
                val callback6 = argument as androidx.fragment.app.TransitionCallback
                listener7.a(callback6)
            }
            15 -> {
                val view1 = target as View
                androidx.fragment.app.TransitionEpicenter.getBoundsOnScreen(argument as Rect, view1)
            }
            16 -> {
                val obj2 = target as androidx.fragment.app.OperationGroup
                val holders = argument as ViewGroup
                val listener8 = obj2.operations.iterator()
                while (listener8.hasNext()) {
                    val result5 = listener8.next().operation
                    val view2 = result5.fragment.getView()
                    if (view2 != null) {
                        ViewStateApplier.applyState(result5.finalState, view2, holders)
                    }
                }
            }
            17 -> {
                val queue = target as androidx.lifecycle.DispatchQueue
                val result7 = argument as Runnable
                queue.enqueue(result7)
            }
            18 -> {
                val source = target as androidx.media3.exoplayer.PlayerImplState
                val listener2_1 = argument as androidx.media3.exoplayer.PlaybackInfoUpdate
                source.pendingOperationAcks -= listener2_1.operationAcks
                val pending = source.pendingOperationAcks
                if (listener2_1.positionDiscontinuity) {
                    source.pendingDiscontinuityReason = listener2_1.discontinuityReason
                    source.pendingDiscontinuity = true
                }
                // Only applied once no acknowledged operations are outstanding
                if (pending == 0) {
                    val newTimeline = (listener2_1.playbackInfo as androidx.media3.exoplayer.PlaybackInfoSnapshot).timeline
                    // When the timeline goes from non-empty to empty, maskingWindowIndex resets to -1 and maskingWindowPositionMs to 0.
                    if (!source.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        source.maskingWindowIndex = -1
                        source.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val list = Arrays.asList(*(newTimeline as androidx.media3.exoplayer.PlaylistTimelineBase).timelines)
                        // The new timeline must supply exactly one entry per element of mediaSourceHolderSnapshots. A size
                        // mismatch makes checkState throw before any entry is assigned.
                        Checks.checkState(list.size == source.mediaSourceHolderSnapshots.size)
                        for (i in 0 until list.size) {
                            (source.mediaSourceHolderSnapshots[i] as androidx.media3.exoplayer.MediaSourceHolderSnapshot).timeline = list[i] as MediaTimeline
                        }
                    }
                    var discontinuity = true
                    // -9223372036854775807L equals Long.MIN_VALUE + 1. It stays as the position
                    // whenever no discontinuity position is worked out, including when the update
                    // did not latch pendingDiscontinuity.
                    var positionUs = -9223372036854775807L
                    if (source.pendingDiscontinuity) {
                        val info = listener2_1.playbackInfo as androidx.media3.exoplayer.PlaybackInfoSnapshot
                        // The update only counts as a discontinuity when it names a different periodId
                        // than the current one, or a requestedPositionUs that differs from the current positionUs.
                        if (info.periodId == source.playbackInfo.periodId && info.requestedPositionUs == source.playbackInfo.positionUs) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            if (!newTimeline.isEmpty() && !info.periodId.isAd()) {
                                val period = source.period
                                newTimeline.getPeriodByUid(info.periodId.periodUid, period)
                                // The position is shifted into the timeline's frame by the period
                                // offset. For example, requestedPositionUs = 2_000_000 and positionInWindowUs = 500_000 give
                                // positionUs = 2_500_000. Ads and empty timelines keep requestedPositionUs
                                // unchanged.
                                positionUs = info.requestedPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = info.requestedPositionUs
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        discontinuity = false
                    }
                    source.pendingDiscontinuity = false
                    source.updatePlaybackInfo(listener2_1.playbackInfo as androidx.media3.exoplayer.PlaybackInfoSnapshot, 1, discontinuity, source.pendingDiscontinuityReason, positionUs, -1, false)
                }
            }
            19 -> {
                val encoder = target as androidx.media3.exoplayer.hls.HlsSampleStreamOwner
                val enumConstant = argument as androidx.media3.exoplayer.hls.HlsRendition
                val holder = encoder.playlistTracker
                val popUpPlayerStyle: Uri = enumConstant.url
                ((holder.value as androidx.media3.exoplayer.hls.HlsPlaylistBundles).playlists.bundles[popUpPlayerStyle] as PlaylistEntry).refresh(true)
            }
            20 -> {
                val defaultAudioSink = target as StateContainer
                val audioSinkConfiguration = argument as androidx.media3.exoplayer.ValueStateChange
                defaultAudioSink.state = audioSinkConfiguration.apply(defaultAudioSink.state)
                val newState = defaultAudioSink.state
                val task = StateRunnable(defaultAudioSink, newState, 1)
                val looperHandler = defaultAudioSink.looperHandler as LooperHandler
                // The new state is stored whether or not its thread is alive. It is only posted to
                // the handler while the handler's looper thread is still alive.
                if (looperHandler.handler.looper.thread.isAlive) {
                    looperHandler.post(task)
                }
            }
            23 -> {
                val mediaPlayer = target as MediaPlayer
                val handlerThread = argument as HandlerThread
                mediaPlayer.setSurface(null)
                mediaPlayer.release()
                handlerThread.quit()
            }
            24 -> {
                val module = target as Int?
                val events = argument as Collection<Nothing>
                // Only retryable codes that are not acceptable are handled. Events go back to the
                // front of the list and the retry count counts the re-queues. Once it reaches 5,
                // the next call clears the list and resets the count to 0 instead of re-queuing.
                val requests = com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
                if (!requests.ACCEPTABLE_HTTP_RESPONSE.contains(module)
                    && requests.RETRY_EVENTS_HTTP_RESPONSE.contains(module)
                ) {
                    if (requests.currentRetryCount >= 5) {
                        requests.transformedEvents.clear()
                        requests.currentRetryCount = 0
                    } else {
                        requests.transformedEvents.addAll(0, events)
                        requests.currentRetryCount++
                    }
                }
            }
        }
    }
}
