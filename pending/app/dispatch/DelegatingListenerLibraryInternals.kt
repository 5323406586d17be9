package app.dispatch

import actions.ClickActionWrapper
import app.adapter.ClickHandler
import android.view.View
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.ValueObserver
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.CameraRepository
import androidx.core.view.o2_2
import androidx.core.view.y_2
import androidx.credentials.playservices.c_2
import androidx.credentials.playservices.d_2
import androidx.credentials.playservices.e_2
import androidx.credentials.playservices.f_2
import androidx.media3.exoplayer.f0_2
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import asyncfutures.AsyncTransform
import asyncfutures.ImmediateFutures
import java.util.function.ToIntFunction
import java.util.function.ToLongFunction
import com.alibaba.fastjson2.writer.ObjectWriters
import com.google.android.gms.tasks.OnSuccessListener
import com.nornelix.daqiandy.ui.filter.FilterFragment
import concurrent.FutureAdapter
import eventutil.ListenerEvent
import executors.ExecutorProvider
import futures.FutureCompleter
import futures.FutureResolver
import graphics.InsetValues
import insets.InsetsTracker
import kotlinx.coroutines.m0_2
import listenable.ListenableTask
import player.PlaybackMetadata
import player.PlayerEventListener
import player.TimedMetadata
import text.CueList

/**
 * The outside libraries' callbacks once folded into [DelegatingListener]: CameraX's shutdown and
 * image readers, Kotlin's deferred futures, the credentials library's results, media3's listener
 * events, window insets, the JSON writers and the futures transform; search queries through a
 * media3 decoder. No app code builds them; this file stays out of the build.
 */
class DelegatingListenerLibraryInternals(
    val target: Any,
    val kind: Int,
) : FutureResolver,
    SearchQueryListener,
    ValueObserver,
    y_2,
    AsyncTransform,
    OnSuccessListener<Any?>,
    ListenerEvent,
    ToIntFunction<Any?> {
    override fun onQuery(query: SearchQuery) {
        (target as ClickActionWrapper).perform(query)
    }

    override fun apply(v: Any?): ListenableTask =
        (target as ClickHandler).invoke(v) as ListenableTask

    @Suppress("UNCHECKED_CAST")
    override fun applyAsInt(value: Any?): Int = ObjectWriters.a(target as ToLongFunction<Any?>, value)

    /**
     * The returned string only labels the completer. Which future is completed, and when, depends
     * on kind.
     */
    override fun attachCompleter(completer: FutureCompleter): Any =
        when (kind) {
            0 -> {
                val c0 = target as CameraCore
                c0.coordinator.onShutdown()
                val repository = c0.cameraRepository
                // The check on b, creation of deinitFuture and clearing of b all run under repository.camerasLock. This
                // keeps concurrent shutdowns from creating a second pending future or releasing
                // the same camera twice.
                val future: ListenableTask = synchronized(repository.camerasLock) {
                    // With nothing in b, a second shutdown reuses deinitFuture if one is still pending, or
                    // otherwise gets ImmediateFutures.nullFuture.
                    if (repository.b.isEmpty()) {
                        repository.deinitFuture ?: ImmediateFutures.nullFuture
                    } else {
                        var pending = repository.deinitFuture
                        if (pending == null) {
                            // deinitFuture is created once and shared by later calls. Kind 6 stores its
                            // completer on the same repository under the same lock.
                            pending = FutureAdapter.create(DelegatingListener(repository, 6))
                            repository.deinitFuture = pending
                        }
                        // Cameras are copied into releasingCameras before release starts, because b is cleared
                        // below while releases may still be running.
                        repository.releasingCameras.addAll(repository.b.values)
                        @Suppress("UNCHECKED_CAST")
                        for (camera in repository.b.values as Collection<CameraInternal>) {
                            camera.release().addListener(
                                DelegatingRunnable(repository, camera, 10),
                                ExecutorProvider.directExecutor(),
                            )
                        }
                        repository.b.clear()
                        pending
                    }
                }
                // The caller's completer is only settled after the repository future ends, on the
                // core's own executor.
                future.addListener(DelegatingRunnable(c0, completer, 1), c0.executor)
                "CameraX shutdownInternal"
            }

            6 -> {
                val repository = target as CameraRepository
                // The completer is written under the same lock the kind 0 path holds, so it is
                // visible to code that later reads deinitCompleter under that lock.
                synchronized(repository.camerasLock) {
                    repository.deinitCompleter = completer
                }
                "CameraRepository-deinit"
            }

            else -> {
                val d = target as m0_2
                d.invokeOnCompletion(a_2(completer, d))
                "Deferred.asListenableFuture"
            }
        }

    override fun c(cameraItem: f1_2) {
        val list = target as ImageReaderWrapper
        // The pending count is raised under the lock before the image is handed on, so code
        // reading it under the lock sees this image as pending first.
        synchronized(list.lock) {
            list.pendingImageCount++
        }
        list.onImageIncoming(cameraItem)
    }


    override fun invoke(listener: Any?) {
        when (kind) {
            12 -> (listener as PlayerEventListener).onMediaMetadataChanged(target as PlaybackMetadata)
            13 -> (listener as PlayerEventListener).onCues(target as CueList)
            // Metadata is read from the target's own field at dispatch time, not captured when
            // this listener was created.
            14 -> (listener as PlayerEventListener).onMediaMetadataChanged((target as f0_2).a.Q)
            else -> (listener as PlayerEventListener).onMetadata(target as TimedMetadata)
        }
    }

    override fun j(
        view: View,
        g_info: o2_2,
    ): o2_2 {
        val insetsTracker = target as InsetsTracker
        val beans = insetsTracker.callbacks
        val windowInsets = g_info.a
        val width = InsetValues.combine(windowInsets.f(519), windowInsets.f(64))
        val height = InsetValues.combine(windowInsets.g(519), windowInsets.g(64))
        // Both stored values are replaced whenever either combined value changes, so each later
        // call compares against the latest pair.
        if (!width.equals(insetsTracker.lastInsets) || !height.equals(insetsTracker.lastInsetsIgnoringVisibility)) {
            insetsTracker.lastInsets = width
            insetsTracker.lastInsetsIgnoringVisibility = height
            val index = beans.size - 1
            // Each registered callback is told of the changed insets, the last registered first.
            for (i in index downTo 0) {
                (beans[i] as InsetsTracker.Callback).onInsetsChanged(width, height)
            }
        }
        // The same insets object is returned as received.
        return g_info
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            8 -> (target as e_2).invoke(result)
            9 -> (target as d_2).invoke(result)
            10 -> (target as f_2).invoke(result)
            else -> (target as c_2).invoke(result)
        }
    }
}
