package com.nornelix.daqiandy.bean

/**
 * Told when the update dialog closes.
 */
fun interface OnUpdateDialogDismissListener {
    fun onUpdateDialogDismiss()
}
