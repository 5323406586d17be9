/*
 * Backs the downloads screen: it keeps a flat list of downloaded film entities in localData and a
 * grouped list of rows in downloadData, and it publishes both to the UI through LiveData. initData
 * clears both lists, sets busy and loads in a coroutine. Task events from AriaManagerHelper arrive
 * through onDownloadTaskChanged and onDownloadStopped, which patch rows in place but drop updates
 * while busy or the shared stoping flag is set. Selection methods keep totalSize, the byte sum of
 * the selected rows, in step with the rows' selectState. Delete methods remove entries from both
 * lists and recompute each group's count and size from localData.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.analytics.BundleParamsFunction
import app.analytics.EventTracker
import app.dispatch.TitleDecoder
import app.livedata.VersionedLiveData
import app.logging2.AppHelper
import app.store.UserSession
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.episode.EpisodeDownloadActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.hugewaves.vidiwave.R
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds mutable list state and must be driven from the main thread wherever it calls
 * LiveData.setValue, as onDownloadTaskChanged, onDownloadStopped and deleteByMovieId do.
 */
class DownloadViewModel2 : BaseViewModel() {
    /**
     * Receives the full row list after a load, a click or a delete, and copied rows from
     * removeItemSizes.
     */
    val downloadLiveData = VersionedLiveData<List<MultipleDownloadItem>>()
    /**
     * Receives rows after per-task updates from onDownloadTaskChanged and onDownloadStopped.
     */
    val downloadDiffLiveData = VersionedLiveData<List<MultipleDownloadItem>>()
    /**
     * Receives the remaining rows after deleteByMovieId removes a group.
     */
    val updateLiveData = VersionedLiveData<List<MultipleDownloadItem>>()

    val requestingFlag = AtomicBoolean(false)

    private val repository by lazy { DownloadRepository() }
    val configLazy = lazy { FilmDetailViewModel() }
    val defaultLazy = lazy { AdUserGroupRepository() }
    val filmDaoLazy = lazy { DownloadRepository }

    companion object {
        var isFirst = true

        /**
         * Shared by every instance through the companion object. deleteByMovieId sets it before
         * removing rows, and while it is set, onDownloadTaskChanged and onDownloadStopped drop incoming
         * updates so they cannot touch rows that are being removed.
         */
        private val stoping = AtomicBoolean(false)
    }

    /**
     * Flat list of entities matched to rows by movieParentId, for group counts and sizes, and by
     * uid, for single tasks; it may hold several entities for one row.
     */
    var localData: MutableList<FilmEntity>? = null

    //下载数据
    val downloadData: MutableList<MultipleDownloadItem> = Collections.synchronizedList(ArrayList())

    val allSelectedLiveData = MutableLiveData<Boolean>(false)

    /**
     * Starts true; the first task event sets it false, and deleteByMovieId sets it true again when
     * no rows remain.
     */
    val emptyLiveData = MutableLiveData<Boolean>(true)

    val selectAllLiveData = MutableLiveData<Boolean>(false)

    val refreshLiveData = MutableLiveData<Any>()

    val loadStateLiveData = MutableLiveData<AdsStateBean>()

    /** Used storage, available storage and the used percentage. */
    val messageLiveData = MutableLiveData<Triple<Long, Long, Int>>()

    var isClickDelete = false

    val listLiveData = MutableLiveData<List<MultipleDownloadItem>>()

    val totalSizeLiveData = MutableLiveData<Long>()


    /**
     * 初始化
     */
    fun initData(context: FragmentActivity, needRegisterLiveBus: Boolean, fromCache: Boolean) {
        // Registration happens before the login check, so event callbacks are wired even when no
        // data is loaded.
        if (needRegisterLiveBus) {
            AriaManagerHelper.register(this)
        }

        if(!isLogin()) { return }
        // isFirst is set to false only on a registering call when AdsConfig has no last user id.
        if (needRegisterLiveBus && AdsConfig.lastUserId == null) {
            launch({
                isFirst = false
            }, { }, { }, false, false)
        }

        AppHelper.logInfoTagged("DownloadFragment initData ")

        // Both lists are emptied and busy is set before the load starts, so task events that
        // arrive meanwhile are dropped instead of patching half-built rows.
        localData?.clear()
        downloadData.clear()
        updataUidList.clear()
        busy = true
        val currentUser = UserSession.getCurrentUser()

        // The last block passed to launch clears busy and posts downloadData, which lets task
        // events through again.
        launch({
            loadDownloads(context, currentUser, needRegisterLiveBus, fromCache)
        }, { }, {
            busy = false
            downloadLiveData.postValue(downloadData)
        }, false)
    }

