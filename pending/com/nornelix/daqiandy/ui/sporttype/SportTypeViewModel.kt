package com.nornelix.daqiandy.ui.sporttype

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.subscribe.SubscribeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

class SportTypeViewModel : BaseViewModel() {

    val subscribeRepo by lazy { SubscribeRepository() }
    val sportRepo by lazy { SportRepository() }

    val eventFlow = MutableSharedFlow<Any>()

    var position = 0

    var page = 1
    var pageSize = 1

    var hasMore = true

    val loadingLive = MutableLiveData<Any>()
    val errorLive = MutableLiveData<Any>()

    val pendingList = ArrayList<Any>()
    val resultLive = MutableLiveData<Any>()
    val statusLive = MutableLiveData<Any>()

    val scheduleList = ArrayList<Any>()
    val selectedList = ArrayList<Any>()
    val scheduleLive = MutableLiveData<Any>()

    val requestCache = ConcurrentHashMap<Any, Any>()
    val eventLive = MutableLiveData<Any>()
    val rvLive = MutableLiveData<Any>()

    /**
     * The same cacheKey map is passed to the block, error and final handlers, so all three see one
     * shared map for this load.
     */
    fun getSportTypes() {
        val cacheKey = HashMap<String, Any>()
        launch(
            block = LoadGroupsBlock(this, cacheKey),
            error = LoadFailureStateBlock(this, cacheKey),
            final = PostStateMapBlock(this, cacheKey),
            cache = false
        )
    }

    /**
     * Starts three separate launches (sport types, matches, schedule). Each has its own error and
     * final handler.
     */
    fun getAllData() {
        getSportTypes()
        launch(
            block = SportsMatchLoader(this),
            error = SportsToastCollector(this),
            final = SportsMatchCompleteBlock()
        )
        launch(
            block = LoadScheduleBlock(this),
            error = ScheduleErrorBlock(this),
            final = ScheduleCompleteBlock()
        )
    }
}
