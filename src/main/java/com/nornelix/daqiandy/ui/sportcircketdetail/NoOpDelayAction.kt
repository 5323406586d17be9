/*
 * Suspending action whose invoke has an empty body.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

class NoOpDelayAction {
    suspend operator fun invoke(){

    }
}