    /**
     * 选中状态改变
     */
    fun onItemSelectChanged(position: Int, list: List<MultipleDownloadItem>) {
        // A stale position from the adapter is ignored instead of throwing.
        if (list.size <= position) return
        val itemData = list[position]
        // Rows of types other than 0 and 1 use their group size; state 0 counts the whole total;
        // otherwise downloadPosition is treated as a percentage, for example 40 of 1000 bytes
        // gives 400.
        val itemSize = if (itemData.itemType != 0 && itemData.itemType != 1) {
            itemData.localTotalSiz
        } else if (itemData.filmEntity?.state == 0) {
            itemData.filmEntity?.total!!
        } else {
            ((itemData.filmEntity?.downloadPosition ?: 0L) / 100.0 * itemData.filmEntity?.total!!).toLong()
        }
        // Expects selectState to hold the new state already, so an item just unchecked is
        // subtracted: 500 selected minus a 200-byte item gives 300.
        if (!itemData.selectState) {
            totalSize -= itemSize
        } else {
            totalSize += itemSize
        }
        //更新选中的文件大小
        if (totalSize < 0L) {
            totalSize = 0L
        }
        totalSizeLiveData.postValue(totalSize)

        //更新全选状态
        var isAllSelect = true
        // Rows whose uid is -10 do not count against the all-selected state.
        for (item in list) {
            if (item.filmEntity?.uid == -10L) {
                continue
            }
            if (!item.selectState) {
                isAllSelect = false
            }
        }

        allSelectedLiveData.value = isAllSelect
    }

    /**
     * 选中全部按钮点击
     */
    fun toggleSelectAll(list: List<MultipleDownloadItem>) {
        // No rows are skipped here, unlike onItemSelectChanged, so a -10 row that is unchecked
        // makes the list count as not all selected.
        var isAllSelect = true
        for (item in list) {
            if (!item.selectState) {

                isAllSelect = false
            }
        }
        // When every row is checked, each one is flipped off and the sum drops to zero.
        if (isAllSelect) {
            totalSize = 0L
            totalSizeLiveData.postValue(0L)
            for (item in list) {
                item.selectState = !item.selectState
            }
            allSelectedLiveData.value = false
            EventTracker.logDownloadMainEvent(3)
        } else {
            // Otherwise every row is checked and the sum is rebuilt from zero with the same size
            // rule as onItemSelectChanged.
            totalSize = 0L
            for (item in list) {
                item.selectState = true
                val itemSize = if (item.itemType != 0 && item.itemType != 1) {
                    item.localTotalSiz
                } else if (item.filmEntity?.state == 0) {
                    item.filmEntity?.total!!
                } else {
                    ((item.filmEntity?.downloadPosition ?: 0L) / 100.0 * item.filmEntity?.total!!).toLong()
                }
                totalSize += itemSize
            }
            allSelectedLiveData.value = true
            totalSizeLiveData.postValue(totalSize)
        }

        // The list is published again so the adapter redraws the changed checkboxes.
        listLiveData.value = list
    }

    /**
     * Resyncs the selection with rows that replaced the list in edit mode: the selected size and
     * the all-selected state are counted again from the rows' own selection.
     */
    fun updateList(list: List<MultipleDownloadItem>) {
        // Unchecked rows and -10 rows add nothing; one unchecked row is enough to clear the
        // all-selected state.
        totalSize = 0L
        var isAllSelect = true
        for (item in list) {
            if (item.filmEntity?.uid == -10L) {
                continue
            }
            if (!item.selectState) {
                isAllSelect = false
                continue
            }
            totalSize += if (item.itemType != 0 && item.itemType != 1) {
                item.localTotalSiz
            } else if (item.filmEntity?.state == 0) {
                item.filmEntity?.total!!
            } else {
                ((item.filmEntity?.downloadPosition ?: 0L) / 100.0 * item.filmEntity?.total!!).toLong()
            }
        }
        totalSizeLiveData.value = totalSize
        allSelectedLiveData.value = isAllSelect
    }

