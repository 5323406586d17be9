/*
 * Reacts to membership callbacks by showing or hiding an expiry text view and a container. Updates
 * for any id other than targetId are ignored.
 */
package com.nornelix.daqiandy.ui.search

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornelix.daqiandy.member.MemberCallback
import app.dispatch.AppHelpers

internal class MemberStatusListener(
    private val targetId: Long,
    private val timeView: TextView,
    private val container: ConstraintLayout,
) : MemberCallback {
    override fun onUpdate(ret: Long, timeConversion: String, id: Long, expireAt: Long?) {
        if (targetId != id) return
        // When isMemberValid() is true, the text is set and shown; otherwise the text is hidden.
        if (AppHelpers.isMemberValid()) {
            // The expiry text shows only without a valid membership; otherwise the view is GONE.
            timeView.text = timeConversion; timeView.visibility = View.VISIBLE
        } else timeView.visibility = View.GONE
    }
    /**
     * A false isVip hides only the container and leaves timeView as it was.
     */
    override fun onFlag(isVip: Boolean) {
        if (isVip) {
            timeView.visibility = View.GONE; container.visibility = View.VISIBLE
        } else container.visibility = View.GONE
    }
}
