/*
 * A no-argument suspend function with an empty body, private to this file.
 */
package com.nornelix.daqiandy.dataplatform

private class NoopSuspendBlock : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
