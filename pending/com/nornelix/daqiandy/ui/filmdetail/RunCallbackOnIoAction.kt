package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun runCallbackOnIoAction(
    callback: (Int?) -> Unit,
) {
    // Switches to the main dispatcher before handing the callback on.
    withContext(Dispatchers.Main) {
        CallbackFalseCoroutine(callback)
    }
}
