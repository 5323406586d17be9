/*
 * Centered dialog that logs popup event 13 when it is set up, and closes when its check button is
 * tapped.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.binding.DialogMovieTicketGetBinding
import app.analytics.EventTracker
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.view.BaseDialogMvvmFragment

class VipRedeemDialog : BaseDialogMvvmFragment<DialogMovieTicketGetBinding, BaseViewModel>() {
    override val viewModel by viewModels<PremiumPurchaseTaskHolder>()

    
    override fun initData() {
        super.initData()

        EventTracker.trackPopupEvent(13)

        binding.checkMyTicketButton.installSafeClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            // The width is 290 dp converted to pixels, for example 870 px at density 3. It falls
            // back to wrap-content when there is no context, and the dialog window exists only
            // from onStart.
            layoutParams.width = context?.let { (it.resources.displayMetrics.density * 290).toInt() }
                ?: WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
    }
}
