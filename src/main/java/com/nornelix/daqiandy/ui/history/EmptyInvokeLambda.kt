/*
 * Suspend callable with no parameters whose invoke does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.history

class EmptyInvokeLambda {
    suspend operator fun invoke() {
    }
}
