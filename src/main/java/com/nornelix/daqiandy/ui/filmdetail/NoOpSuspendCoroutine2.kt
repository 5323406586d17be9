package com.nornelix.daqiandy.ui.filmdetail

// Does nothing; used where a result must be ignored.
internal suspend fun noOpSuspendCoroutine2() {
}
