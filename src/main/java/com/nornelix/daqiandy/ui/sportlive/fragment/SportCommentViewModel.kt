package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.MutableLiveData
import app.store.UserSession
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository

class SportCommentViewModel : BaseViewModel() {

    companion object {
        const val INITIAL_COUNT = 0
    }

    var matchId = 0L
    var lastLoadedId: Long = INITIAL_COUNT.toLong()
    val commentRepository: Lazy<SportCommentRepository> = lazy { SportCommentRepository() }
    val filmCommentRepository: Lazy<FilmCommentRepository> = lazy { FilmCommentRepository() }

    var voiceState = false
    val commentCache = ArrayList<Any>()
    private val commentsLive: MutableLiveData<List<SportComment>> = MutableLiveData()
    val commentLiveData: MutableLiveData<List<SportComment>> = commentsLive
    val loadedIds = ArrayList<String>()
    val pageSize = 60
    val newItemLive: MutableLiveData<SportComment> = MutableLiveData()
    val settingRequests by lazy { SettingRequests() }

    /** Comments fetched but not shown yet; addCommentsToAdapter hands them on one at a time. */
    val comments = ArrayList<SportComment>()

    /** comments, as the bullet chat's poll takes them one at a time. */
    val commentQueue: ArrayList<SportComment> get() = comments

    /** Shows one comment that the poll took from the queue, unless it is on screen already. */
    fun showComment(comment: SportComment) {
        if (!loadedIds.contains(comment.id.toString())) {
            loadedIds.add(comment.id.toString())
            commentsLive.postValue(listOf(comment))
        }
    }

    /** Whether bullet comments are shown, as the app config says. */
    @set:JvmName("bulletEnabledValue")
    var bulletEnabled = true
    val switchCommentStr = MutableLiveData<String>()

    fun setBulletEnabled(enabled: Boolean) {
        bulletEnabled = enabled
    }

    /** Fetches the newest page of the match's bullet comments (comment type 6, target type 11). */
    fun fetchComments(loading: Boolean = false) {
        val params = hashMapOf(
            "commentType" to "6", "page" to "1", "size" to pageSize.toString(),
            "targetId" to matchId.toString(), "targetType" to "11",
        )
        launch({ FetchBulletCommentsCoroutine(params) }, { OnFetchBulletCommentsError(it) }, { OnFetchBulletCommentsComplete() }, loading, false)
    }

    /** Moves the oldest queued comment not shown yet into the list on screen. */
    fun addCommentsToAdapter() {
        while (true) {
            val next = synchronized(comments) { comments.removeFirstOrNull() } ?: return
            if (!loadedIds.contains(next.id.toString())) {
                loadedIds.add(next.id.toString())
                commentsLive.postValue(listOf(next))
                return
            }
        }
    }

    /** Shows a comment the user has just sent at the end of the list. */
    fun sendComment(comment: SportComment) {
        comment.id?.let { loadedIds.add(it.toString()) }
        commentsLive.postValue(listOf(comment))
    }

    /**
     * The list is copied before adding, so an already posted list is never mutated. postValue
     * permits calls from any thread.
     */
    fun appendMessage(message: SportComment) {
        val current = commentsLive.value?.toMutableList() ?: mutableListOf()
        current.add(message)
        commentsLive.postValue(current)
    }

    /**
     * Does nothing when logged out. True launches work, and false copies the stored state from
     * UserSession into voiceState.
     */
    fun refreshVoiceState(flag: Boolean) {
        if (!isLogin()) {
            return
        }
        if (flag) {
            launch(
                {
                },
                {
                },
                {
                },
                false,
                false,
            )
        } else {
            voiceState = UserSession.getUserVoiceState()
        }
    }
}
