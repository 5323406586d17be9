package com.nornelix.base.dialog

/**
 * Told when the login authorization dialog is answered.
 */
interface LoginAuthorizationCallback {
    fun click()
}
