package com.nornelix.daqiandy.ui.filmdetail.comment

import app.ui.select.SelectCallback
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.hugewaves.vidiwave.R

/**
 * The choice made in a reply's action menu on the comment detail screen: 1 replies to the reply,
 * 2 reports it (after login), 3 cancels.
 */
class CommentActionSelectCallback(
    private val activity: CommentDetailActivity,
    private val item: MultiItemFilmCommentItem,
    private val position: Int
) : SelectCallback {

    override fun onItemSelected(item: BottomSelectItemBean) {
        when (item.value) {
            1 -> CommentDetailActivity.setReplyTarget(activity, this.item, position)
            2 -> {
                // Type 2 rows report the reply, type 1 rows the comment itself.
                val target = if (this.item.itemType == 2) this.item.childData else this.item.parentData
                activity.viewModel.loginThen(activity) {
                    BottomReportFragment.showReport(
                        BottomReportFragment(),
                        activity.supportFragmentManager,
                        activity.getString(R.string.short_video_select_action_title),
                        target?.id
                    )
                }
            }
        }
    }
}
