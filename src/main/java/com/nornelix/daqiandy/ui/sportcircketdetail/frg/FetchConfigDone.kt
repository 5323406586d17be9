/*
 * On invoke, hands the shared reference's element to the callback, reading it at call time so any
 * earlier writes are seen.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import kotlin.jvm.internal.Ref

class FetchConfigDone(
    private val callBack: (Any?) -> Unit,
    private val adsState: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke() {
        callBack(adsState.element)
    }
}
