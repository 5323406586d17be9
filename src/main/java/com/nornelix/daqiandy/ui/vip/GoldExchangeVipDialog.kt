/*
 * Shows a confirmation after a redemption: onCreate copies count and redeemType from the
 * arguments, initData picks the message for that type and wires the button to dismiss, and
 * onDismiss forwards to the optional callback.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import app.view.hooks.installSafeClick
import app.binding.DialogGoldExchangeVipBinding
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import com.hugewaves.vidiwave.R

class GoldExchangeVipDialog : BaseDialogFragment<DialogGoldExchangeVipBinding>() {

    var count = 0L

    /**
     * 1:是的高级会员兑换
     * 2：是VIP兑换码兑换
     */
    var redeemType = 1

    // 弹窗关闭回调
    var onDismissCallback: VideoFeatureObjectFactory? = null


    override fun initData() {
        super.initData()
        // Formats count into the message; for example count 30 with redeemType 2 gives the
        // successfully_redeemed text with 30 and, in textView7, the long_days text with 30.
        binding.succeedTip.text = if (redeemType == 1) {
            getString(R.string.the_premium_plan_has_been_successfully_redeemed, count)
        } else {
            getString(R.string.successfully_redeemed, count)
        }
        if (redeemType == 2) {
            binding.textView7.text = getString(R.string.long_days, count)
        }
        installSafeClick({ dismiss() }, binding.succeedBtn)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            count = it.getLong("key")
            redeemType = it.getInt("key1")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, from the button or otherwise, whenever a callback has been set.
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window!!
            window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
