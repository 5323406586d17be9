package com.nornelix.daqiandy.activities

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时逻辑：从 duration 开始每隔 interval 秒递减 interval，直到 0
 * interval 必须大于 0，否则会抛出异常
 */
internal fun intervalCountdownFlow(interval: Int, duration: Int): suspend FlowCollector<Int>.() -> Unit = {
    for (value in duration downTo 0 step interval) {
        // With interval 5 and duration 12, this emits 12, 7, 2, and a delay follows every value.
        emit(value)
        delay((interval * 1000).toLong())
    }
}
