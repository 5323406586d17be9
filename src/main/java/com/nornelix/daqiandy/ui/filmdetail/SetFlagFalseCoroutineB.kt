/*
 * Suspend function that always reports false to the given callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun notifyCannotShowInSign(callback: (canShowInSign: Boolean) -> Unit) {
        callback.invoke(false)
    }
