/*
 * Suspend no-op that fits SafeLaunchBlock's block or complete parameter.
 */
package com.nornelix.daqiandy.member

internal class EmptySuspendBlock : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
