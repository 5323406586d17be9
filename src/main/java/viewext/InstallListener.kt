package viewext

import android.os.SystemClock
import android.view.View

/**
 * Clicks on this view, and on its children with the given ids, run [action]. With [throttle],
 * a click within 500 ms of the last one is dropped.
 */
fun View.installListener(childIds: List<Int>, throttle: Boolean, action: (View) -> Unit) {
    var last = 0L
    val listener = View.OnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (!throttle || now - last >= 500L) {
            last = now
            action(v)
        }
    }
    setOnClickListener(listener)
    childIds.forEach { findViewById<View>(it)?.setOnClickListener(listener) }
}