    /**
     * 重置数据状态
     */
    fun resetBusy(){
        // Blocks task events in onDownloadTaskChanged and onDownloadStopped until a later load
        // clears the flag.
        busy = true
    }

    /**
     * 开始下载
     */
    fun startDownload(context: FragmentActivity, filmEntity: FilmEntity) {
        AppHelper.logDebugXLog("DownloadFragment startDownload == $filmEntity")
        // The actual start runs inside the continuation given to launch; this method only logs and
        // schedules it.
        launch({ StartFilmDownloadContinuation(context, filmEntity, this) },
            { },
            { },
            false
        )
    }

    fun refreshData() {
        launch({
            // Schedules the polling lambda with this view model as its target.
            ProgressPollingLambda(this)
        }, { }, { }, false)
    }

    /**
     * Running byte sum of the selected rows, shared by the selection methods and reset by
     * deleteItems and clearSelection.
     */
    var totalSize = 0L
    /**
     * True while a load is running or after resetBusy; event handlers return early while it is
     * set.
     */
    var busy = true

    fun onDownloadStopped(it: List<MultipleDownloadItem>?) {
        if (it != null && it.size > 0) {
            AppHelper.logInfoDirect("DownloadFragment LiveBusConstant.DOWNLOAD_TASK_STOP 1")
            // Events are ignored during a load and while deleteByMovieId is removing rows.
            if (!busy) {
                AppHelper.logInfoDirect("DownloadFragment LiveBusConstant.DOWNLOAD_TASK_STOP 2")
                if (!stoping.get()) {
                    AppHelper.logInfoDirect("DownloadFragment LiveBusConstant.DOWNLOAD_TASK_STOP 3")
                    for (itemData in it) {
                        // Rows already in state 0 keep it, and every other row is set to state 3
                        // before the diff is published.
                        if (itemData.filmEntity?.state!=0) {
                            AppHelper.logInfoDirect("DownloadFragment LiveBusConstant.DOWNLOAD_TASK_STOP 4")
                            itemData.filmEntity?.state = 3
                        }
                    }
                    AppHelper.logInfoDirect("DownloadFragment LiveBusConstant.DOWNLOAD_TASK_STOP 5 ")
                    downloadDiffLiveData.value =it
                }
            }
        }
    }

    /**
     * 刷新播放过的条目
     */
    fun onItemAction(context: FragmentActivity, list: List<MultipleDownloadItem>) {
        // Uses selectedIndex, which onItemClick stored when it opened local playback for this row.
        if (list.size <= selectedIndex) return
        val itemData = list[selectedIndex]
        launch({ RestorePlaybackPositionLambda(itemData, this, context) }, { }, { }, false, false)
    }

