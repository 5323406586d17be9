package com.nornelix.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.hugewaves.vidiwave.R
import com.nornelix.base.bean.UserInviteBean

/**
 * Tells the user about one invite reward (who, what and how much). The listener hears show()
 * once the dialog has been seen and closed, or cancel() when it is cancelled.
 */
class InviteUserDialogFragment : DialogFragment() {
    private var listener: InviteCallback? = null

    fun setListener(listener: InviteCallback?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bean = arguments?.getSerializable("param") as? UserInviteBean
        return AlertDialog.Builder(requireContext())
            .setTitle(bean?.name)
            .setMessage(listOfNotNull(bean?.msg, bean?.amountWithSymbol).joinToString("\n"))
            .setPositiveButton(R.string.common_know, null)
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.show()
    }

    companion object {
        fun newInstance(bean: UserInviteBean) = InviteUserDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("param", bean) }
        }
    }
}
