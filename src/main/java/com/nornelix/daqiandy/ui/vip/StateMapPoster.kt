/*
 * Coroutine body that posts the shared map to retryAction, reading element at invoke time so its
 * latest contents are sent.
 */
package com.nornelix.daqiandy.ui.vip

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation

class StateMapPoster(
    private val viewModel: VipViewModel2,
    private val stateMap: Ref.ObjectRef<HashMap<String, Boolean>>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.retryAction.postValue(stateMap.element)
    }
}
