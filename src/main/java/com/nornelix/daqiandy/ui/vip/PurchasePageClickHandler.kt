/*
 * Handles taps in the purchase page's lists and launches image cropping, working entirely through
 * the owning activity's view model, adapters and binding. A tap picks either the agent order or a
 * plan. Each path first clears every competing selection: plan position, activity, pending plan,
 * upgrade and special-price rows, and the dialog list. It then asks the activity for a price text
 * and order number and starts payment. Other extra-benefit taps open configured web pages, prompt
 * login or refresh page info.
 */
package com.nornelix.daqiandy.ui.vip

import android.net.Uri
import android.view.View
import app.analytics.EventTracker
import app.login.LoginViewModel
import com.nornelix.daqiandy.bean.VipExtraBenefit
import com.nornelix.daqiandy.bean.VipSellInfo
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.yalantis.ucrop.UCrop
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Item clicks on the purchase page (mode 0: extra-benefit items, any other
 * mode: plan items) and the crop launcher for picked images.
 */
class PurchasePageClickHandler(
    private val activity: PremiumPurchaseWebViewActivity,
    private val mode: Int,
) : com.chad.library.adapter.base.listener.OnItemClickListener, CropFileEngine {

    /**
     * Builds a UCrop request for the picked image with a Glide-backed image engine; the result is
     * delivered under UCrop.REQUEST_CROP, not the requestCode passed in.
     */
    override fun onStartCrop(
        launcher: Fragment,
        uri: Uri,
        originalUri: Uri,
        cropUris: ArrayList<String>,
        requestCode: Int,
    ) {
        val options = UCrop.of(uri, originalUri, cropUris).apply {
            setImageEngine(GlideCropImageEngine())
        }
        options.start(activity, launcher, UCrop.REQUEST_CROP)
    }


    /**
     * The item at position is cast to VipExtraBenefit in mode 0 and to VipSellInfo otherwise, so
     * the adapter's data must hold that type or the click throws ClassCastException.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                when ((adapter.data[position] as VipExtraBenefit).itemType) {
                    0 -> {
                        // Agent order chosen: the premium list enters select mode and the plan
                        // list loses its selection, so the two lists never both show a choice.
                        activity.premiumAdapter?.apply { selectMode = true }?.notifyDataSetChanged()
                        activity.viewModel.agentOrder =
                            activity.viewModel.vipPageInfoLive.value?.agentOrder
                        activity.purchaseAdapter?.apply { selectedPosition = -1 }
                            ?.notifyDataSetChanged()

                        // Clears every other purchase target so only the agent order remains
                        // selected.
                        activity.viewModel.selectedSellInfo = null
                        activity.viewModel.activityBean = null
                        activity.viewModel.pendingSellInfo = null
                        activity.binding.premiumPlanUpgradeLayout.isSelected = false
                        activity.binding.specialPriceActivityRoot.isSelected = false
                        activity.dialogAdapter?.setSelectedPosition(-1)
                        // updatePriceText returns the order number, which is stored before
                        // startPayment reads it back; itemType 0 passes 3, plan taps pass 1.
                        activity.viewModel.orderNo =
                            activity.updatePriceText(3)
                        activity.startPayment(activity.viewModel.orderNo)
                    }

                    1 -> {
                        EventTracker.trackTicketEvent(
                            8,
                            activity.viewModel.lastSyncTime
                        )
                        // Logged-in users open the extra-benefit page only when a URL is
                        // configured; guests get the login dialog instead.
                        if (activity.viewModel.isLogin()) {
                            ConfigKeys.getExtraBenefitUrl()?.let {
                                VipPageCallbacks.openWebView(activity, it, enterType = 3)
                            }
                        } else {
                            LoginViewModel.showLoginDialog(activity, 1004)
                        }
                    }

                    2 -> {
                        EventTracker.trackPopupEvent(2, null)
                        // Acts only when coupon data exists with showEntry true; agents and other
                        // users use different redeem URLs, and an empty URL falls back to
                        // reloading page info.
                        activity.viewModel.couponLive.value?.let {
                            if (it.showEntry == true) {
                                if (it.isAgent == true) {
                                    val url = VipConfig.getSalesRedeemInfoUrl()
                                    if (url.isEmpty()) {
                                        activity.viewModel.refreshPageInfo()
                                    } else {
                                        VipPageCallbacks.openWebView(activity, url)
                                    }
                                } else {
                                    val url = VipConfig.getUserBuyRedeemSaleUrl()
                                    if (url.isEmpty()) {
                                        activity.viewModel.refreshPageInfo()
                                    } else {
                                        VipPageCallbacks.openWebView(activity, url)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Guests are only tracked here; the tap still continues.
                if (activity.viewModel.isLogin().not()) {
                    EventTracker.trackPremiumLoginPrompt(3)
                }
                // A false isPaymentChannelAbort shows the channel-error dialog and leaves
                // selection untouched.
                if (!VipConfig.isPaymentChannelAbort()) {
                    SimpleVipDialog().show(
                        activity.supportFragmentManager,
                        "VipPurchaseChannelError"
                    )
                } else {
                    val data = adapter.data[position] as VipSellInfo
                    activity.purchaseAdapter?.apply { selectedPosition = position }
                    activity.viewModel.selectedSellInfo = data
                    activity.viewModel.activityBean = null
                    activity.viewModel.pendingSellInfo = null
                    activity.binding.premiumPlanUpgradeLayout.isSelected = false
                    activity.binding.specialPriceActivityRoot.isSelected = false
                    activity.dialogAdapter?.setSelectedPosition(-1)
                    // Redraws the tapped list so the new selectedPosition is shown.
                    adapter.notifyDataSetChanged()

                    activity.premiumAdapter?.apply { selectMode = false }?.notifyDataSetChanged()

                    // Undoes what an agent-order tap set, so the plan becomes the sole purchase
                    // target.
                    activity.viewModel.agentOrder = null
                    activity.viewModel.orderNo = activity.updatePriceText(1)
                    if (!VipConfig.isPaymentChannelAbort()) {
                        SimpleVipDialog().show(
                            activity.supportFragmentManager,
                            "VipPurchaseChannelError"
                        )
                    } else {
                        activity.startPayment(activity.viewModel.orderNo)
                    }
                }
            }
        }
    }
}
