/*
 * Unstarted: nothing in the app constructs ChannelItemClickListener, and it calls VipPaymentDialog's
 * confirmCallback and dismissCallback in shapes that stand nowhere in the tree (an Int with a
 * redeem-code group, a channel with a Boolean; the dialog's are (ChannelListData, Boolean) and
 * (Boolean, String?)). The dialog handles its own channel clicks. It waits here, out of the build.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R

/**
 * action 0 handles redeem-code contact buttons; any other value handles payment channel buttons.
 */
class ChannelItemClickListener(private val host: VipPaymentDialog, private val action: Int) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (action) {
            0 -> {
                val item = adapter.data[position] as VipRedeemCodeGroupConfigurationBean
                when (view.id) {
                    // Callback codes are 1 WhatsApp, 2 Telegram and 3 customer service; other
                    // child ids skip the callback but still restart the timer.
                    R.id.whatsapp -> host.confirmCallback?.invoke(1, item)
                    R.id.telegram -> host.confirmCallback?.invoke(2, item)
                    R.id.customer_service -> host.confirmCallback?.invoke(3, item)
                }
                host.restartLoadTimer()
            }
            else -> {
                if (view.id == R.id.channel1 || view.id == R.id.channel2) {
                    val item = adapter.data[position] as VipPaymentChannelBean
                    // Items without an id are ignored, but the timer still restarts.
                    if (item.id != null) { host.dismissCallback?.invoke(item, false) }
                    host.restartLoadTimer()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Once the activity is finishing or destroyed, nothing runs, not even the timer restart.
        if (host.activity != null && (!host.activity!!.isFinishing) && (!host.activity!!.isDestroyed)) {
            host.restartLoadTimer()
            val item = adapter.data[position] as VipPaymentChannelBean
            if (item.id != null) {
                var weChat = true
                // weChat stays true only in Brazil, for items whose hasIdCard is false or null.
                if (!RegionUtils.isBrazil(AppContextHelper.app) || item.hasIdCard == true) {
                    weChat = false
                }
                host.dismissCallback?.invoke(item, weChat)
            }
        }
    }
}
