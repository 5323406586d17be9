package com.nornelix.daqiandy.widgets.ads

/** Closes the ads dialog when the user closes the native ad it shows. */
class AdsDialogCloseListener(private val dialog: AdsDialogFragment) : CloseListener {
    override fun close() {
        dialog.dismissAllowingStateLoss()
    }
}
