/*
 * Handles the choice made in one comment row's action menu and then posts text typed for that row.
 * `onItemSelected` branches on the chosen value and then on the row's `itemType`. Value 0 copies
 * the comment text. Value 1 starts a `SportCommentAction` through `runWhenLoggedIn`. Value 2 runs
 * a `CommentActionLambda` after login for itemType 0, or opens the report dialog for itemType 1.
 * `onResultReceived` hands the submitted text to `viewModel.sendComment`, passing the parent id in
 * every case and the child id depending on `action`.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentActionLambda
import com.nornelix.daqiandy.ui.sportvideo.fragment.ResultListener
import app.ui.select.SelectCallback

/**
 * `position` is the row's index in the adapter. `action` decides which ids `onResultReceived`
 * sends. `item` is the row that both callbacks act on.
 */
class CommentActionCallback(val position: Int, val action: Int,
                            val item: MultipleSportCommendItem,
                            val fragment: SportCommentFragment) : SelectCallback,
    ResultListener {
    override fun onItemSelected(item: BottomSelectItemBean) {
        // A selected value other than 0, 1 or 2 does nothing, and so does an `itemType` other than
        // 0 or 1 within each branch.
        when (item.value) {
            0 -> {
                // Rows of itemType 0 copy `parentData`'s text and rows of itemType 1 copy
                // `childData`'s. A null `content` skips the copy.
                when (this.item.itemType) {
                    0 -> {
                        val content = this.item.parentData?.content
                        if (content != null) {
                            fragment.copyToClipboard(content)
                        }
                    }
                    1 -> {
                        val content = this.item.childData?.content
                        if (content != null) {
                            fragment.copyToClipboard(content)
                        }
                    }
                }
            }
            1 -> {
                when (this.item.itemType) {
                    0 -> {
                        // Action code 4 is used for a parent row and 5 for a child row.
                        fragment.runWhenLoggedIn(SportCommentAction(position, 4, this.item, fragment))
                    }
                    1 -> {
                        fragment.runWhenLoggedIn(SportCommentAction(position, 5, this.item, fragment))
                    }
                }
            }
            2 -> {
                when (this.item.itemType) {
                    0 -> {
                        // This path uses `CommentActionLambda` with code 5 and
                        // `viewModel.runAfterLogin`, not `runWhenLoggedIn`.
                        val action = CommentActionLambda(fragment, this.item, 5)
                        fragment.viewModel.runAfterLogin(fragment.requireActivity()) { action() }
                    }
                    1 -> {
                        // The child id may be null here and is passed unchanged.
                        fragment.showReportDialog(this.item.childData?.id)
                    }
                }
            }
        }
    }

    override fun onResultReceived(uid: Int, data: String?, type: String?) {
        // Actions 1 and 3 send null as the child id, while 2 and any other value send
        // `childData?.id`. For example, action 2 on a row whose `childData` is null still ends up
        // sending null.
        when (action) {
            1 -> {
                // The adapter's current data list is passed whole, together with `position`.
                fragment.viewModel.sendComment(data,
                    type,
                    uid,
                    this.item,
                    position,
                    this.item.parentData?.id,
                    null,
                    fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>)
            }
            2 -> {
                fragment.viewModel.sendComment(data,
                    type,
                    uid,
                    this.item,
                    position,
                    this.item.parentData?.id,
                    this.item.childData?.id,
                    fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>)
            }
            3 -> {
                fragment.viewModel.sendComment(data,
                    type,
                    uid,
                    this.item,
                    position,
                    this.item.parentData?.id,
                    null,
                    fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>)
            }
            else -> {
                fragment.viewModel.sendComment(data,
                    type,
                    uid,
                    this.item,
                    position,
                    this.item.parentData?.id,
                    this.item.childData?.id,
                    fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>)
            }
        }
    }

}
