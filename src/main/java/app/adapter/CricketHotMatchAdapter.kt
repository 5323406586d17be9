/*
 * Binds cricket match cards that show both teams' logos and names, the series title, the start
 * date and time, and a status area that depends on the match stage. One row at a time is
 * highlighted. selectedPosition holds that row, setSelectedPosition moves it and refreshes both
 * affected rows, and convert compares it with each holder's adapter position to set the activated
 * and selected states. The stage decides which of the remind panel, live panel or status text is
 * visible, and how the scores are coloured.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import java.text.SimpleDateFormat
import java.util.Date
import logging.LogUtil as AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class CricketHotMatchAdapter(layoutResId: Int, data: MutableList<CricketHotMatchBean>?) :
    RecyclerAdapter<CricketHotMatchBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Exposed as a plain field, so writing it directly skips the row refreshes that
     * setSelectedPosition performs.
     */
    @JvmField
    var selectedPosition = 0

    /**
     * Rebinds the new row so it gains the highlight and the old row so it loses it. Returns early
     * when the position is unchanged, so no rows are rebound needlessly.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(oldPosition)
    }

    override fun convert(holder: BaseViewHolder, item: CricketHotMatchBean) {
        val defaultResId = R.drawable.ic_sport_default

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

        // Logos load only when the circular view has an inner image view; defaultResId is passed
        // as the fallback drawable for the logo.
        imgLeft.img?.let {
            AppHelper.loadImageSafe(
                it,
                context,
                item.home?.logo,
                defaultResId,
                32,
            )
        }
        tvLeftName.text = item.home?.name

        imgRight.img?.let {
            AppHelper.loadImageSafe(
                it,
                context,
                item.away?.logo,
                defaultResId,
                32,
            )
        }
        tvRightName.text = item.away?.name

        tvTitle.text = item.seriesName

        // A start time on the current day shows the today string, otherwise a "MMM dd" date. For
        // example, today at 19:30 gives the today text followed by "07:30 PM".
        val todayText =
            if (item.startTime?.let { DateUtils.isSameDay(it, System.currentTimeMillis()) } == true) {
                context.getString(R.string.cricket_today)
            } else {
                item.startTime?.let { DateUtils.formatTime(it, "MMM dd") } ?: ""
            }
        // Uses a 12-hour clock with an AM/PM marker in the default locale and time zone. A null
        // start time leaves both parts empty, so the date text is a single space.
        val hhmm = item.startTime?.let {
            SimpleDateFormat("hh:mm a").format(Date(it))
        } ?: ""
        tvDate.text = "$todayText $hhmm"

        AppLogger.logInfoTagged("item.remind===${holder.absoluteAdapterPosition}${item.remind}==$item")
        // Stages 0 and 1 have their own layouts; any other stage shows its status and scores.
        when (item.stage) {
            0 -> {//未开赛
                ctLive.visibility = View.GONE
                tvState.visibility = View.GONE
                ctRemind.visibility = View.VISIBLE

                // Before the match starts, both scores show the "-/-" placeholder in grey.
                tvRightScore.text = "-/-"
                tvRightScore.setTextColor(context.getColor(R.color.color_a2a2a2))
                tvLeftScore.text = "-/-"
                tvLeftScore.setTextColor(context.getColor(R.color.color_a2a2a2))
                // A set reminder hides the bell icon and puts both the text and its container in
                // the selected state. An unset one reverses all three, so a recycled row does not
                // keep a stale state.
                if (item.remind == true) {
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

            1 -> {//进行中
                ctRemind.visibility = View.GONE
                tvState.visibility = View.GONE
                ctLive.visibility = View.VISIBLE

                // Missing scores show as empty text; live scores use the highlight colour.
                val rightScore = item.away?.score ?: ""
                val leftScore = item.home?.score ?: ""
                tvRightScore.text = rightScore
                tvRightScore.setTextColor(context.getColor(R.color.color_ffe291))
                tvLeftScore.text = leftScore
                tvLeftScore.setTextColor(context.getColor(R.color.color_ffe291))

                // A "stumps" status, trimmed and in any case, replaces the live panel with the
                // status text while keeping the live score colours. A null status never matches.
                if (item.status?.trim().equals("stumps", true)) {
                    ctRemind.visibility = View.GONE
                    ctLive.visibility = View.GONE
                    tvState.visibility = View.VISIBLE
                    tvState.text = item.status
                }
            }

            else -> {
                // Any other stage value, including null, shows the raw status text with grey
                // scores.
                ctRemind.visibility = View.GONE
                ctLive.visibility = View.GONE
                tvState.visibility = View.VISIBLE
                tvState.text = item.status

                tvRightScore.text = item.away?.score ?: ""
                tvRightScore.setTextColor(context.getColor(R.color.color_a2a2a2))
                tvLeftScore.text = item.home?.score ?: ""
                tvLeftScore.setTextColor(context.getColor(R.color.color_a2a2a2))
            }
        }

        // Compares against the absolute position at bind time. Both branches set the states, so a
        // recycled view cannot keep another row's highlight.
        if (selectedPosition == holder.absoluteAdapterPosition) {
            root.isActivated = true
            llMatchDetail.isSelected = true
        } else {
            root.isActivated = false
            llMatchDetail.isSelected = false
        }
        // The reward image is reloaded on every bind, regardless of stage or selection.
        AppHelper.loadResourceImage(
            svgaReward,
            context,
            R.drawable.live_tv_cricket
        )

    }


}
