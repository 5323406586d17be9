package com.nornelix.daqiandy.ui.login.phone

/**
 * Completion block that does nothing.
 */
fun ignoreCompleteBlock(): suspend () -> Unit = {
}
