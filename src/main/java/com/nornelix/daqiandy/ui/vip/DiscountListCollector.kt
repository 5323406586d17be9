/*
 * Rebuilds the special-price discount section of PremiumPurchaseWebViewActivity on each emitted
 * list of discount activities. Each emission saves and resets wasLoaded and pendingFlag, then
 * cancels and awaits the earlier countdown job. An empty list or a non-positive discount state
 * hides the section. Otherwise the first activity goes to the view model, other plan selections
 * are cleared, its entries fill a horizontal list, a default entry is chosen, and the price text
 * and order number are refreshed. A new countdown is then started, and its job is kept in loadJob
 * for the next emission.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FirstRechargeAdapter
import com.nornelix.daqiandy.activities.CommonPopupManager
import app.callbacks.DelegatingCallbacks
import app.common.setThrottledLongClick
import app.discount.getDiscountState
import app.logging2.AppHelper
import app.util3.AppHelpers
import app.util3.RecyclerUtils
import ads.ComponentFactory
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.MultipleFirstRechargeItem
import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.flow.FlowCollector

class DiscountListCollector(private val activity: PremiumPurchaseWebViewActivity) : FlowCollector<List<ActivitiesBean>> {
    override suspend fun emit(value: List<ActivitiesBean>) {
        onDiscountListChanged(list = value)
    }
    private suspend inline fun onDiscountListChanged(list: List<ActivitiesBean>) {
        // Both flags are read before being reset: wasLoaded later decides whether payment starts
        // on its own, and pendingFlag decides whether the saved pay type is ignored.
        val wasLoaded = activity.wasLoaded
        val pendingFlag = activity.pendingFlag
        activity.wasLoaded = true
        activity.pendingFlag = false
        // Cancelling and joining the old countdown before rebuilding keeps it from touching the
        // views after the new one starts; clearing loadJob leaves it null when this emission
        // starts no new countdown.
        val job = activity.loadJob
        if (job != null) {
            AppHelper.logDebugXLogPair("PremiumPurchaseWebViewA", "job!!.cancel() cancel()")
            job.cancel(cause = null)
            job.join()
            activity.loadJob = null
        }
        if (list.isNotEmpty()) {
            val activityBean = list[0]
            val type = activityBean.getDiscountState()
            // A discount state of zero or below hides the section and starts no countdown.
            if (type <= 0) {
                activity.binding.specialPriceActivityRoot.visibility = View.GONE
                activity.binding.ctPriceLimitTitle.visibility = View.GONE
            } else {
                val jsonObject = Gson().toJson(activityBean)
                activity.viewModel.sourceTag = jsonObject
                activity.viewModel.activityBean = activityBean

                // Clearing the sell info and both other adapters' selections leaves the discount
                // as the only selected option.
                activity.viewModel.selectedSellInfo = null
                // 显示订阅折扣圆角标识
                if (activity.binding.specialPriceActivityRoot.visibility != View.VISIBLE) {
                    activity.binding.specialPriceActivityRoot.visibility = View.VISIBLE
                    activity.binding.ctPriceLimitTitle.visibility = View.VISIBLE
                }
                activity.binding.specialPriceActivityRoot.isSelected = true
                activity.purchaseAdapter?.selectedPosition = -1
                activity.purchaseAdapter?.notifyDataSetChanged()
                activity.premiumAdapter?.selectMode = false
                activity.premiumAdapter?.notifyDataSetChanged()
                // A null entry list leaves the adapter list empty and both indices at -1.
                val discountInfosBean = activityBean.getDiscountInfosBean(pos = 4)
                val b =  activityBean.type == 30
                val list = arrayListOf<MultipleFirstRechargeItem>()
                activity.dialogAdapter = FirstRechargeAdapter(list, b)
                val linearLayoutManager = LinearLayoutManager(activity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                activity.binding.rlvSpecialPrice.layoutManager = linearLayoutManager
                // Prefer the entry marked as main, otherwise the first one; -1 when there is none
                var selectedIndex = discountInfosBean?.indexOfFirst { it.main == true } ?: -1
                // E.g. two entries with no main flag give 0; an empty or null list keeps -1.
                if (selectedIndex < 0 && !discountInfosBean.isNullOrEmpty()) {
                    selectedIndex = 0
                }

                // Several entries use item type 1 plus a spacing decoration whose vertical gap is
                // 3 dp in pixels, e.g. 8 at density 2.75; a single entry uses item type 3.
                if ((discountInfosBean?.size
                        ?: 0) > 1
                ) {
                    discountInfosBean?.forEach {
                        list.add(MultipleFirstRechargeItem(1, it))
                    }

                    RecyclerUtils.addSpacingDecoration(recyclerView = activity.binding.rlvSpecialPrice,
                        itemDecoration= GridSpacingItemDecoration(horizontalSpacing=
                            discountInfosBean?.size ?: 0, verticalSpacing = (3 * activity.resources.displayMetrics.density).toInt(), mode = 3))
                } else {
                    discountInfosBean?.forEach {
                        list.add(MultipleFirstRechargeItem(3, it))
                    }
                }

                activity.binding.rlvSpecialPrice.adapter = activity.dialogAdapter
                activity.dialogAdapter?.setThrottledLongClick(DelegatingCallbacks(activity, 28))
                // The computed default wins when pendingFlag was set or pendingPayType is 0;
                // otherwise the entry whose month equals pendingPayType is chosen (months [1, 12]
                // with 12 gives index 1), falling back to the default when nothing matches.
                val defaultIndex = if (pendingFlag || activity.viewModel.pendingPayType == 0) {
                    selectedIndex
                } else {
                    discountInfosBean?.indexOfFirst { it.month == activity.viewModel.pendingPayType }
                        ?.takeIf { it >= 0 } ?: selectedIndex
                }

                // pendingPayType becomes the chosen month, or null for index -1, so the next
                // emission starts from this choice.
                activity.viewModel.pendingPayType = discountInfosBean?.getOrNull(defaultIndex)?.month
                activity.dialogAdapter?.setSelectedPosition(defaultIndex)
                activity.viewModel.orderNo=activity.updatePriceText(2)
                // Payment opens at once with the new order number only if wasLoaded was already
                // true before this emission and orderSourceId is 38.
                if (wasLoaded && activity.viewModel.orderSourceId == 38) {
                    AppHelper.logDebugXLog("show pay:${activity.viewModel.orderNo}")
                    activity.startPayment(activity.viewModel.orderNo)
                }


                // Type 10 gets the first top-up wording and any other type gets the former-member
                // wording; str is then colored within the full tip text.
                val str = if (activityBean.type == 10) activity.getString(R.string.you_get_the_first_top_up_discount) else activity.getString(R.string.you_get_a_discount)
                val lastStr = if (activityBean.type == 10) activity.getString(
                    R.string.congratulations_s1,
                    str
                ) else activity.getString(
                    R.string.dear_former_premium_member,
                    str
                )
                activity.binding.specialPriceActivityLineTip.text = lastStr
                CommonUtils.colorSubstring(ContextCompat.getColor(activity, R.color.white), ContextCompat.getColor(activity, R.color.color_ff700), activity.binding.specialPriceActivityLineTip, str)

                activity.binding.specialPriceActivityLineTip.visibility = View.GONE
                // Running in lifecycleScope, the countdown ends with the activity at the latest.
                activity.loadJob = CommonPopupManager.countdown(type,
                    activity.lifecycleScope, TextTripleBinder(activity, 0),
                    { ComponentFactory(4).invoke() },
                    PremiumPurchaseSwitchAction(activity, 8)
                )
            }
        } else {
            // An empty list hides the section; loadJob was already cleared above.
            if (activity.binding.specialPriceActivityRoot.visibility == View.VISIBLE) {
                activity.binding.specialPriceActivityRoot.visibility = View.GONE
                activity.binding.ctPriceLimitTitle.visibility= View.GONE
            }
        }
    }

}
