/*
 * Argument-free suspend function that completes immediately and changes no state.
 */
package com.nornelix.daqiandy.member

class IdleCoroutine() : suspend () -> Unit {
    override suspend operator fun invoke() {
    }
}
