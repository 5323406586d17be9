/*
 * A suspend function that takes no arguments and returns immediately without effect.
 */
package com.nornelix.daqiandy.ui.search

class NoOpOneArgLambda : suspend () -> Unit {

    // Does nothing
    override suspend fun invoke() {
    }
}
