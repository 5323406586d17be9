package com.nornelix.base.dialog

/**
 * Told when an invite dialog has shown, or was cancelled before it could.
 */
interface InviteCallback {
    fun show()

    fun cancel()
}
