package com.nornelix.daqiandy.ui.login.frg.authorize

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a countdown flow that emits from [startSec] down towards 0 in steps of [intervalSec],
 * waiting [intervalSec] seconds after each value.
 */
internal fun countdownFlow(intervalSec: Int, startSec: Int): Flow<Int> = flow {
    require(intervalSec > 0) { "Step must be positive, was: ${intervalSec}." }
    var value = startSec
    // Last element of the progression startSec downTo 0 step intervalSec
    val last = if (value > 0) value % intervalSec else 0
    val step = -intervalSec
    val isEmpty = if (step > 0) value > last else value < last
    if (isEmpty) return@flow
    while (true) {
        emit(value)
        // The wait also follows the final value, so the flow ends intervalSec after it.
        delay((1000 * intervalSec).toLong())
        if (value == last) break
        value += step
    }
}
