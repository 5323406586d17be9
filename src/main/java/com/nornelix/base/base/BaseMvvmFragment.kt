/*
 * Fragment version of the base activity. It subscribes to the view model's toast and loading
 * LiveData in onViewCreated using viewLifecycleOwner, so the observers end with the view and are
 * not stacked when the view is recreated. The loading dialog uses the host activity as context, is
 * built once, is reused, and is closed in onDestroy.
 */
package com.nornelix.base.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.util3.AppHelpers
import com.nornelix.base.view.LoadingDialog
import com.hugewaves.vidiwave.R

abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    private var dialog: LoadingDialog? = null

    /**
     * Subclasses provide this, and it is read in onViewCreated, so it must be usable by then.
     */
    abstract val viewModel: VM

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            toastStr.observe(viewLifecycleOwner) {
                with(AppHelpers) { this@BaseMvvmFragment.showFragmentMessage(it) }
            }
            toastCenterStr.observe(viewLifecycleOwner) {
                with(AppHelpers) { this@BaseMvvmFragment.showFragmentMessageResult(it) }
            }
            loadingLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    showLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }
        }

    }

    /**
     * 显示加载中对话框
     */
    open fun showLoadingDialog() {
        if (dialog == null) {
            // Uses the host activity as context; later calls reuse this instance.
            dialog = LoadingDialog.Builder(activity)
                .setMessage(getString(R.string.base_loading))
                .setCancelable(true).create()
        }
        dialog?.show()
    }

    /**
     * 关闭加载中对话框
     */
    open fun dismissLoadingDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

}
