package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.daqiandy.bean.FilmReplyTemp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.episode.ScreenFactory
import app.support2.LiveEventBus2
import app.login.LoginViewModel

class CommentDetailViewModel : BaseViewModel() {

    var commentId: Long = 0
    var replyTarget: FilmCommentBean? = null

    // 0 replies to replyTarget, otherwise to selectedItem
    var replyLevel: Int = 0
    var isSending = false
    var selectedItem: MultiItemFilmCommentItem? = null
    var pendingCount = 0

    /** Whether the keyboard is up over the reply input (the user is writing a reply). */
    var isEditing = false

    /**
     * Created on first access rather than together with the view model.
     */
    val commentRepository by lazy {
        CommentRepository()
    }
    /**
     * ScreenFactory(19) acts as the lazy initializer, so this repository is also built on first
     * access.
     */
    val secondaryRepository by lazy(ScreenFactory(19))

    val initialPage = 1
    var currentPage = 1

    val commentsLiveData = MutableLiveData<List<MultiItemFilmCommentItem>>()

    val errorLiveData = MutableLiveData<Boolean>()

    val deleteResult = MutableLiveData<Boolean>()

    val praiseResult = MutableLiveData<Map<String, Any?>>()

    val reportResult = MutableLiveData<FilmCommentBean?>()

    val sendResultLiveData = MutableLiveData<Boolean>()

    val emptyStateLiveData = MutableLiveData<Boolean>()

    var lastCommentId: Long = -1L

    var sortType: Int = 1

    val pageState = MutableLiveData<List<MultiItemFilmCommentItem>>()

    val selectedIds = hashSetOf<Long>()

    val replyLiveData = MutableLiveData<FilmReplyTemp>()

    // The parent comment whose replies were expanded last, the page of them shown, and each
    // further page of replies as it arrives.
    var expandedParentId = -1L
    var replyPage = 1
    val replyTempLiveData = MutableLiveData<FilmReplyTemp>()

    /**
     * Does nothing for logged-out users; otherwise launches the silence refresh with empty error
     * and completion handlers.
     */
    fun launchIfLoggedIn() {
        if (!isLogin()) {
            return
        }
        launch({ SettingsSyncCoroutine(this@CommentDetailViewModel)() }, { }, { }, false, false)
    }

    /**
     * Runs [onSuccess] right away when logged in; otherwise opens the login screen and runs it after login succeeds.
     * @param activity The FragmentActivity used to observe the login result and open the login screen.
     * @param onSuccess The action to perform once logged in.
     */
    fun loginThen(activity: FragmentActivity, onSuccess: () -> Unit) {
        if (isLogin()) {
            onSuccess()
            return
        }
        // The same request code goes to both the callback and the login dialog, so the two can be
        // paired.
        val loginRequestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        val loginEvent = LiveEventBus2.get("login_success")
        val callback = RequestCodeCallback(loginRequestCode, onSuccess, 3)
        loginEvent.observe(activity, DelegatingObserver(callback))
        LoginViewModel.showLoginDialog(activity, loginRequestCode)
    }

    /**
     * Sends [content] as a reply under the comment [id]; blank content is ignored.
     */
    fun sendComment(
        id: Long,
        content: String,
        parentId: Long?,
        parentCommentInfo: FilmCommentBean?,
        commentInfo: FilmCommentBean?
    ) {
        if (content.isBlank()) return
        // Send, error and completion run as separate coroutines; the error handler receives the
        // failure as it.
        launch(
            { SubmitReplySuspendLambda(id, content, parentId, this@CommentDetailViewModel, parentCommentInfo, commentInfo)() },
            { ClearLiveDataSuspendLambda(this@CommentDetailViewModel)(it) },
            { RefreshCommentSuspendLambda(this@CommentDetailViewModel)() }
        )
    }

    /** Loads the comment [commentId] itself (a reply notice opens the screen with its id only). */
    fun loadCommentDetail() {
        launch({ LoadCommentDetailCoroutine(this@CommentDetailViewModel) }, { }, { }, false)
    }

    /** Loads the comment's replies: [mode] 0 the first page, otherwise the page after the current one. */
    fun loadComments(mode: Int) {
        val page = if (mode == 0) initialPage else currentPage + 1
        launch({ CommentPageLoader(this@CommentDetailViewModel, commentId, page) }, { HideLoadingCoroutine(this@CommentDetailViewModel, it) }, { })
    }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_CODE = 0
    }
}
