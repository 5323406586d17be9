@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.Worker
import app.autoscroll.ListAutoScroller
import app.binding.BluetoothScanBinding
import app.callback2.CallbackAdapter
import app.deferred.DeferredTask
import app.dispatch.AppHelpers
import app.headers.StaticHeader
import app.holders.TargetHolder
import app.ignite.IgniteServiceConnection
import app.igniteevents.IgniteErrors
import app.ignitelog.IgniteLog
import app.player.list.ShortItemViewHolder
import app.playservices.NotificationFlags
import app.service.ServiceConnector
import logging.LogUtil as AppLog
import app.wakelock.TimedWakeLock
import app.media2.ActionRouter
import app.widget.listeners.ShortPlayerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.ui.bluetooth.BluetoothScanActivity
import com.nornelix.daqiandy.ui.shortvideo.GuestReportWatchedCompleteCoroutine
import com.nornelix.daqiandy.ui.shortvideo.GuestReportWatchedCoroutine
import com.nornelix.daqiandy.ui.shortvideo.GuestReportWatchedErrorCoroutine
import com.nornelix.daqiandy.ui.shortvideo.ReportWatchedCompleteCoroutine
import com.nornelix.daqiandy.ui.shortvideo.ReportWatchedCoroutine
import com.nornelix.daqiandy.ui.shortvideo.ReportWatchedErrorCoroutine
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveBulletChatFragment
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.nativex.view.RollingBCView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.IOException

/**
 * The kinds of [TaskRunnable] that serve outside libraries (RecyclerView's scrollers and touch
 * helper, ViewPager adapters, WorkManager, Play services' sign-out and connection steps, ad SDK
 * views, refresh layouts, wake locks...), moved out of TaskRunnable, which keeps the app's own
 * kinds. This file stays out of the build.
 */
