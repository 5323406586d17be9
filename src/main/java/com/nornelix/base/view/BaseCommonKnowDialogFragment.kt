package com.nornelix.base.view

import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import databinding.BaseCommonKnowBinding
import app.view.hooks.installSafeClick
import app.util3.RecyclerUtils

/**
 * Shows a single-button acknowledgement dialog with a title and content. show stores the text and
 * the listener, then commits through the given transaction. Later, initData fills the views and
 * makes the know button call the listener and then dismiss. onResume sets a fixed width.
 */
class BaseCommonKnowDialogFragment : BaseDialogFragment<BaseCommonKnowBinding>() {

    var title: String? = null
    var content: String? = null
    var btnConfirmText: String? = null

    var confirmListener: ConfirmListener? = null
    var cancelListener: BaseCommonDialogFragment.CancelListener? = null

    interface ConfirmListener {
        fun know()
    }

    companion object {
        @JvmStatic
        fun newInstance(): BaseCommonKnowDialogFragment {
            return BaseCommonKnowDialogFragment()
        }
    }

    override fun initData() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A null or empty label leaves the button's default text in place.
        if (!btnConfirmText.isNullOrEmpty()) binding.tvKnow.text = btnConfirmText
        binding.tvKnow.installSafeClick {
            // The listener runs before dismiss, and with no listener the tap only closes the
            // dialog.
            confirmListener?.know()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.run {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The width is RecyclerUtils.dp2px for 268, and the height follows the content.
            window!!.setLayout(
                RecyclerUtils.dp2px(this@BaseCommonKnowDialogFragment.context, 268f),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun show(
        transaction: FragmentTransaction,
        title:String,
        content: String,
        confirmListener: ConfirmListener?,
        btnConfirmText:String = "",
    ) {
        // The values are assigned before super.show so that initData sees them.
        this.content = content
        this.title = title
        this.btnConfirmText = btnConfirmText
        this.confirmListener = confirmListener
        // This uses the same tag string as BaseCommonDialogFragment.
        super.show(transaction, "CommonDialogFragment")
    }


}
