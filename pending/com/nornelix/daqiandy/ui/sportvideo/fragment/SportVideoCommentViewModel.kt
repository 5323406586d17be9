package com.nornelix.daqiandy.ui.sportvideo.fragment

import app.analytics.EventTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.a_2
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
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper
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
     * adapterLazy and repoLazy each build their own SportCommentRepository, so adapter is a
     * separate instance from repoLazy.
     */
    private val adapterLazy = lazy { SportCommentRepository() }
    private val cacheLazy = lazy { SportCommentListCacheManager }
    private val repoLazy = lazy { SportCommentRepository() }

    companion object {

        /**
         * Page and size come from this view model, sort from type; commentType "4" and targetType
         * "7" are fixed. With page 1, size is "10". Both maps sit in Ref holders so the request,
         * error and complete steps share the same instances.
         */
        fun loadComments(self: SportVideoCommentViewModel, id: Long, type: Int) {
            val params = Ref.ObjectRef<MutableMap<String, String>>()
            params.element = HashMap()
            params.element["commentType"] = "4"
            params.element["page"] = self.page.toString()
            params.element["size"] = self.pageSize.toString()
            params.element["sort"] = type.toString()
            params.element["targetId"] = id.toString()
            params.element["targetType"] = "7"
            val result = Ref.ObjectRef<MutableMap<String, Any?>>()
            result.element = HashMap()

            self.launch(
                CommentListRequest(self, params, result),
                CommentListError(self, result),
                CommentListComplete(self, result)
            )
        }
    }

    var page = 1
    /**
     * Sent as "size", so each request asks for 10 comments.
     */
    val pageSize = 10
    val selectedIds: MutableSet<Any?> = HashSet()
    var hasMore = true
    val adapter: SportCommentRepository get() = adapterLazy.value
    val listLiveData = MutableLiveData<MultipleSportCommendItem?>()
    private val countLiveData = MutableLiveData<Int>()
    val likeLiveData = MutableLiveData<Pair<Int, Boolean>>()
    val errorLiveData = MutableLiveData<Unit>()
    val refreshLiveData = MutableLiveData<Unit>()
    val commentLiveData = MutableLiveData<MultipleSportCommendItem?>()  // 追加评论
    val replyLiveData = MutableLiveData<SportCommentReplyTemp?>()   // 追加回复评论
    val pendingLock = AnimationStateRef(0)
    private val statusLiveData = MutableLiveData<Unit>()
    var timestamp: Long = 0
    /** 是否已被禁言 */
    var isSilenced: Boolean = false

    // --------------------------------------------- 禁言相关 ---------------------------------------------

    fun refreshSilenceState(force: Boolean) {
        // Logged-out users keep whatever isSilenced already holds.
        if (!isLogin()) return
        // 正常走缓存值
        if (!force) {
            isSilenced = UserSession.getUserVoiceState()
            return
        }

        // A forced refresh asks the server instead of reading the cached UserSession value.
        launch(
            SilenceStateRequest(this),
            SilenceStateError(),
            SilenceStateComplete(),
            false,
            false
        )
    }

    /**
     * Logged-in users run block at once; otherwise it is deferred until the "login_success" event.
     */
    fun runAfterLogin(activity: FragmentActivity, block: () -> Unit) {
        if (isLogin()) { block(); return }
        val callbackCode = a_2.a(System.currentTimeMillis().toInt(), 1)

        // The observer is registered before login starts, so the success event cannot arrive
        // before it exists. It is bound to the activity lifecycle, and the same callbackCode goes
        // to both the observer and startLogin.
        LiveEventBus2
            .get("login_success")
            .observe(activity, FunctionObserverWrapper(RequestCodeCallback(callbackCode, block, 14), 4))

        LoginViewModel.startLogin(activity, callbackCode)
    }

    fun handleCommentState(
        state: ApiResult<*>,
        appendReply: Boolean,
        content: String?,
        imgUrl: String?,
        curItem: MultipleSportCommendItem?,
        viewPos: Int?,
        currentList: MutableList<MultipleSportCommendItem>?
    ) {
        // Stays 0 when currentList is null or has no matching parent, which cannot be told apart
        // from a match at index 0.
        var pos = 0

        when {
            state is Success -> {
                // 评论成功数据处理
                val cid = state.data as String?
                val img = if (!imgUrl.isNullOrEmpty()) arrayListOf(
                    SportCommentImg(0, imgUrl, 0, 0)) else null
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
                if (!appendReply) {
                    val newParent = MultipleSportCommendItem(0, comment)
                    commentLiveData.postValue(newParent)
                } else {
                    // 追加回复
                    if (currentList != null) {
                        // The first item with the same parent id wins.
                        for (index in currentList.indices) {
                            if (currentList[index].parentData?.id == curItem?.parentData?.id) {
                                pos = index
                                break
                            }
                        }
                    }
                        when (curItem?.itemType) {
                            0 -> {
                                // 回复父级评论 -> replyUserInfo 为 null
                                val adapterPos = viewPos!!
                                val parentItem = MultipleSportCommendItem(
                                    1,
                                    curItem?.parentData,
                                    comment,
                                )
                                replyLiveData.postValue(
                                    SportCommentReplyTemp(
                                        curAdapterPos = adapterPos,
                                        data = parentItem,
                                        parentPos = pos))
                            }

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
                                        curAdapterPos = adapterPos,
                                        data = childItem,
                                        parentPos = pos))
                            }


                            else -> {
                                // 未知类型，不处理
                            }

                        }
                }
            }

            state is ErrorResult -> a_2.y(state.exception, toastStr)
        }
    }

    // --------------------------------------------- 提交评论 ---------------------------------------------

    fun submitComment(newContent: String?, newImgUrl: String?,
        appendReply: Int, curItem: MultipleSportCommendItem?, viewPos: Int?, aspectRatio: Long?, frameRate: Long?, currentList: MutableList<MultipleSportCommendItem>?
    ) {
        // A silenced user gets the toast, and a forced refresh runs so a lifted ban is seen on the
        // next attempt.
        if(isSilenced){
            toastCenterStr.postValue(AppContextHelper.app.getString(R.string.bullet_chat_silence_toast))
            refreshSilenceState(true)
            return
        }
        // 内容 & 图片 都为空，不提交
        if(newContent.isNullOrEmpty() && newImgUrl.isNullOrEmpty()) {
            // Unlike postValue above, setValue needs the main thread.
            toastStr.value = AppContextHelper.app.getString(R.string.sport_video_comment_tip)
            return
        }
        // Reported only after the silence and empty checks pass.
        EventTracker.logSportEvent(7)

        launch(
            CommentSubmitRequest(appendReply, this, aspectRatio, newContent, frameRate, newImgUrl, curItem, viewPos, currentList),
            CommentSubmitError(),
            CommentSubmitComplete(this)
        )
    }

    // --------------------------------------------- 发起评论点赞请求 ---------------------------------------------

    fun updateCommentStatus(targetLikeStatus: Int, toPostCommentId: Long?, needLogin: Boolean) {
        // Without a comment id no request is made.
        if(toPostCommentId == null) return
        val param = HashMap<String, String>()
        param["cid"] = toPostCommentId.toString()
        // status is derived from needLogin; targetLikeStatus is passed only to the request step.
        param["status"] = if (needLogin) "1" else "0"

        launch(
            LikeStatusRequest(this, param, targetLikeStatus, toPostCommentId, needLogin),
            LikeStatusError(),
            LikeStatusCompletion(),
            false
        )
    }
}
