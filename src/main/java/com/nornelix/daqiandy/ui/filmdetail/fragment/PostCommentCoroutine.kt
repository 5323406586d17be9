/*
 * Saves a comment or reply for cid and reports the outcome through the owner. On Success it builds
 * a local FilmCommentBean from the text, the current time, the returned data and the current user,
 * then posts it to refreshResult. On ErrorResult it posts the exception message to toastCenterStr.
 * A null cid skips everything.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmReplyUserInfo
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import app.store.UserSession

class PostCommentCoroutine(
        private val cid: Long?,
        private val content: String?,
        private val replyCid: Long?,
        private val owner: FilmCommentViewModel,
        private val replyUserInfo: FilmReplyUserInfo?
) {
    suspend operator fun invoke() {
        cid?.let {
            // A null content is sent as an empty string. replyCid is passed through as given,
            // including null.
            val body = SaveFilmCommentBody(cid, content.orEmpty(), null, null, null, replyCid, f_2.D(DqApplication.Companion))
            val result = owner.settingsLazy.value.saveComment(body)
            if (result is Success) {
                val user = UserSession.getCurrentUser()
                // result.data?.toLong() becomes the fourth argument, and null data gives null. If
                // no user is signed in, the nickname, uid and image arguments are all null.
                val bean = FilmCommentBean(
                        cid,
                        content,
                        System.currentTimeMillis(),
                        result.data?.toLong(),
                        null,
                        null,
                        null,
                        user?.nickname,
                        null,
                        null,
                        null,
                        user?.uid,
                        user?.userImg,
                        replyUserInfo,
                        null,
                        null,
                        null
                )
                EventTracker.logReviewEvent(5)
                owner.refreshResult.postValue(bean)
            }
            // A result that is neither Success nor ErrorResult posts nothing.
            if (result is ErrorResult) {
                owner.toastCenterStr.postValue(result.exception.msg)
            }
        }
    }
}
