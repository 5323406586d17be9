/*
 * Yields an empty suspend lambda, passed as the third launch argument in PlayFilmCoroutine.
 */
package com.nornelix.daqiandy.ui.localplay

class NoOpSingleCoroutine {
    operator fun invoke(): suspend () -> Unit = {
    }
}
