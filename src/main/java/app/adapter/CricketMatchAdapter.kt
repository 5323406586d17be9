/*
 * Binds a cricket match to a home-page card: both team logos and names, the series name, the start
 * time, scores and state by match stage, and the reminder button. Taps on the reminder area reach
 * the adapter's item-child click callbacks, because its id is registered at construction. Each
 * stage branch sets the visibility of the remind, live and state views itself, so a recycled card
 * does not keep the previous match's layout. The reminder contents are set last, after the stage
 * has decided whether that area is visible.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date

class CricketMatchAdapter(datas: MutableList<out Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_home_cricket_item, datas as MutableList<Any>?) {
    init {
        // Registered so that a tap on the reminder area is delivered to item-child click callbacks
        // with this view id.
        addChildClickViewIds(R.id.ct_remind)
    }
    override fun convert(holder: BaseViewHolder, item: Any) {
        val match: CricketHotMatchBean = item as CricketHotMatchBean
        val placeholder: Int = R.drawable.ic_sport_default
        val imgLeft = holder.getView<CricketCircularImageView>(R.id.img_left)
        val imgRight: CricketCircularImageView = holder.getView(R.id.img_right)
        val tvLeftName: TextView = holder.getView(R.id.tv_left_name)
        val tvRightName: TextView = holder.getView(R.id.tv_right_name)
        val tvRightScore: TextView = holder.getView(R.id.tv_right_score)
        val tvLeftScore: TextView = holder.getView(R.id.tv_left_score)
        val tvScheduleName: TextView = holder.getView(R.id.tv_schedule_name)
        val tvTime: TextView = holder.getView(R.id.tv_time)
        val ctRemind: ConstraintLayout = holder.getView(R.id.ct_remind)
        val imgRemind: ImageView = holder.getView(R.id.img_remind)
        val tvRemind: TextView = holder.getView(R.id.tv_remind)
        val ctLive: ConstraintLayout = holder.getView(R.id.ct_live)
        val svgaReward: ImageView = holder.getView(R.id.svga_reward)
        val tvState: TextView = holder.getView(R.id.tv_state)
        // Logos load through AppHelper with the default sport image as placeholder, and only when
        // the custom view exposes an inner image view.
        imgLeft.img?.let { AppHelper.loadImageSafe(it, context,match?.home?.logo, placeholder,32) }
        tvLeftName.setText(match?.home?.name)
        imgRight.img?.let { AppHelper.loadImageSafe(it, context, match?.away?.logo, placeholder,32) }
        tvRightName.setText(match?.away?.name)
        tvScheduleName.setText(match?.seriesName)

        val dateFormat = "MMM dd" // 日期格式
        val timeFormat = "hh:mm a" // 时间格式
        val targetTime = match?.startTime
        var timeString = ""
        var dateString = ""

        // startTime is in epoch milliseconds; when it is missing, both parts stay empty and the
        // label becomes a single space.
        if (targetTime != null) {
            // SimpleDateFormat uses the default locale and time zone; hh:mm a is a 12-hour clock,
            // so 19:05 prints as 07:05 PM in an English locale.
            timeString = SimpleDateFormat(timeFormat).format(Date(targetTime))

            val isSameDay = DateUtils.isSameDay(targetTime, System.currentTimeMillis())
            // A start on the same day as now, as DateUtils.isSameDay reports it, shows the
            // cricket_today string in place of the date, followed by the time; other days use the
            // month-and-day pattern.
            dateString = if (isSameDay) {
                context.getString(R.string.cricket_today)
            } else {
                DateUtils.formatTime(targetTime, dateFormat)
            }
        }

        tvTime.setText("$dateString $timeString")
        // Stage 0 shows the remind area and placeholder "-/-" scores. Stage 1 shows the live block
        // and real scores. Any other stage hides the remind, live and state views and shows the
        // real scores.
        when (match?.stage) {
            0->{
                ctRemind.visibility = View.VISIBLE
                ctLive.visibility = View.GONE
                tvState.visibility = View.GONE
                tvRightScore.setText("-/-")
                tvRightScore.setTextColor(context.getColor(R.color.color_a2a2a2))
                tvLeftScore.setText("-/-")
                tvLeftScore.setTextColor(context.getColor(R.color.color_a2a2a2))
            }
            1->{
                ctRemind.visibility = View.GONE
                tvState.visibility = View.GONE
                ctLive.visibility = View.VISIBLE
                AppHelper.loadResourceImage(
                    svgaReward,
                    context,
                    R.drawable.live_tv_cricket
                )
                // Live scores fall back to empty text when a side has none, unlike the placeholder
                // -/- of stage 0.
                tvRightScore.setText(match.away?.score?:"")
                tvRightScore.setTextColor(context.getColor(R.color.color_ffe291))
                tvLeftScore.setText(match.home?.score ?: "")
                tvLeftScore.setTextColor(context.getColor(R.color.color_ffe291))
                // Stumps overrides the live look: the comparison trims and ignores case, so "
                // STUMPS " matches, while tvState shows the status untrimmed.
                if (match.status?.trim().equals("stumps",true)){
                    ctRemind.visibility = View.GONE
                    ctLive.visibility = View.GONE
                    tvState.visibility = View.VISIBLE
                    tvState.setText(match.status)
                }
            }
            else->{
                ctRemind.visibility = View.GONE
                ctLive.visibility = View.GONE
                tvState.visibility = View.GONE
                tvRightScore.setText(match?.away?.score ?: "")
                tvRightScore.setTextColor(context.getColor(R.color.color_a2a2a2))
                tvLeftScore.setText(match?.home?.score ?: "")
                tvLeftScore.setTextColor(context.getColor(R.color.color_a2a2a2))
            }
        }
        // Changes only the reminder contents and selected flags, never ctRemind's visibility, so a
        // reminder set on a live or finished match stays hidden.
        if (match?.remind==true){
            imgRemind.visibility = View.GONE
            tvRemind.setText(context.getString(R.string.set_reminder))
            tvRemind.isSelected = true
            ctRemind.isSelected = true
        }else{
            imgRemind.visibility = View.VISIBLE
            tvRemind.setText(context.getString(R.string.remind))
            tvRemind.isSelected = false
            ctRemind.isSelected = false
        }
    }

}
