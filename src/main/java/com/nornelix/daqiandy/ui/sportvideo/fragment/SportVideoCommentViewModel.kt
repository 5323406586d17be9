/*
 * ViewModel for sport video comments: it loads comment pages, submits comments and replies with an
 * optional image, sends comment likes and tracks whether the user is muted. Each request goes
 * through BaseViewModel.launch with a work lambda, an error lambda and a third lambda, and its
 * results are posted to the MutableLiveData fields for observers. submitComment checks the mute
 * state and empty input, uploads any image, saves the comment and passes the result to
 * handleCommentState. handleCommentState builds a local item and posts it to commentLiveData for a
 * new comment or to replyLiveData for a reply. page and pageSize feed the query that loadComments
 * builds.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import app.analytics.EventTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.SportCommentImg
import com.nornelix.daqiandy.bean.SportCommentReplyTemp
import com.nornelix.daqiandy.bean.SportCommentReplyUserInfo
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.hugewaves.vidiwave.R
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Ref
import app.login.LoginViewModel
import animation.AnimationStateRef
import app.store.UserSession
import app.support2.LiveEventBus2

class SportVideoCommentViewModel : BaseViewModel() {

    /**
     * The adapter getter reads this lazy, so the repository is created the first time adapter is
     * used.
     */
    private val adapterLazy = lazy { SportCommentRepository() }
    private val cacheLazy = lazy { SportCommentListCacheManager }
    private val repoLazy = lazy { SportCommentRepository() }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0

        /**
         * Builds the query with the fixed values commentType "4" and targetType "7", the paging
         * values from self, sort from type and targetId from id. The params and result maps are
         * wrapped in Ref.ObjectRef so that the load lambda, the failure lambda and the posting
         * lambda all share one instance. The third lambda posts whatever the first two put into
         * result to countLiveData.
         */
        fun loadComments(self: SportVideoCommentViewModel, id: Long, type: Int) {
            val params = Ref.ObjectRef<HashMap<String, String>>()
            params.element = HashMap()
            params.element["commentType"] = "4"
            params.element["page"] = self.page.toString()
            params.element["size"] = self.pageSize.toString()
            params.element["sort"] = type.toString()
            params.element["targetId"] = id.toString()
            params.element["targetType"] = "7"
            val result = Ref.ObjectRef<MutableMap<Any?, Any?>>()
            result.element = HashMap()

            self.launch(
                CommentLoadLambda(self, params, result),
                LoadMoreFailureLambda(self, result),
                { self.countLiveData.postValue(result.element) }
            )
        }
    }

    /**
     * Sent as the "page" query value and starts at 1; pageSize 10 goes out as "size".
     */
    var page = 1
    val pageSize = 10
    val selectedIds: MutableSet<Any?> = HashSet()
    var hasMore = true
    val adapter: SportCommentRepository get() = adapterLazy.value
    /** True when the list has no further page. */
    val listLiveData = MutableLiveData<Boolean>()
    /** The refresh and load-more outcome (STATE_REFRESH or STATE_MORE). */
    val countLiveData = MutableLiveData<MutableMap<Any?, Any?>>()
    /** The first page; errorLiveData carries each further page. */
    val likeLiveData = MutableLiveData<MutableList<MultipleSportCommendItem>>()
    val errorLiveData = MutableLiveData<MutableList<MultipleSportCommendItem>>()
    /** The outcome of a like: position, cid, isPraise and result. */
    val refreshLiveData = MutableLiveData<HashMap<String, Any?>>()
    val filmRepo by lazy { FilmCommentRepository() }
    val settingRepository by lazy { SettingRequests() }
    val commentLiveData = MutableLiveData<MultipleSportCommendItem?>()  // 追加评论
    val replyLiveData = MutableLiveData<SportCommentReplyTemp?>()   // 追加回复评论
    val pendingLock = AnimationStateRef(0)
    /** A page of replies to put under their comment. */
    val statusLiveData = MutableLiveData<SportCommentReplyTemp>()
    /**
     * Used as the third argument of SaveSportCommentBody. For commentType 1 it is also sent as the
     * target id in place of parentId.
     */
    var timestamp: Long = 0
    /** 是否已被禁言 */
    var isSilenced: Boolean = false

    // --------------------------------------------- 禁言相关 ---------------------------------------------

    fun refreshSilenceState(force: Boolean) {
        // A user who is not logged in leaves isSilenced unchanged.
        if (!isLogin()) return
        // 正常走缓存值
        if (!force) {
            // The cheap path reads the mute flag cached in UserSession without any network call.
            isSilenced = UserSession.getUserVoiceState()
            return
        }

        // The forced path fetches the config. Only a Success whose data is a non-null Boolean
        // updates isSilenced and the cache, and an error is ignored by the empty error lambda.
        launch(
            {
                val result = settingRepository.fetchAppConfigV2()
                (result as? Success<*>)?.let { (it.data as Boolean?)?.let { silenced -> isSilenced = silenced; UserSession.saveUserVoiceState(silenced) } }
            },
            { },
            { },
            false,
            false
        )
    }

    fun runAfterLogin(activity: FragmentActivity, block: () -> Unit) {
        // A logged-in user gets block run at once, and no observer is registered.
        if (isLogin()) { block(); return }
        // The callback code comes from the current time in milliseconds cut to an Int, so this
        // request can be told apart from other login prompts.
        val callbackCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)

        // block runs only when the posted login code matches this request's code. Each call adds
        // another observer that lives as long as the activity.
        LiveEventBus2
            .get("login_success")
            .observe(activity) { code -> if (code == callbackCode) block() }

        LoginViewModel.showLoginDialog(activity, callbackCode)
    }

    /**
     * Turns the outcome of saving a comment into a local list item, so the new comment appears
     * without reloading the list.
     */
    fun handleCommentState(
        state: ApiResult<*>,
        appendReply: Boolean,
        content: String?,
        imgUrl: String?,
        curItem: MultipleSportCommendItem?,
        viewPos: Int?,
        currentList: MutableList<MultipleSportCommendItem>?
    ) {
        // Stays 0 when no list item shares curItem's parent id, so the reply is then reported
        // under the first parent.
        var pos = 0

        when {
            // cid arrives as a String and is turned into a Long with toLong, which throws if the
            // server returns a value that is not numeric.
            state is Success -> {
                // 评论成功数据处理
                val cid = state.data as String?
                val img = if (!imgUrl.isNullOrEmpty()) arrayListOf(
                    SportCommentImg(0, imgUrl, 0, 0)) else null
                // With no current user, the nickname, uid and avatar of the local comment are
                // null.
                val user = UserSession.getCurrentUser()
                val comment = SportComment(
                    null,
                    4,
                    content,
                    System.currentTimeMillis(),
                    null,
                    cid?.toLong(),
                    img,
                    0,
                    null,
                    null,
                    user?.nickname,
                    0,
                    null,
                    0,
                    0,
                    null,
                    user?.uid,
                    user?.userImg)
                // A new top-level comment is wrapped as itemType 0 and posted for the list to
                // insert.
                if (!appendReply) {
                    val newParent = MultipleSportCommendItem(0, comment)
                    commentLiveData.postValue(newParent)
                } else {
                    // 追加回复
                    if (currentList != null) {
                        // Finds the first item whose parentData id equals that of the item being
                        // answered. Two null ids also count as a match.
                        for (index in currentList.indices) {
                            if (currentList[index].parentData?.id == curItem?.parentData?.id) {
                                pos = index
                                break
                            }
                        }
                    }
                        // Item type 0 is a top-level comment, so the reply has no replyUserInfo.
                        // Type 1 is a reply, so the new reply names the user being answered. Any
                        // other type posts nothing.
                        when (curItem?.itemType) {
                            0 -> {
                                // 回复父级评论 -> replyUserInfo 为 null
                                val adapterPos = viewPos!!
                                // Both reply branches require viewPos, and the !! above throws
                                // when it is null.
                                val parentItem = MultipleSportCommendItem(
                                    1,
                                    curItem?.parentData,
                                    comment,
                                )
                                replyLiveData.postValue(
                                    SportCommentReplyTemp(
                                        position = adapterPos,
                                        item = parentItem,
                                        parentPosition = pos))
                            }

                            // Copies the nickname, uid and avatar of the child being answered into
                            // replyUserInfo.
                            1 -> {
                                // 回复子级评论 -> 需要设置回复目标用户
                                comment.replyUserInfo = SportCommentReplyUserInfo(
                                    curItem?.childData?.nickname,
                                    curItem?.childData?.uid,
                                    curItem?.childData?.userImg,
                                    null)
                                val adapterPos = viewPos!!
                                val childItem = MultipleSportCommendItem(
                                    1,
                                    curItem?.parentData,
                                    comment)
                                replyLiveData.postValue(
                                    SportCommentReplyTemp(
                                        position = adapterPos,
                                        item = childItem,
                                        parentPosition = pos))
                            }


                            else -> {
                                // 未知类型，不处理
                            }

                        }
                }
            }

            // Any state that is neither Success nor ErrorResult falls through and does nothing.
            state is ErrorResult -> SharedHelpers.showApiError(state.exception, toastStr)
        }
    }

    // --------------------------------------------- 提交评论 ---------------------------------------------

    fun submitComment(content: String?, filePath: String?,
        commentType: Int, selectedItem: MultipleSportCommendItem?, position: Int?, parentId: Long?, childId: Long?, list: MutableList<MultipleSportCommendItem>?
    ) {
        // A muted user sees a toast and the submit is dropped. The forced refresh makes a lifted
        // mute count on the next attempt.
        if(isSilenced){
            toastCenterStr.postValue(AppContextHelper.app.getString(R.string.bullet_chat_silence_toast))
            refreshSilenceState(true)
            return
        }
        // 内容 & 图片 都为空，不提交
        if(content.isNullOrEmpty() && filePath.isNullOrEmpty()) {
            // Uses setValue rather than postValue, so this check must run on the main thread.
            toastStr.value = AppContextHelper.app.getString(R.string.sport_video_comment_tip)
            return
        }
        // The event is logged before the request runs, so submits that fail are counted too.
        EventTracker.logSportEvent(7)

        launch(
            {
                // Type 1 is a new comment on the video (parentId holds its id); a reply names
                // the comment it answers in childId.
                val body = SaveSportCommentBody(4, content, timestamp, childId, null, if (commentType == 1) timestamp else parentId,
                    if (commentType == 1) 7 else 8, null, androidx.media3.exoplayer.f_2.D(com.nornelix.daqiandy.app.DqApplication.Companion))
                // Stays null when there is no file, so handleCommentState attaches no image to the
                // local comment.
                var imgUrl: String? = null
                if (!filePath.isNullOrEmpty()) {
                    val file = java.io.File(filePath)
                    // Sends the file as a multipart form part named "image".
                    val upload = adapter.uploadCommentMedia(okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("image", file.name, com.nornelix.daqiandy.utils.FileRequestBodies.asRequestBody(file)).build())
                    // A failed upload shows the API error and leaves the whole launch block
                    // through return@launch, so the comment text is never saved.
                    val img = (upload as? Success<*>)?.data as com.nornelix.daqiandy.bean.SportCommentImgBean? ?: run {
                        if (upload is ErrorResult) SharedHelpers.showApiError(upload.exception, toastStr)
                        return@launch
                    }
                    imgUrl = img.imgUrl
                    // Attaches the uploaded image id to the body; only one image is ever sent.
                    body.images = listOf(com.nornelix.daqiandy.requestBody.CommentImage(img.imgId, 0, 112, 84))
                }
                // Any commentType other than 1 is handled as a reply, so the item is appended as a
                // reply rather than as a new top-level comment.
                handleCommentState(adapter.saveComment(body), commentType != 1, content, imgUrl, selectedItem, position, list)
            },
            { },
            { }
        )
    }

    // --------------------------------------------- 发起评论点赞请求 ---------------------------------------------

    fun updateCommentStatus(targetLikeStatus: Int, toPostCommentId: Long?, needLogin: Boolean) {
        // A null comment id sends no request and gives no feedback.
        if(toPostCommentId == null) return
        val param = HashMap<String, String>()
        param["cid"] = toPostCommentId.toString()
        // The "status" value comes from the needLogin flag: "1" when it is true and "0" when it is
        // false.
        param["status"] = if (needLogin) "1" else "0"

        // praiseRequest receives the raw arguments as well as the request map, along with the
        // target like status.
        launch(
            { praiseRequest(param, targetLikeStatus, toPostCommentId, needLogin) },
            { },
            { },
            false
        )
    }
}
