package com.nornelix.daqiandy.ui.login.frg.authorize

/**
 * Passes one countdown tick to [onTick].
 */
internal suspend fun tickCollector(onTick: (Int) -> Unit, tick: Int) {
    // Called once per emitted value, inside the collecting coroutine.
    onTick(tick)
}
