/*
 * Runs one deferred action chosen by an integer kind, so a single Runnable class can be posted for
 * many unrelated callbacks. The constructor fixes target, argument and kind, and run() casts
 * target and argument to the types its branch expects. A mismatched pair therefore fails with
 * ClassCastException only when the task runs, not when it is built. The branches share no state;
 * each one acts only on the objects it is given.
 */
package app.task3

// Outside libraries' internals, whole: every kind of this DispatchTask serves CameraX's texture
// view, media3, WorkManager (foreground info, the constraint-tracking worker), Vungle, the banner
// pager, IronSource or TheRouter. No app code constructs it; only DispatchRunnable (app.dispatch5),
// also library internals, does. This file stays out of the build.

import android.os.Bundle
import androidx.media3.exoplayer.d0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.q_2
import app.callback.TaskCallback
import app.constraints.ConstraintFlags
import app.dispatch.AdCallback
import app.dispatch.AppHelpers
import app.dispatch4.PlayerComponent
import app.events.ComponentInfo
import app.events.ResultConsumer
import app.foreground.ForegroundInfoRequest
import app.future.CancelledState
import app.future.ResultFuture
import app.loading.LoadListener
import app.loading.LoadResult
import app.media.MediaFormat2
import app.playback.PlaybackEvent
import app.routing.ActionRegistry
import app.task4.PendingResult
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.therouter.router.g_2
import com.vungle.ads.internal.util.p_2
import com.zhpan.bannerview.BannerViewPager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several small callbacks, chosen by [kind], on [target] with [argument].
 */
class DispatchTask(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 through 8 each have their own branch, and any other value, negative ones
        // included, reaches the else branch, which expects a PlayerComponent target.
        when (kind) {
            0 -> {
                val holder = target as TextureViewHolder
                // The callback is cleared only when this exact listener instance is registered,
                // compared by identity, so a task posted for an earlier listener cannot unregister
                // a newer one.
                val listener = argument as AdCallback?
                if (holder.callback != null && holder.callback === listener) {
                    holder.callback = null
                    holder.callbackState = null
                }
                // The pending task is cancelled and dropped whether or not the listener matched,
                // so every run of kind 0 leaves the holder with no pending task.
                val pending = holder.pendingTask
                if (pending != null) {
                    pending.cancel()
                    holder.pendingTask = null
                }
            }

            // Kinds 1 and 2 pass the argument, which may be null, straight to the target's single
            // callback.
            1 -> {
                (target as ResultConsumer).accept(argument as LoadResult?)
            }

            2 -> {
                (target as LoadListener).onEvent(argument as PlaybackEvent?)
            }

            3 -> {
                val context = target as ForegroundInfoRequest
                val future = argument as ResultFuture
                when {
                    // A request whose own future is already cancelled gets its result future
                    // cancelled too, so getForegroundInfoAsync is never called for it.
                    context.future.state is CancelledState -> future.cancel(true)
                    else -> future.setFuture(context.worker.getForegroundInfoAsync())
                }
            }

            // Kinds 4 to 6 pass target and argument unchanged, nulls included, to p_2.a,
            // BannerViewPager.a or LevelPlayNativeAd.e.
            4 -> {
                p_2.a(
                    target as String?,
                    argument as TaskCallback?
                )
            }

            5 -> {
                BannerViewPager.a(target as BannerViewPager?, argument as List<Any?>?)
            }

            6 -> {
                LevelPlayNativeAd.e(
                    target as LevelPlayNativeAd?,
                    argument as IronSourceError?
                )
            }

            7 -> {
                val worker = target as ConstraintTrackingWorker
                val future = argument as PendingResult?
                synchronized(worker.b) {
                    // The check of worker.c and the write to worker.d run while holding the
                    // monitor of worker.b, so they happen as one step. When worker.c is true, a
                    // new q_2 is stored and the given future is ignored.
                    when {
                        worker.c -> {
                            val flag = ConstraintFlags.DEFAULT
                            worker.d.set(q_2())
                        }
                        else -> worker.d.setFuture(future)
                    }
                }
            }

            8 -> {
                val route = target as g_2
                val intentQueueList = ArrayList<Any?>()
                // A key with no entry yields null, which leaves subscribers null and skips the
                // loop below.
                val registered = ActionRegistry.actions.get(route.c()) as List<*>?
                var subscribers: CopyOnWriteArrayList<Any?>? = null
                if (registered != null) {
                    subscribers = CopyOnWriteArrayList<Any?>(registered)
                }
                Bundle()
                // Registered entries cannot be used here; any non-null one fails as a bad cast.
                if (subscribers != null) {
                    for (item in subscribers) {
                        if (item != null) {
                            throw ClassCastException()
                        }
                    }
                }
                val iterator = intentQueueList.iterator()
                if (iterator.hasNext()) {
                    throw AppHelpers.classCastError(iterator)
                }
            }

            else -> {
                val deviceComponent = target as PlayerComponent
                val errorModel = argument as MediaFormat2?
                val listener = deviceComponent.playerListener
                val name = ComponentInfo.NAME
                // The format, even a null one, is stored on the listener's player as f0 and then
                // sent to player.m.e with 25, wrapped in d0_2.
                val player = listener.a
                player.f0 = errorModel
                player.m.e(25, d0_2(errorModel))
            }
        }
    }
}
