/*
 * A file-private suspend function with no arguments that returns Unit and has no effect.
 */
package com.nornelix.daqiandy.dataplatform

private class NoopCompletionBlock : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
