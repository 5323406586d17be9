/*
 * Saves a reply to comment cid and, on success, gives the comment detail screen local feedback. It
 * sends a SaveFilmCommentBody, records the server's new id in the view model's selectedIds, and
 * builds a FilmCommentBean from the signed-in user. At replyLevel 0 it then posts true to
 * sendResultLiveData; at other levels it posts the bean under parentData to replyLiveData. On
 * failure it shows the API error and posts false.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmReplyTemp
import com.nornelix.daqiandy.bean.FilmReplyUserInfo
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import app.analytics.EventTracker
import app.store.UserSession

class SubmitReplySuspendLambda(
    private val cid: Long,
    private val content: String,
    private val reply: Long?,
    private val viewModel: CommentDetailViewModel,
    private val child: FilmCommentBean?,
    private val parentData: FilmCommentBean?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The result of f_2.D becomes the last field of the request body.
        val imei = f_2.D(DqApplication.Companion)

        val requestBody = SaveFilmCommentBody(cid, content, null, null, null, reply, imei)

        when (val result = viewModel.commentRepository.saveComment(requestBody)) {
            is Success -> {
                // A null id from the server is not recorded, and the bean's id below is null as
                // well.
                result.data?.let { newCid -> viewModel.selectedIds.add(newCid.toLong()) }

                val userInfo = UserSession.currentUser

                // When replying to a child comment, its author becomes the reply-to user; a null
                // child leaves that field null.
                val localReplyInfo = child?.let {
                    FilmReplyUserInfo(it.nickname, it.uid, it.userImg, null)
                }

                // The timestamp comes from the local clock, and the author fields are null if no
                // user is signed in.
                val localComment = FilmCommentBean(
                    cid, content, System.currentTimeMillis(),
                    result.data?.toLong(), null, null, null,
                    userInfo?.nickname, null, null, null,
                    userInfo?.uid, userInfo?.userImg,
                    localReplyInfo, null, null, null
                )

                // Level 0 reports success through sendResultLiveData (the screen reloads); deeper
                // levels post a type-2 item under parentData through replyLiveData.
                if (viewModel.replyLevel == 0) {
                    EventTracker.logReviewEvent(5)
                    viewModel.sendResultLiveData.postValue(true)
                } else {
                    EventTracker.logReviewEvent(7)
                    // An itemType other than 1 or 2, or no selected item, posts nothing even
                    // though the save succeeded.
                    when (viewModel.selectedItem?.itemType) {
                        1 -> {
                            val resultItem = MultiItemFilmCommentItem(2, parentData, localComment)
                            viewModel.replyLiveData.postValue(FilmReplyTemp(viewModel.pendingCount, resultItem))
                        }
                        2 -> {
                            // For a selected item of type 2, the reply-to user is replaced with
                            // the author fields of that item's childData.
                            localComment.replyUserInfo = FilmReplyUserInfo(
                                viewModel.selectedItem!!.childData?.nickname,
                                viewModel.selectedItem!!.childData?.uid,
                                viewModel.selectedItem!!.childData?.userImg,
                                null
                            )
                            val resultItem = MultiItemFilmCommentItem(2, parentData, localComment)
                            viewModel.replyLiveData.postValue(FilmReplyTemp(viewModel.pendingCount, resultItem))
                        }
                    }
                }
            }
            is ErrorResult -> {
                SharedHelpers.showApiError(result.exception, viewModel.toastStr)
                // False is posted so the send result also changes on failure.
                viewModel.sendResultLiveData.postValue(false)
            }
        }
    }
}
