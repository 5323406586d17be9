package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.MutableLiveData
import android.app.Activity
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.DeleteCommentBody
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests

class FilmCommentViewModel : BaseViewModel() {
    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val INITIAL_STATE = 0
    }

    /**
     * Each cache lookup waits until that Lazy is first read.
     */
    val userLazy = lazy { FilmCommentRepository() }
    val filmLazy = lazy { SettingRequests() }
    val settingsLazy = lazy { CommentRepository() }

    val startPage = 1
    /**
     * Paging is 1-based. currentPage starts at startPage.
     */
    var currentPage = startPage
    var pageCount = 0
    var isLoading = false
    var hasMore = false

    val commentsResult = MutableLiveData<List<FilmCommentBean>>()
    val replyResult = MutableLiveData<Any?>()
    val likeResult = MutableLiveData<Int>()
    val deleteResult = MutableLiveData<Int>()
    val reportResult = MutableLiveData<Any?>()
    val refreshResult = MutableLiveData<Any?>()
    val loadMoreResult = MutableLiveData<Any?>()
    val errorResult = MutableLiveData<Any?>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var commentBean: FilmCommentBean

    /** Whether the comment being written answers commentBean rather than the film. */
    var isReply = false

    /** The comment row that a reply answers, and whether it was picked in a row's nested reply list. */
    var commentPosition = -1
    var isChildReply = false

    /** The comment that the reply input names (@nickname): the one picked last. */
    fun getReplyTarget(): FilmCommentBean = commentBean

    /** The film whose comments are listed, and the order asked for last (1: hot first). */
    var movieId = 0L
    var sort = 1

    /**
     * Loads page [page] of the film's comments in the order [sort]: the rows go to
     * commentsResult, the last page also to loadMoreResult (paging ends), a failure to errorResult.
     */
    suspend fun requestComments(movieId: Long, page: Int, sort: Int) {
        this.movieId = movieId
        this.sort = sort
        currentPage = page
        val params = hashMapOf("mid" to movieId.toString(), "page" to page.toString(), "size" to "20", "sort" to sort.toString())
        when (val result = userLazy.value.postComment(params)) {
            is Success -> {
                commentsResult.postValue(result.data?.rows.orEmpty())
                pageCount = result.data?.pages ?: 0
                hasMore = page < pageCount
                if (!hasMore) loadMoreResult.postValue(true)
            }
            is ErrorResult -> errorResult.postValue(result.exception)
        }
    }

    /**
     * Likes the comment [id], or takes the like back when [liked] (the state before the tap):
     * the row's [position] goes to likeResult, or -4 when the request fails.
     */
    suspend fun likeCommentAction(id: Long?, liked: Boolean, position: Int) {
        val params = hashMapOf("cid" to id.toString(), "status" to if (liked) "0" else "1")
        when (userLazy.value.postReport(params)) {
            is Success -> likeResult.postValue(position)
            is ErrorResult -> likeResult.postValue(-4)
        }
    }

    /**
     * Deletes the user's comment [id]; its row [position] goes to deleteResult, a failure's
     * message to [activity]'s centred toast.
     */
    suspend fun deleteCommentAction(activity: Activity, id: Long?, position: Int) {
        id ?: return
        when (val result = userLazy.value.deleteComment(DeleteCommentBody(id))) {
            is Success -> deleteResult.postValue(position)
            is ErrorResult -> toastCenterStr.postValue(result.exception.msg ?: activity.getString(com.hugewaves.vidiwave.R.string.network_error1))
        }
    }

    /**
     * Posts [content] on the film ([type] 1), or as a reply to the comment [replyId] when it is
     * above 0; [images] is "" (this screen posts text only). On success the text goes to
     * replyResult, the first page is loaded again and [success] runs; else [failure] runs.
     */
    suspend fun replyAction(content: String, images: String, replyId: Long, type: Int, failure: () -> Unit, success: () -> Unit) {
        val body = SaveFilmCommentBody(replyId.takeIf { it > 0 }, content, null, movieId, null, replyId.takeIf { it > 0 }, f_2.D(DqApplication.Companion))
        when (val result = settingsLazy.value.saveComment(body)) {
            is Success -> {
                replyResult.postValue(content)
                success()
                requestComments(movieId, startPage, sort)
            }
            is ErrorResult -> {
                toastCenterStr.postValue(result.exception.msg)
                failure()
            }
        }
    }

}
