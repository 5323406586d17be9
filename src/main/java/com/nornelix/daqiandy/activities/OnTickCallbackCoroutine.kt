package com.nornelix.daqiandy.activities

/**
 * Passes each countdown value on to [onTick].
 */
fun onTickCallback(onTick: (Int) -> Unit): suspend (Int) -> Unit = { value ->
    onTick(value)
}
