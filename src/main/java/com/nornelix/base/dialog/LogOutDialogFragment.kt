package com.nornelix.base.dialog

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.CommonDialogBinding
import app.view.hooks.setSafeClick
import com.hugewaves.vidiwave.R
import com.nornelix.base.view.BaseDialogFragment

/**
 * Tells the user that the account was signed in on another device (the model comes in the
 * "mArg0" argument), with one button that the screen behind answers.
 */
class LogOutDialogFragment : BaseDialogFragment<CommonDialogBinding>() {
    private var listener: LogOutCallback? = null

    fun setListener(listener: LogOutCallback?) {
        this.listener = listener
    }

    override fun initData() {
        isCancelable = false
        binding.tvContent.text = getString(R.string.log_out_other_device, arguments?.getString("mArg0") ?: "")
        binding.tvCancel.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.tvConfirm.setSafeClick {
            listener?.rightBtnClick()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val width = (268 * requireContext().resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun showLogOutDialog(fragmentManager: FragmentManager) {
        if (!isAdded) show(fragmentManager, "LogOutDialogFragment")
    }
}
