package com.nornelix.daqiandy.ui.filmdetail

/**
 * Passes the selected clarity to the callback.
 * */
private class ClarityCallbackCoroutine(
    private val clarity: Int,
    private val callback: Function1<Int, Unit>,
) {
    fun run() {
        // Forwards the clarity unchanged; any exception from the callback propagates.
        callback(clarity)
    }
}
