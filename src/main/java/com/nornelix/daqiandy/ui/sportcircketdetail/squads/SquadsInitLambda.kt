/*
 * Suspending no-argument callback whose body does no work when invoked.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

class SquadsInitLambda : suspend () -> Unit {

    override suspend fun invoke() {
    }
}
