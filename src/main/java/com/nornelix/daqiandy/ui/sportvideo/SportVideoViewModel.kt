package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.ui.sportvideo.fragment.VideoDetailLoadLambda
import androidx.lifecycle.MutableLiveData

import com.nornelix.base.base.BaseViewModel
import androidx.fragment.app.FragmentActivity
import app.login.LoginViewModel
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.SportVideoBean

class SportVideoViewModel : BaseViewModel() {

    // region Data Properties

    var sourceId = 0L
    var playRecordSaved = false
    var progressReported = false

    /**
     * This must be assigned before any player callback reads it. Otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var video: SportVideo

    val lazyHelper = lazy { SportVideoRepository() }
    val repository get() = lazyHelper.value
    var detail: SportVideoBean? = null

    // endregion

    /** True once the comment count (kept in sourceId) has loaded. */
    val commentCountLiveData = MutableLiveData<Boolean>()
    val relationLiveData = MutableLiveData<SportVideoBean?>()
    /** The refreshed play addresses of the current video. */
    val errorLiveData = MutableLiveData<List<PlayInfo>>()

    // The detail tab's state: its video, the detail shown there and the like state.
    var sportId = 0L
    var currentVideo: SportVideoBean? = null
    val sendStatus = MutableLiveData<SportVideoBean>()
    var pendingRefresh = false
    val loadingState = MutableLiveData<Boolean>()

    suspend fun fetchVideoDetail() = VideoDetailLoadLambda(this)()

    /**
     * The source and detail requests run independently. Their results can arrive in either order.
     */
    fun loadVideoDetail(videoId: Long) {
        launch(
            {
                SubmitCommentCoroutine(videoId, this)()
            },
            {
                ToastErrorCoroutine(this)(it)
            },
            {
            },
        )
        launch(
            {
                LoadSportVideoDetailCoroutine(videoId, true, this)()
            },
            {
                ToastFailureCoroutine(this)(it)
            },
            {
            })
    }

    // region Const

    companion object {
        const val defaultIndex = 0
    }

    // endregion

    fun goLogin(activity: FragmentActivity) {
        LoginViewModel.showLoginDialog(activity, null)
    }
}
