/*
 * A dialog that collects a movie name, country and language for a report and passes them to a
 * SearchQueryListener. The report button goes through the companion onSubmit. It copies the
 * trimmed fields into the dialog's properties and then either shows the error state or calls the
 * listener and dismisses. showError switches the tip view and the name field's background
 * together, and initView starts the dialog in the non-error state. The listener is cleared in
 * onDetach, so no callback reaches it after the dialog leaves its host.
 */
package com.nornelix.daqiandy.ui.search

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.DialogSearchVideoReportBinding
import app.util3.AppHelpers
import app.util3.RecyclerUtils
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiInputTextWatcher
import com.hugewaves.vidiwave.R

class SearchReportDialog : BaseDialogFragment<DialogSearchVideoReportBinding>() {

    var listener: SearchQueryListener? = null

    /**
     * onSubmit fills these before validating. They therefore hold the last attempted input even
     * when the submit is rejected.
     */
    var name = ""
    var country = ""
    var language = ""
    var active = true


    /**
     * true shows the tip and the error background on the name field. false hides the tip and
     * restores the login-style background.
     */
    fun showError(show: Boolean) {
        if (show) {
            binding.errorTipView.setVisibility(View.VISIBLE)
            binding.movieNameEdit.setBackground(
                with(AppHelpers) { requireContext().getDrawableFromRes(R.drawable.shape_error_bg) }
            )
        } else {
            binding.errorTipView.setVisibility(View.GONE)
            binding.movieNameEdit.setBackground(
                with(AppHelpers) { requireContext().getDrawableFromRes(R.drawable.shape_login_bg) }
            )
        }
    }

    override fun initListener() {
        super.initListener()
        binding.cancelView.setOnClickListener { dismiss() }
        // Validation and delivery happen in the companion onSubmit, which decides whether the
        // dialog closes.
        binding.reportView.setOnClickListener { onSubmit(this) }
        // Shared text watcher; 6 selects the handling for this dialog
        binding.movieNameEdit.addTextChangedListener(MultiInputTextWatcher(this, 6))

    }

    override fun initView() {
        super.initView()
        showError(false)
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        if (dialog != null) {
            // The width is the screen width minus 127dp, and -2 is WRAP_CONTENT for the height. On
            // a 1080px screen at density 3 this gives 1080 - 381 = 699px.
            dialog!!.window!!.setLayout(RecyclerUtils.getScreenWidth() - RecyclerUtils.dp2px(context, 127f), -2)
        }


    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag identifies this dialog inside the given FragmentManager.
        super.show(fragmentManager, "SearchVideoReportFragme")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun onSubmit(dialog: SearchReportDialog) {
            dialog.name = dialog.binding.movieNameEdit.text.toString().trim()
            dialog.country = dialog.binding.countryEdit.text.toString().trim()
            dialog.language = dialog.binding.languageEdit.text.toString().trim()

            // Only the name is required, so country and language may be empty. A name of only
            // spaces is empty after trim and is rejected here, leaving the dialog open.
            if (TextUtils.isEmpty(dialog.name)) {
                dialog.showError(true)
                return
            }
            // With no listener set, the input is dropped but the dialog still dismisses.
            dialog.listener?.onSubmit(dialog.name, dialog.country, dialog.language)
            dialog.dismiss()
        }
    }
}
