package com.nornelix.daqiandy.ui.login.frg.authorize

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [onStart] when the countdown flow starts.
 */
internal suspend fun FlowCollector<*>.startFlowCollector(
    onStart: (() -> Unit)?,
) {
    // A null onStart means nothing runs when collection starts.
    onStart?.invoke()
}
