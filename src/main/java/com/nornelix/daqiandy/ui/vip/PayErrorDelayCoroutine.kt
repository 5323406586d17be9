/*
 * Records a failed result with the error message, or an empty string, then waits so that at least
 * two seconds pass after times1.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class PayErrorDelayCoroutine(
    private val pair: Ref.ObjectRef<Pair<Boolean, String>>,
    private val times1: Ref.LongRef
) {
    suspend operator fun invoke(e: ApiException) {
        pair.element = Pair(false, e.message ?: "")
        val t2Time: Long = System.currentTimeMillis()
        if (t2Time - times1.element < 2000) {
            // Example: 500 ms elapsed gives a 1500 ms wait; 2000 ms or more gives none.
            val delayTimes: Long = 2000 - (t2Time - times1.element)
            delay(delayTimes)
        }
    }
}
