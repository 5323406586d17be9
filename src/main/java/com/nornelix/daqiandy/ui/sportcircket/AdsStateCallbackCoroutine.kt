/*
 * Invoking passes the shared reference's current element to the callback, read at call time.
 */
package com.nornelix.daqiandy.ui.sportcircket

import kotlin.jvm.internal.Ref

class AdsStateCallbackCoroutine(
    private val callBack: (Any?) -> Unit,
    private val adsState: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke() {
        callBack(adsState.element)
    }
}
