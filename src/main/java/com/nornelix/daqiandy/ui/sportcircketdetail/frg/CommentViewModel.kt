/*
 * Holds the state and network calls behind a sport comment list: paging and sorting, reply paging,
 * posting comments, likes and mute status. Work runs through BaseViewModel.launch with success,
 * error and completion callbacks, and results are published through MutableLiveData fields for the
 * fragment to observe. Callers set page and isRefresh before loadComments, which copies page into
 * its request, and replyPageCounts holds reply pages per parent. Posting checks the mute flag
 * first. A successful post is turned into a local SportComment built from the current user and
 * published either as a new comment or as a reply under its parent.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import app.analytics.EventTracker
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.support2.LiveEventBus2 as LiveDataBus
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.SportCommentImg
import com.nornelix.daqiandy.bean.SportCommentReplyTemp
import com.nornelix.daqiandy.bean.SportCommentReplyUserInfo
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import kotlin.jvm.internal.Ref
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository
import com.hugewaves.vidiwave.R
import app.login.LoginViewModel
import app.store.UserSession
import java.util.HashMap
import java.util.HashSet

class CommentViewModel : BaseViewModel() {

    val sportVideoViewModel: SportCommentRepository by lazy { SportCommentRepository() }
    val settingRepository by lazy { SettingRequests() }
    /**
     * Unlike the two by-lazy properties above, this holds the Lazy itself, so callers must read
     * .value to get the repository.
     */
    val filmCommentRepositoryDelegate = lazy { FilmCommentRepository() }

    var targetId: Long = 0L
    /**
     * When true, sendComment refuses to post and shows the silence toast instead.
     */
    var silenced = false

    var page = 1 // 当前页码
    val pageSize = 10 // 每页加载的数据量
    val seenIds = HashSet<Long>()
    var isRefresh = true // 是否是刷新操作
    /** True when the comment list has no further page. */
    val commentsLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<MutableList<MultipleSportCommendItem>>()
    val loadMoreLiveData = MutableLiveData<MutableList<MultipleSportCommendItem>>()
    /** A page of replies to put under their comment. */
    val actionLiveData = MutableLiveData<SportCommentReplyTemp>()
    /** The refresh and load-more outcome (STATE_REFRESH or STATE_MORE). */
    val pendingLiveData = MutableLiveData<Any?>()
    /** The outcome of a like: position, cid, isPraise and result. */
    val mLiveData = MutableLiveData<HashMap<String, Any?>>()
    val loadErrorLiveData = MutableLiveData<Any?>()
    val loadFinishLiveData = MutableLiveData<Any?>()
    val replyCommentsLiveData = MutableLiveData<Any?>()
    val likeStatusLiveData = MutableLiveData<Any?>()
    val newCommentLiveData = MutableLiveData<MultipleSportCommendItem>()
    val replyLiveData = MutableLiveData<SportCommentReplyTemp>()
    /**
     * Keyed by parent comment id, which may be null; the item listener adds one to the stored
     * value to pick the next reply page.
     */
    val replyPageCounts = ArrayMap<Long?, Int>()
    val userInfoLiveData = MutableLiveData<Any?>()
    private val commentEventLiveData = MutableLiveData<Any?>()

    /**
     * Parameters are built from page at call time. commentType 5 and targetType 9 select the
     * top-level list, and sortType is passed through as sort.
     */
    fun loadComments(targetId: Long, sortType: Int) {
        val params = Ref.ObjectRef<HashMap<String, String>>()
        params.element = HashMap()
        params.element["commentType"] = "5"
        params.element["page"] = page.toString()
        params.element["size"] = pageSize.toString()
        params.element["sort"] = sortType.toString()
        params.element["targetId"] = targetId.toString()
        params.element["targetType"] = 9.toString()
        // All three callbacks share this map, so pendingLiveData gets STATE_REFRESH or STATE_MORE.
        val result = Ref.ObjectRef<MutableMap<String, Boolean>>()
        result.element = HashMap()
        launch({
            loadCommentPage(this, params, result)
        }, {
            finishLoad(this, result, it)
        }, {
            PendingStateUpdate(this, result)()
        })
    }

    // 刷新静音状态
    fun refreshUserState(isRefresh: Boolean) {
        // Logged-out users skip both paths. Without a refresh the flag is read from UserSession;
        // otherwise LoadAppConfigFlag runs in the background.
        if (!isLogin()) return
        if (!isRefresh) {
            silenced = UserSession.getUserVoiceState()
            return
        }
        launch({
            LoadAppConfigFlag(this)()
        }, { }, { }, false, false)
    }

    // 登录拦截全局方法
    fun requireLogin(activity: FragmentActivity, action: () -> Any?) {
        if (isLogin()) {
            action()
            return
        }
        // The request code, derived from the current time, lets the login_success observer run
        // action only when the event carries this call's code; the activity is the observer's
        // lifecycle owner.
        val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        LiveDataBus.get("login_success").observe(activity) { code ->
            if (code == requestCode) {
                action()
            }
        }
        LoginViewModel.showLoginDialog(activity, requestCode)
    }

    // 处理发送评论的结果
    fun handleCommentState(
        state: ApiResult<String?>,
        isReply: Boolean,
        content: String?,
        imageUrl: String?,
        item: MultipleSportCommendItem?,
        position: Int?,
        list: List<MultipleSportCommendItem>?,
    ) {
        // index stays 0 unless a row in list shares the item's parent id, and the first match
        // wins. For example, if only row 5 has that parent, index is 5.
        var index = 0
        if (state is Success) {
            val commentId = state.data
            // A non-empty image URL becomes a single SportCommentImg; a null or empty one means no
            // images.
            val images = if (!imageUrl.isNullOrEmpty()) arrayListOf(SportCommentImg(0, imageUrl, 0, 0)) else null
            val user = UserSession.getCurrentUser()
            val comment = SportComment(
                null, 4, content, System.currentTimeMillis(), null, commentId?.toLong(), images, 0, null, null,
                user?.nickname ?: "", 0, null, 0, 0, null, user?.uid, user?.userImg
            )
            // A top-level post is wrapped as itemType 0 and published on its own, skipping the
            // parent lookup.
            if (!isReply) {
                newCommentLiveData.postValue(MultipleSportCommendItem(0, comment)) // 发布主评论
                return
            }
            if (list != null) {
                val size = list.size
                for (i in 0 until size) {
                    if (list[i].parentData?.id == item?.parentData?.id) {
                        index = i
                        break
                    }
                }
            }
            // 发布回复
            if (item != null && item.itemType == 0) {
                // A reply to a top-level comment becomes an itemType-1 row with that comment as
                // its parent; position must be non-null, or the !! throws.
                val root = MultipleSportCommendItem(1, item.parentData, comment)
                replyLiveData.postValue(SportCommentReplyTemp(position!!, root, null, null, index))
                return
            }
            if (item != null && item.itemType == 1) {
                val nickname = item.childData?.nickname
                val uid = item.childData?.uid
                val image = item.childData?.userImg
                // A reply to a child also records that child's nickname, uid and image. A null
                // item or any other type posts nothing.
                comment.replyUserInfo = SportCommentReplyUserInfo(nickname, uid, image, null)
                val root = MultipleSportCommendItem(1, item.parentData, comment)
                replyLiveData.postValue(SportCommentReplyTemp(position!!, root, null, null, index))
                return
            }
        } else if (state is ErrorResult) {
            // A failure only shows the API error through toastStr and updates no list LiveData.
            SharedHelpers.showApiError(state.exception, toastStr)
        }
    }

    // 发送评论
    fun sendComment(
        content: String?,
        imageUrl: String?,
        type: Int,
        item: MultipleSportCommendItem?,
        position: Int?,
        parentId: Long?,
        replyId: Long?,
        list: List<MultipleSportCommendItem>?,
    ) {
        // A muted user gets a centered toast, and the mute state is fetched again; nothing is
        // sent.
        if (silenced) {
            toastCenterStr.postValue(DqApplication.getApp().getString(R.string.bullet_chat_silence_toast))
            refreshUserState(true)
            return
        }
        // Text or an image alone is enough to post. Null content is sent as an empty string and a
        // null list as an empty one, and only the completion callback acts, by posting true to
        // loadFinishLiveData.
        if (!content.isNullOrEmpty() || !imageUrl.isNullOrEmpty()) {
            EventTracker.logSportEvent(7)
            launch({
                SendCommentLambda(type, this, parentId, content ?: "", replyId, imageUrl, item, position, list ?: emptyList())()
            }, { }, {
                loadFinishLiveData.postValue(true)
            })
            return
        }
        toastStr.value = DqApplication.getApp().getString(R.string.sport_video_comment_tip)
    }

    // 点赞取消点赞
    fun initListener(position: Int, cid: Long?, isLike: Boolean) {
        // A null cid is ignored. The status is 1 to like and 0 to unlike, and PraiseLambda also
        // gets position and cid.
        if (cid != null) {
            val map = HashMap<String, String>()
            map["cid"] = cid.toString()
            map["status"] = if (isLike) "1" else "0"
            launch({
                PraiseLambda(this, map, position, cid, isLike)()
            }, { }, { }, false)
        }
    }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
    }
}
