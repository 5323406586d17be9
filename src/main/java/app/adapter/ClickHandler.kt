package app.adapter

import android.app.Activity
import android.view.View

/**
 * Shared click action: the id selects what a click does on the target. 18 (game page), 21 and 22
 * (help centre pages) are their screens' back buttons.
 */
class ClickHandler(private val target: Any, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (id) {
            18, 21, 22 -> (target as Activity).finish()
        }
    }
}
