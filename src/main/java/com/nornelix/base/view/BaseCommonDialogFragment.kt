package com.nornelix.base.view

import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import app.binding.CommonDialogBinding
import app.view.hooks.installSafeClick
import app.util3.RecyclerUtils

/**
 * Shows a two-button dialog that asks the user to confirm or cancel. show stores the text, the
 * button labels and the listeners, then commits through the given transaction. Later, initData
 * copies those values into the views. Each button calls its listener first and then dismisses the
 * dialog.
 */
class BaseCommonDialogFragment : BaseDialogFragment<CommonDialogBinding>() {

    var content: String? = null
    var btnConfirmText: String? = null
    var btnCancelText: String? = null

    var confirmListener: ConfirmListener? = null
    var cancelListener: CancelListener? = null

    interface ConfirmListener {
        fun confirm()
    }

    interface CancelListener {
        fun cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(): BaseCommonDialogFragment {
            return BaseCommonDialogFragment()
        }
    }

    override fun initData() {
        binding.tvContent.text = content
        // An empty label keeps the layout's default text, which is what the "" defaults in show
        // lead to.
        if (!btnCancelText.isNullOrEmpty()) {
            binding.tvCancel.text = btnCancelText
        }
        if (!btnConfirmText.isNullOrEmpty()) {
            binding.tvConfirm.text = btnConfirmText
        }
        binding.tvCancel.installSafeClick {
            // With no listener set, the tap only closes the dialog.
            cancelListener?.cancel()
            dismiss()
        }
        binding.tvConfirm.installSafeClick {
            confirmListener?.confirm()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.run {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The width comes from RecyclerUtils.dp2px for 268, and the height wraps the content.
            window!!.setLayout(
                RecyclerUtils.dp2px(this@BaseCommonDialogFragment.context, 268f),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun show(
        transaction: FragmentTransaction,
        content: String,
        cancelListener: CancelListener?,
        confirmListener: ConfirmListener?,
        btnCancelText:String = "",
        btnConfirmText:String = "",
    ) {
        // The fields must be set before super.show, because initData reads them once the dialog is
        // created.
        this.content = content
        this.btnCancelText = btnCancelText
        this.btnConfirmText = btnConfirmText
        this.confirmListener = confirmListener
        this.cancelListener = cancelListener
        // The dialog is shown under the tag CommonDialogFragment.
        super.show(transaction, "CommonDialogFragment")
    }


}
