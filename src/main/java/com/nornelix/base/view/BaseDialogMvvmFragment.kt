/*
 * Base for dialog fragments backed by a BaseViewModel, with the same loading and message wiring as
 * the bottom-sheet variant but built on BaseDialogFragment. initView ties the view model's
 * LiveData to the view lifecycle: message streams go to AppHelpers, and the loading flag drives
 * one lazily created LoadingDialog. onDestroy dismisses that dialog.
 */
package com.nornelix.base.view

import android.app.Activity
import android.content.ContextWrapper
import androidx.lifecycle.Observer
import app.util3.AppHelpers
import com.nornelix.base.base.BaseViewModel
import com.hugewaves.vidiwave.R

abstract class BaseDialogMvvmFragment<VB : androidx.viewbinding.ViewBinding,VM : BaseViewModel> : BaseDialogFragment<VB>() {
    /**
     * This dialog field holds the LoadingDialog, not the fragment's own dialog.
     */
    private var dialog: LoadingDialog? = null

    abstract val viewModel:VM

    open fun dismissLoadingDialog() {
        if (dialog != null) {
            // When the wrapped context is an Activity, dismiss is skipped once that activity is
            // finishing or destroyed.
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
            // The reference is dropped whether or not dismiss ran.
            dialog = null
        }
    }

    override fun initView() {
        super.initView()
        viewModel.toastStr.observe(
            viewLifecycleOwner,
            Observer { with(AppHelpers) { this@BaseDialogMvvmFragment.showFragmentMessage(it) } })
        viewModel.toastCenterStr.observe(
            viewLifecycleOwner,
            Observer { with(AppHelpers) { this@BaseDialogMvvmFragment.showFragmentMessageResult(it) } })
        // A true value shows the loading dialog and a false value hides it, and both calls
        // tolerate repeats.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before super.onDestroy.
        dismissLoadingDialog()
        super.onDestroy()
    }

    open fun showLoadingDialog() {
        val activity = activity
        if (activity == null || activity.isFinishing) return
        if (!isAdded) return
        // The dialog is built only once per show and hide cycle, is cancellable, and shows the
        // base_loading message.
        if (dialog == null) {
            dialog =
                LoadingDialog.Builder(activity).setMessage(getString(R.string.base_loading))
                    .setCancelable(true).create()
        }
        dialog!!.show()
    }

}
