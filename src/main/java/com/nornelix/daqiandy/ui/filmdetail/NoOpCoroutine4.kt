/*
 * A suspend operator that does nothing when invoked and holds no state.
 */
package com.nornelix.daqiandy.ui.filmdetail

class NoOpCoroutine4 {
    suspend operator fun invoke() {
    }
}
