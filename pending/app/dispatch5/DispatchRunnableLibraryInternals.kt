/*
 * Runs one deferred action against an untyped payload, with the integer opcode choosing both the
 * action and the type the payload is cast to. Whoever constructs the runnable must pair each
 * opcode with the matching payload type, or run throws ClassCastException. Most opcodes forward to
 * one call on the payload. Opcodes 0, 17, 18 and 24 carry logic inline. Opcode 24 registers a
 * second DispatchRunnable with opcode 25, which cancels the constraint job it built. Any opcode
 * outside 0 to 28 decrements a CountHolder's count.
 */
package app.dispatch5

// Outside libraries' internals, whole: the opcodes of this DispatchRunnable serve InMobi, Vungle,
// IronSource, other ad SDKs, CameraX, WorkManager's constraint-tracking worker, kotlinx.coroutines
// and the banner pager. No app code constructs it: the only construction (opcode 27) stands in
// com.nornelix.daqiandy.utils.TaskRunnable's CameraX camera-control branch. Opcode 4 (a list ad's
// index report through CallbackDispatcher) reads members that stand nowhere in the tree. This file
// stays out of the build.

import app.adapter.IndexCallback
import app.adapter.Subscription
import app.adapter.VideoMultiAdapter
import app.cache.CacheEntry
import app.cache.CacheHolder
import app.camera3.ClockFactory
import app.camera3.PendingCallback
import app.camera3.ViewingTimeStore
import app.cameracompat.AvailabilityRelay
import app.checks.StateChecks
import app.completion.CompletionSource
import app.dispatch.CallbackDispatcher
import app.executor.SwitchExecutor
import app.holder.DispatcherHolder
import app.state.CountHolder
import app.state.StateHolder
import app.task3.DispatchTask
import android.hardware.camera2.CameraDevice
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Aq
import com.inmobi.media.C0
import com.inmobi.media.Ej
import com.inmobi.media.Jj
import com.inmobi.media.W2
import com.inmobi.media.e5_2
import com.inmobi.media.p2_2
import com.inmobi.media.r6_2
import com.inmobi.media.v9_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.smartdigimkt.p1.c1_2
import com.smartdigimkt.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.n1_2
import java.io.File

/**
 * Runs one of several deferred actions on [payload], selected by [opcode].
 */
