/*
 * Another empty suspending callable; a call returns at once with no effect.
 */
package com.nornelix.daqiandy.ui.filmdetail

class NoOpUnitSuspendLambda {
    suspend operator fun invoke() {
    }
}
