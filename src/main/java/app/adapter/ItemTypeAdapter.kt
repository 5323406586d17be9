/*
 * Serves three kinds of list rows from one adapter, with the kind fixed by viewType at
 * construction: 0 binds season episodes, 1 binds expandable help entries, and any other value
 * binds selectable report reasons. The public prefix field changes meaning with the kind. It is a
 * String put in front of episode titles for 0, is unused for 1, and holds the selected position
 * for the rest. Because convert only runs when a row is bound, a change to prefix shows up only
 * after the affected rows are rebound.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ReportTypeBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.VipHelpBean
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.dispatch.MiscHelpers
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.support2.AppUtils
import strings.StringUtils
import app.util3.AppHelper
import app.util3.AppHelpers
import kotlin.math.abs

class ItemTypeAdapter(layoutResId: Int, data: MutableList<Any>?, val viewType: Int) :
    RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /**
     * Its type must match viewType: the casts in convert throw ClassCastException if, for example,
     * a String is left here for report rows.
     */
    var prefix: Any? = null
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val episodeBean = item as SeasonEpisodeBean
                // With a null prefix, the concatenation puts the text null in front of the title.
                holder.setText(R.id.tv_name, (prefix as String?) + episodeBean.title)
                // State chooses the download icon: 0 or 1 hides both, 2 shows img_download_pre,
                // and 3 shows img_download_dinish. Other values leave the recycled view's icons
                // unchanged.
                when (episodeBean.state) {
                    0 -> {
                        holder.setVisible(R.id.img_download_pre, false)
                        holder.setVisible(R.id.img_download_dinish, false)
                    }

                    1 -> {
                        holder.setVisible(R.id.img_download_pre, false)
                        holder.setVisible(R.id.img_download_dinish, false)

                    }

                    2 -> {
                        holder.setVisible(R.id.img_download_pre, true)
                        holder.setVisible(R.id.img_download_dinish, false)
                    }

                    3 -> {
                        holder.setVisible(R.id.img_download_pre, false)
                        holder.setVisible(R.id.img_download_dinish, true)
                    }
                }
                // Selection overrides the state icons. A selected row hides all three and shows
                // only the animation, while an unselected row shows img_download_normal alongside
                // whatever the state chose.
                if (item.isSelected==true) {
                    holder.setVisible(R.id.img_download_pre, false)
                    holder.setVisible(R.id.img_download_dinish, false)
                    holder.setVisible(R.id.img_download_normal, false)
                    holder.setVisible(R.id.lottie_view,true)
                } else {
                    holder.setVisible(R.id.img_download_normal, true)
                    holder.setVisible(R.id.lottie_view, false)
                }
                val isNewFilm = holder.getView<ImageView>(R.id.is_new_film)
                // onlineTime is read as milliseconds on the same clock as
                // System.currentTimeMillis. It must be digits, since toLong throws
                // NumberFormatException on other text.
                if (!TextUtils.isEmpty(episodeBean.onlineTime)) {
                    val onlineTime = episodeBean.onlineTime
                    val timeDifference = System.currentTimeMillis() - (onlineTime?.toLong() ?: 0L)
                    val twoDaysInMillis = 2 * 24 * 60 * 60 * 1000 // 两天毫秒数
                    // Because of abs, the badge shows when onlineTime falls within two days on
                    // either side of now. With twoDaysInMillis at 172,800,000, a time 100,000,000
                    // ms ago or ahead shows the badge, and one 200,000,000 ms ago hides it.
                    if (abs(timeDifference) > twoDaysInMillis) {
                        isNewFilm.visibility = View.GONE
                    } else {
                        isNewFilm.visibility = View.VISIBLE
                    }
                } else {
                    isNewFilm.visibility = View.GONE
                }
            }

            1 -> {
                val bean = item as VipHelpBean
                holder.setText(R.id.tv_title, bean.title)
                holder.setText(R.id.tv_content, bean.content)
                // The spans below are applied after setText, so tvContent already holds
                // bean.content when each helper receives it. Each highlight is applied only if the
                // content contains that phrase.
                val tvContent = holder.getView<TextView>(R.id.tv_content)
                // When the app's channel is in RegionUtils.pakistanSources, the pakistan_vip_tip
                // phrase is passed to applyColoredText with color_ffe291 and white.
                if (RegionUtils.pakistanSources
                        .contains(AppUtils.getUmengChannel(DqApplication.instance))
                ) {
                    val oldString = MiscHelpers.getStringResource(
                        R.string.pakistan_vip_tip, "getString(...)"
                    )
                    if (StringUtils.contains(bean.content, oldString, false)) {
                        MiscHelpers.applyColoredText(
                            R.color.color_ffe291, ContextCompat.getColor(DqApplication.instance!!, R.color.white),
                            tvContent,
                            oldString
                        )
                    }
                }
                // This check is separate from the one above, so content can receive both the
                // colored tip and the phrase styling below. In this region the two method phrases
                // get color and style spans, tip34 gets color only, and the four step headings get
                // style only.
                if (RegionUtils.isOtherRegion(DqApplication.instance!!)) {
                    val method1 =
                        context.getString(R.string.method_1)
                    val method2 =
                        context.getString(R.string.method_2)
                    val tip34 =
                        context.getString(R.string.new_help_center_content_3_4_tip)
                    if (StringUtils.contains(bean.content, method1, false)) {
                        CommonUtils.setColorSpan(
                            ContextCompat.getColor(context, R.color.white),
                            ContextCompat.getColor(context, R.color.color_ffe291),
                            tvContent,
                            method1
                        )
                        CommonUtils.setStyleSpan(
                            tvContent,
                            method1
                        )
                    }
                    if (StringUtils.contains(bean.content, method2, false)) {
                        CommonUtils.setColorSpan(
                            ContextCompat.getColor(context, R.color.white),
                            ContextCompat.getColor(context, R.color.color_ffe291),
                            tvContent,
                            method2
                        )
                        CommonUtils.setStyleSpan(
                            tvContent,
                            method2
                        )
                    }
                    if (StringUtils.contains(bean.content, tip34, false)) {
                        CommonUtils.setColorSpan(
                            ContextCompat.getColor(context, R.color.white),
                            ContextCompat.getColor(context, R.color.color_ffe291),
                            tvContent,
                            tip34
                        )
                    }
                    val oldStringStep1 =
                        context.getString(R.string.step_1_log_in_to_your_account)
                    if (StringUtils.contains(bean.content, oldStringStep1, false)) {
                        CommonUtils.setStyleSpan(
                            tvContent,
                            oldStringStep1
                        )
                    }
                    val oldStringStep2 =
                        context.getString(R.string.step_2_choose_a_premium_plan)
                    if (StringUtils.contains(bean.content, oldStringStep2, false)) {
                        CommonUtils.setStyleSpan(
                            tvContent,
                            oldStringStep2
                        )
                    }
                    val oldStringStep3 =
                        context.getString(R.string.step_3_do_payment)
                    if (StringUtils.contains(bean.content, oldStringStep3, false)) {
                        CommonUtils.setStyleSpan(
                            tvContent,
                            oldStringStep3
                        )
                    }
                    val oldStringStep4 =
                        context.getString(R.string.step_4_premium_activation)
                    if (StringUtils.contains(bean.content, oldStringStep4, false)) {
                        CommonUtils.setStyleSpan(
                            tvContent,
                            oldStringStep4
                        )
                    }
                    val subscriptionHelpSubs =
                        context.getString(R.string.new_vip_help_tip4_content_tip)
                    val subscriptionHelpContent =
                        context.getString(
                            R.string.new_vip_help_tip4_content,
                            context.getString(R.string.app_name)
                        )
                    // The click span is added only when the content exactly equals the full
                    // formatted help text with the app name filled in; a partial match gets
                    // nothing. Tapping the phrase calls goSubscriptionHelp with this adapter's
                    // context.
                    if (bean.content == subscriptionHelpContent) {
                        CommonUtils.setClickSpan(
                            tvContent,
                            subscriptionHelpSubs,
                            ContextCompat.getColor(context, R.color.color_ffe291), true
                        ) { tv: TextView? ->
                            CommonUtils.goSubscriptionHelp(
                                context
                            )
                        }
                    }
                } else {
                    // Outside that region, the help text embeds the link phrase as its second
                    // format argument, and the clickable phrase is drawn in white instead of
                    // color_ffe291.
                    val subscriptionHelpSubs =
                        context.getString(R.string.vip_help_tip4_content_tip)
                    val subscriptionHelpContent =
                        context.getString(
                            R.string.vip_help_tip4_content,
                            context.getString(R.string.app_name),
                            subscriptionHelpSubs
                        )
                    if (bean.content == subscriptionHelpContent) {
                        CommonUtils.setClickSpan(
                            tvContent,
                            subscriptionHelpSubs, ContextCompat.getColor(context, R.color.white), true
                        ) { tv: TextView? ->
                            CommonUtils.goSubscriptionHelp(
                                context
                            )
                        }
                    }
                }

                val imgExpand = holder.getView<ImageView>(R.id.img_expand)
                val groupContent = holder.getView<Group>(R.id.group_content)
                // isExpand is read on every bind, so toggling it only takes effect once the row is
                // rebound. It swaps the arrow drawable and shows or hides the whole content group.
                if (bean.isExpand) {
                    AppHelper.loadResourceImage(
                        imgExpand,context,
                        R.drawable.ic_vip_help_expand
                    )
                    groupContent.visibility = View.VISIBLE
                } else {
                    AppHelper.loadResourceImage(
                        imgExpand,context,
                        R.drawable.ic_vip_help_close
                    )
                    groupContent.visibility = View.GONE
                }
            }

            else -> {
                val data = item as ReportTypeBean
                // A null name leaves the TextView as it was, which on a recycled row is the
                // previous reason's text.
                data.name?.let { holder.getView<TextView>(R.id.report_text).text = it }
                val selectReport = holder.getView<ImageView>(R.id.select_report)
                // The row shows the selected icon only when prefix equals its layoutPosition, and
                // a null prefix leaves every row unselected. Moving the selection needs both the
                // old and the new rows rebound.
                val selectedPosition = prefix as Int?
                if (selectedPosition == null || selectedPosition != holder.layoutPosition) {
                    selectReport.setImageDrawable(
                        AppHelpers.getDrawableFromRes(
                            DqApplication.instance,
                            R.drawable.ic_report_unselect
                        )
                    )
                } else {
                    selectReport.setImageDrawable(
                        AppHelpers.getDrawableFromRes(
                            DqApplication.instance,
                            R.drawable.ic_report1_selected
                        )
                    )
                }
            }

        }
    }
}
