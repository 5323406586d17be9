package com.nornelix.daqiandy.ui.parental

import android.content.Intent
import android.os.Bundle
import app.store.UserSession
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import dialog.DialogHelper

/**
 * The parental settings button of the parental detail sheet. With the privacy lock on, the saved
 * password is asked for first (ParentalPasswordDialog in verify mode) and the result block hears
 * true once it is entered; with no lock, the rating settings screen opens and the sheet closes.
 */
class ParentalControlPasswordDialogFragment {
    private var resultBlock: (Boolean) -> Unit = {}

    fun setResultBlock(block: (Boolean) -> Unit): ParentalControlPasswordDialogFragment {
        resultBlock = block
        return this
    }

    fun showPrivacyDialog(host: ParentalControlDialogFragment) {
        val viewModel = host.viewModel
        if (UserSession.getCurrentUser()?.userPrivacyLockStatus == 1) {
            val dialog = ParentalPasswordDialog().apply {
                arguments = Bundle().apply {
                    putInt("mType", 2)
                    putString("mPassword", viewModel.privacyPassword)
                    putInt("rating", viewModel.privacyRating)
                }
                listener = object : ParentalPasswordDialog.Listener {
                    override fun onSetPasswordFinish(resumeAutoPlay: Boolean) = resultBlock(resumeAutoPlay)
                }
            }
            DialogHelper.showDialog(dialog, host.childFragmentManager, "ParentalControlsPassword")
        } else {
            host.activity?.let { context ->
                context.startActivity(Intent(context, ParentalControlActivity::class.java)
                    .putExtra("rating", viewModel.privacyRating))
                DialogHelper.dismissSafely(host)
            }
        }
    }
}
