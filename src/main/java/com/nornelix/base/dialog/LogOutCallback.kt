package com.nornelix.base.dialog

/**
 * Told when the user presses the log-out notice's button.
 */
interface LogOutCallback {
    fun rightBtnClick()
}
