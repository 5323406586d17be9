package cn.jzvd

import android.view.View
import com.nornelix.daqiandy.widgets.player.JZMediaExo

/**
 * Posted work with a time: kind 1 moves a nudged view back to its place over that many
 * milliseconds; kind 2 reports a media engine's buffering figures up to that moment.
 */
class TimedRunnable(private val target: Any, private val time: Long, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as View).animate().translationX(0f).setDuration(time).start()
            else -> (target as JZMediaExo).reportBufferingStats(time)
        }
    }
}
