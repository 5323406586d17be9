package com.nornelix.daqiandy.ui.episode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.download.DownloadRepository
import java.util.concurrent.atomic.AtomicBoolean

class EpisodeDownloadViewModel : BaseViewModel() {

    val repository: DownloadRepository by lazy { DownloadRepository() }
    val downloadManager by lazy { AppContextHelper.app.downloadManager }

    var movieId: String? = null

    val loadingState = MutableLiveData(false)

    val errorState = MutableLiveData<Any>()

    var episodeItems: List<FilmEntity>? = null

    val selectedItems = ArrayList<MultipleDownloadItem>()

    val downloadingState = MutableLiveData<Any>()

    val startingState = MutableLiveData<Any>()
    val startingFlag = AtomicBoolean(false)

    val selectAllState = MutableLiveData(false)

    val deleteState = MutableLiveData<Any>()

    var selectedSize: Long = 0

    var selectedPosition = -1

    val pauseState = MutableLiveData<Any>()

    val resumeState = MutableLiveData<Any>()

    val totalSizeState = MutableLiveData<Long>()

    val completedState = MutableLiveData<Boolean>()

    val allSelectedState = MutableLiveData(false)

    // Adds or removes the item's size from the selected total after its selection changed
    fun updateSelection(position: Int, items: List<MultipleDownloadItem>) {
        // Positions past the end of the list are ignored.
        if (items.size <= position) {
            return
        }

        val item = items[position]
        // state 0 counts the full size, otherwise only the downloaded share
        if (!item.selectState) {
            // downloadPosition is used as a percent. For example, 40 of a 2,000,000,000-byte total
            // counts 800,000,000 bytes.
            selectedSize -= if (item.filmEntity != null && item.filmEntity!!.state == 0)
                item.filmEntity?.total!!
            else
                ((item.filmEntity?.downloadPosition ?: 0L) / 100.0 * item.filmEntity?.total!!).toLong()

        } else {
            selectedSize += if (item.filmEntity != null && item.filmEntity!!.state == 0)
                item.filmEntity?.total!!
            else
                ((item.filmEntity?.downloadPosition ?: 0L) / 100.0 * item.filmEntity?.total!!).toLong()
        }
        // Clamped at 0 so the shown size never goes negative.
        if (selectedSize<0){
            selectedSize = 0
        }
        // The total is posted asynchronously, while allSelectedState is set directly, so this must
        // run on the main thread.
        totalSizeState.postValue(selectedSize)

        allSelectedState.value = items.all { it.selectState }
    }

    /**
     * startingFlag is cleared only after the film's state is stored, and before observers are
     * notified.
     */
    fun startDownload(context: Context, downloadState: Int, position: Long) {
        launch({
            UpdateFilmStateSuspend(this@EpisodeDownloadViewModel, context, position, downloadState)()
            startingFlag.set(false)
            startingState.postValue("")
        }, {}, {})
    }

    /** The screen's movie id, under the name the handlers read. */
    val moveId: String?
        get() = movieId

    /** The rows of the screen's list, as the loader builds them. */
    val allItems: ArrayList<MultipleDownloadItem>
        get() = selectedItems

    /** Rows removed from allItems are handed on here to refresh the list. */
    val downloadedData: MutableLiveData<Any>
        get() = downloadingState

    /** The select-all toggle's state, flipped by the clear button. */
    val isDeleteOnly: MutableLiveData<Boolean>
        get() = selectAllState

    /** Set when the last row is deleted. */
    val isShowEmptyView = MutableLiveData<Boolean>()

    fun getRepository() = DownloadRepository

    fun changeSelectState(position: Int, items: List<MultipleDownloadItem>) = updateSelection(position, items)

    fun updateDownloadState(context: Context, downloadState: Int, uid: Long) = startDownload(context, downloadState, uid)

    /** A start that failed leaves the film paused (state 3). */
    suspend fun pauseDownload(context: Context, filmEntity: FilmEntity) {
        filmEntity.state = 3
        startDownload(context, 3, filmEntity.uid)
        errorState.postValue(selectedItems)
    }

    suspend fun resumeWaitingTasks(context: Context, items: List<MultipleDownloadItem>) =
        PauseAllDownloadsSuspend(this, items, context)()

    override fun onCleared() {
        AriaManagerHelper.launchOperation(this, false)
        super.onCleared()
    }

    companion object{
        const val PAGE_SIZE = 0
        const val DEFAULT_CODE = 0
    }

}
