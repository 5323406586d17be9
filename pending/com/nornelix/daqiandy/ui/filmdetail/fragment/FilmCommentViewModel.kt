package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests

class FilmCommentViewModel : BaseViewModel() {
    companion object {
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

    val commentsResult = MutableLiveData<Any?>()
    val replyResult = MutableLiveData<Any?>()
    val likeResult = MutableLiveData<Any?>()
    val deleteResult = MutableLiveData<Any?>()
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

}
