package com.nornelix.daqiandy.ui.filmdetail

// Intentionally does nothing.
suspend fun idleSuspendCoroutine2() {

}
