/*
 * Acts as both the bottom-menu callback and the reply-input result listener for one comment row,
 * fixed at construction by its position, item and menuType. onItemSelected copies, replies or
 * reports, depending on the chosen value and the item's itemType. onResultReceived passes the
 * entered content, file path and comment type to submitComment with the parent id. For menuType 2
 * and for any unmatched menuType, it also passes the child id.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentActionLambda
import app.ui.select.SelectCallback

class CommentMenuHandler(
    private val position: Int,
    val menuType: Int,
    private val item: MultipleSportCommendItem,
    private val fragment: SportVideoCommentFragment
) : SelectCallback, ResultListener {

    // SelectCallback: 处理底部菜单选择
    override fun onItemSelected(bottomItem: BottomSelectItemBean) {
        // Values other than 0, 1 and 2 do nothing, and item types other than 0 and 1 do nothing
        // under copy and report.
        when (bottomItem.value) {
            0 -> { // 复制
                when (item.itemType) {
                    0 -> {
                        // Copy takes the parent content for itemType 0 and the child content for
                        // itemType 1, and null content copies nothing.
                        item.parentData?.content?.let { fragment.copyToClipboard(it) }
                    }
                    1 -> {
                        item.childData?.content?.let { fragment.copyToClipboard(it) }
                    }
                }
            }
            1 -> { // 回复
                fragment.runWithActivity { CommentActionTask(fragment, item, position)() }
            }
            2 -> { // 举报
                when (item.itemType) {
                    0 -> {
                        // Reporting a parent comment waits for login through runAfterLogin before
                        // running CommentActionLambda with code 6, while a child report opens the
                        // report dialog with the child id straight away.
                        fragment.viewModel.runAfterLogin(
                            fragment.requireActivity()
                        ) { CommentActionLambda(fragment, item, 6)() }
                    }
                    1 -> {
                        fragment.showReportDialog(item.childData?.id)
                    }
                }
            }
        }
    }

    // ResultListener: 处理弹窗输入结果（提交回复）
    override fun onResultReceived(data1: Int, data2: String, data3: String) {
        // data1 is the comment type, data2 the content and data3 the file path. Branches 1 and 3
        // send only the parent id, while branch 2 and every other menuType also send the child id,
        // which is null when the item has no child data.
        when (menuType) {
            1 -> { // 回复
                // The list passed is the adapter's own data, cast rather than copied, so any
                // change submitComment makes to it changes the adapter's list.
                fragment.viewModel.submitComment(
                    content = data2,
                    filePath = data3,
                    commentType = data1,
                    selectedItem = item,
                    position = position,
                    parentId = item.parentData?.id,
                    childId = null,
                    list = fragment.sportVideoCommentAdapter.data as MutableList<MultipleSportCommendItem>
                )
            }
            2 -> { // 回复子评论
                fragment.viewModel.submitComment(
                    content = data2,
                    filePath = data3,
                    commentType = data1,
                    selectedItem = item,
                    position = position,
                    parentId = item.parentData?.id,
                    childId = item.childData?.id,
                    list = fragment.sportVideoCommentAdapter.data as MutableList<MultipleSportCommendItem>
                )
            }
            3 -> { // 回复父评论
                fragment.viewModel.submitComment(
                    content = data2,
                    filePath = data3,
                    commentType = data1,
                    selectedItem = item,
                    position = position,
                    parentId = item.parentData?.id,
                    childId = null,
                    list = fragment.sportVideoCommentAdapter.data as MutableList<MultipleSportCommendItem>
                )
            }
            else -> {
                fragment.viewModel.submitComment(
                    content = data2,
                    filePath = data3,
                    commentType = data1,
                    selectedItem = item,
                    position = position,
                    parentId = item.parentData?.id,
                    childId = item.childData?.id,
                    list = fragment.sportVideoCommentAdapter.data as MutableList<MultipleSportCommendItem>
                )
            }
        }
    }
}
