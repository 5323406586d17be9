/*
 * Unstarted: nothing in the app constructs or calls RunCallbackOnIoAction, and it reads a CallbackFalseCoroutine that takes an (Int?) callback alone (the one in the tree takes a Boolean callback and a scope), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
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
