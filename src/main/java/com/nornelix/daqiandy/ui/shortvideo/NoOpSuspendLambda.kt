/*
 * A suspend block that does nothing when run.
 */
package com.nornelix.daqiandy.ui.shortvideo

class NoOpSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // 空实现
    }
}
