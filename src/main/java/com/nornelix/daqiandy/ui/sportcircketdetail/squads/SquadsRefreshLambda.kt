/*
 * Suspending no-argument callback whose body does no work when invoked.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

class SquadsRefreshLambda : suspend () -> Unit {

    override suspend fun invoke() {
    }
}
