/*
 * Runs no-argument callbacks for the premium purchase page, choosing behaviour by the actionIndex
 * given at construction. Most branches close, go back or toast. The upgrade branch rewrites the
 * view model's selection state so that only the upgrade plan is selected, then derives a new order
 * number and starts payment with it. The fallback branch hides the special-price views and clears
 * isRequestInFlight.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import androidx.lifecycle.Lifecycle
import app.analytics.EventTracker
import app.util3.AppHelpers
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import com.hugewaves.vidiwave.R

/**
 * PremiumPurchaseWebViewActivity 的无参回调，根据 actionIndex 分发行为
 */
class PremiumPurchaseSwitchAction(
    private val activity: PremiumPurchaseWebViewActivity,
    private val actionIndex: Int
) : () -> Unit {

    /**
     * Indexes 5 and 6 behave the same, and 7 simply finishes; any index above 7 or below 0 falls
     * through to the last branch.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                activity.handleBackPressed()
            }

            1 -> {
                // 保存当前升级提醒中的套餐信息
                val remindInfo = activity.viewModel.upgradeRemindLiveData.value?.vipSellInfo
                // Copies the upgrade reminder's plan into pendingSellInfo, which the click handler
                // later checks before logging upgrade months; it becomes null if the live data
                // holds no value.
                activity.viewModel.pendingSellInfo = remindInfo

                // 清除活动价格信息
                activity.viewModel.activityBean = null

                // 清除已选中的商品信息和代理订单信息
                activity.viewModel.selectedSellInfo = null
                activity.viewModel.agentOrder = null

                // 恢复选中状态到默认（不选中任何商品）
                activity.purchaseAdapter?.selectedPosition = -1
                // A selectedPosition of -1 marks no list item as selected; both adapters are
                // refreshed so the lists redraw without a highlight.
                activity.purchaseAdapter?.notifyDataSetChanged()
                activity.premiumAdapter?.selectMode = false
                activity.premiumAdapter?.notifyDataSetChanged()
                activity.dialogAdapter?.setSelectedPosition(-1)

                val upgradeBinding = activity.binding
                upgradeBinding.premiumPlanUpgradeLayout.isSelected = true
                // orderNo must be assigned from updatePriceText(4) before startPayment, which
                // reads it on the next line.
                activity.viewModel.orderNo = activity.updatePriceText(4)

                activity.startPayment(activity.viewModel.orderNo)
                // Month counts 3, 6 and 12 log events 13, 33 and 63, the same mapping the click
                // handler uses.
                val positiveBean = upgradeBinding.premiumPlanUpgradeLayout.remindBean
                // 按升级月数上报埋点
                when (positiveBean?.upgradeToMonths) {
                    3 -> {
                        EventTracker.logPremiumEvent(13)
                    }

                    6 -> {
                        EventTracker.logPremiumEvent(33)
                    }

                    12 -> {
                        EventTracker.logPremiumEvent(63)
                    }
                }
            }

            2 -> {
                activity.finishWithResult(activity.viewModel.pageNumber)
            }

            3 -> {
                // Special play types get a change-of-mind dialog instead of closing at once.
                if (activity.viewModel.isSpecialPlayType()) {
                    activity.showChangeOfMindDialog()
                } else {
                    activity.finish()
                }
            }

            4 -> {
                // 检查Activity状态后再处理弹窗
                if (!activity.isChangingConfigurations &&
                    activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    activity.canShowDialog()
                ) {
                    // This runs only when the activity is not being recreated for a configuration
                    // change, is at least resumed, and canShowDialog agrees.
                    activity.runGuarded(11) { VideoFeatureObjectFactory(4).invoke() }
                }
            }

            5 -> {
                AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_faile))
            }

            6 -> {
                AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_faile))
            }

            7 -> {
                activity.finish()
            }

            else -> {
                activity.binding.specialPriceActivityRoot.visibility = View.GONE
                activity.binding.ctPriceLimitTitle.visibility = View.GONE

                // 重置请求标志
                activity.isRequestInFlight = false
            }
        }
    }
}
