package com.nornelix.daqiandy.ui.web

// Completion step used by markMessageRead; it does nothing.
suspend fun resultIgnoringCoroutine() {
}
