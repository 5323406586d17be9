/*
 * A suspend no-argument function that does nothing; private, so only this file sees it.
 */
package com.nornelix.daqiandy.dataplatform

private class NoopCancelBlock : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