class DispatchRunnable(val payload: Any, val opcode: Int) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> (payload as BluetoothOwner).let {
                synchronized(it.lock) {
                    // Once finished is set, later runs leave the counter alone, so late arrivals
                    // cannot complete it twice.
                    if (!it.finished) {
                        // Each run counts one arrival. For example, 1 becomes 0 and completes,
                        // while 0 becomes -1 and records an IllegalStateException in failure
                        // instead of completing.
                        it.pendingCount--
                        if (it.pendingCount <= 0) {
                            if (it.pendingCount < 0) {
                                val error = IllegalStateException()
                                // This re-enters the monitor already held on the same lock, which
                                // JVM monitors allow.
                                synchronized(it.lock) {
                                    it.failure = error
                                }
                            } else {
                                it.complete()
                            }
                        }
                    }
                }
            }
            1 -> InMobiAudio.a(payload as InMobiAudio)
            2 -> (payload as c1_2).a()
            3 -> com.vungle.ads.internal.session.b_2.b(payload as File)
            4 -> {
                // The dispatcher is cast as nullable, so a holder without one does nothing.
                val d = (payload as DispatcherHolder).dispatcher as CallbackDispatcher?
                if (d != null) {
                    val b = (d.adapter as VideoMultiAdapter).adsViews as IndexCallback?
                    val holder = d.viewHolder as BaseViewHolder
                    // Reports the view holder's absoluteAdapterPosition, and is skipped when the
                    // adapter has no adsViews callback.
                    if (b != null) b.onIndexChanged(holder.absoluteAdapterPosition)
                }
            }
            5 -> Aq.a(payload as Aq)
            6 -> C0.a(payload as C0)
            7 -> Ej.a(payload as Ej)
            8 -> Jj.a(payload as Jj)
            9 -> W2.a(payload as W2)
            10 -> e5_2.a(payload as e5_2)
            11 -> p2_2.a(payload as p2_2)
            12 -> v9_2.a(payload as r6_2)
            13 -> (payload as SwipeG2CV2View).b()
            14 -> com.vungle.ads.internal.ui.z_2.a(true, payload as com.vungle.ads.internal.ui.z_2)
            15 -> com.vungle.ads.internal.ui.view.g_2.a(payload as com.vungle.ads.internal.ui.view.g_2)
            16 -> (payload as CameraDevice).close()
            17 -> with(payload as ClockFactory) {
                // When done is already set, the release and reset below are skipped.
                if (done) return@with

                // Passes whether the target's state is 8 or 7 to StateChecks.check before the
                // target is touched.
                StateChecks.check(
                    null, controller.target.state == 8 || controller.target.state == 7
                )
                // shouldRelease decides whether the target is released or reset; both calls pass
                // true.
                if (controller.shouldRelease()) {
                    controller.target.release(true)
                } else {
                    controller.target.reset(true)
                }
            }
            18 -> (payload as ViewingTimeStore).run {
                synchronized(lock) {
                    // An empty list skips process entirely.
                    if (pendingItems.isNotEmpty()) {
                        try {
                            process(pendingItems)
                        } finally {
                            // Runs in finally, so a batch is cleared even when process throws and
                            // is not handed over again.
                            pendingItems.clear()
                        }
                    }
                }
            }
            19 -> (payload as LinkedHashSet<PendingCallback>)
                .forEach {
                    // Each callback receives itself, in the set's insertion order.
                    it.deliver(it)
                }
            20 -> (payload as Subscription).cancel()
            21 -> (payload as AvailabilityRelay).callback.onCameraAccessPrioritiesChanged()
            22 -> BannerViewPager.b(payload as BannerViewPager)
            23 -> LevelPlayNativeAd.c(payload as LevelPlayNativeAd)
            24 -> with(payload as ConstraintTrackingWorker) {
                // Returns at once when d.a is already a u6.a_2.
                if (d.a is u6.a_2) return
                val name =
                    inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                androidx.work.u_2.a()
                // A missing or empty class-name argument ends the run through d.h with
                // androidx.work.p_2.
                if (name == null || name.isEmpty()) {
                    d.h(androidx.work.p_2())
                    return
                }
                // The delegate worker comes from workerFactory. A null result ends the run the
                // same way as a missing name.
                e = workerFactory.a(applicationContext, name, a)
                if (e == null) {
                    d.h(androidx.work.p_2())
                    return
                }
                val workManager = m6.q_2.c(applicationContext)
                val work = (workManager.c.workSpecDao() as b7.q_2).o(id.toString())
                // If no work spec exists for this worker's id, the run ends the same way.
                if (work == null) {
                    d.h(androidx.work.p_2())
                    return
                }
                val tracker: androidx.work.impl.constraints.j_2 =
                    androidx.work.impl.constraints.j_2(
                        workManager.j
                    )
                val dispatcher = (workManager.d as v6.b_2).b
                val constraint: n1_2 =
                    androidx.work.impl.constraints.m_2.a(
                        tracker, work, dispatcher, this
                    )
                // Opcode 25 cancels the constraint job when d runs its listeners. Registering it
                // before the delegate starts covers every later outcome.
                d.addListener(
                    DispatchRunnable(
                        constraint, 25
                    ), SwitchExecutor(2)
                )
                // The delegate is started only when the tracker accepts the work spec; otherwise
                // d.h receives androidx.work.q_2.
                if (tracker.a(work)) {
                    try {
                        // The non-null assertion relies on the null check on e above.
                        val future = e!!.startWork()
                        // The delegate's future is handed to DispatchTask opcode 7 on
                        // backgroundExecutor.
                        future.addListener(
                            DispatchTask(
                                this,
                                future,
                                7
                            ),
                            backgroundExecutor
                        )
                    } catch (th: Throwable) {
                        // If startWork throws, flag c, read under lock b, chooses between q_2 and
                        // p_2.
                        synchronized(b) {
                            if (c) {
                                d.h(androidx.work.q_2())
                            } else {
                                d.h(androidx.work.p_2())
                            }
                        }
                    }
                } else {
                    d.h(androidx.work.q_2())
                }
            }
            // This is the listener scheduled by opcode 24.
            25 -> (payload as n1_2).cancel(null)
            26 -> {
                val entry = payload as CacheEntry
                // Postfix increment keys the entry by the counter's old value. For example,
                // counter 0 stores under "0" and leaves counter at 1.
                CacheHolder.entries.put((CacheHolder.counter++).toString(), entry)
            }
            27 -> with(payload as CompletionSource) {
                // The safe call skips a null completer.
                pendingCompleter?.complete(null)
                // Clearing after completing means a second run finds nothing to complete.
                pendingCompleter = null
            }
            28 -> { (payload as StateHolder).observer.onChanged() }
            else -> {
                (payload as CountHolder).count--
            }
        }
    }
}
