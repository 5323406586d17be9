/*
 * Base activity that connects a view model's toast and loading LiveData to the screen. Messages go
 * through AppHelpers, and the loading flag shows or hides one loading dialog that is created once
 * and reused. The subclass hooks onCreateObserverEvent, onResumeObserverEvent and
 * onPauseRemoveObserverEvent run after the base work in onCreate, onResume and onPause. On destroy
 * it closes the loading dialog and, if one exists, the logout dialog fragment.
 */
package com.nornelix.base.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import app.util3.AppHelpers
import com.nornelix.base.view.LoadingDialog
import com.hugewaves.vidiwave.R

abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseLogicActivity<VB, VM>() {

    /**
     * Created on the first showLoadingDialog call and reused afterwards; dismissing only hides it,
     * so the same instance stays for the activity's life.
     */
    private var dialog: LoadingDialog? = null

    private fun setupEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootView = findViewById<View>(android.R.id.content)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            // 519: system bars, 128: display cutout, 16: system gestures
            val systemBars = insets.getInsets(519)
            val displayCutout = insets.getInsets(128)
            val gestures = insets.getInsets(16)

            view.setPadding(
                maxOf(systemBars.left, displayCutout.left),
                maxOf(systemBars.top, displayCutout.top),
                maxOf(systemBars.right, displayCutout.right),
                maxOf(systemBars.bottom, gestures.bottom)
            )

            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // The activity is the lifecycle owner, so these observers stop receiving values once
            // it is destroyed.
            toastStr.observe(this@BaseMvvmActivity) {
                AppHelpers.showToastIfNotEmpty(this@BaseMvvmActivity, it)
            }

            toastCenterStr.observe(this@BaseMvvmActivity) {
                with(AppHelpers) { this@BaseMvvmActivity.showMessageDirect(it) }
            }

            // A true value shows the dialog and false hides it; several true values in a row show
            // the one existing dialog rather than creating new ones.
            loadingLiveData.observe(this@BaseMvvmActivity) {
                if (it) {
                    showLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }
        }
        // Runs after the base subscriptions are in place, so subclass observers are registered
        // after the toast and loading observers.
        onCreateObserverEvent()
    }

    override fun onDestroy() {
        // The dialog is closed before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        dismissLoadingDialog()
        super.onDestroy()

        val fragmentManager = this.supportFragmentManager
        // Returns early when the fragment manager is already destroyed or when no logout dialog
        // fragment exists.
        if (fragmentManager.isDestroyed) return
        if (mLogOutDialogFragment == null) return
        if (mLogOutDialogFragment?.dialog?.isShowing == true) {
            mLogOutDialogFragment?.dismiss()
        }
        // Clears the listener so the logout dialog fragment no longer holds a callback into this
        // activity.
        mLogOutDialogFragment?.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        onPauseRemoveObserverEvent()
    }


    override fun onResume() {
        super.onResume()
        onResumeObserverEvent()
    }

    /**
     * 显示加载中对话框
     */
    open fun showLoadingDialog() {
        // Nothing is built or shown once the activity is finishing.
        if (isFinishing) return
        if (dialog == null) {
            val builder = LoadingDialog.Builder(this)
                .setMessage(getString(R.string.base_loading))
                .setCancelable(true)
            dialog = builder.create()
        }
        dialog?.show()
    }

    /**
     * 关闭加载中对话框
     */
    open fun dismissLoadingDialog() {
        // Acts only on a dialog that exists and is visible, so calling it when nothing was shown
        // does nothing.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

}
