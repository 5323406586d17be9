/*
 * Runs one of two actions on a comment row when invoked, chosen by actionType. A value of 0
 * toggles the thumbs-up state, refreshes the row and only then sends the praise request. Any other
 * value opens the report dialog. The adapter must still hold a FilmCommentBean at the position
 * captured when this was built.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.FilmCommentBean

// region: thumbs up / comment 3-dot click callbacks
class CommentActionCallback(
    val host: MovieCommentFragment,
    val position: Int,
    val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> { // Thumbs up/dislike
                val bean = host.commentAdapter.data[position] as FilmCommentBean
                // Any state other than 1 counts as not liked. So 0 or 2 becomes 1 and sends status
                // "1", while 1 becomes 2 and sends status "0".
                val isLiking = bean.isThumbsUp != 1
                bean.isThumbsUp = if (isLiking) 1 else 2
                host.refreshCommentItem(position)
                EventTracker.logDetailMainEvent(liked = isLiking, status = 12)
                val viewModel = host.viewModel
                // With a null id, the local state and the tracked event still change, but no
                // request is sent.
                bean.id?.let { cid ->
                    val map = hashMapOf(
                        "cid" to cid.toString(),
                        "status" to if (isLiking) "1" else "0"
                    )
                    viewModel.launch(
                        { PraiseResultSuspendLambda(viewModel, map, position, cid, isLiking)() },
                        { },
                        { },
                        false
                    )
                }
            }
            else -> { // Comment reporting
                val bean = host.commentAdapter.data[position] as FilmCommentBean
                // Reporting is offered only when the comment has both a uid and an id.
                if (bean.uid != null) {
                    EventTracker.trackDetailCommentsPopupClick(5)
                    bean.id?.let { id -> host.showReportDialog(id.toLong()) }
                }
            }
        }
    }
}
// endregion
