/*
 * Updates one search result row's member label and lock overlay when membership information
 * changes, looking the row's item up again by the holder's current position on each callback.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.daqiandy.member.MemberCallback
import app.dispatch.AppHelpers

class MemberLevelCallback(val adapter: SearchResultAdapter, val holder: BaseViewHolder, val label:TextView, val hidden:Boolean, val lockLayout: ConstraintLayout): MemberCallback {
    override fun onUpdate(newVipInfo: Long, timeConversion: String, contentId: Long, memberLevel: Long?) {
        // getOrNull yields null for a position outside the data, such as that of a holder no
        // longer bound, and then nothing changes.
        val item = adapter.data.getOrNull(holder.absoluteAdapterPosition) as SearchKeyWord?
        item?.let {
            // Only member-level-1 rows for the updated content id are touched; the label shows
            // only for a user without a valid membership and while hidden is false.
            if (it.memberLevel != 1 || it.id != contentId) return
            // A valid membership puts timeConversion in the label and shows it unless hidden is
            // true; otherwise the label is hidden.
            if (AppHelpers.isMemberValid()) {
                label.text = timeConversion
                label.visibility = if (hidden) View.GONE else View.VISIBLE
            } else {
                label.visibility = View.GONE
            }
        }
    }

    override fun onFlag(agreed: Boolean) {
        (adapter.data.getOrNull(holder.absoluteAdapterPosition) as SearchKeyWord?)?.let {
            if (it.memberLevel != 1) return
            // A false flag hides only the lock layout and leaves the label as it was.
            if (agreed) {
                label.visibility = View.GONE
                lockLayout.visibility = View.VISIBLE
            } else {
                lockLayout.visibility = View.GONE
            }
        }
    }
}
