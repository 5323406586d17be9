/*
 * Suspending no-op with no arguments and no effect.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

/** 空操作。 */
private class UnwrapResultLambda {
    suspend operator fun invoke() {
    }
}
