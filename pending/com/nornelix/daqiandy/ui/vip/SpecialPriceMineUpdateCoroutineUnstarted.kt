/*
 * Unstarted: nothing in the app constructs or calls SpecialPriceMineUpdateCoroutine, and it reads the special-price layout's tvExp, tvOriginalPrice and tvPriceDiscount, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.DiscountInfosBean
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.analytics.EventTracker
import countdown.getRemainingTime

/**
 * Refreshes the special-price card on the member layout from the first entry of data. The card is
 * hidden and the listener gets toggleActivityCard(true) in three cases: VipManager reports a valid
 * VIP, the list is null or empty, or the first entry's remaining time is not positive. Otherwise
 * the card is shown and filled from the entry's main discount, the listener gets
 * toggleActivityCard(false), and a countdown from CommonPopupManager runs on scope with its job
 * stored in layoutView.job. Whenever data is non-empty, mActivitiesBean is set to data[0] on every
 * path.
 */
internal fun SpecialPriceMineUpdateCoroutine(
    data: MutableList<ActivitiesBean>?,
    layoutView: SpecialPriceMineLayout,
    scope: LifecycleCoroutineScope) {
    // Membership is checked before any remaining time, so a valid VIP never sees the offer even
    // when a live activity is present.
    if (VipManager.lazyHolder.value.isVipValid()) {
        if (data?.isNotEmpty() == true) {
            layoutView.mActivitiesBean = data[0]
        }
        val visible = layoutView.visibility == View.VISIBLE
        if (visible) {
            layoutView.visibility = View.GONE
        }
        layoutView.mSpecialPriceMineLayoutListener?.toggleActivityCard(true)
    } else {
        if (data?.isNotEmpty() == true) {
            layoutView.mActivitiesBean = data[0]
            val activitiesBeanBean = data[0]
            val time = activitiesBeanBean.getRemainingTime()
            if (time > 0) { //这里需要展示
                val visible = layoutView.visibility == View.VISIBLE
                // The popup event is logged only when the card goes from hidden to shown, so
                // repeated updates while it is visible log nothing more.
                if (!visible) {
                    layoutView.visibility = View.VISIBLE
                    EventTracker.logPopupEvent(1, data[0].activityId ?: "")
                }

                layoutView.mActivityId = data[0].activityId ?: ""
                var bean: DiscountInfosBean? = null
                // If several discounts have main == true, the last one wins; if none does, bean
                // stays null and both prices show as 0.
                data[0].discountInfos?.forEach { info ->
                    if (info.main == true) {
                        bean = info
                    }
                }
                layoutView.mSpecialPriceMineLayoutListener?.toggleActivityCard(false)

                layoutView.mLayoutMineVipLayoutBinding.tvOriginalPrice.text =
                    layoutView.context.getString(
                        R.string.original_price_1_s,
                        RegionUtils.getMoneyUnit(
                            bean?.originPrice ?: 0,
                            layoutView.context
                        )
                    )
                val month = bean?.month ?: 0


                // The suffix is picked from month: month 0 with days 1 gives "/" + s1_day, month 0
                // with days 7 gives s1_days, month 1 gives s1_month and month 3 gives s1_months; a
                // null month or null days count as 0.
                val priceStr = month.let {
                    when(it) {
                        0 -> {
                            val day = bean?.days ?: 0
                            if (day == 1) {
                                "/" + DqApplication.getApp().getString(R.string.s1_day, day.toString())
                            } else {
                                "/" + DqApplication.getApp().getString(R.string.s1_days, day.toString())
                            }
                        }
                        1 -> {
                            "/" + DqApplication.getApp().getString(R.string.s1_month, month.toString())
                        }
                        else -> {
                            "/" + DqApplication.getApp().getString(R.string.s1_months, month.toString())
                        }
                    }

                }

                layoutView.mLayoutMineVipLayoutBinding.tvPrice.text = priceStr
                layoutView.mLayoutMineVipLayoutBinding.tvPriceDiscount.text =
                    RegionUtils.getMoneyUnit(
                        bean?.price ?: 0,
                        layoutView.context
                    )
                // Activity type 10 selects the first top-up text; every other type gets the
                // general discount text.
                layoutView.mLayoutMineVipLayoutBinding.tvExp.text = if (data[0].type == 10) { //首充用户
                    layoutView.context.getString(R.string.you_get_the_first_top_up_discount)
                } else {
                    layoutView.context.getString(R.string.you_get_a_discount)
                }

                // Two of the three callbacks hide the card; the middle one does nothing.
                layoutView.job = CommonPopupManager.instance.startCountdown(time, scope, {
                    layoutView.visibility = View.GONE
                }, { }, {
                    layoutView.visibility = View.GONE
                })
            } else {
                val visible = layoutView.visibility == View.VISIBLE
                if (visible) {
                    layoutView.visibility = View.GONE
                }
                layoutView.mSpecialPriceMineLayoutListener?.toggleActivityCard(true)
            }
        } else {
            val visible = layoutView.visibility == View.VISIBLE
            if (visible) {
                layoutView.visibility = View.GONE
            }
            layoutView.mSpecialPriceMineLayoutListener?.toggleActivityCard(true)
        }
    }
}
