/*
 * Empties the view model's cache map, then shows a top-aligned custom toast announcing the
 * unlocked hours with the hour number coloured, replacing the toast held in the shared centerToast
 * field.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.hugewaves.vidiwave.R
import app.support2.AppUtils as ToastHolder
import app.text.TextHelper as AppUtils

class ShowUnlockedToastCoroutine(
    private val activity: VideoContentActivity,
    private val time: Int
) {
    suspend fun run() {
        activity.viewModel.cacheMap.clear()
        // A count above 1 takes the plural string; 1 or less, including 0, takes the singular one.
        val msg = if (time > 1) {
            activity.getString(R.string.unlocked_free_for_hours, time.toString())
        } else {
            activity.getString(R.string.unlocked_free_for_hour, time.toString())
        }
        val layout = LayoutInflater.from(activity).inflate(R.layout.layout_toast_top, null)
        (layout.findViewById(R.id.tv_top_tip) as TextView).let { textView ->
            val target = time.toString()
            AppUtils.setColoredSubstring(
                textView,
                msg,
                target,
                activity.getColor(R.color.color_FFF9EA)
            )
        }
        // The previous toast in the shared field is cancelled first so it does not stay on screen
        // under the new one, which then takes its place in the field.
        ToastHolder.centerToast?.cancel()
        ToastHolder.centerToast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT).apply {
            view = layout
        }
        ToastHolder.centerToast?.setGravity(Gravity.TOP, 0, 0)
        ToastHolder.centerToast?.show()
    }
}
