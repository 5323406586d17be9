/*
 * Binds each VipSellInfo into a VIP plan card in a BaseQuickAdapter list. convert fills in the
 * month label, then picks one of two price layouts. One is a plain price with a daily average. The
 * other is a limited offer, with the regular price struck through, a tag image and a discount tip.
 * Finally it colours the card from selectable and selectedPosition, which callers set and must
 * follow with a rebind to see the change.
 */
package com.nornelix.daqiandy.ui.vip

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import lazyinit.LazyFactory
import app.store.UserSession
import app.support2.FixedHeightTransformation
import app.text.TextConcat
import app.util3.AppHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipSellInfo
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

class VipPurchaseAdapter(layoutResId: Int, data: MutableList<VipSellInfo>?) :
    RecyclerAdapter<VipSellInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Adapter position of the highlighted card. It only matters while selectable is true, and it
     * is compared with holder.layoutPosition on each bind.
     */
    var selectedPosition = 0

    /**
     * When false, every card is drawn greyed out with no check mark, whatever selectedPosition
     * holds.
     */
    var selectable = false

    override fun convert(holder: BaseViewHolder, item: VipSellInfo) {
        val rootView = holder.getView<ConstraintLayout>(R.id.root_view)
        val tvTime = holder.getView<TextView>(R.id.times)
        val tvLineMoney = holder.getView<TextView>(R.id.line_money)
        val tvMoney = holder.getView<TextView>(R.id.price)
        val ivSelectedView = holder.getView<ImageView>(R.id.iv_selected_view)
        val tvTopTip = holder.getView<TextView>(R.id.activity_rule_tip)

        // Assigning flags replaces any existing paint flags, so anti-aliasing is set again
        // alongside the strike-through.
        tvLineMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        val months = item.months ?: 0
        // Only a count of exactly 1 takes the singular string; a missing count becomes 0 and is
        // shown with the plural form.
        tvTime.text = if (months == 1) {
            AppContextHelper.getApp().getString(
                R.string.s1_month,
                months.toString()
            )
        } else {
            AppContextHelper.getApp().getString(
                R.string.s1_months,
                months.toString()
            )
        }
        // With no limited offer, the crossed-out price, tip and tag are hidden, and priceTag is
        // shown as the main price.
        if (item.vipSellLimitInfoListResp == null) {
            tvLineMoney.visibility = View.GONE
            tvTopTip.visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_tag).visibility = View.GONE
            CommonUtils.setPriceWithSmallSymbol(tvMoney, item.priceTag ?: 0)
            val tvDayMoney = holder.getView<TextView>(R.id.tv_price_avg)
            CommonUtils.setApproxPrice(tvDayMoney, item.pricePerDay ?: 0f)
            // setApproxPrice still receives 0 when pricePerDay is null, but the view is then
            // hidden.
            holder.setVisible(R.id.tv_price_avg, item.pricePerDay != null)
        } else {
            // With a limited offer, priceTag moves to the struck-through line and the offer's own
            // price becomes the main price.
            tvLineMoney.visibility = View.VISIBLE
            tvTopTip.visibility = View.VISIBLE
            CommonUtils.setPriceText(tvLineMoney, item.priceTag ?: 0)
            CommonUtils.setPriceWithSmallSymbol(
                tvMoney,
                item.vipSellLimitInfoListResp?.price ?: 0
            )
            val width = AppHelper.dpToPx(14f)
            val ivOld = holder.getView<ImageView>(R.id.iv_tag)
            // The tag image is scaled to a fixed 14dp height. Whatever loads, the view is hidden
            // just below when the image is null or empty.
            Glide.with(context)
                .load(item.vipSellLimitInfoListResp!!.image)
                .transform(FixedHeightTransformation(width.toInt()))
                .into(ivOld)

            ivOld.visibility = if (item.vipSellLimitInfoListResp!!.image?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val tvDayMoney = holder.getView<TextView>(R.id.tv_price_avg)
            CommonUtils.setApproxPrice(tvDayMoney, item.pricePerDay ?: 0f)
            holder.setVisible(R.id.tv_price_avg, item.pricePerDay != null)
            // Unlimited offers get the extra discount text while fewer than 8 VIP days remain (unknown counts as 9)
            var shortVip = false
            if (item.vipSellLimitInfoListResp?.buyTimes == -1) {
                VipManager.lazyHolder.value
                // For example, 7 remaining days gives true and 8 gives false.
                shortVip = (VipManager.getVipRemainingDays() ?: 9) < 8
            }
            if (shortVip) {
                // A non-null token picks the logged-in variant: with limitRatio 30 it shows "65% +
                // 5%", and otherwise "70%".
                if (UserSession.getCurrentUser()?.token != null) {
                    tvTopTip.text = AppContextHelper.getApp().getString(
                        R.string.s_off,
                        TextConcat.concat(95 - (item.vipSellLimitInfoListResp?.limitRatio ?: 0), "% + 5%")
                    )
                } else {
                    tvTopTip.text = AppContextHelper.getApp().getString(
                        R.string.s_off,
                        TextConcat.concat(100 - (item.vipSellLimitInfoListResp?.limitRatio ?: 0), "%")
                    )
                }
            } else {
                // Outside the short-VIP case the tip is 100 minus limitRatio, so 25 gives "75%",
                // for logged-in and logged-out users alike.
                val limitRatio = item.vipSellLimitInfoListResp?.limitRatio ?: 0
                val offTxt = AppContextHelper.getApp().getString(R.string.s_off, TextConcat.concat(100 - limitRatio, "%"))
                tvTopTip.text = if (UserSession.getCurrentUser()?.token != null) {
                    offTxt
                } else {
                    offTxt.toString()
                }
            }
        }
        // Every branch sets the background, the check mark and all four text colours, so recycled
        // holders never keep styling from a previous item.
        if (selectable) {
            // Highlighting follows holder.layoutPosition, so a change to selectedPosition shows
            // only after the affected items are rebound.
            if (selectedPosition == holder.layoutPosition) {
                rootView.setBackgroundResource(R.drawable.shape_vip_purchase_selected_bg)
                ivSelectedView.visibility = View.VISIBLE
            } else {
                rootView.setBackgroundResource(R.drawable.shape_vip_purchase_card_bg)
                ivSelectedView.visibility = View.GONE
            }
            tvTime.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.white))
            tvLineMoney.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.bebebe))
            tvMoney.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_FFF4A9))
            tvTopTip.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_1d1d1d))
            tvTopTip.setBackgroundResource(R.drawable.daily_offers_top_bg)
        } else {
            rootView.setBackgroundResource(R.drawable.bg_59544a_1d1e21_8)
            ivSelectedView.visibility = View.GONE
            tvTime.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_696969))
            tvLineMoney.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_696969))
            tvMoney.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_696969))
            tvTopTip.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_696969))
            tvTopTip.setBackgroundResource(R.drawable.bg_464646_lb10_rt6)
        }
    }
}
