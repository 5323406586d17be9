package com.nornelix.daqiandy.ui.sportvideo

import androidx.lifecycle.MutableLiveData

import com.nornelix.base.base.BaseViewModel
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

    val repository by lazy { SportVideoRepository() }
    var detail: SportVideoBean? = null

    // endregion

    val loadingLiveData = MutableLiveData<Any?>()
    val relationLiveData = MutableLiveData<SportVideoBean?>()
    val errorLiveData = MutableLiveData<String?>()

    /**
     * The source and detail requests run independently. Their results can arrive in either order.
     */
    fun loadVideoDetail(videoId: Long) {
        launch(
            {
                repository.getSportVideoSource(videoId)
            },
            {
               // The source result is published through loadingLiveData.
               loadingLiveData.value = it
            },
            {
            },
        )
        launch(
            {
                repository.getSportVideoDetail(videoId)
            },
            {
                relationLiveData.value = it
            },
            {
            })
    }

    // region Const

    companion object {
        const val defaultIndex = 0
    }

    // endregion
}
