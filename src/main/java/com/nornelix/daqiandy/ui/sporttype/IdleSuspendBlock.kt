/*
 * A suspending function object whose invoke does nothing and returns at once.
 */
package com.nornelix.daqiandy.ui.sporttype

class IdleSuspendBlock : suspend () -> Unit {
    override suspend fun invoke() {

    }
}
