package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.MutableLiveData
import app.store.UserSession
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository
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
    val comments: MutableLiveData<List<SportComment>> = commentsLive
    val loadedIds = ArrayList<String>()
    val pageSize = 60
    val newItemLive: MutableLiveData<SportComment> = MutableLiveData()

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
