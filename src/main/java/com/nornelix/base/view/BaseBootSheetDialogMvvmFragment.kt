/*
 * Base class for bottom-sheet dialog fragments driven by a BaseViewModel that subclasses supply.
 * initView observes three LiveData streams: two route messages to AppHelpers, and the loading flag
 * shows or dismisses a LoadingDialog. That dialog is built lazily and kept in one field, and
 * onDestroy dismisses it before the fragment is torn down.
 */
package com.nornelix.base.view

import android.app.Activity
import android.content.ContextWrapper
import androidx.lifecycle.Observer
import app.util3.AppHelpers
import com.nornelix.base.base.BaseViewModel
import com.hugewaves.vidiwave.R

abstract class BaseBootSheetDialogMvvmFragment<VB : androidx.viewbinding.ViewBinding,VM : BaseViewModel> : BaseBootSheetDialogFragment<VB>() {
    /**
     * Inside this class, dialog means this loading dialog and not the fragment's own dialog
     * window.
     */
    private var dialog: LoadingDialog? = null

    abstract val viewModel:VM

    /**
     * This method dismisses the dialog only when its host activity is still alive. It clears the
     * field in every case, so the next show builds a fresh dialog.
     */
    open fun dismissLoadingDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                val context = dialog!!.context as ContextWrapper
                if (context.baseContext is Activity) {
                    val activity = context.baseContext as Activity
                    if (!activity.isFinishing&&!activity.isDestroyed)
                        dialog!!.dismiss()
                } else {
                    dialog!!.dismiss()
                }
            }
            dialog = null
        }
    }

    override fun initView() {
        super.initView()
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.toastStr.observe(
            viewLifecycleOwner,
            Observer { with(AppHelpers) { this@BaseBootSheetDialogMvvmFragment.showFragmentMessage(it) } })
        viewModel.toastCenterStr.observe(
            viewLifecycleOwner,
            Observer { with(AppHelpers) { this@BaseBootSheetDialogMvvmFragment.showFragmentMessageResult(it) } })
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    open fun showLoadingDialog() {
        val activity = activity
        // The method returns without showing anything if there is no usable activity or the
        // fragment is not added.
        if (activity == null || activity.isFinishing) return
        if (!isAdded) return
        // An existing dialog is reused, so repeated true values do not stack dialogs.
        if (dialog == null) {
            dialog =
                LoadingDialog.Builder(activity).setMessage(getString(R.string.base_loading))
                    .setCancelable(true).create()
        }
        dialog!!.show()
    }

}
