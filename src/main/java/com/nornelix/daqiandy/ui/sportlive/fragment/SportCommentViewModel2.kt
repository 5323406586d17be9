/*
 * Backs the match comment screen: it builds paged comment requests, sends comments and likes,
 * tracks whether the user is muted and reports results through LiveData fields the fragment
 * observes. loadComments turns page, pageSize and sort into request parameters and routes the
 * response through finishLoad and postState. sendComment checks mute and content before launching
 * the send, and handleCommentState turns a send response into either a new top-level row on
 * newItemLive or a reply row on replyLive. The repositories are built lazily through
 * ScorecardFactory and cast on first use.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import animation.AnimationStateRef
import app.support2.LiveEventBus2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.SportCommentImg
import com.nornelix.daqiandy.bean.SportCommentReplyTemp
import com.nornelix.daqiandy.bean.SportCommentReplyUserInfo
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.hugewaves.vidiwave.R
import app.analytics.EventTracker
import kotlin.jvm.internal.Ref
import app.login.LoginViewModel
import app.store.UserSession

class SportCommentViewModel2 : BaseViewModel() {
    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val defaultCount = 0
    }

    /**
     * When true, sendComment refuses to send and refetches the state; updateSilenced(false) copies
     * it from UserSession.
     */
    var isSilenced: Boolean = false
    var lastLoadedId: Long = 0

    val sportVideoAdapter by lazy { ScorecardFactory(12).invoke() as SportCommentRepository }
    /**
     * Unlike its neighbours this holds the Lazy itself, not a delegate, so callers read the
     * repository through .value, which builds it on that first read.
     */
    val filmCommentRepository = lazy { ScorecardFactory(13).invoke() as FilmCommentRepository }
    val settingRequests by lazy { ScorecardFactory(14).invoke() as SettingRequests }

    /**
     * Read into the request each time loadComments runs, so page 3 asks for page=3 with size=10.
     */
    var page = 1
    val pageSize = 10
    val loadedIds = HashSet<Long?>()
    var hasMore = true

    /** True when the last page of comments has been loaded. */
    val commentsLive = MutableLiveData<Boolean>()
    /** A first page of rows (refresh), and a further page of rows (load more). */
    val loadedLive = MutableLiveData<List<MultipleSportCommendItem>>()
    val errorLive = MutableLiveData<List<MultipleSportCommendItem>>()
    /** The like request's outcome, and the refresh or load-more outcome. */
    val refreshLive = MutableLiveData<HashMap<String, Any?>>()
    val stateLive = MutableLiveData<MutableMap<String, Any>>()
    /**
     * Receives a new top-level row after a successful non-reply send.
     */
    val newItemLive = MutableLiveData<MultipleSportCommendItem?>()
    /**
     * Receives a reply row along with the clicked position and its parent's index.
     */
    val replyLive = MutableLiveData<SportCommentReplyTemp?>()
    /** The last reply page asked for, per parent comment id. */
    val replyPageMap = HashMap<Long?, Int?>()
    /** A page of further replies of one comment. */
    val sendStateLive = MutableLiveData<SportCommentReplyTemp>()

    init {
        MutableLiveData<Any?>()
    }

    /**
     * Sort and matchId are sent unchanged, as sort and targetId.
     */
    fun loadComments(matchId: Long, sort: Int) {
        // Both maps are shared with the request callbacks
        val params = HashMap<String, String>().apply {
            put("commentType", "6")
            put("page", page.toString())
            put("size", pageSize.toString())
            put("sort", sort.toString())
            put("targetId", matchId.toString())
            put("targetType", 11.toString())
        }
        val result = HashMap<String, Any>()
        launch({ loadComments(params, result) }, { finishLoad(it, result) }, { postState(result) }, false)
    }

    fun updateSilenced(fetch: Boolean) {
        // Without a login nothing changes and isSilenced keeps its last value. With fetch true the
        // state is asked from the server; with false it is read from UserSession.
        if (!isLogin()) return
        if (fetch) {
            launch({ LoadCommentSwitchCoroutine() }, { OnLoadCommentSwitchError(it) }, { OnLoadCommentSwitchComplete() }, false, false)
        } else {
            isSilenced = UserSession.getUserVoiceState()
        }
    }

    fun runAfterLogin(act: FragmentActivity, action: () -> Unit) {
        if (isLogin()) {
            action.invoke()
        } else {
            // The same requestId goes to the callback and to the login dialog, pairing this wait
            // with that dialog. The action is handed to the callback rather than run here.
            val requestId = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
            val callback = RequestCodeCallback(requestId, action, 13)
            LiveEventBus2.get("login_success").observe(act) { callback.invoke(it) }
            LoginViewModel.showLoginDialog(act, requestId)
        }
    }

    fun handleCommentState(
        state: ApiResult<*>,
        isReply: Boolean,
        cid: String?,
        imageUrl: String?,
        replyData: MultipleSportCommendItem?,
        position: Int?,
        items: List<MultipleSportCommendItem>?
    ) {
        // Only errors and successes act; any other ApiResult is ignored.
        when (state) {
            is ErrorResult -> {
                SharedHelpers.showApiError(state.exception, toastStr)
            }
            is Success -> {
                // The response data becomes a Long through its string form: 12345 gives 12345L,
                // null stays null and non-numeric data throws NumberFormatException.
                val item = state.data
                // An image entry is added only for a non-empty imageUrl.
                val images = if (imageUrl.isNullOrEmpty()) null else arrayListOf(
                    SportCommentImg(0, imageUrl, 0, 0)
                )
                // With no current user, the nickname falls back to an empty string and the uid and
                // picture stay null.
                val userInfo = UserSession.currentUser
                val comment = SportComment(
                    null,
                    4,
                    cid,
                    System.currentTimeMillis(),
                    null,
                    item?.toString()?.toLong(),
                    images,
                    0,
                    null,
                    null,
                    userInfo?.nickname ?: "",
                    0,
                    null,
                    0,
                    0,
                    null,
                    userInfo?.uid,
                    userInfo?.userImg
                )
                if (!isReply) {
                    val newItem = MultipleSportCommendItem(0, comment)
                    newItemLive.postValue(newItem)
                } else {
                    // Index of the replied comment's parent in the list, 0 if not found
                    var parentIndex = 0
                    if (items != null) {
                        for (index in items.indices) {
                            // The first match wins. If replyData is null, the first row whose
                            // parent id is also null matches.
                            if (items[index].parentData?.id == replyData?.parentData?.id) {
                                parentIndex = index
                                break
                            }
                        }
                    }
                    val itemType = replyData?.itemType
                    // Replying to a top-level row (type 0) keeps that row's parent data; replying
                    // to a reply (type 1) also records the replied user. Any other type, or a null
                    // replyData, posts nothing, and position must be non-null here or !! throws.
                    if (itemType == 0) {
                        val parentData = replyData.parentData
                        val reply = MultipleSportCommendItem(1, parentData, comment)
                        replyLive.postValue(SportCommentReplyTemp(position!!, reply, parentPosition = parentIndex))
                    } else if (itemType == 1) {
                        val childData = replyData.childData
                        val userInfo2 = SportCommentReplyUserInfo(
                            childData?.nickname,
                            childData?.uid,
                            childData?.userImg,
                            null
                        )
                        comment.replyUserInfo = userInfo2
                        val parentData2 = replyData.parentData
                        val reply2 = MultipleSportCommendItem(1, parentData2, comment)
                        replyLive.postValue(SportCommentReplyTemp(position!!, reply2, parentPosition = parentIndex))
                    }
                }
            }
            else -> {}
        }
    }

    fun sendComment(
        sourceId: String?,
        comment: String?,
        sourceType: Int,
        replyData: MultipleSportCommendItem?,
        replyType: Int?,
        videoTime: Long?,
        parentId: Long?,
        items: List<MultipleSportCommendItem>
    ) {
        // A muted user gets a toast and nothing is sent. The state is refetched so a later attempt
        // sees the current value.
        if (isSilenced) {
            toastCenterStr.postValue(AppContextHelper.app.getString(R.string.bullet_chat_silence_toast))
            updateSilenced(true)
            return
        }
        // Either text or a sourceId is enough, so empty text with a sourceId still sends.
        if ((comment == null || comment.isEmpty()) && (sourceId == null || sourceId.isEmpty())) {
            toastStr.value = AppContextHelper.app.getString(R.string.sport_video_comment_tip)
            return
        } else {
            EventTracker.logSportEvent(7)
            launch(
                { SportCommentImageSendLambda(sourceType, this, videoTime, sourceId, parentId, comment, replyData, replyType, items.toMutableList()).run() },
                {},
                { RefreshAfterLoginLambda(this).run() }
            )
        }
    }

    fun submitThumbsUp(action: Int, commentId: Long?, isCancel: Boolean) {
        // Without a comment id nothing is sent. The status is 1 when cancelling a like and 0 when
        // giving one.
        if (commentId == null) return
        val map2 = HashMap<String, Any>().apply {
            put("cid", commentId.toString())
            put("status", if (isCancel) "1" else "0")
        }
        launch({ PraiseCommentLambda(this, map2, action, commentId, isCancel).run() }, {}, {}, false)
    }
}
