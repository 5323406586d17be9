package task

import android.content.Context
import android.os.Handler
import android.os.Messenger
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.work.Logger
import app.dispatch2.AppUtils
import app.listener.ProgressBarListener
import app.media.RequestHolder
import app.picker.holder.VideoControlHolder
import app.picker.preview.ImagePreviewPage
import app.task.TaskHolder
import app.task4.TaskFuture
import com.bytedance.sdk.openadsdk.core.syc.dj.sya
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.google.android.gms.cast.CastRemoteDisplayLocalService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.nornelix.daqiandy.ui.sportlive.SportLiveLayoutListener
import connection.ConnectionHolder
import control.Cancellable
import copy.StreamCopier
import drag.DragHelper
import executor.DelayedCallback
import executor.QueueWorker
import flow.FlowLayoutHost
import format.TimeFormatter
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import language.ContentLanguageTask
import loader.LoaderListener
import logging.NumberUtil
import picker.ui.FolderPopupWindow
import scheduling.LogRecord
import selection.ScrollHolder
import sheet.SheetHolder
import ui.app.AnimatedPopupHolder
import ui.app.FadeListener
import ui.app.PanelHolder
import ui.compat.TintableView
import ui.menu.PanelMenu
import util.WorkerTask
import video.PlayerAccessors

/**
 * The kinds of [TaskRunnable] that only libraries' own code creates (WorkManager's worker wrapper,
 * the sequential executor, motion and sheet layouts, menus, the cast display service, an ad SDK's
 * player tracker, stream copies...), moved out of TaskRunnable, which the app never constructs
 * with these kinds. This file stays out of the build.
 */
class TaskRunnableLibraryInternals(val target: Any, val kind: Int) : Runnable {

    constructor(task: WorkerTask, @Suppress("UNUSED_PARAMETER") tag: String) : this(task, 15)

    override fun run() {
        when (kind) {
            0 -> handleStackFiles(target as RequestHolder)
            1 -> (target as MotionLayout).F.a()

            3 -> advanceScroll(target as ScrollHolder)

            4 -> retainSource(target as LogRecord)

            5 -> (target as Runnable).run()

            6 -> try {
                drainQueue()
            } catch (e: Error) {
                synchronized((target as QueueWorker).queue) {
                    (target as QueueWorker).state = 1
                }
                throw e
            }

            7 -> (target as TaskFuture).cancel(true)

            8 -> {
                val holder = target as TaskHolder
                holder.pendingTask = null
                holder.pendingCallback = null
            }

            9 -> applyActiveScaleType(target as ImagePreviewPage)

            10 -> showWithFade(target as AnimatedPopupHolder)

            11 -> notifyPanelChanged(target as PanelHolder)

            12 -> (target as DragHelper).setDragState(0)

            13 -> tickProgress(target as VideoControlHolder)

            14 -> maybeSettle(target as SheetHolder)

            15 -> runWork(target as WorkerTask)

            16 -> prepareAdjustment(target as FlowLayoutHost)

            17 -> {
                val layout = (target as ProgressBarListener).sub as FlowLayoutHost
                if (layout.pendingTransition != null) {
                    layout.pendingTransition = null
                    if (layout.animateEnabled) {
                        layout.applyPending(layout.pendingValue)
                    }
                }
            }

            18 -> {
                target as TextInputLayout
                // This path always fails.
                throw NullPointerException()
            }

            19 -> {
                val view = target as TintableView
                view.pendingRunnable = null
                view.drawableStateChanged()
            }

            20 -> (target as Toolbar).v()

            21 -> (target as ContentLanguageTask).refresh()

            22 -> launchIntent(target as FolderPopupWindow)

            23 -> {
                ExpandableTextView.K++
                val view = target as ExpandableTextView
                view.setContent(view.u.toString())
            }

            24 -> {
                val service = target as CastRemoteDisplayLocalService
                service.a("onCreate after delay. The local service been started: " + service.a)
                if (!service.a) {
                    CastRemoteDisplayLocalService.d.c("[Instance: %s] %s", service,
                        "The local service has not been been started, stopping it")
                    service.stopSelf()
                }
            }

            25 -> {
                val holder = target as ConnectionHolder
                holder.owner.mClients.remove((holder.connection.messenger as Messenger).binder)
            }

            26 -> (target as LoaderListener).onLoaderReleased()

            27 -> trackPlayback(target as sya)

            28 -> runCopy(target as StreamCopier)

            else -> (target as Cancellable).cancel(false)
        }
    }

    private fun runWork(worker: WorkerTask) {
        val spec = worker.spec
        try {
            val result = worker.future.get()
            if (result == null) {
                Logger.get()
                val tag = WorkerTask.counter
                val workerClassName = spec.workerClassName
            } else {
                Logger.get()
                val tag = WorkerTask.counter
                val workerClassName = spec.workerClassName
                result.toString()
                worker.result = result
            }
        } catch (e: CancellationException) {
            Logger.get()
            val tag = WorkerTask.counter
        } catch (e: InterruptedException) {
            Logger.get()
            val tag = WorkerTask.counter
        } catch (e: ExecutionException) {
            val tag = WorkerTask.counter
            Logger.get().error(tag.toString(), "${spec.workerClassName} failed because it threw an exception/error", e)
        } finally {
            worker.onFinished()
        }
    }

