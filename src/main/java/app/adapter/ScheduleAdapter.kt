/*
 * Binds match cards for a schedule list: team logos and names, league name, start date and time,
 * and either a reminder control for upcoming matches or a live badge with scores. selectedPosition
 * marks one card, the first by default, by setting activated and selected states. It is a plain
 * field, so callers must notify the adapter after changing it. Each bind also loads a fixed
 * drawable into the reward image.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.loadImageSafe
import app.util3.loadResourceImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.hugewaves.vidiwave.R
import java.text.SimpleDateFormat
import java.util.Date

class ScheduleAdapter(layoutResId: Int, data: MutableList<ScheduleBean>?) :
    RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?) {
    var selectedPosition = 0 // 记录当前选中的位置,默认第一个实况球赛
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ScheduleBean
        val defaultLogo = R.drawable.ic_sport_default
        val imgLeft = holder.getView<CricketCircularImageView>(R.id.img_left)
        val imgRight = holder.getView<CricketCircularImageView>(R.id.img_right)
        val tvLeftName = holder.getView<TextView>(R.id.tv_left_name)
        val tvRightName = holder.getView<TextView>(R.id.tv_right_name)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val root = holder.getView<ConstraintLayout>(R.id.root)
        val svgaReward = holder.getView<ImageView>(R.id.svga_reward)
        val ctRemind = holder.getView<ConstraintLayout>(R.id.ct_remind)
        val ctLive = holder.getView<ConstraintLayout>(R.id.ct_live)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvState = holder.getView<TextView>(R.id.tv_state)
        val imgRemind = holder.getView<ImageView>(R.id.img_remind)
        val tvRemind = holder.getView<TextView>(R.id.tv_remind)
        val tvRightScore = holder.getView<TextView>(R.id.tv_right_score)
        val tvLeftScore = holder.getView<TextView>(R.id.tv_left_score)
        val llMatchDetail = holder.getView<LinearLayout>(R.id.ll_match_detail)

        //主队图标
        imgLeft.img?.loadImageSafe(context, data.homeTeam?.img, defaultLogo, 32)
        //主队
        tvLeftName.text = data.homeTeam?.name

        //客队
        imgRight.img?.loadImageSafe(context, data.awayTeam?.img, defaultLogo, 32)
        tvRightName.text = data.awayTeam?.name

        //联赛名字
        tvTitle.text = data.leagueInfo?.name

        val timestamp = data.startTime
        // A start time on the same day as now shows the localized today string, and any other day
        // shows month and day, e.g. Mar 05. A missing start time gives an empty part.
        val todayOrDate = timestamp?.let {
            if (DateUtils.isSameDay(it, System.currentTimeMillis())) {
                context.getString(R.string.cricket_today)
            } else {
                DateUtils.formatTime(it, "MMM dd")
            }
        } ?: ""

        val hourMinute = timestamp?.let {
            // 12-hour clock with an AM/PM marker, e.g. 07:30 PM, in the device's default zone and
            // locale. A new formatter is built on every bind.
            SimpleDateFormat("hh:mm a").format(Date(it))
        } ?: ""

        // With no start time both parts are empty, so the label is a single space.
        tvDate.text = "$todayOrDate $hourMinute"

        // Upcoming matches show grey -/- placeholders and the reminder control. Live matches swap
        // in the live badge and show both scores in the highlight colour, or empty when a score is
        // null.
        when (data.status) {
            //预约
            0 -> {
                ctLive.visibility = View.GONE
                tvState.visibility = View.GONE
                ctRemind.visibility = View.VISIBLE
                tvRightScore.text = "-/-"
                tvRightScore.setTextColor(context.getColor(R.color.color_a2a2a2))
                tvLeftScore.text = "-/-"
                tvLeftScore.setTextColor(context.getColor(R.color.color_a2a2a2))

                // An active reminder hides the bell and shows the set_reminder text in the
                // selected state; otherwise the bell shows with the remind text.
                if (data.remind == true) {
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

            //开赛
            1 -> {
                ctRemind.visibility = View.GONE
                tvState.visibility = View.GONE
                ctLive.visibility = View.VISIBLE

                tvRightScore.text = data.awayScore ?: ""
                tvRightScore.setTextColor(context.getColor(R.color.color_ffe291))


                tvLeftScore.text = data.homeScore ?: ""
                tvLeftScore.setTextColor(context.getColor(R.color.color_ffe291))

            }
        }

        // Matched by absoluteAdapterPosition, so after inserts or removals the highlight stays on
        // the stored index, not on the match.
        if (selectedPosition == holder.absoluteAdapterPosition) {
            root.isActivated = true
            llMatchDetail.isSelected = true

        } else {
            root.isActivated = false
            llMatchDetail.isSelected = false

        }

        svgaReward.loadResourceImage(context, R.drawable.live_tv_cricket)
    }

}
