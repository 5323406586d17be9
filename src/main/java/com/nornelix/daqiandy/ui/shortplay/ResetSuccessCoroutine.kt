/*
 * Error handler that marks the shared success flag false and ignores the exception.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException
import kotlin.jvm.internal.Ref

internal suspend fun ResetSuccessCoroutine(throwable: ApiException, isSuccess: Ref.BooleanRef,) {
    isSuccess.element = false
}
