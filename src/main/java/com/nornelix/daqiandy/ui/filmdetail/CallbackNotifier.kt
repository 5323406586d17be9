/*
 * Passes false to the callback when one is given, and nothing else.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.CallbackNotifier(callback: ((Boolean) -> Unit)?) {
    callback?.invoke(false)
}