class TaskRunnableLibraryInternals(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val bVar = target as SyncedState
                // isPending and complete run under SyncedState.lock, so no other holder of that
                // lock can run between them.
                synchronized(SyncedState.lock) {
                    if (bVar.isPending()) {
                        bVar.complete(15)
                    }
                }
            }
            1 -> {
                val fastScroller = target as FastScroller
                val valueAnimator = fastScroller.mShowHideAnimator
                val i = fastScroller.mAnimationState
                // Only states 1 and 2 start the fade-out; state 1's running animation is cancelled
                // first, and any other state returns unchanged.
                if (i == 1) {
                    valueAnimator.cancel()
                } else if (i != 2) {
                    return
                }
                fastScroller.mAnimationState = 3
                // The fade starts from the current animated value rather than from 1, so
                // interrupting an animation midway causes no jump; it always ends at 0 after 500
                // ms.
                valueAnimator.setFloatValues(
                    (valueAnimator.animatedValue as Float).toFloat(),
                    0.0f
                )
                valueAnimator.duration = 500L
                valueAnimator.start()
            }
            2 -> {
                val itemTouchHelper = target as ItemTouchHelper
                val childViewHolder = itemTouchHelper.mSelected
                if (childViewHolder != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Long.MIN_VALUE marks that no drag scroll is running, so elapsed time is 0 on
                    // the first frame and grows while the item stays past an edge.
                    val j2 = if (itemTouchHelper.mDragScrollStartTimeInMs != Long.MIN_VALUE) {
                        currentTimeMillis - itemTouchHelper.mDragScrollStartTimeInMs
                    } else {
                        0L
                    }
                    val layoutManager = itemTouchHelper.mRecyclerView.layoutManager as RecyclerView.LayoutManager
                    if (itemTouchHelper.mTmpRect == null) {
                        itemTouchHelper.mTmpRect = Rect()
                    }
                    val drawingRect = itemTouchHelper.mTmpRect!!
                    layoutManager.calculateItemDecorationsForChild(childViewHolder.itemView, drawingRect)
                    // Distance by which the dragged item reaches past the left/right edge
                    var scrollX = if (layoutManager.canScrollHorizontally()) {
                        val i2 = (itemTouchHelper.mSelectedStartX + itemTouchHelper.mDx).toInt()
                        // Negative when the item's left edge, less its decoration, is past the
                        // left padding; e.g. start 10, dx -30, decoration 0, padding 8 gives -28.
                        val leftOverflow = (i2 - drawingRect.left) - itemTouchHelper.mRecyclerView.paddingLeft
                        if (itemTouchHelper.mDx < 0.0f && leftOverflow < 0) {
                            leftOverflow
                        } else if (itemTouchHelper.mDx > 0.0f) {
                            // Positive when the right edge plus its decoration passes the width
                            // minus the right padding.
                            val rightOverflow = ((i2 + childViewHolder.itemView.width) + drawingRect.right) -
                                (itemTouchHelper.mRecyclerView.width - itemTouchHelper.mRecyclerView.paddingRight)
                            if (rightOverflow > 0) rightOverflow else 0
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                    // Distance by which the dragged item reaches past the top/bottom edge
                    var scrollY = if (layoutManager.canScrollVertically()) {
                        val i5 = (itemTouchHelper.mSelectedStartY + itemTouchHelper.mDy).toInt()
                        val topOverflow = (i5 - drawingRect.top) - itemTouchHelper.mRecyclerView.paddingTop
                        if (itemTouchHelper.mDy < 0.0f && topOverflow < 0) {
                            topOverflow
                        } else if (itemTouchHelper.mDy > 0.0f) {
                            val bottomOverflow = ((i5 + childViewHolder.itemView.height) + drawingRect.bottom) -
                                (itemTouchHelper.mRecyclerView.height - itemTouchHelper.mRecyclerView.paddingBottom)
                            if (bottomOverflow > 0) bottomOverflow else 0
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                    // Only nonzero overflows go through mCallback.c, so an axis with no overflow
                    // stays 0.
                    if (scrollX != 0) {
                        scrollX = itemTouchHelper.mCallback.interpolateOutOfBoundsScroll(
                            itemTouchHelper.mRecyclerView,
                            childViewHolder.itemView.width,
                            scrollX,
                            itemTouchHelper.mRecyclerView.width,
                            j2
                        )
                    }
                    if (scrollY != 0) {
                        scrollY = itemTouchHelper.mCallback.interpolateOutOfBoundsScroll(
                            itemTouchHelper.mRecyclerView,
                            childViewHolder.itemView.height,
                            scrollY,
                            itemTouchHelper.mRecyclerView.height,
                            j2
                        )
                    }
                    // With nothing to scroll the start time is reset, so the next edge contact
                    // counts elapsed time from 0 again.
                    if (scrollX == 0 && scrollY == 0) {
                        itemTouchHelper.mDragScrollStartTimeInMs = Long.MIN_VALUE
                        return
                    }
                    // The first start time is kept across frames, so j2 keeps growing while
                    // scrolling continues.
                    if (itemTouchHelper.mDragScrollStartTimeInMs == Long.MIN_VALUE) {
                        itemTouchHelper.mDragScrollStartTimeInMs = currentTimeMillis
                    }
                    // moveIfNecessary runs after scrollBy, so it sees the scrolled positions.
                    itemTouchHelper.mRecyclerView.scrollBy(scrollX, scrollY)
                    val selected = itemTouchHelper.mSelected
                    if (selected != null) {
                        itemTouchHelper.moveIfNecessary(selected)
                    }
                    itemTouchHelper.mRecyclerView.removeCallbacks(itemTouchHelper.mScrollRunnable)
                    // Reposted every animation frame until both axes stop overflowing or mSelected
                    // is null.
                    itemTouchHelper.mRecyclerView.postOnAnimation(this)
                }
            }
            3 -> {
                (target as StaggeredGridLayoutManager).checkForGaps()
            }
            4 -> {
                val viewPager: ViewPager = target as RollingBCView
                // The scroll state is reset to 0 before populate runs.
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            5 -> {
                val adapter = target as FragmentStateAdapter
                // The grace-period flag is cleared before gcFragments runs.
                adapter.mIsInGracePeriod = false
                adapter.gcFragments()
            }
            6 -> {
                val worker = target as Worker
                try {
                    val result = worker.doWork()
                    // Any Throwable from doWork completes mFuture exceptionally, so anyone waiting
                    // on it always gets an outcome.
                    worker.mFuture.set(result)
                } catch (th: Throwable) {
                    worker.mFuture.setException(th)
                }
            }
            7 -> {
                val autoScroller = target as ListAutoScroller
                val recyclerView = autoScroller.targetView
                val overScroller = autoScroller.scroller
                // Returning without reposting ends the frame loop.
                if (!autoScroller.animating) {
                    return
                }
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false
                    // A reset restarts timing from now, with velocity 0.5 and no end time.
                    overScroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                    overScroller.endTime = -1L
                    overScroller.lastTime = overScroller.startTime
                    overScroller.velocity = 0.5f
                }
                // endTime stays -1 until an end is set, so the time check cannot stop scrolling
                // before then; after that, scrolling stops once duration has passed beyond
                // endTime.
                if (overScroller.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > overScroller.endTime + overScroller.duration ||
                    !autoScroller.shouldAnimate()
                ) {
                    autoScroller.animating = false
                    return
                }
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Action 3 is MotionEvent.ACTION_CANCEL; it is sent only once per needsCancel,
                    // so the list ends the touch gesture it was tracking.
                    val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                    recyclerView.onTouchEvent(obtain)
                    obtain.recycle()
                }
                // lastTime is 0 only when the scroller was never started, so the delta would
                // otherwise be measured from time 0.
                if (overScroller.lastTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                val p4 = overScroller.interpolate(currentAnimationTimeMillis)
                val deltaTime = currentAnimationTimeMillis - overScroller.lastTime
                overScroller.lastTime = currentAnimationTimeMillis
                // Speed factor 4p - 4p² = 4p(1-p) rises from 0 at p=0 to 1 at p=0.5 and falls back
                // to 0 at p=1; with p=0.5, deltaTime 16 and scale 10 the list scrolls by 160.
                val i7 = ((deltaTime * ((4.0f * p4) + ((p4 * -4.0f) * p4))) * overScroller.scale).toInt()
                autoScroller.listView.scrollListBy(i7)
                recyclerView.postOnAnimation(this)
            }
            8 -> {
                (target as DeferredTask).delegate.execute()
            }
            13 -> {
                (target as TaskCompletionSource<*>).trySetException(IOException("TIMEOUT"))
            }
            14 -> {
                (target as ServiceConnector).abort("Service disconnected")
            }
            15 -> {
                val smartRefreshLayout = target as SmartRefreshLayout
                val refreshListener = smartRefreshLayout.mRefreshListener
                if (refreshListener != null) {
                    refreshListener.onRefresh(smartRefreshLayout)
                } else {
                    smartRefreshLayout.finishRefresh(2000, true, false)
                }
            }
            16 -> {
                val availabilityTask = target as com.google.android.gms.common.api.internal.AvailabilityCheck
                val context = availabilityTask.context
                // Because of getAndSet(true), only the first run after the flag is clear cancels
                // the notification; a SecurityException from the lookup or cancel is ignored.
                if (!NotificationFlags.cancelled.getAndSet(true)) {
                    try {
                        val notificationManager = context.getSystemService("notification") as NotificationManager?
                        notificationManager?.cancel(10436)
                    } catch (e: SecurityException) {
                    }
                }
            }
            17 -> {
                (target as com.google.android.gms.common.api.internal.ApiClientConnection).connect()
            }
            18 -> {
                val client = ((target as ActionRouter).target as com.google.android.gms.common.api.internal.ApiClientConnection).client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            19 -> {
                (target as com.google.android.gms.common.api.internal.ClientConnectionCallbacks).callbacks.onConnectionResult(ConnectionResult(4, null, null))
            }
            20 -> {
                val connectionManager = target as com.google.android.gms.common.api.internal.LockedConnectionManager
                // The unlock is in finally, so lock is released even when k throws.
                connectionManager.lock.lock()
                try {
                    com.google.android.gms.common.api.internal.LockedConnectionManager.k(connectionManager)
                } finally {
                    connectionManager.lock.unlock()
                }
            }
            27 -> {
                val connection = target as IgniteServiceConnection
                synchronized(connection.lock) {
                    val intent = Intent()
                    intent.setClassName(connection.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val context = connection.context
                    if (context != null) {
                        try {
                            // Flag 1 is Context.BIND_AUTO_CREATE; with a null context no bind is
                            // attempted.
                            context.bindService(intent, connection, 1)
                        } catch (e1: Throwable) {
                            val logger = IgniteLog.instance.logger
                            if (logger != null) {
                                logger.e("Failed to bind IgniteRemoteService", e1)
                            }
                            // Failures whose message contains "Too many bind requests" are only
                            // logged; all others are also reported as service unavailable.
                            if (e1.message == null || !e1.message!!.contains("Too many bind requests")) {
                                com.digitalturbine.ignite.authenticator.events.a_2.b(
                                    com.digitalturbine.ignite.authenticator.events.c_2.ONE_DT_GENERAL_ERROR,
                                    IgniteErrors.create(
                                        e1,
                                        com.digitalturbine.ignite.authenticator.events.b_2.IGNITE_SERVICE_UNAVAILABLE
                                    )
                                )
                            }
                        }
                    }
                }
            }
            28 -> {
                val wakeLock = target as TimedWakeLock
                synchronized(wakeLock.lock) {
                    // releaseOne drops one hold; if the lock is still held, heldCount is forced to
                    // 1 so releaseAll frees it in one step.
                    if (wakeLock.isHeld()) {
                        val message = wakeLock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **"
                        AppLog.logError(message)
                        wakeLock.releaseOne()
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1
                            wakeLock.releaseAll()
                        }
                    }
                }
            }
            else -> {
                // On success StaticHeader.value is never null, because a null build result becomes
                // "".
                val message = try {
                    val initStaticHeader = StaticHeader.build(target as Context)
                    StaticHeader.value = initStaticHeader ?: ""
                    "initStaticHeader() >>> ok, length=" + StaticHeader.value.length
                } catch (e: Throwable) {
                    try {
                        AppLog.logError("initStaticHeader() >>> failed")
                    } catch (ex: Throwable) {
                    }
                    // On failure the value is reset to "" and the method returns before the info
                    // log; logging failures are swallowed.
                    StaticHeader.value = ""
                    return
                }
                try {
                    AppLog.info(message)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
