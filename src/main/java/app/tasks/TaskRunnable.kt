/*
 * Runs one of several UI jobs on a target object chosen by taskId, casting target to the type that
 * branch expects. Branches 11, 21, 22, 23 and 25 repost this same instance on a handler or view,
 * so one object keeps firing until its callbacks are removed or a visibility check stops it.
 * Branch 11 polls playback every 200 ms, updating progress and reporting a video as watched from
 * 90%. Branches 21 and 23 animate three trailing dots, 22 drains a comment queue, and 24 runs a
 * blocking countdown. A taskId with no branch does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.binding.BluetoothScanBinding
import app.callback2.CallbackAdapter
import app.dispatch.AppHelpers
import app.holders.TargetHolder
import app.player.list.ShortItemViewHolder
import app.widget.listeners.ShortPlayerListener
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
    /**
     * Each branch casts target without a check, so a taskId paired with the wrong target type
     * throws ClassCastException.
     */
    override fun run() {
        when (taskId) {
            9 -> {
                // One-shot: target is a TargetHolder wrapping the short player view, and nothing
                // is rescheduled.
                val shortView = (target as TargetHolder).target as AliyunListPlayerShortView
                shortView.refreshPlayer(false)
            }
            // Hides the cover of the holder at the player's current position; 8 is View.GONE.
            // Nothing happens if the RecyclerView is null or no holder is laid out at that
            // position.
            10 -> {
                (target as ShortPlayerListener).playerView.recyclerView?.findViewHolderForLayoutPosition(target.playerView.currentPosition)?.let {
                    (it as ShortItemViewHolder).cover.visibility = 8
                }
            }
            11 -> {
                val aliyunListPlayerView = target as AliyunListPlayerView
                val player = aliyunListPlayerView.player
                // Samples only when the player is set to play and its state equals 3; otherwise it
                // goes straight to rescheduling.
                if (player != null && player.playWhenReady && player.playbackState == 3) {
                    val currentPlayPos = player.currentPosition
                    // Both calls compare against lastPosition before it is overwritten, so exactly
                    // one of stalled or advanced gets true.
                    aliyunListPlayerView.onPositionStalled(aliyunListPlayerView.lastPosition == currentPlayPos)
                    aliyunListPlayerView.onPositionAdvanced(aliyunListPlayerView.lastPosition != currentPlayPos)
                    aliyunListPlayerView.lastPosition = currentPlayPos
                    // The progress bar works in the player's own position units, truncated to Int.
                    aliyunListPlayerView.progressBar.progress = currentPlayPos.toInt()
                    val duration = player.duration
                    aliyunListPlayerView.progressBar.max = duration.toInt()
                    val playListener = aliyunListPlayerView.progressListener
                    // The duration check skips reporting when the duration is zero or playback has
                    // reached the end, which also avoids dividing by zero below.
                    if (playListener != null && duration > currentPlayPos) {
                        // Whole percent, truncated; for example, position 45000 of 60000 gives 75.
                        val progress = (currentPlayPos * 1.0f / duration * 100.0f).toInt()
                        val index = aliyunListPlayerView.currentIndex
                        val videoList = aliyunListPlayerView.videoList
                        val listener = playListener as CallbackAdapter
                        val fragment = listener.host as ShortVideoFragment
                        val activity = fragment.activity
                        // A detached fragment has no activity, so reporting is skipped, but
                        // polling still reschedules.
                        if (activity != null) {
                            val viewModel = fragment.getViewModel()
                            // Because this runs every 200 ms, lastProgress ensures each percent
                            // value is handled once.
                            if (viewModel.lastProgress != progress) {
                                viewModel.lastProgress = progress
                                // Report the video as watched once 90% of it has played
                                if (progress >= 90) {
                                    val videoInfo = (videoList[index] as VideoDataBean).videoInfo
                                    if (videoInfo != null) {
                                        val vid = videoInfo.vid
                                        if (vid != null) {
                                            val longValue: Long = vid
                                            // A new vid replaces the stored one and clears
                                            // reportStarted.
                                            if (viewModel.reportedVid != longValue) {
                                                viewModel.reportedVid = longValue
                                                viewModel.reportStarted = false
                                            }
                                            // After the step above reportedVid equals longValue,
                                            // so whether a report launches depends only on
                                            // reportDone.
                                            if (viewModel.reportedVid != longValue || !viewModel.reportDone) {
                                                // Logged-in users get the ReportWatched coroutines;
                                                // guests get the Guest variants, whose main
                                                // coroutine also receives the activity.
                                                if (viewModel.isLogin()) {
                                                    viewModel.launch(
                                                        ReportWatchedCoroutine(longValue, viewModel, null),
                                                        ReportWatchedErrorCoroutine(2, null),
                                                        ReportWatchedCompleteCoroutine(1, null),
                                                        false,
                                                        false
                                                    )
                                                } else {
                                                    viewModel.launch(
                                                        GuestReportWatchedCoroutine(activity, longValue, viewModel, null),
                                                        GuestReportWatchedErrorCoroutine(2, null),
                                                        GuestReportWatchedCompleteCoroutine(1, null),
                                                        false,
                                                        false
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reschedules whether or not playback was sampled, so polling continues until the
                // handler's callbacks are removed.
                aliyunListPlayerView.progressHandler.postDelayed(this, 200L)
            }
            // Same as task 10, but it uses currentIndex and VideoViewHolder.
            12 -> {
                (target as AliyunPlayerListener).playerView.recyclerView?.findViewHolderForLayoutPosition(target.playerView.currentIndex)?.let {
                    (it as VideoViewHolder).cover.visibility = 8
                }
            }
            21 -> {
                val bluetoothScanActivity = target as BluetoothScanActivity
                // searchCount cycles 1, 2, 3, 1: for example, 3 % 3 + 1 = 1 and 1 % 3 + 1 = 2.
                bluetoothScanActivity.searchCount = (bluetoothScanActivity.searchCount % 3) + 1
                val pointsText = AppHelpers.concatPair(bluetoothScanActivity.getString(R.string.bluetooth_searching), "...")
                val searchText = SpannableString(pointsText)
                // Index of the first of the three appended dots; a 9-character label gives a
                // 12-character string and start index 9.
                val startIndex = pointsText.length - 3
                // Show as many trailing dots as the current search count
                for (i8 in 0..2) {
                    // Dots with an index below searchCount take the text's current color, and the
                    // rest get color 0, which is fully transparent ARGB; a count of 2 shows two
                    // dots.
                    val color = if (i8 < bluetoothScanActivity.searchCount) {
                        (bluetoothScanActivity.binding as BluetoothScanBinding).tvSearchStatus.currentTextColor
                    } else {
                        0
                    }
                    searchText.setSpan(ForegroundColorSpan(color), startIndex + i8, startIndex + i8 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                (bluetoothScanActivity.binding as BluetoothScanBinding).tvSearchStatus.text = searchText
                // Repeats the animation every 500 ms on the activity's handler.
                bluetoothScanActivity.handler.postDelayed(this, 500L)
            }
            22 -> {
                val viewModel = (target as SportLiveBulletChatFragment).viewModel
                // Locks the queue so the emptiness check and the head removal act as one step with
                // respect to other code locking the same list.
                val removedAt = synchronized(viewModel.commentQueue) {
                    if (viewModel.commentQueue.isEmpty()) {
                        null
                    } else {
                        viewModel.commentQueue.removeAt(0) as SportComment
                    }
                }
                // An empty queue shows nothing this tick, but the task still reschedules.
                if (removedAt != null) {
                    (target as SportLiveBulletChatFragment).viewModel.showComment(removedAt)
                }
                val sportLiveBulletChatFragment2 = target as SportLiveBulletChatFragment
                // The next comment is attempted after the fragment's commentInterval.
                sportLiveBulletChatFragment2.commentHandler.postDelayed(this, sportLiveBulletChatFragment2.commentInterval)
            }
            23 -> {
                val wifiDirectScanActivity = target as WifiDirectScanActivity
                // Same dot cycle as task 21, driven by discoveryIndex, with the label taken from
                // statusTextRes.
                wifiDirectScanActivity.discoveryIndex = (wifiDirectScanActivity.discoveryIndex % 3) + 1
                val pointsText2 = AppHelpers.concatPair(wifiDirectScanActivity.getString(wifiDirectScanActivity.statusTextRes), "...")
                val searchText2 = SpannableString(pointsText2)
                val startIndex2 = pointsText2.length - 3
                for (i9 in 0..2) {
                    val color = if (i9 < wifiDirectScanActivity.discoveryIndex) {
                        (wifiDirectScanActivity.binding as BluetoothScanBinding).tvSearchStatus.currentTextColor
                    } else {
                        0
                    }
                    searchText2.setSpan(ForegroundColorSpan(color), startIndex2 + i9, startIndex2 + i9 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                (wifiDirectScanActivity.binding as BluetoothScanBinding).tvSearchStatus.text = searchText2
                // Repeats every 500 ms on the activity's mainHandler.
                wifiDirectScanActivity.mainHandler.postDelayed(this, 500L)
            }
            24 -> {
                val countDownView = target as CountDownView
                try {
                    // Sleeps on whichever thread runs it, so running this on the main thread would
                    // freeze the UI for the whole countdown.
                    while (countDownView.running) {
                        val remaining = countDownView.remaining
                        val next = remaining - 1
                        countDownView.remaining = next
                        // running is taken from the value before the decrement; starting at 3, the
                        // loop sends 2, 1 and 0, then stops.
                        countDownView.running = remaining > 1
                        val time = CommonUtils.splitDuration(next)
                        val msg = Message()
                        msg.obj = time
                        msg.what = 101
                        // The split time goes to countDownHandler with what 101, letting that
                        // handler's thread update the display.
                        countDownView.countDownHandler.sendMessage(msg)
                        Thread.sleep(1000L)
                    }
                    // running is reset to true only when the loop ends normally; an exception
                    // skips this reset.
                    countDownView.running = true
                } catch (e2: Exception) {
                    // Any exception, including an interrupt during sleep, ends the countdown and
                    // is only printed.
                    e2.printStackTrace()
                }
            }
            25 -> {
                val loadingView = target as LoadingView
                // Once the view is no longer VISIBLE the redraw chain stops, since nothing is
                // reposted.
                if (loadingView.visibility == View.VISIBLE) {
                    loadingView.invalidate()
                    // The view redraws every timePeriod milliseconds while it stays visible.
                    loadingView.postDelayed(this, loadingView.timePeriod.toLong())
                }
            }
            26 -> {
                val indicator = target as MyLinePagerIndicator
                // One-shot: re-applies the indicator's current position through jumpToPosition.
                indicator.jumpToPosition(indicator.currentPosition)
            }
        }
    }
}
