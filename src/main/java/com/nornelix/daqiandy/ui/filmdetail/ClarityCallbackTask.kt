/*
 * When run is called, it passes the stored clarity value to the callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

class ClarityCallbackTask(
    private val clarity: Int,
    private val callback: (Int) -> Unit
) {
    suspend fun run() {
        callback.invoke(clarity)
    }
}
