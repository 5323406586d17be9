package com.nornelix.daqiandy.ui.filmdetail.comment

// Suspend block that does nothing
class CommentNoopSuspendLambda : suspend () -> Unit {
    /**
     * Returns at once, so passing it as a callback adds no work.
     */
    override suspend fun invoke() {
        // no-op
    }
}
