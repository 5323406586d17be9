/*
 * Ignores the ApiException it receives and reports true to the callback on the Main dispatcher.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallbackMainCoroutine(
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke(value: ApiException) {
        withContext(Dispatchers.Main) {
            callback.invoke(true)
        }
    }
}
