package com.nornelix.daqiandy.ui.homepage

// Intentionally does nothing.
fun placeholderCoroutine() {
}
