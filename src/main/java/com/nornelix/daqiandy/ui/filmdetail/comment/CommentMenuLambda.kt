/*
 * Runs one of two comment-detail menu actions as a callback. Kind 0 opens the report sheet for the
 * view model's commentId. Other kinds flip the praise button and send the new praise state for the
 * current reply target.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.hugewaves.vidiwave.R

/**
 * kind 0 opens the report sheet for the comment (commentId); any other value toggles praise.
 */
class CommentMenuLambda(
    val activity: CommentDetailActivity,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val reportFragment = BottomReportFragment()
                BottomReportFragment.showReport(
                    reportFragment,
                    activity.supportFragmentManager,
                    activity.getString(R.string.short_video_select_action_title),
                    activity.viewModel.commentId
                )
            }
            else -> {
                EventTracker.logReviewEvent(3)
                val vm = activity.viewModel
                // Without a reply target nothing happens after the event log, not even the button
                // flip.
                if (vm.replyTarget == null) return
                val isSelected = !activity.binding.praiseButton.isSelected
                activity.setPraiseSelected(isSelected)
                val param = vm.replyTarget!!.id
                // With a null id the button stays flipped locally and no request goes out.
                if (param != null) {
                    val params = HashMap<String, String>()
                    params["cid"] = param.toString()
                    // Status is "1" for praised and "0" for withdrawn, matching the new button
                    // state.
                    params["status"] =
                        if (isSelected) "1" else "0"
                    vm.launch(
                        { PraiseCommentCoroutine(vm, params, param, isSelected) },
                        { },
                        { },
                        false
                    )
                }
            }
        }
    }
}
