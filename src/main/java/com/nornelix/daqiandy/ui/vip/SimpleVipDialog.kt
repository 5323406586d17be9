/*
 * Shows a small wrap-content dialog for a purchase channel error, with a plain BaseViewModel and
 * no logic beyond closing.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.PurchaseChannelErrorTipBinding
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.view.BaseDialogMvvmFragment

class SimpleVipDialog : BaseDialogMvvmFragment<PurchaseChannelErrorTipBinding, BaseViewModel>() {

    private val dialogViewModel: BaseViewModel by viewModels()

    override val viewModel: BaseViewModel  get() = dialogViewModel

    override fun initData() {
        super.initData()
        // Touches outside the dialog do not close it; only the two buttons do.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initListener() {
        super.initListener()
        binding.close.setOnClickListener { dismiss() }
        // The contact-us button only dismisses, exactly like close.
        binding.contactUs.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }




}