    private fun handleStackFiles(key: RequestHolder) {
        try {
            var stackCacheDir = key.spec as String?
            if (TextUtils.isEmpty(stackCacheDir)) {
                val context = key.key as Context?
                val cacheDir = if (context != null) File(context.cacheDir, "tktp_anr") else null
                if (cacheDir != null) {
                    stackCacheDir = cacheDir.absolutePath
                }
            }
            val stackValidTime = 7 * 24 * 3600 * 1000L
            NumberUtil.logFormatted("handleStackFiles() >>> stackCacheDir: %s, stackValidTime: %s", stackCacheDir, stackValidTime)
            val files = if (TextUtils.isEmpty(stackCacheDir)) {
                null
            } else {
                File(stackCacheDir).takeIf { file -> file.isDirectory }?.listFiles()
            }
            val validFiles = if (files.isNullOrEmpty()) ArrayList<File>() else ArrayList(
                files.asList())
            for (file in validFiles) {
                val timeStamp = file.name.split(".").toTypedArray()[0]
                val lastTimeStamp = timeStamp.toLong()
                val isExpired = System.currentTimeMillis() - lastTimeStamp >= stackValidTime
                NumberUtil.logFormatted("handleStackFiles() >>> file name: %s, isExpired: %s, currentTimeStamp: %s", timeStamp, isExpired, System.currentTimeMillis())
                if (isExpired) {
                    file.delete()
                }
            }
        } catch (e: Throwable) {
            NumberUtil.logError("handleStackFiles() >>> ")
        }
    }

