/*
 * A suspending function object with an empty invoke; calling it has no effect.
 */
package com.nornelix.daqiandy.ui.sporttype

class NoOpSuspendBlock : suspend () -> Unit {

    override suspend fun invoke() {}

}
