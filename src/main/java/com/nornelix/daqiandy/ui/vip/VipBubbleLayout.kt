/*
 * Shows the remaining VIP days in a bubble whose layout is inflated into this frame layout.
 * updateRemainTime builds the message from VipManager's floored day count, sets the text white and
 * then recolors each place where the number appears.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.BubbleVipLayoutBinding
import com.nornelix.daqiandy.member.VipManager
import com.hugewaves.vidiwave.R

class VipBubbleLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    var mContext: Context

    lateinit var mBubbleVipLayoutBinding: BubbleVipLayoutBinding

    init {
        mContext = getContext()
        mBubbleVipLayoutBinding = BubbleVipLayoutBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    var index = 0

    fun updateRemainTime() {
        // A null day count is treated as 0, which falls into the fewer-than-two branch.
        val cacheTime = VipManager.getVipRemainingDaysFloor() ?: 0
        val resultFloat = cacheTime.toString()
        // Counts 0 and 1 use the day string, 2 and above use the other one; both receive the
        // number twice as format arguments.
        if (cacheTime < 2) {
            mBubbleVipLayoutBinding.contentText.text =
                mContext.getString(R.string.remain_time_renew_tip_day, resultFloat, resultFloat)
        } else {
            mBubbleVipLayoutBinding.contentText.text =
                mContext.getString(R.string.remain_time_renew_tip, resultFloat, resultFloat)
        }

        val textView: TextView = mBubbleVipLayoutBinding.contentText
        val textRes = ContextCompat.getColor(mContext, R.color.white)
        val results = ContextCompat.getColor(mContext, R.color.color_feff00)

        textView.setTextColor(textRes)
        var text = textView.text
        val colorRanges = mutableListOf<Pair<Int, Int>>()
        var startIndex = 0
        // Collects every non-overlapping occurrence of the number's text anywhere in the message,
        // moving past each match; a message containing 12 twice gives two ranges.
        while (true) {
            val index = text.indexOf(resultFloat, startIndex = startIndex)
            if (index == -1) break
            colorRanges.add(index to index + resultFloat.length)
            startIndex = index + resultFloat.length
        }

        // Without a match the message stays fully white.
        if (colorRanges.isEmpty()) return
        try {
            // The spans recolor only the number ranges over the white base color; if setting them
            // throws, the plain white text set above stays.
            SpannableStringBuilder(text).run {
                colorRanges.forEach { (start, end) ->
                    setSpan(
                        ForegroundColorSpan(results),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = this
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

}
