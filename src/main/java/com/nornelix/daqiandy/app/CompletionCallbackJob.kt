/*
 * Returns a job that passes success's value at run time to onComplete.
 */
package com.nornelix.daqiandy.app

import kotlin.jvm.internal.Ref

fun CompletionCallbackJob(
    onComplete: ((success: Boolean) -> Unit),
    success: Ref.BooleanRef
): suspend () -> Unit = { onComplete(success.element) }
