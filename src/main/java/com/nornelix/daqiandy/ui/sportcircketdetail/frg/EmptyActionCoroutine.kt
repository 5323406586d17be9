package com.nornelix.daqiandy.ui.sportcircketdetail.frg

/**
 * Used as the completion handler for the banner click in CricketDetailFragment.
 */
class EmptyActionInvoker : suspend () -> Unit {
    // Nothing to do on completion
    override suspend fun invoke() {
    }
}
