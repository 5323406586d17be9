/*
 * Offers a run method that does nothing and holds no state.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal class NoOpSuspend {
    fun run() {
    }
}
