/*
 * Suspend no-op that fits SafeLaunchBlock's block or complete parameter.
 */
package com.nornelix.daqiandy.member

internal class EmptySuspendAction : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
