package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.binding.FragmentDownloadPremiumBinding
import com.nornelix.base.view.BaseBootSheetDialogFragment

/**
 * Sheet telling that a download needs premium: the premium block confirms (calls [listener], then
 * dismisses), the close image only dismisses.
 */
class VipSubscribeSheet : BaseBootSheetDialogFragment<FragmentDownloadPremiumBinding>() {

    @JvmField
    var listener: ActionCallback? = null

    override fun initListener() {
        binding.ctPremium.setOnClickListener(DialogConfirmClickListener(this, 1))
        binding.imgClose.setOnClickListener(DialogConfirmClickListener(this, 0))
    }
}
