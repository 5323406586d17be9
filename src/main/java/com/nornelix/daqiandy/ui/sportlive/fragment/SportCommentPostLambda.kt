/*
 * Saves a text comment for the current match. On success it builds a local SportComment for the
 * posting user and posts it to newItemLive. The target id is matchId for type 1 and cid otherwise.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import app.store.UserSession
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody

class SportCommentPostLambda(
    private val type: Int,
    private val viewModel: SportCommentViewModel,
    private val cid: Long?,
    private val content: String?,
    private val replyPId: Long?,
) {
    suspend fun run() {
        // type 1 gives comment type 11, and any other type gives 12.
        val commentType = if (type == 1) 11 else 12
        val id = if (type == 1) viewModel.matchId else cid ?: 0L
        val params = SaveSportCommentBody(
            6,
            content,
            viewModel.matchId,
            replyPId,
            null,
            id,
            commentType,
            null,
            f_2.D(DqApplication),
        )
        when (val baseResult = viewModel.commentRepository.value.saveComment(params)) {
            is Success -> {
                // The returned id string goes into loadedIds, so showComment and
                // addCommentsToAdapter skip a fetched comment whose id string matches it.
                baseResult.data?.let {
                    viewModel.loadedIds.add(it)
                }
                // With no logged-in user, the nickname falls back to an empty string, and uid and
                // userImg stay null.
                val currentUser = UserSession.getCurrentUser()
                val bean = SportComment(
                    null,
                    4,
                    content,
                    System.currentTimeMillis(),
                    null,
                    baseResult.data?.toLong(),
                    null,
                    0,
                    null,
                    null,
                    currentUser?.nickname ?: "",
                    0,
                    null,
                    0,
                    0,
                    null,
                    currentUser?.uid,
                    currentUser?.userImg,
                    VipManager.lazyHolder.value.isVipValid(),
                )
                viewModel.newItemLive.postValue(bean)
            }
            is ErrorResult -> {
                // Errors go only to SharedHelpers.showApiError, and newItemLive is left unchanged.
                SharedHelpers.showApiError(baseResult.exception, viewModel.toastStr)
            }
            else -> {
            }
        }
    }
}
