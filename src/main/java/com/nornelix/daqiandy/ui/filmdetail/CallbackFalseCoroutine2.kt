/*
 * Invokes the held callback with false on the caller's context.
 */
package com.nornelix.daqiandy.ui.filmdetail

class CallbackFalseCoroutine2(
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        callback.invoke(false)
    }
}