    fun onItemClick(
        position: Int,
        context: FragmentActivity
    ) {
        launch({ }, { }, { }, true)

        // Indexes downloadData, not the adapter's list, so the position must match downloadData.
        if(downloadData.isNotEmpty() && downloadData.size>position){
            val downloadItem=downloadData[position]
            val itemType = downloadItem.itemType
            when (itemType) {
                0 -> {
                    val filmEntity = downloadItem.filmEntity
                    // For an entity in state 2 or 4, a click stops the task; for any other state,
                    // it starts one.
                    if (filmEntity != null && (filmEntity.state == 2 || filmEntity.state == 4)) {//暂停
                        // While the m3U8 task id is listed in TitleDecoder.taskIds, the click
                        // returns before any state change or analytics event.
                        if (filmEntity.m3U8TaskId != null && TitleDecoder.taskIds?.contains(filmEntity.m3U8TaskId) == true) {
                            AppHelper.logInfoTagged("stopDownloadTask===")
                            return
                        }
                        // State 3 is set on the row at once; cancelTask then writes it to storage
                        // and into localData.
                        filmEntity.state = 3
                        DownloadServiceLauncher.stopTask2(context, filmEntity.taskId!!)
                        cancelTask(context, filmEntity.uid)

                        val eventBundle =
                            AnalyticsBundleBuilder().apply { put("type", "2") }.bundle
                        AnalyticsProvider.instance()
                            .logEvent("Download_main_c_video", eventBundle)
                        LogEventManager.instance.logEvent("Download_main_c_video", BundleParamsFunction(1, eventBundle))
                    }else{
                        // filmEntity is forced non-null here, so a type 0 row without an entity
                        // would throw; state 4 is set after the start is scheduled.
                        startDownload(context, filmEntity!!)
                        filmEntity.state=4
                        val eventBundle =
                            AnalyticsBundleBuilder().apply { put("type", "1") }.bundle
                        AnalyticsProvider.instance().logEvent("Download_main_c_video", eventBundle)
                        LogEventManager.instance.logEvent("Download_main_c_video", BundleParamsFunction(1, eventBundle))
                    }
                    // setValue republishes the same list so the row redraws with its new state.
                    downloadLiveData.setValue(downloadData)

                }
                else -> {
                    if (itemType == 1) {
                        val eventBundle = AnalyticsBundleBuilder().apply { put("type", "3") }.bundle
                        AnalyticsProvider.instance()
                            .logEvent("Download_main_c_video", eventBundle)
                        LogEventManager.instance.logEvent("Download_main_c_video", BundleParamsFunction(1, eventBundle))
                        // Remembered so that onItemAction can reload this row after local
                        // playback returns.
                        selectedIndex=position
                        val filmEntity = downloadItem.filmEntity
                        val intent = Intent(context, LocalContentPlayActivity::class.java)
                        intent.putExtra("filmEntity", filmEntity)
                        context.startActivity(intent)
                    } else {
                        val eventBundle = AnalyticsBundleBuilder().apply { put("type", "4") }.bundle
                        AnalyticsProvider.instance()
                            .logEvent("Download_main_c_video", eventBundle)
                        LogEventManager.instance.logEvent("Download_main_c_video", BundleParamsFunction(1, eventBundle))
                        val intent = Intent(context, EpisodeDownloadActivity::class.java)
                        // The episode screen gets the parent movie id, the title, decoded when
                        // titleHasEncode is set, and the season number.
                        intent.putExtra("movieId", downloadItem.filmEntity?.movieParentId)
                        intent.putExtra(
                            "episodeName",
                            if (downloadItem.filmEntity?.titleHasEncode == true)
                                TitleDecoder.decode(downloadItem.filmEntity?.title)
                            else
                                downloadItem.filmEntity?.title
                        )
                        intent.putExtra("seasonNumber", downloadItem.filmEntity?.seasonNumber)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    private val updataUidList: LinkedHashSet<Long> = linkedSetOf()

    var selectedIndex = -1

    /**
     * 取消任务
     */
    fun cancelTask(context: FragmentActivity, itemUid: Long) {
        launch({
            // updateFilmStateTask returns a block, which is run at once to store state 3 for this
            // uid.
            updateFilmStateTask(context, itemUid, 3)()
            localData?.apply {
                // Every localData entry with this uid is marked, not only the first match.
                for (index in size - 1 downTo 0) {
                    if (get(index).uid == itemUid) {
                        get(index).state = 3
                    }
                }
            }
        }, { }, { })
    }
    val navigateLiveData = MutableLiveData<Boolean>()
    val navigatepaySucLiveData = MutableLiveData<Any>()
    val dialogLiveData = MutableLiveData<Any>()

    /**
     * 状态改变
     */
    fun onDownloadTaskChanged(context: FragmentActivity, state: FilmEntity) {

        // Any task event means there is something to show, so the empty view is hidden even if the
        // update is then dropped.
        if (emptyLiveData.value == true) {
            emptyLiveData.value = false
        }
        // Updates only apply when both the rows and localData are loaded; otherwise the event is
        // only logged.
        if(downloadData.isNotEmpty()){
            if (!localData.isNullOrEmpty()) {
                if (busy) {
                    AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS144444  ")
                    return
                }
                if (stoping.get()) {
                    AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS1777777 ")
                    return
                }
                val downloadData=downloadData
                //更新list
                val cloneList = ArrayList<MultipleDownloadItem>().apply {
                    addAll(downloadData)
                }
                for (itemData in cloneList) {
                    // Type 2 entities update the single row with the same uid; all other types
                    // update the group row with the same movieParentId.
                    if (state.type == 2) {
                        AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS1111  == state=${state.state} ")
                        if (itemData.filmEntity?.uid == state.uid) {
                            // State 0 turns the row into type 1; state 1 clears the speed and
                            // shows a failure toast; state 3 shows a pause toast.
                            if (state.state == 0) {
                                itemData.itemType = 1
                            } else if(state.state == 1){
                                state.speed="0B/S"
                                toastStr.postValue(context.getString(R.string.download_faild))

                                AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS filmEntity.state == 1")
                            }else if(state.state == 3){
                                AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS filmEntity.state == 3")
                                toastStr.postValue(context.getString(R.string.download_pause_succeeded))

                            }

                            // The row's entity is replaced by the event object itself, so later
                            // changes to that object show up in the row.
                            itemData.filmEntity = state
                        }
                    }
                    if (state.type != 2) {
                        if (itemData.filmEntity?.movieParentId == state.movieParentId) {
                            var isContain = false
                            // This local count hides the totalSize field; the field holding the
                            // selected bytes is not changed here.
                            var totalSize = 0
                            localData?.apply {
                                for (index in size - 1 downTo 0) {
                                    if (get(index).uid == state.uid) {
                                        set(index, state)
                                        isContain = true
                                    }
                                    if (get(index).movieParentId == state.movieParentId) {
                                        totalSize++
                                    }
                                }
                            }
                            itemData.totalSiz = totalSize
                            // An entity not yet in localData is appended, and the group count,
                            // taken before the append, is raised by one to include it.
                            if (!isContain) {
                                itemData.totalSiz++
                                localData?.add(state)
                            }
                            // Same size rule as the selection methods, summed over the group: one
                            // finished entry of 1000 bytes plus one at 50 of 800 bytes gives 1400.
                            var fileSize = 0L
                            localData?.forEach {
                                if (it.movieParentId == state.movieParentId) {
                                    //如果是下载状态的话就计算downloadState标记的大小  如果不是下载状态的话就计算总大小
                                    if (it.state == 0) {
                                        fileSize += it.total
                                    } else {
                                        fileSize += (it.downloadPosition / 100.0 * it.total).toLong()
                                    }

                                }
                            }
                            itemData.localTotalSiz = fileSize

                            // The row shows the first group entry in state 2; with none, its
                            // current entity is set to state 0.
                            val localFilter = localData?.filter { it.movieParentId == state.movieParentId && it.state == 2 }
                            AppHelper.logInfoTagged("filter?.isNotEmpty()----" + localFilter?.size.toString())
                            if (!localFilter.isNullOrEmpty()) {
                                itemData.filmEntity = localFilter[0]
                            }else{
                                itemData.filmEntity!!.state=0
                            }
                        }
                    }
                }
                AppHelper.logDebugXLog("DownloadFragment downloadDiffLiveData.value = downloadData End")
                // The whole list is published, not only the changed rows.
                downloadDiffLiveData.value = downloadData
            }else{
                AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS1555555  ${downloadData.isEmpty()} ${localData.isNullOrEmpty()}")
            }
        }else{
            AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TAS1555555  ${downloadData.isEmpty()} ${localData.isNullOrEmpty()}")
        }
    }

    fun deleteByMovieId(movieParentId:String) {
        // Without loaded data there is nothing to remove, and stoping is never set.
        if (localData == null) {
            return
        }
        // Stoping stays set for the whole removal so task events cannot patch rows that are being
        // removed.
        stoping.set(true)
        localData?.apply {
            // Iterating backwards keeps the indexes of entries not yet visited valid after each
            // removeAt.
            for (index in size - 1 downTo  0) {
                if (get(index).movieParentId == movieParentId) {
                   removeAt(index)
                }
            }
        }
        downloadData.apply {
            for (index in size - 1 downTo  0) {
                if (get(index).filmEntity?.movieParentId == movieParentId) {
                    removeAt(index)
                }
            }
        }

        AppHelper.logInfoTagged(
            "downloadData.size===" + downloadData.size)
        // If the list is now empty, only the empty view is shown, and the flag is cleared before
        // returning.
        if(downloadData.size==0){
            emptyLiveData.value = true
            stoping.set(false)
            return
        }
        updateLiveData.value = downloadData
        stoping.set(false)
    }


    /**
     * 删除指定的数据
     */
    fun deleteItems(context: FragmentActivity, list: List<MultipleDownloadItem>) {
        // The removal runs in the launched block, and the list is posted in the block after it.
        launch({
            DeleteSelectedDownloads(list, this, context).run()
        }, { }, {
            downloadLiveData.postValue(downloadData)
        })
        // The selection sum is cleared at once, without waiting for the delete to finish.
        totalSize = 0L
        totalSizeLiveData.postValue(0L)
    }

    fun removeItemSizes(multipleDownloadItem: MultipleDownloadItem) {
        // The Gson round trip gives each row a separate copy, so the count and size changes below
        // do not touch the objects in downloadData.
        val cloneList = ArrayList<MultipleDownloadItem>()
        downloadData.apply {
            for (item in downloadData) {
                val data: MultipleDownloadItem =
                    Gson().fromJson(Gson().toJson(item), MultipleDownloadItem::class.java)
                cloneList.add(data)

            }
        }

        for (itemData in cloneList) {
            if (itemData.filmEntity?.movieParentId == multipleDownloadItem.filmEntity?.movieParentId) {
                // The group count drops by one, but the entity is removed from localData, which is
                // shared and not copied.
                itemData.totalSiz=itemData.totalSiz-1
                AppHelper.logInfoTagged("localData====" + localData?.size   + "  fileSize===" + itemData.localTotalSiz )
                localData?.apply {
                    for (index in size - 1 downTo  0) {
                        if (get(index).uid == multipleDownloadItem.filmEntity?.uid) {
                            localData?.removeAt(index)
                        }
                    }
                }
                var fileSize = 0L
                localData?.forEach {
                    if (it.movieParentId == multipleDownloadItem.filmEntity?.movieParentId) {
                        if (it.state == 0) {
                            fileSize += it.total
                        } else {
                            fileSize += (it.downloadPosition / 100.0 * it.total).toLong()
                        }
                    }
                }
                itemData.localTotalSiz=fileSize

                AppHelper.logInfoTagged("localData====" + localData?.size   + "  fileSize===" + fileSize + "  it.localTotalSiz=${itemData.localTotalSiz}" )

            }
        }

        // Only the copies are published, so downloadData keeps its earlier counts and sizes.
        downloadLiveData.value = cloneList
    }


    override fun onCleared() {
        // Undoes the registration made in initData so no more task events reach this instance.
        AriaManagerHelper.unregister(this,false)
        super.onCleared()
    }

    fun reloadDownloads(){
        launch({
            // loadAdsState returns a block, which is run at once inside the launch.
            loadAdsState(this)()
        }, { }, { }, false, false)
    }

    /**
     * 切换编辑状态
     */
    fun updateSelectAll() {
        // Toggles only when at least one row has a uid other than -10, and only once per call
        // because of the return.
        if (downloadData.isNotEmpty()) {
            for (item in downloadData) {
                if(item.filmEntity?.uid != -10L){
                    if (selectAllLiveData.value == true) {
                        EventTracker.logDownloadMainEvent(2)
                    }
                    // The value starts false and is only ever set to a Boolean, so the non-null
                    // assertion holds.
                    selectAllLiveData.value = !selectAllLiveData.value!!
                    return
                }
            }

        }
    }

    /**
     * 打开影片详情
     */
    fun onItemDetailClick(context: FragmentActivity, list: List<MultipleDownloadItem>, position: Int) {
        if (list.size <= position) return
        val itemData = list[position]
        // The entity's movieId is parsed to a Long; a null entity or id passes null to the
        // launcher.
        val movieId = itemData.filmEntity?.movieId?.toLong()
        VideoContentLauncher.startVideoActivity(context, movieId, inputType = "600")
    }

    /**
     * 取消全部选中
     */
    fun clearSelection(list: List<MultipleDownloadItem>) {
        // Unchecks every given row and resets both the selected size and the all-selected state.
        totalSize = 0L
        for (item in list) {
            item.selectState = false
        }
        totalSizeLiveData.value = totalSize
        allSelectedLiveData.value = false
    }

}
