/*
 * Posts whatever the shared reference holds at call time to the view model's pendingLiveData.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import kotlin.jvm.internal.Ref

class PendingStateUpdate(
    private val viewModel: CommentViewModel,
    private val stateMap: Ref.ObjectRef<*>
) {
    suspend operator fun invoke() {
        viewModel.pendingLiveData.postValue(stateMap.element)
    }
}
