/*
 * A suspend body that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

class EmptyLaunchBody : suspend () -> Unit {
    override suspend fun invoke() {}
}
