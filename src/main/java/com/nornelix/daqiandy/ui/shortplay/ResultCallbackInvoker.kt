package com.nornelix.daqiandy.ui.shortplay

internal suspend fun resultCallbackInvoker(
    callback: (Boolean) -> Unit,
    st: Boolean
) {
    // Passes st through unchanged, on whatever dispatcher the caller uses.
    callback(st)
}
