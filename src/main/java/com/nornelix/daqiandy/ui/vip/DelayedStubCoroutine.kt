/*
 * A suspend callable with no arguments that does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.vip

internal class DelayedStubCoroutine {
    suspend operator fun invoke() = Unit
}
