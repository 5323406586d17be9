/*
 * A callback object whose invoke takes one value and acts on ParentalControlDialogFragment
 * according to the actionType fixed at construction. Type 0 passes the value on to update the
 * fragment's button text. Type 1 either asks for the privacy password or opens
 * ParentalControlActivity with the current rating. Any other type reloads the privacy lock status,
 * first binding a login callback when the user is signed out. The value is used only by type 0.
 */
package com.nornelix.daqiandy.ui.parental

import android.content.Intent
import android.os.Bundle
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import dialog.DialogHelper
import app.store.UserSession

// actionType picks which of the fragment's callbacks this instance serves
class ParentalControlFragmentHandler(
    private val fragment: ParentalControlDialogFragment,
    private val actionType: Int
) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        when (actionType) {
            // The cast checks only that data is a Pair; its element types are not checked here, so
            // a wrong content type surfaces only where updateButtonText reads it.
            0 -> ParentalControlDialogFragment.updateButtonText(fragment, data as Pair<Int, UserPrivacyPsBean?>)
            1 -> {
                // A privacy lock status of 1 means a password has to be verified first
                if (UserSession.getCurrentUser()?.userPrivacyLockStatus == 1) {
                    // The stored password and rating are read before the dialog is built and
                    // passed to it as mType 2 arguments.
                    val password: String = fragment.viewModel.privacyPassword
                    val rating: Int = fragment.viewModel.privacyRating
                    val dialog = ParentalPasswordDialog().apply {
                        arguments = Bundle().apply {
                            putInt("mType", 2)
                            putString("mPassword", password)
                            putInt("rating", rating)
                        }
                        listener = object : ParentalPasswordDialog.Listener {
                            override fun onSetPasswordFinish(resumeAutoPlay: Boolean) {
                                // The lock status is reloaded only when resumeAutoPlay is true.
                                resumeAutoPlay.let { if (it) fragment.viewModel.getPrivacyLockStatus() }
                            }
                        }
                    }
                    // Uses the fragment's child manager, so the dialog is tied to this fragment.
                    DialogHelper.showDialog(dialog, fragment.childFragmentManager, "ParentalControlsPassword")
                } else {
                    // If the fragment has no activity, nothing happens and the fragment is not
                    // dismissed.
                    fragment.activity?.let { context ->
                        context.startActivity(Intent(context, ParentalControlActivity::class.java)
                            .apply { putExtra("rating", fragment.viewModel.privacyRating) })
                        // Dismissed only after the settings screen has been started.
                        DialogHelper.dismissSafely(fragment)
                    }
                }
            }
            else -> {
                // When signed out, the status reload runs from the login-success callback. If the
                // fragment has no activity at that point, no callback is bound.
                if (!fragment.viewModel.isLogin()) {
                    fragment.activity?.let { activity ->
                        fragment.viewModel.bindLoginSuccess(activity) { fragment.viewModel.getPrivacyLockStatus() }
                    }
                } else fragment.viewModel.getPrivacyLockStatus()
            }
        }
    }
}
