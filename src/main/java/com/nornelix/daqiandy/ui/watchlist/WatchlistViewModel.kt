/*
 * Holds paging, selection and per-row state for the watchlist screen and publishes changes through
 * MutableLiveData fields. mode splits every path: 0 uses refreshData and watch analytics, and any
 * other value uses loadData and collect analytics. Row toggles change the item in place, record
 * position and then post the whole list.
 */
package com.nornelix.daqiandy.ui.watchlist

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.support2.LiveEventBus2
import lazyinit.LazyFactory
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.WatchCollection
import com.nornelix.daqiandy.bean.WatchLib
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import kotlin.jvm.internal.Ref

class WatchlistViewModel : BaseViewModel() {

    /**
     * Row last toggled; written before each list post so WatchlistUiUpdater can rebind just that
     * row.
     */
    var position: Int = 0

    var mode: Int = 0

    val lazyFirst = LazyFactory.create(VideoFeatureObjectFactory(15)) as Lazy<WatchlistRepository>

    val libraryRepositoryLiveData: Lazy<*> = LazyFactory.create(VideoFeatureObjectFactory(16))

    val collectionRepositoryLiveData: Lazy<*> = LazyFactory.create(VideoFeatureObjectFactory(17))

    var page: Int = 1

    var refreshing: Boolean = true

    val stateLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Passed as launch's fourth argument; once refreshData's third lambda has run it is false for
     * every later launch.
     */
    var stateReady: Boolean = true

    val refreshStateLiveData: MutableLiveData<Any?> = MutableLiveData()

    val libraryItems: ArrayList<WatchLib> = ArrayList()

    val libraryLiveData: MutableLiveData<Any?> = MutableLiveData()

    val libraryStateLiveData: MutableLiveData<Any?> = MutableLiveData()

    val libraryExistsLiveData: MutableLiveData<Any?> = MutableLiveData()


    val collectionItems: ArrayList<WatchCollection> = ArrayList()

    val collectionLiveData: MutableLiveData<Any?> = MutableLiveData()

    val collectionStateLiveData: MutableLiveData<Any?> = MutableLiveData()

    val collectionUpdateLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Ids found in both sets are left out of the reported selection counts.
     */
    val selectedIds: HashSet<Long> = HashSet()

    val excludedIds: HashSet<Long> = HashSet()

    val apiVersion: String = "1"

    fun reportSelectionCount() {
        var selectionCount: Int
        val list: ArrayList<Long> = ArrayList()
        for (id in this.selectedIds) {
            if (!excludedIds.contains(id)) {
                list.add(id)
            }
        }
        // Example: selectedIds {4, 7} with excludedIds {7} gives 1, logged with event code 3.
        selectionCount = list.size
        if (mode == 0) {
            EventTracker.logMoreWatchEvent(3, selectionCount)
        } else {
            EventTracker.logMoreCollectEvent(3, selectionCount)
        }
    }

    fun loadData() {
        // A fresh map for each call, held in Ref.ObjectRef so all three lambdas share the same
        // holder.
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>()
        stateMap.element = HashMap()
        this.launch(
                { loadCollectionPage(stateMap) },
                { handleLoadMoreFailure(stateMap) },
            { notifyState(stateMap) },
                this.stateReady
        )
    }

    fun refreshData() {
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>()
        stateMap.element = HashMap()
        this.launch(
            { loadLibraryPage(stateMap) },
            { UpdateLoadStateLambda(this, stateMap).invoke(it) },
            {
                            stateLiveData.postValue(stateMap.element)
                            stateReady = false
            },
            this.stateReady
        )
    }

    fun loadNextPage() {
        var mode: Int
        refreshing = false
        // page moves before the loader runs. Example: page 1 becomes 2, event code 4 is logged
        // with pageCount 2, and the loader for the current mode runs with refreshing false.
        page++
        mode = this.mode
        if (mode == 0) {
            EventTracker.logMoreWatchEvent(4, pageCount = page)
            refreshData()
        } else {
            EventTracker.logMoreCollectEvent(4, pageCount = page)
            loadData()
        }
    }

    fun updateCollectionState(state: Int, position: Int, item: WatchCollection) {
        // position is stored before the state check, so an unrecognised state still changes it but
        // leaves the item and both channels untouched.
        this.position = position
        val value: ArrayList<WatchCollection> = collectionItems
        when(state) {
            0 -> {
                item.status = 0
                // The whole collectionItems list is posted, not just the item; collection_cancel
                // gets true when status becomes 0 and false when it becomes 1.
                collectionUpdateLiveData.postValue(value)
                LiveEventBus2.instance.with("collection_cancel").postValue(true)
            }
            1 -> {
                item.status = 1
                collectionUpdateLiveData.postValue(value)
                LiveEventBus2.instance.with("collection_cancel").postValue(false)
            } else -> {
                return
            }
        }
    }

    fun updateLibraryExists(item: WatchLib, exists: Boolean, position: Int) {
        item.exists = exists
        this.position = position
        // postValue delivers later on the main thread, and if several posts land before then only
        // the last one is delivered.
        libraryExistsLiveData.postValue(this.libraryItems)
    }

    companion object {
        /** Read by the video feature factory (VideoFeatureObjectFactory) before it touches this class. */
        const val INITIAL_PAGE = 0
    }
}
