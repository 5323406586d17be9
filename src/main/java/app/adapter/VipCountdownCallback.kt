/*
 * Updates one movie card's VIP label and countdown text as membership callbacks arrive. Each
 * callback first looks up the item now bound at the holder's position, so a recycled holder
 * showing another movie is left alone. onUpdate writes the countdown, and onFlag switches the
 * label and time on or off.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.AppHelpers
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.MemberCallback

class VipCountdownCallback(
    val adapter: MovieCardAdapter,
    val holder: BaseViewHolder,
    val flLabel: ConstraintLayout,
    val tvTime: TextView
) : MemberCallback {

    override fun onUpdate(v: Long, timeConversion: String, videoId: Long, endTime: Long?) {
        // getOrNull returns null for a position outside the list, such as the no-position value of
        // a detached holder, so nothing changes then.
        val currentData = adapter.data.getOrNull(holder.absoluteAdapterPosition)
        // Also checks the video id, so countdowns for other movies are ignored.
        if (currentData is MovieResult.MovieBean && currentData.memberLevel == 1 && currentData.id == videoId) {
            //显示vip标志
            if (flLabel.visibility != View.VISIBLE) {
                flLabel.visibility = View.VISIBLE
            }
            // The countdown shows only while membership is valid; the VIP label stays visible
            // either way.
            if (AppHelpers.isMemberValid()) {
                tvTime.text = timeConversion
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.GONE
            }
        }
    }

    override fun onFlag(flag: Boolean) {
        val currentData = adapter.data.getOrNull(holder.absoluteAdapterPosition)
        // Unlike onUpdate this does not check the video id, so it applies to any level-1 movie
        // card.
        if (currentData is MovieResult.MovieBean && currentData.memberLevel == 1) {
            if (flag) {
                tvTime.visibility = View.GONE
                flLabel.visibility = View.VISIBLE
            } else {
                flLabel.visibility = View.GONE
            }
        }
    }
}
