package com.nornelix.daqiandy.ui.filmdetail

/** Told when the user confirms a dialog that was handed this action. */
interface ConfirmAction {
    fun onConfirm()
}