    // Runs queued tasks until the queue is empty, re-interrupting the thread if a task was interrupted.
    fun drainQueue() {
        var workerThreadInterrupted = false
        try {
            var invoke = true
            while (true) {
                val executor = target as QueueWorker
                var nextTask: Runnable? = null
                synchronized(executor.queue) {
                    if (invoke) {
                        if (executor.state == 4) {
                            return
                        } else {
                            executor.count++
                            executor.state = 4
                            invoke = false
                        }
                    }
                    nextTask = executor.queue.poll()
                    if (nextTask == null) {
                        executor.state = 1
                        return
                    }
                }
                workerThreadInterrupted = workerThreadInterrupted or Thread.interrupted()
                try {
                    nextTask!!.run()
                } catch (e: RuntimeException) {
                    nextTask.toString()
                    AppUtils.logErrorSafe("SequentialExecutor")
                }
            }
        } finally {
            if (workerThreadInterrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun showWithFade(holder: AnimatedPopupHolder) {
        holder.popupWindow.showAtLocation(holder.parentView, Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        holder.animator?.cancel()
        if (holder.animate && holder.anchorView != null && ViewCompat.isLaidOut(holder.anchorView!!)) {
            holder.parentView.alpha = 0f
            val alpha = ViewCompat.animate(holder.parentView)
            alpha.alpha(1f)
            holder.animator = alpha
            alpha.setListener(FadeListener(this, 0))
        } else {
            holder.parentView.alpha = 1f
            holder.parentView.visibility = View.VISIBLE
        }
    }


    // Keeps auto-scrolling while the scroller runs, scrolling at most 16 px per frame.
    private fun advanceScroll(holder: ScrollHolder) {
        val scroller = holder.scroller
        if (scroller != null && scroller.computeScrollOffset()) {
            val distance = holder.scrollDistance
            val step = if (distance > 0) Math.min(distance, 16) else Math.max(distance, -16)
            holder.recyclerView.scrollBy(0, step)
            val lastX = holder.lastX
            if (lastX != Float.MIN_VALUE) {
                val lastY = holder.lastY
                if (lastY != Float.MIN_VALUE) {
                    holder.updateSelection(holder.recyclerView, lastX, lastY)
                }
            }
            ViewCompat.postOnAnimation(holder.recyclerView, holder.scrollRunnable)
        }
    }

    private fun retainSource(record: LogRecord) {
        if ((record.callback as DelayedCallback).ref.getAndSet(null) != null) {
            (record.handler as Handler).removeCallbacks(record.callback as DelayedCallback)
        }
    }

    private fun tickProgress(holder: VideoControlHolder) {
        val currentPosition = holder.player.currentPosition.toLong()
        val currentTime = TimeFormatter.format(currentPosition)
        if (!TextUtils.equals(currentTime, holder.timeView.text)) {
            holder.timeView.text = currentTime
            if (holder.player.duration - currentPosition > 1000L) {
                holder.seekBar.setProgress(currentPosition.toInt())
            } else {
                holder.seekBar.setProgress(holder.player.duration)
            }
        }
        holder.handler.postDelayed(this, 1000L - currentPosition % 1000L)
    }

    private fun prepareAdjustment(host: FlowLayoutHost) {
        host.setVisibleState(true)
        host.flowView.requestLayout()
        host.flowView.viewTreeObserver.addOnGlobalLayoutListener(SportLiveLayoutListener(host, 3))
    }

    private fun maybeSettle(holder: SheetHolder) {
        holder.pending = false
        val behavior = holder.behavior as BottomSheetBehavior<*>
        if (behavior.M != null && behavior.M!!.continueSettling()) {
            holder.settle(holder.targetState)
        } else if (behavior.L == BottomSheetBehavior.STATE_SETTLING) {
            behavior.N(holder.targetState)
        }
    }

    private fun notifyPanelChanged(holder: PanelHolder) {
        val callback = holder.callback
        val menu = holder.createMenu()
        val menuBuilder = if (menu is PanelMenu) menu else null
        menuBuilder?.freeze()
        try {
            menu.clear()
            if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                menu.clear()
            }
        } finally {
            menuBuilder?.unfreeze()
        }
    }

    private fun applyActiveScaleType(page: ImagePreviewPage) {
        val adapter = page.adapter
        val position = page.position
        val holder = adapter.getHolder(position)
        if (holder != null) {
            val media = adapter.getMedia(position)
            holder.photoView.setScaleType(if (media.r == 0 && media.s == 0)
                ImageView.ScaleType.FIT_CENTER
            else ImageView.ScaleType.CENTER_CROP)
        }
    }

    private fun launchIntent(popup: FolderPopupWindow) {
        FolderPopupWindow.superDismiss(popup)
        popup.dismissing = false
    }

    // Tracks the playback position to detect stalls and report progress, then reschedules itself.
    private fun trackPlayback(player: sya) {
        if (PlayerAccessors.getPlayer(player) != null) {
            val position = player.pmi()
            if (position > 0L && player.lt() && PlayerAccessors.getLastPosition(player) != Long.MIN_VALUE) {
                try {
                    if (PlayerAccessors.getLastPosition(player) == position) {
                        if (!PlayerAccessors.isStalled(player) && PlayerAccessors.getStallTime(player) >= 400L) {
                            PlayerAccessors.notifyInfo(player, 701, 800)
                            PlayerAccessors.setStalled(player, true)
                        }
                        PlayerAccessors.setStallTime(player,
                            PlayerAccessors.getStallTime(player) + PlayerAccessors.getInterval(player))
                    } else {
                        if (PlayerAccessors.isStalled(player)) {
                            PlayerAccessors.setBufferTime(player,
                                PlayerAccessors.getBufferTime(player) + PlayerAccessors.getStallTime(player))
                            PlayerAccessors.notifyInfo(player, 702, 800)
                            PlayerAccessors.getBufferTime(player)
                            PlayerAccessors.getBufferCount(player)
                        }
                        PlayerAccessors.setStallTime(player, 0L)
                        PlayerAccessors.setStalled(player, false)
                    }
                } catch (e: Throwable) {
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                        "",
                        "", "", 160)
                    e.message
                }
            }
            if (player.wie() > 0L) {
                if (PlayerAccessors.getLastPosition(player) != position) {
                    PlayerAccessors.notifyProgress(player, position, player.wie())
                }
                PlayerAccessors.setLastPosition(player, position)
            }
            if (!player.zb()) {
                if (PlayerAccessors.getHandler(player) != null) {
                    PlayerAccessors.getHandler(player)?.postDelayed(this, PlayerAccessors.getInterval(player))
                }
            } else {
                PlayerAccessors.notifyProgress(player, player.wie(), player.wie())
            }
        }
    }

    // Copies the source into the sink in 8 KB chunks, stopping when interrupted or cancelled.
    private fun runCopy(copier: StreamCopier) {
        var copied = 0L
        var total = -1L
        try {
            copied = copier.sink.length()
            copier.source.seek(copied)
            total = copier.source.length()
            val buffer = ByteArray(8192)
            while (true) {
                val read = copier.source.read(buffer)
                if (read != -1) {
                    val stopped = synchronized(copier.lock) {
                        val cancelled = Thread.currentThread().isInterrupted || copier.cancelled
                        if (!cancelled) {
                            copier.sink.write(buffer, read)
                        }
                        cancelled
                    }
                    if (stopped) {
                        break
                    }
                    copied += read.toLong()
                    copier.onProgress(copied, total)
                    continue
                }
                synchronized(copier.lock) {
                    if (!(Thread.currentThread().isInterrupted || copier.cancelled)
                        && copier.sink.length() == copier.source.length()) {
                        copier.sink.complete()
                    }
                }
                copier.progress = 100
                copier.notifyProgress(copier.progress)
                break
            }
        } catch (e: Throwable) {
            copier.errorCount.incrementAndGet()
            StreamCopier.reportError(e)
        } finally {
            copier.close()
            copier.onProgress(copied, total)
        }
    }

}
