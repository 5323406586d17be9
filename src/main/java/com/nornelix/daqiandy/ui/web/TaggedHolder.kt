/*
 * Serves two roles chosen by tag: confirm opens the system app-details settings page for this
 * package, from an activity when tag is 0 or from a fragment otherwise, while onCastProgress
 * pushes playback progress into a CastScreenView.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import cn.jzvd.JZUtils
import com.nornelix.daqiandy.widgets.ConfirmListener
import com.nornelix.daqiandy.widgets.player.PlayerActionTask
import com.nornelix.daqiandy.widgets.player.CastScreenView
import app.support2.AppUtils
import com.nornelix.daqiandy.ui.web.WebViewFragment as WebPageFragment

/**
 * Multi-purpose holder: [tag] selects the role, [value] is the object that role works on.
 */
class TaggedHolder(@JvmField var value: Any?, @JvmField val tag: Int) : ConfirmListener, com.nornelix.daqiandy.widgets.OnConfirmCallback {

    override fun confirm() {
        // Each branch casts value to the type it expects, so value must be a WebViewActivity for
        // tag 0 and a WebViewFragment for every other tag.
        when (tag) {
            0 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val activity: Context = value as WebViewActivity
                val uri = Uri.fromParts("package", AppUtils.getPackageName(activity), null)
                intent.setData(uri)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val fragment: Fragment = value as WebPageFragment
                val uri = Uri.fromParts("package", AppUtils.getPackageName(fragment.requireContext()), null)
                intent.setData(uri)
                fragment.startActivity(intent)
            }
        }
    }

    fun onCastProgress(duration: Long, position: Long) {
        val view = value as CastScreenView
        // While tracking is set, the update is dropped. Otherwise duration and position are scaled
        // by 1000, so a position of 75 is stored and formatted as 75000, while the posted task
        // gets the unscaled values.
        if (!view.tracking) {
            view.duration = duration * 1000L
            val positionMs = 1000L * position
            view.position = positionMs
            val text = JZUtils.stringForTime(positionMs)
            view.post(PlayerActionTask(view, text, 1, position, duration))
        }
    }
}
