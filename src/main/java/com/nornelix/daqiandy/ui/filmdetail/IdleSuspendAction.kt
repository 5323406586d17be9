package com.nornelix.daqiandy.ui.filmdetail

/**
 * Suspend block without any work.
 * */
internal class IdleSuspendAction {

    /**
     * Has no body, so calling it never changes any state.
     */
    fun run() {
    }

}
