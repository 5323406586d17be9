/*
 * Yields an empty suspend lambda for launch slots that need no work.
 */
package com.nornelix.daqiandy.ui.localplay

class NoOpCoroutine {
    operator fun invoke(): suspend () -> Unit = {
    }
}
