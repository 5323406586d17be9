/*
 * Suspend callback with no arguments whose invoke does nothing at all.
 */
package com.nornelix.daqiandy.ui.mine

class IdleSuspendJob : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
