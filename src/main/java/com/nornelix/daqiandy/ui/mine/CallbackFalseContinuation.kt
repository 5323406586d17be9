/*
 * Reports failure to an optional callback by invoking it with false; the scope argument is
 * ignored, and a null callback makes this a no-op.
 */
package com.nornelix.daqiandy.ui.mine

import kotlinx.coroutines.CoroutineScope

class CallbackFalseContinuation(
    private val callback: ((Boolean) -> Unit)?,
) {

    operator fun invoke(scope: CoroutineScope) {
        callback?.invoke(false)
    }
}
