/*
 * A suspend action that takes no input and does nothing when run.
 */
package com.nornelix.daqiandy.ui.sporttype

class EmptySportTypeLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
