/*
 * Holds the state of a sports schedule screen and starts its loads through BaseViewModel.launch.
 * loadData starts loadMore, then two more launches, each with its own error handler: one through
 * SportsMatchLoader and one through LoadScheduleBlock. The lists and LiveData fields are shared
 * with helper lambdas; for example, SportSubscribeLambda updates scheduleList and uses
 * subscribePosition.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource
import com.nornelix.daqiandy.ui.subscribe.SubscribeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

class SportTypeViewModel : BaseViewModel() {

    val subscribeRepo by lazy { SubscribeRepository() }
    /**
     * Unlike subscribeRepo, this property is a Lazy object itself, so callers must read
     * sportRepo.value to get the source.
     */
    val sportRepo = lazy { SportsRemoteSource() }

    val eventFlow = MutableSharedFlow<Any>()

    /** 1 once the screen has handled an event of [eventFlow]. */
    var loadState = 0

    var positionOffset = 0

    var matchType = 0
    var page = 1

    var isRefresh = true

    val noMoreData = MutableLiveData<Any>()
    val refreshState = MutableLiveData<Any>()

    val pendingList = ArrayList<SportGroup>()
    val newList = MutableLiveData<Any>()
    val moreList = MutableLiveData<Any>()
    val groupLoadMore = MutableLiveData<Any>()

    val scheduleList = ArrayList<Any>()
    val sportVideos = ArrayList<Any>()
    val subscribePosition = MutableLiveData<Any>()

    val requestCache = ConcurrentHashMap<Any, Any>()
    val eventLive = MutableLiveData<Any>()
    val scrollPosition = MutableLiveData<Any>()

    fun loadMore() {
        // The same map goes to the block, error and complete steps of one call, so they share it.
        // Each loadMore call gets a fresh map.
        val cacheKey = HashMap<String, Boolean>()
        launch(
            block = LoadGroupsBlock(this, cacheKey),
            error = LoadFailureStateBlock(this, cacheKey),
            complete = PostStateMapBlock(this, cacheKey),
            loading = false
        )
    }

    fun loadData() {
        loadMore()
        launch(
            block = { SportsMatchLoader(this) },
            error = { SportsToastCollector(this, it) },
            complete = {}
        )
        launch(
            block = LoadScheduleBlock(this),
            error = ScheduleErrorBlock(this),
            complete = {}
        )
    }
}
