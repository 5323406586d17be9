package com.nornelix.daqiandy.ui.parental

import android.content.Intent
import android.os.Bundle
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import dialog.DialogHelper
import app.store.UserSession

/**
 * ParentalControlFragmentHandler's action 0 (the button text from a pair payload): no app code
 * constructs ParentalControlFragmentHandler, and the branch calls ParentalControlDialogFragment.updateButtonText,
 * which stands nowhere in the tree.
 */
class ParentalControlFragmentHandlerUnstarted(private val fragment: ParentalControlDialogFragment, private val kind: Int) {
    fun invoke(data: Any) {
        when (kind) {
            0 -> ParentalControlDialogFragment.updateButtonText(fragment, data as Pair<String, Boolean>)
            else -> null
        }
    }
}
