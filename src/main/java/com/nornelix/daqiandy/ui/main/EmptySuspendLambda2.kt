/*
 * A suspend callable whose invoke does nothing and returns at once.
 */
package com.nornelix.daqiandy.ui.main

class EmptySuspendLambda2 {
    suspend operator fun invoke() {
    }
}
