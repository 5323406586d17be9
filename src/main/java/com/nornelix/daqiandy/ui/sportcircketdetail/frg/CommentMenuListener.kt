/*
 * Handles the choices from one comment row's bottom menu and the text and image returned by its
 * reply dialog; the row is identified by position and commentItem. Menu value 0 copies the
 * comment's content to the clipboard, 1 opens the share dialog with action code 4 or 5, and 2
 * reports the comment. Each choice reads parentData for itemType 0 and childData for itemType 1.
 * onResultReceived passes the entered text and image to the view model's sendComment, together
 * with the adapter's current list.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.ui.sportvideo.fragment.ResultListener
import app.ui.select.SelectCallback

// 댓글 메뉴 선택 처리
class CommentMenuListener(
    val position: Int,
    val actionType: Int,
    val commentItem: MultipleSportCommendItem,
    val fragment: SportCricketCommentFragment
) : SelectCallback, ResultListener {

    /**
     * Item types other than 0 and 1, and menu values other than 0 to 2, fall through without any
     * action.
     */
    override fun onItemSelected(item: BottomSelectItemBean) {
        val menuValue = item.value
        when (menuValue) {
            0 -> {
                when (commentItem.itemType) {
                    0 -> {
                        val content = commentItem.parentData?.content
                        content?.let {
                            fragment.copyToClipboard(it)
                        }
                    }

                    1 -> {
                        val content = commentItem.childData?.content
                        content?.let {
                            fragment.copyToClipboard(it)
                        }
                    }
                }
            }

            1 -> {
                when (commentItem.itemType) {
                    0 -> {
                        fragment.showShareDialog(CommentActionFunction(position, 4, commentItem, fragment))
                    }

                    1 -> {
                        fragment.showShareDialog(CommentActionFunction(position, 5, commentItem, fragment))
                    }
                }
            }

            2 -> {
                when (commentItem.itemType) {
                    0 -> {
                        // Reporting a top-level comment goes through requireLogin, so it waits for
                        // login; the child branch reports at once.
                        fragment.viewModel.requireLogin(fragment.requireActivity()) {
                            fragment.reportComment(commentItem.parentData?.id)
                        }
                    }

                    1 -> {
                        fragment.reportComment(commentItem.childData?.id)
                    }
                }
            }
        }
    }

    /**
     * Action types 1 and 3 pass no replyId, so the reply targets the parent only. Any other action
     * also passes the child's id, and resultCode reaches sendComment as its type.
     */
    override fun onResultReceived(resultCode: Int, text: String?, imageUrl: String?) {
        when (actionType) {
            1 -> {
                fragment.viewModel.sendComment(text, imageUrl, resultCode, commentItem, position, commentItem.parentData?.id, null, fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>)
            }

            3 -> {
                fragment.viewModel.sendComment(text, imageUrl, resultCode, commentItem, position, commentItem.parentData?.id, null, fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>)
            }

            else -> {
                fragment.viewModel.sendComment(
                    text,
                    imageUrl,
                    resultCode,
                    commentItem,
                    position,
                    commentItem.parentData?.id,
                    commentItem.childData?.id,
                    fragment.sportVideoCommentAdapter.data as List<MultipleSportCommendItem>
                )
            }
        }
    }
}
