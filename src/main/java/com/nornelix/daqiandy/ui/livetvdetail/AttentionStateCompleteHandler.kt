package com.nornelix.daqiandy.ui.livetvdetail

/** Completion callback for the attention state request; does nothing. */
class AttentionStateCompleteHandler : suspend () -> Unit {
    /**
     * Empty body: nothing runs when the attention-state request finishes.
     */
    override suspend fun invoke() {
    }
}
