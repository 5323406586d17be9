package com.nornelix.daqiandy.widgets

import android.view.ViewGroup
import app.binding.KnowDialogBinding
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseDialogFragment

/**
 * A notice with one button. Its arguments give the message ("param1") and the button's text
 * ("param2"); the button tells the listener, if one is set, and closes the notice.
 */
class InfoDialogFragment : BaseDialogFragment<KnowDialogBinding>() {
    var listener: ConfirmListener? = null

    override fun initData() {
        binding.tvContentText.text = arguments?.getString("param1")
        arguments?.getString("param2")?.takeIf { it.isNotEmpty() }?.let { binding.tvConfirm.text = it }
        binding.tvConfirm.setSafeClick {
            listener?.confirm()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // 268dp wide; the height follows the content.
        val width = (268 * requireContext().resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
