package app.adapter

import android.os.SystemClock
import android.view.View

/**
 * Click listener of a view. Kind 2 is the debounced click: a click within the interval kept in
 * the view's tag 2147418113 (milliseconds) after the last accepted one is dropped.
 */
class ViewClickListener(
    private val view: View,
    private val action: (View) -> Unit,
    private val kind: Int
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(v: View) {
        if (kind == 2) {
            val now = SystemClock.elapsedRealtime()
            val interval = view.getTag(2147418113) as? Long ?: 0L
            if (lastClickAt != 0L && now - lastClickAt < interval) return
            lastClickAt = now
        }
        action(v)
    }
}
