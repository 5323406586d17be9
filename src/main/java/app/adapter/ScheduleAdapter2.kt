/*
 * Binds match rows: two teams with logos and names, the league name, a start date and time, and a
 * status-driven score and reminder area. convert reads ScheduleBean fields and sets each view
 * directly. The constructor registers the reminder area as a clickable child, so taps there reach
 * the adapter's child-click listener instead of the row's item click.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.hugewaves.vidiwave.R
import java.text.SimpleDateFormat
import java.util.Date

class ScheduleAdapter2(list: MutableList<ScheduleBean>?) :
    RecyclerAdapter<Any, BaseViewHolder>(R.layout.layout_home_soccer_item, list as MutableList<Any>?) {

    init {
        addChildClickViewIds(R.id.ct_remind)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as ScheduleBean
        val img_default = R.drawable.ic_sport_default
        val imgLeft = holder.getView<CricketCircularImageView>(R.id.img_left)
        val imgRight = holder.getView<CricketCircularImageView>(R.id.img_right)
        val tvLeftName = holder.getView<TextView>(R.id.tv_left_name)
        val tvRightName = holder.getView<TextView>(R.id.tv_right_name)
        val tvRightScore = holder.getView<TextView>(R.id.tv_right_score)
        val tvLeftScore = holder.getView<TextView>(R.id.tv_left_score)
        val tvScheduleName = holder.getView<TextView>(R.id.tv_schedule_name)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val ctRemind = holder.getView<ConstraintLayout>(R.id.ct_remind)
        val imgRemind = holder.getView<ImageView>(R.id.img_remind)
        val tvRemind = holder.getView<TextView>(R.id.tv_remind)
        val ctLive = holder.getView<ConstraintLayout>(R.id.ct_live)
        val svgaReward = holder.getView<ImageView>(R.id.svga_reward)

        // The logo loads only when the widget's img is non-null; a missing team image falls back
        // to the default sport drawable.
        imgLeft.img?.let {
            AppHelper.loadImageSafe(
                it,
                context,
                bean.homeTeam?.img,
                img_default, 32
            )
        }
        tvLeftName.text = bean.homeTeam?.name

        imgRight.img?.let {
            AppHelper.loadImageSafe(
                it,
                context,
                bean.awayTeam?.img,
                img_default, 32
            )
        }
        tvRightName.text = bean.awayTeam?.name

        tvScheduleName.text = bean.leagueInfo?.name

        // A start on the current day shows the cricket_today string, otherwise a "MMM dd" date.
        val date =
            bean.startTime?.let { if (DateUtils.isSameDay(it,System.currentTimeMillis())) context.getString(R.string.cricket_today) else DateUtils.formatTime(it, "MMM dd") }
                ?: ""
        // Twelve-hour time with a marker, e.g. 14:05 shows "02:05 PM"; with no start time both
        // parts are empty and the text is a single space.
        val time =
            bean.startTime?.let { SimpleDateFormat("hh:mm a").format(Date(it)) }
                ?: ""
        tvTime.text = "$date $time"

        // Status 0 shows the reminder area with grey "-/-" scores, while status 1 shows the live
        // area and real scores in the highlight colour; any other status changes none of these
        // views.
        when (bean.status) {
            0 -> {
                ctRemind.visibility = View.VISIBLE
                ctLive.visibility = View.GONE
                tvRightScore.text = "-/-"
                tvRightScore.setTextColor(context.getColor(R.color.color_a2a2a2))

                tvLeftScore.text = "-/-"
                tvLeftScore.setTextColor(context.getColor(R.color.color_a2a2a2))
            }

            1 -> {
                ctRemind.visibility = View.GONE
                ctLive.visibility = View.VISIBLE
                AppHelper.loadResourceImage(
                    svgaReward,
                    context,
                    R.drawable.live_tv_cricket
                )

                // A null score shows as empty text, not "null".
                tvRightScore.text = bean.awayScore ?: ""
                tvRightScore.setTextColor(context.getColor(R.color.color_ffe291))

                tvLeftScore.text = bean.homeScore ?: ""
                tvLeftScore.setTextColor(context.getColor(R.color.color_ffe291))

            }
        }
        // Only true counts as reminded; null is treated like false, showing the bell icon and
        // unselected state.
        if (bean.remind == true) {
            imgRemind.visibility = View.GONE
            tvRemind.text = context.getString(R.string.set_reminder)
            tvRemind.isSelected = true
            ctRemind.isSelected = true
        } else {
            imgRemind.visibility = View.VISIBLE
            tvRemind.text = context.getString(R.string.remind)
            tvRemind.isSelected = false
            ctRemind.isSelected = false
        }

    }
}
