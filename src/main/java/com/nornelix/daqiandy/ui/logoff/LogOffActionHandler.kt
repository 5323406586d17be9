package com.nornelix.daqiandy.ui.logoff

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

/*
 * the {@class LogOffActionHandler} class defineds the action when the user triggers the interaction.
 * @param activity caller activty used to finsih the view.
 */
class LogOffActionHandler(private val activity: LogOffActivity, private val faction: Int) : Function1<Any?, Unit> {

    /*
     * @param value
     * here handles the callback action rendered by the view/
     */
    override fun invoke(value: Any?) {
        // Code 0 closes the screen, code 1 opens the confirm screen, and any other code closes it.
        // The value must be the type that code casts to, or the cast throws.
        when(faction) {
            0 -> {
                val linearLayout = value as LinearLayout
                activity.finish()
            }
            1 -> {
                val textView = value as TextView
                activity.startActivity(Intent(activity, LogOffConfirmActivity::class.java))
            }
            else -> {
                val str = value as String
                activity.finish()
            }
        }
    }
}
