package com.nornelix.daqiandy.ui.sportcircketdetail.frg

/**
 * Used as the completion handler for the banner click in CricketDetailFragment.
 */
class EmptyActionInvoker {
    // Nothing to do on completion
    fun invoke() {
    }
}
