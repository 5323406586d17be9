package com.nornelix.daqiandy.ui.vip

/**
 * A suspend callable with no arguments that does nothing and returns Unit.
 */
internal class EmptyCoroutine {
    suspend operator fun invoke() = Unit
}
