/*
 * Suspending call that takes no input and does nothing.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

/** 空操作。 */
private class UnwrapDiscardLambda {
    /**
     * Empty body returns without suspending.
     */
    suspend operator fun invoke() {
    }
}
