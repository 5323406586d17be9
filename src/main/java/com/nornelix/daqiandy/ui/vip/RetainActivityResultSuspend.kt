/*
 * Hands the value held in retainActivity to onResult without suspending.
 */
package com.nornelix.daqiandy.ui.vip

import kotlin.jvm.internal.Ref

suspend fun <T> retainActivityResultSuspend(
    onResult: (T) -> Unit,
    retainActivity: Ref.ObjectRef<T>,
) {
    onResult(retainActivity.element)
}
