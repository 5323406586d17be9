package com.nornelix.daqiandy.ui.login.frg.authorize

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [onEnd] when the countdown flow completes without an error.
 */
internal suspend fun FlowCollector<*>.completionHandler(
    cause: Throwable?,
    onEnd: (() -> Unit)?,
) {
    // Any non-null cause skips onEnd, so it runs only after a normal finish.
    if (cause == null) onEnd?.invoke()
}
