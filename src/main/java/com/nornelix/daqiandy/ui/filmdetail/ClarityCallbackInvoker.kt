/*
 * Passes the clarity value straight to the callback and ignores the third argument.
 */
package com.nornelix.daqiandy.ui.filmdetail

object ClarityCallbackInvoker {
    suspend fun execute(tmpClarity: Int, callback: ((Int) -> Unit), t: Any?) {
        callback(tmpClarity)
    }
}
