package com.nornelix.daqiandy.widgets

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.CommonDialogBinding
import app.view.hooks.setSafeClick
import com.nornelix.base.dialog.ConfirmCallback
import com.nornelix.base.view.BaseDialogFragment

/**
 * The app's two-button confirm dialog: a message, a cancel and a confirm button. Each button
 * runs its listener, if one is set, and closes the dialog. Texts and listeners are plain fields
 * set by [showDialog], not fragment arguments.
 */
class ConfirmDialogFragment : BaseDialogFragment<CommonDialogBinding>() {
    var content: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    var cancelListener: CancelListener? = null
    var confirmListener: OnConfirmCallback? = null

    /** Told when the dialog closes, whichever way. */
    var dismissCallback: Dismissable? = null
    private var listener: ConfirmCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment = ConfirmDialogFragment()
    }

    /** Told when the confirm button is pressed, after the confirm listener. */
    fun setListener(listener: ConfirmCallback) {
        this.listener = listener
    }

    override fun initData() {
        binding.tvContent.text = content
        // A null or empty text keeps the layout's own label.
        if (!cancelText.isNullOrEmpty()) binding.tvCancel.text = cancelText
        if (!confirmText.isNullOrEmpty()) binding.tvConfirm.text = confirmText
        binding.tvCancel.setSafeClick {
            cancelListener?.cancel()
            dismiss()
        }
        binding.tvConfirm.setSafeClick {
            confirmListener?.confirm()
            listener?.click()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // 268dp wide; the height follows the content.
        val width = (268 * requireContext().resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.dismiss()
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        content: String?,
        cancelListener: CancelListener? = null,
        confirmListener: OnConfirmCallback? = null,
        cancelText: String? = null,
        confirmText: String? = null
    ) {
        this.content = content
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
        this.cancelText = cancelText
        this.confirmText = confirmText
        show(fragmentManager, "ConfirmDialogFragment")
    }

    /** [showDialog] under the web bridges' name; [showButtonText] labels the confirm button. */
    fun showDialogWithDefaults(
        fragmentManager: FragmentManager,
        content: String?,
        cancelListener: CancelListener? = null,
        confirmListener: OnConfirmCallback? = null,
        cancelText: String? = null,
        showButtonText: String? = null
    ) = showDialog(fragmentManager, content, cancelListener, confirmListener, cancelText, showButtonText)

    /** Shows the message set beforehand, as the account's log-out and kicked-out notices do. */
    fun showLogOutDialog(fragmentManager: FragmentManager) {
        if (!isAdded) show(fragmentManager, "ConfirmDialogFragment")
    }
}
