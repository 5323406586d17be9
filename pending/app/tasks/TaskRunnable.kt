@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.os.Message
import android.view.View
import app.player.list.VideoViewHolder
import app.widget.listeners.AliyunPlayerListener
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.CountDownView
import com.nornelix.daqiandy.widgets.LoadingView
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator


/**
 * Runnable that performs one of several deferred tasks on [target], selected by [taskId].
 */
class TaskRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            12 -> {
                (target as AliyunPlayerListener).playerView.recyclerView?.findViewHolderForLayoutPosition(target.playerView.currentIndex)?.let {
                    (it as VideoViewHolder).cover.visibility = 8
                }
            }
            24 -> {
                val countDownView = target as CountDownView
                try {
                    // This blocks the calling thread for about one second per step, so it must not
                    // run on the main thread; e.g. remaining 3 sends 2, 1, 0 and then stops.
                    while (countDownView.running) {
                        val remaining = countDownView.remaining
                        val next = remaining - 1
                        countDownView.remaining = next
                        // The check uses the old value, so remaining 1 still sends 0 and then ends
                        // the loop.
                        countDownView.running = remaining > 1
                        val time = CommonUtils.splitDuration(next)
                        val msg = Message()
                        msg.obj = time
                        msg.what = 101
                        countDownView.countDownHandler.sendMessage(msg)
                        Thread.sleep(1000L)
                    }
                    countDownView.running = true
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            25 -> {
                val loadingView = target as LoadingView
                // The redraw loop stops once the view is not VISIBLE and does not restart on its
                // own.
                if (loadingView.visibility == View.VISIBLE) {
                    loadingView.invalidate()
                    loadingView.postDelayed(this, loadingView.timePeriod.toLong())
                }
            }
            26 -> {
                val indicator = target as MyLinePagerIndicator
                indicator.jumpToPosition(indicator.currentPosition)
            }
        }
    }
}
