package com.nornelix.daqiandy.activities

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [onStart], if given, when the countdown flow starts.
 */
fun onStartCallback(onStart: (() -> Unit)?): suspend FlowCollector<Int>.() -> Unit = {
    onStart?.invoke()
}
