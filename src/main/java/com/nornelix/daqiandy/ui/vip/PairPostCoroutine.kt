/*
 * Posts the pair held in the shared reference to viewModel.requests; the element must already hold
 * a Pair.
 */
package com.nornelix.daqiandy.ui.vip

import kotlin.jvm.internal.Ref

class PairPostCoroutine(
    private val viewModel: VipViewModel,
    private val pair: Ref.ObjectRef<Any>
) {
    suspend operator fun invoke() {
        viewModel.requests.postValue(pair.element as Pair<Boolean, String>)

    }
}
