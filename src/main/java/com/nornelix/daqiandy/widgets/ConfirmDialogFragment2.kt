/*
 * A confirm dialog with a title, message, cancel button and confirm button. The caller sets the
 * fields or uses showDialog, then the fragment shows itself. initData copies the fields into the
 * binding and wires both buttons through DialogClickListener2. onResume fixes the window width.
 * The fields must be set before the dialog's view is built, because initData reads them only once.
 */
package com.nornelix.daqiandy.widgets

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.FragmentCommonTitleContentDialogBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import app.util3.RecyclerUtils

/*
 * * 通用dialogfragment
 * */
class ConfirmDialogFragment2:BaseDialogFragment<FragmentCommonTitleContentDialogBinding>() {

    /**
     * Read once in initData; null or empty cancelText and confirmText keep the layout's default
     * button labels.
     */
    var message: String? = null
    var title: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    /**
     * Called by DialogClickListener2 only for the confirm button, before the dialog dismisses.
     */
    var listener: OnConfirmHandler? = null


    companion object{
        @JvmStatic
        fun showDialog(dialog: ConfirmDialogFragment2, manager: FragmentManager, title:String, message:String, cancel:Any?, listener: OnConfirmHandler, confirm:String){
            dialog.title = title
            dialog.message = message
            dialog.cancelText = ""
            dialog.confirmText = confirm
            dialog.listener = listener
            dialog.show(manager, "CommonDialogFragment")
        }
    }

    /** Shows this dialog as the companion's showDialog does; [cancel] is not called, the cancel button only dismisses. */
    fun showDialog(manager: FragmentManager, title: String, message: String, cancel: Any?, listener: OnConfirmHandler, confirm: String) =
        showDialog(this, manager, title, message, cancel, listener, confirm)

    override fun initData() {
        // Back press and outside touches cannot close the dialog, so it closes only through the
        // two buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        binding.apply {
            tvTitle.text = title
            tvContent.text = message
            if (!this@ConfirmDialogFragment2.cancelText.isNullOrEmpty()) tvCancel.text = this@ConfirmDialogFragment2.cancelText
            if (!this@ConfirmDialogFragment2.confirmText.isNullOrEmpty()) tvConfirm.text = this@ConfirmDialogFragment2.confirmText
            // Type 0 only dismisses; type 1 calls listener.confirm() and then dismisses.
            installSafeClick(DialogClickListener2(this@ConfirmDialogFragment2, 0), tvCancel)
            installSafeClick(DialogClickListener2(this@ConfirmDialogFragment2, 1), tvConfirm)
        }
    }

    override fun onResume() {
        super.onResume()
        if(dialog!=null){
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Runs in onResume, after the dialog window exists, so the fixed 268dp width replaces
            // the window's default width; the height wraps the content.
            dialog!!.window!!.setLayout(RecyclerUtils.dp2px(context, 268f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
