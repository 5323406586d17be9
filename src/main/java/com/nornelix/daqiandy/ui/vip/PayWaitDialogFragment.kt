/*
 * Shows a non-cancellable payment wait tip dialog. It has two formatted tip lines with highlighted
 * substrings, an image chosen by region or channel, and a button that dismisses it. The window is
 * sized to its content when the dialog starts.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.PurchaseTipBinding
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.view.BaseDialogMvvmFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.dispatch.MiscHelpers
import app.support2.AppUtils

/** The wait-for-payment tip that the purchase page shows on returning from a payment. */
typealias VipPurchaseTipDialogFragment = PayWaitDialogFragment

class PayWaitDialogFragment : BaseDialogMvvmFragment<PurchaseTipBinding, VipViewModel>() {

    override val viewModel: VipViewModel by viewModels()
    
    override fun initData() {
        super.initData()
        // Both outside touches and back presses are disabled, so only the button set at the end of
        // initListener closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        getDialog()?.setCancelable(false)
    }

    override fun initListener() {
        super.initListener()
        val tip11 = getString(R.string.successfully)
        val tip12 = getString(R.string.two_hours)
        // The brackets are part of tip2, so the same bracketed string is both inserted into the
        // text and passed for coloring.
        val tip2 = "[" + getString(R.string.order_history) + "]"
        // Both substrings go in through the format string, and each is then passed to
        // applyColoredText after the full text is set.
        binding?.tip1?.text = getString(R.string.vip_pay_wait_for_2h, tip11,tip12)
        MiscHelpers.applyColoredText(
            R.color.color_FFF4A9,
            ContextCompat.getColor(DqApplication.context, R.color.white),
            binding.tip1,
            tip11
        )

        MiscHelpers.applyColoredText(
            R.color.color_FFF4A9,
            ContextCompat.getColor(DqApplication.context, R.color.white),
            binding.tip1,
            tip12
        )

        binding?.tip2?.text = getString(R.string.vip_pay_wait_content_for_2h, tip2)
        MiscHelpers.applyColoredText(
            R.color.white,
            ContextCompat.getColor(DqApplication.context, R.color.color_999999),
            binding.tip2,
            tip2
        )

        // The checks run in order and the first match wins; if none matches, the image keeps
        // whatever the layout sets.
        if (RegionUtils.isBrazil(DqApplication.context)) {
            binding?.image?.setImageResource(R.drawable.brazil_order_click_show)
        } else if (RegionUtils.isOtherRegion(DqApplication.context)) {
            binding?.image?.setImageResource(R.drawable.india_order_click_show)
        } else if (RegionUtils.bangladeshSources
                .contains(AppUtils.getUmengChannel(DqApplication.context))
        ) {
            binding?.image?.setImageResource(R.drawable.bangladesh_order_click_show)
        } else if (RegionUtils.isMexico(DqApplication.context)) {
            binding?.image?.setImageResource(R.drawable.mexico_order_click_show)
        }
        binding?.iGotItButton?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        if (getDialog() != null) {
            // This runs on every onStart, so the window wraps its content whenever the dialog is
            // shown.
            getDialog()!!.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
