/*
 * Clears the shared isSuccess flag, ignoring the exception, so the caller sees failure.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import kotlin.jvm.internal.Ref

private suspend fun MarkFailureCoroutine(
    isSuccess: Ref.BooleanRef,
    e: ApiException
) {
    isSuccess.element = false
}
