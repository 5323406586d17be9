/*
 * Backs the cricket circle screen by holding the lists and LiveData the screen observes. It starts
 * each load through BaseViewModel.launch, passing a work block, an error block and a third block.
 * refreshAll fans out into separate launches for hot matches, standings, sport groups, the banner
 * ad and the cricket list, each switched on or off by its flags. loadStandings is kept to one run
 * at a time by launchGuard, while loadMatchStats gives each run its own result map. Banner clicks
 * are logged and then reported to DataPlatformManager.
 */
package com.nornelix.daqiandy.ui.sportcircket

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketBannerBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketYearBean
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.MultipleStandGroupBean
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class CricketCircleViewModel : BaseViewModel() {

    companion object {

        /**
         * Flattens standing groups into list rows in input order. Each group yields a type 0
         * header row holding only its name, then a type 1 row holding its name and teamStats; a
         * null name becomes an empty string. Groups A and B give four rows: [header A, A, header
         * B, B]. A single group A gives just [A], because its header is dropped. An empty list
         * gives an empty result.
         */
        fun buildStandGroups(
            viewModel: CricketCircleViewModel,
            list: List<com.nornelix.daqiandy.bean.CricketStandGroupBean>
        ): ArrayList<com.nornelix.daqiandy.bean.MultipleStandGroupBean> {
            val result = ArrayList<com.nornelix.daqiandy.bean.MultipleStandGroupBean>()
            list.forEach { bean ->
                result.add(
                    com.nornelix.daqiandy.bean.MultipleStandGroupBean(
                        0,
                        bean.name ?: "",
                        null
                    )
                )
                result.add(
                    com.nornelix.daqiandy.bean.MultipleStandGroupBean(
                        1,
                        bean.name ?: "",
                        bean.teamStats
                    )
                )
            }
            // 只有一个分组时不显示分组标题
            if (list.isNotEmpty() && list.size == 1) {
                // Index 0 is the single group's header row, because it was added before its
                // content row.
                result.removeAt(0)
            }
            return result
        }
    }

    /**
     * Each source is created on the first read of .value from a ClassProviderFactory and cast to
     * the type used here; if the factory returns another type, that first read throws
     * ClassCastException.
     */
    val standsLazy = lazy { ClassProviderFactory(12).invoke() as SportCircleRepository }
    val squadsLazy = lazy { ClassProviderFactory(13).invoke() as SportsRemoteSource }

    init {
        lazy(ClassProviderFactory(14))
    }

    val matchesLazy = lazy { ClassProviderFactory(15).invoke() as HomeRepository }

    var currentIndex = 0

    var timer: Timer? = null

    var timerTask: TaskDispatcher? = null

    var isPolling = false
    /**
     * Replay is 0, so an event emitted while no collector is subscribed is dropped rather than
     * kept for later collectors.
     */
    val eventFlow = MutableSharedFlow<Any>(0)

    /** 1 once the screen has handled an event of [eventFlow]. */
    var loadState = 0

    val pendingItems = ArrayList<MultipleStandGroupBean>()

    var pageIndex = 1

    var isFirstLoad = true

    /** True when the sport video groups have no further page. */
    val standGroupsLiveData = MutableLiveData<Boolean>()

    val loadStateLiveData = MutableLiveData<HashMap<String, Boolean>>()

    /** The sport video groups shown below the header. */
    val bannerList = mutableListOf<SportGroup>()

    /** The cricket banners shown in the header. */
    val standingList = ArrayList<CricketBannerBean>()

    /** Hot matches, polled while the screen is shown. */
    val hotMatchList = ArrayList<CricketHotMatchBean>()

    /** Rows above the video groups in the list (the header), added to a group's index. */
    var timerTicks = 1
    val errorLiveData = MutableLiveData<Any?>()

    val emptyLiveData = MutableLiveData<List<SportGroup>>()
    val cacheMap = ConcurrentHashMap<String, Int>()

    val toastLiveData = MutableLiveData<GroupItemLoadMore>()

    // 防止重复加载的锁
    val launchGuard = AtomicBoolean(false)
    val refreshLiveData = MutableLiveData<List<CricketHotMatchBean>>()
    val matchList = mutableListOf<CricketHotMatchBean>()
    val squadList = mutableListOf<CricketYearBean>()
    val chatList = mutableListOf<MultipleStandGroupBean>()
    val scoreLiveData = MutableLiveData<List<CricketYearBean>>()
    val videoLiveData = MutableLiveData<List<MultipleStandGroupBean>>()
    val adsLiveData = MutableLiveData<Any>()

    val tournamentLiveData = MutableLiveData<MatchSeriesBean>()
    var rankList = ArrayList<MatchSeriesBean>()

    fun loadStandings() {
        // 防止重复加载
        if (!launchGuard.compareAndSet(false, true)) {
            return
        }

        // Only the third block clears launchGuard, so every call that arrives before that block
        // runs returns without starting another load.
        launch(
            {
                LoadYearsContinuation()
            },
            {
                ToastPostContinuation(this, it)
            },
            {
                launchGuard.set(false)
            },
            false,
            false
        )
    }

    /**
     * Each call builds a fresh resultMap shared by its three blocks. The work fills it through
     * loadGroupsPage. On error, finishGroupsLoadState completes it before the error toast is
     * posted. The third block then publishes it through postLoadStateMap.
     */
    fun loadMatchStats() {
        val resultMap = HashMap<String, Boolean>()
        launch(
            {
                loadGroupsPage(HashMap<String, String>(), resultMap)
            },
            {
                finishGroupsLoadState(resultMap)
                postErrorToast(it)
            },
            {
                postLoadStateMap(resultMap)
            },
            false
        )
    }

    /**
     * 刷新所有数据
     */
    fun refreshAll(
        refreshMatch: Boolean = true,
        refreshAd: Boolean = true,
        refreshSport: Boolean = true,
        refreshHotMatches: Boolean = true,
        refreshStand: Boolean = true,
        refreshTournament: Boolean = true
    ) {
        // Each part runs in its own launch, so a failure in one does not stop the others. The flag
        // is tested inside the block, so a coroutine still starts when a flag is false and simply
        // does nothing.
        launch(
            {
                if (refreshHotMatches) LoadListContinuation()
            },
            {
                ToastPostContinuation(this, it)
            },
            {
            },
            false
        )
        // Either flag triggers the same loadStandings, so refreshAll(refreshStand = false) still
        // reloads standings, because refreshTournament defaults to true.
        if (refreshStand || refreshTournament) loadStandings()
        if (refreshSport) loadMatchStats()

        // Failures of the banner ad load are ignored, since the error and third blocks are empty.
        launch(
            {
                if (refreshAd) LoadBannerAdCoroutine(this).invoke()
            },
            {
            },
            {
            },
            false,
            false
        )
        launch(
            {
                if (refreshMatch) LoadCricketListCoroutine(this).invoke()
            },
            {
                ToastStrCoroutine(this).invoke(it)
            },
            {
            },
            false
        )
    }

    /**
     * 点击了回调
     */
    fun onBannerClicked(cricketBannerBean: BannerBean?, isStand: Boolean) {
        // A null bean or a null id ends the call before anything is logged or reported.
        val id = cricketBannerBean?.id?.toLong() ?: return
        // The chosen value, 2 for isStand and 1 otherwise, goes to reportViewing as its third
        // argument.
        val state = if (isStand) {
            2
        } else {
            1
        }
        StringUtil.logLong(id, "clickBanner====viewModelScope====")
        DataPlatformManager.getInstance().reportViewing(id, null, state)
    }
}
