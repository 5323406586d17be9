package com.nornelix.daqiandy.ui.login.frg.authorize

// Failures are deliberately ignored.
internal suspend fun ignoreFailure() {
}
