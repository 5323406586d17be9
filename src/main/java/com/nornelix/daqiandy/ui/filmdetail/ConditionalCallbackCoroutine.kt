/*
 * After an ApiException, reports false to the callback on the Main dispatcher unless tryType is
 * null.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConditionalCallbackCoroutine(
    private val tryType: Int?,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke(value: ApiException) {
        // A null tryType skips the callback entirely.
        if (tryType == null) {
            return
        }

        withContext(Dispatchers.Main) {
            callback.invoke(false)
        }
    }
}
