package com.nornelix.daqiandy.ui.filmdetail

/**
 * Suspend block without any work.
 * */
internal class IdleSuspendTask {

    /**
     * Empty body; calling it leaves all view model state untouched.
     */
    fun run() {
    }

}
