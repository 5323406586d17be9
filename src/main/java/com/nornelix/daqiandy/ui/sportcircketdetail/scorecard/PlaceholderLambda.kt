/*
 * Suspending callable that does nothing; ScoreCardHandler passes it to launch.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

class PlaceholderLambda {
    suspend operator fun invoke() {}
}
