/*
 * Unstarted: nothing in the app constructs or calls VipClickHandler, and it reads loadVipData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import android.widget.LinearLayout
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.member.VipConfig
import app.analytics.EventTracker

/**
 * action 0 handles a redeem click on a LinearLayout, 1 replaces the adapter list, and any other
 * value updates the channel list.
 */
class VipClickHandler(private val host: VipPaymentDialog, private val action: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (action) {
            0 -> {
                it as LinearLayout
                EventTracker.trackPopupEvent(4)
                if (host.agentMode) {
                    val url = VipConfig.getSalesRedeemInfoUrl()
                    // With no redeem URL configured, reload VIP data instead of opening a page.
                    if (url.isEmpty()) {
                        host.viewModel.loadVipData()
                    } else {
                        VipPageCallbacks.openWebView(host.context, url)
                    }
                } else {
                    val url = VipConfig.getUserBuyRedeemSaleUrl()
                    if (url.isEmpty()) {
                        host.viewModel.loadVipData()
                    } else {
                        VipPageCallbacks.openWebView(host.context, url)
                    }
                }
            }
            // The cast is unchecked, so element types are only verified when items are read.
            1 -> { val data = it as List<VipPaymentChannelBean>; host.channelAdapter.setList(data) }
            else -> host.updateChannelList(it as List<VipPaymentChannelBean>)
        }
    }
}
