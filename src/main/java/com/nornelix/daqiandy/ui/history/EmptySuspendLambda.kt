/*
 * No-argument suspend callable; invoke returns immediately without side effects.
 */
package com.nornelix.daqiandy.ui.history

class EmptySuspendLambda {
    suspend operator fun invoke() {
    }
}
