package clicks

import android.view.View
import android.widget.TextView
import app.view.hooks.installSafeClick

/** Click listeners with the action first; a click within 500 ms of the last one is ignored. */
object ClickUtils {
    fun setSafeClickListener(action: (View) -> Unit, view: View) = view.installSafeClick(action)

    fun setSafeTextClickListener(action: (View) -> Unit, view: TextView) = view.installSafeClick(action)
}
