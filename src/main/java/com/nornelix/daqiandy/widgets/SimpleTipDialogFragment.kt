package com.nornelix.daqiandy.widgets

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.PayResultDialogBinding
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseDialogFragment

/**
 * A result notice, such as a payment's: an icon, a title, a message and one button. The button
 * tells the callback, if one is set, and closes the notice. A button background or text colour
 * not given keeps the layout's own.
 */
class SimpleTipDialogFragment : BaseDialogFragment<PayResultDialogBinding>() {
    var callback: OnConfirmCallback? = null
    private var iconRes = 0
    private var title: String? = null
    private var content: String? = null
    private var buttonBackground: Int? = null
    private var buttonTextColor: Int? = null

    fun showTip(
        fragmentManager: FragmentManager,
        iconRes: Int,
        title: String?,
        content: String?,
        callback: OnConfirmCallback?,
        buttonBackground: Int?,
        buttonTextColor: Int?
    ) {
        this.iconRes = iconRes
        this.title = title
        this.content = content
        this.callback = callback
        this.buttonBackground = buttonBackground
        this.buttonTextColor = buttonTextColor
        show(fragmentManager, "SimpleTipDialogFragment")
    }

    override fun initData() {
        if (iconRes != 0) binding.payResultIcon.setImageResource(iconRes)
        binding.titleText.text = title
        binding.contentText.text = content
        buttonBackground?.let { binding.confirmText.setBackgroundResource(it) }
        buttonTextColor?.let { binding.confirmText.setTextColor(it) }
        binding.confirmText.setSafeClick {
            callback?.confirm()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val width = (268 * requireContext().resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
