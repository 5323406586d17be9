/*
 * Unstarted: nothing in the app constructs or calls LayoutClickHandler, and it reads CommentActionCoroutine, CommentActionCompleteCoroutine, CommentActionErrorCoroutine and isReplyContent, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import dialog.dismissDialog

/**
 * The kind picks the action: 0 launches the comment action, 1 opens the comment detail screen, and
 * any other value opens the report dialog. Every branch then calls dismissDialog(owner).
 */
class LayoutClickHandler(val kind: Int, private val owner: PlayActionSheetFragment) : (ConstraintLayout) -> Unit {
    override fun invoke(layout: ConstraintLayout) {
        when (kind) {
            0 -> {
                // If owner.viewModel is null, no action runs, but the dialog is still dismissed
                // below.
                owner.viewModel?.let {
                    // The two branches differ only in the isReplyMode value written before launch.
                    // Both track popup click 3 and pass the same three lambdas.
                    if (it.isReplyContent) {
                        it.owner.viewModel.isReplyMode = true
                        EventTracker.trackDetailCommentsPopupClick(3)
                        val viewModel = it.owner.viewModel
                        // Of the three lambdas, only the second takes an argument: the error e,
                        // which goes to CommentActionErrorCoroutine.
                        viewModel.launch(
                            { CommentActionCoroutine(it.position, viewModel, it.bean.getId())() },
                            { e -> CommentActionErrorCoroutine(viewModel)(e) },
                            { CommentActionCompleteCoroutine()() }
                        )
                    } else {
                        it.owner.viewModel.isReplyMode = false
                        EventTracker.trackDetailCommentsPopupClick(3)
                        val viewModel = it.owner.viewModel
                        viewModel.launch(
                            { CommentActionCoroutine(it.position, viewModel, it.bean.getId())() },
                            { e -> CommentActionErrorCoroutine(viewModel)(e) },
                            { CommentActionCompleteCoroutine()() }
                        )
                    }
                }
                dismissDialog(owner)
            }
            1 -> {
                owner.viewModel?.let {
                    EventTracker.trackDetailCommentsPopupClick(4)
                    // The receiving activity must read the same "comment_date" and "item_position"
                    // extra keys to get the bean and its position.
                    val intent = Intent(it.owner.context, CommentDetailActivity::class.java).apply {
                        putExtra("comment_date", it.bean)
                        putExtra("item_position", it.position)
                    }
                    it.listener.launch(intent, null)
                }

                dismissDialog(owner)
            }
            else -> {
                owner.viewModel?.let {
                    EventTracker.trackDetailCommentsPopupClick(5)
                    // When the bean has no id, no report dialog is shown. Otherwise the id is
                    // converted to Long for showReportDialog.
                    it.bean.getId()?.let { it1 ->
                        it.owner.showReportDialog(it1.toLong())
                    }
                }
                dismissDialog(owner)
            }
        }
    }
}
