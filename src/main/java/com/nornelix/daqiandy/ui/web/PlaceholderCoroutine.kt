package com.nornelix.daqiandy.ui.web

class PlaceholderCoroutine {
    // Intentionally does nothing.
    fun run() {
    }
}
