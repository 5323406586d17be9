package com.nornelix.daqiandy.ui.usermessageComplete

// Finish callback that does nothing.
suspend fun suspendNoOpUnit() {
}
