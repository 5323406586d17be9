package com.nornelix.daqiandy.ui.sportcircket

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.MultipleStandGroupBean
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class CricketCircleViewModel : BaseViewModel() {

    companion object {

        /**
         * For each group, adds a title row (type 0, no stats) and then a stats row (type 1,
         * teamStats). A null name becomes "". Groups A and B give [title A, stats A, title B,
         * stats B]. An empty list gives an empty result.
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
                // Index 0 is always the title row of the only group, so just its stats row
                // remains.
                result.removeAt(0)
            }
            return result
        }
    }

    val standsLazy = lazy(ClassProviderFactory(12))
    val squadsLazy = lazy(ClassProviderFactory(13))

    init {
        lazy(ClassProviderFactory(14))
    }

    val matchesLazy = lazy(ClassProviderFactory(15))

    var currentIndex = 0

    var timer: Timer? = null

    var loginEmailHelper: TaskDispatcher? = null

    var isPolling = false
    /**
     * Replay is 0, so an event emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Any>(0)

    val pendingItems = ArrayList<MultipleStandGroupBean>()

    var pageIndex = 1

    var isFirstLoad = true

    val standGroupsLiveData = MutableLiveData<List<MultipleStandGroupBean>>()

    val loadingLiveData = MutableLiveData<Any>()

    val bannerList = mutableListOf<BannerBean>()
    val errorLiveData = MutableLiveData<Any?>()

    val emptyLiveData = MutableLiveData<Boolean>()
    /**
     * Can be used from several threads without outside locking, but rejects null keys and values.
     */
    val cacheMap = ConcurrentHashMap<Int, String>()

    val toastLiveData = MutableLiveData<Any>()

    // 防止重复加载的锁
    val launchGuard = AtomicBoolean(false)
    val refreshLiveData = MutableLiveData<Any?>()
    val matchList = mutableListOf<CricketHotMatchBean>()
    val squadList = mutableListOf<CricketHotMatchBean>()
    val chatList = mutableListOf<CricketHotMatchBean>()
    val scoreLiveData = MutableLiveData<Any>()
    val videoLiveData = MutableLiveData<Any>()
    val adsLiveData = MutableLiveData<Any>()

    val tournamentLiveData = MutableLiveData<Any?>()
    var rankList = ArrayList<Any>()

    fun loadStandings() {
        // 防止重复加载
        if (!launchGuard.compareAndSet(false, true)) {
            // A second caller returns here while a load holds the guard. The call is dropped, not
            // queued.
            return
        }

        launch(
            {
            },
            {
            },
            {
                // Releases the guard. Without this reset, every later loadStandings call would
                // return at the compareAndSet.
                launchGuard.set(false)
            },
            false,
            false
        )
    }

    fun loadMatchStats() {
        val resultMap = HashMap<String, Any>()
        launch(
            {
            },
            {
            },
            {
            },
            false
        )
    }

    /**
     * 刷新所有数据
     */
    fun refreshAll() {
        launch(
            {
            },
            {
            },
            {
            }
        )
        // Does nothing if an earlier standings load still holds launchGuard.
        loadStandings()
        loadMatchStats()

        launch(
            {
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
            },
            {
            },
            {
            }
        )
    }

    /**
     * 点击了回调
     */
    fun onBannerClicked(cricketBannerBean: BannerBean?, isStand: Boolean) {
        // A null banner or a null id returns before anything is logged or reported.
        val id = cricketBannerBean?.id?.toLong() ?: return
        // The reporter gets 2 for the stand screen and 1 otherwise.
        val state = if (isStand) {
            2
        } else {
            1
        }
        StringUtil.logLong(id, "clickBanner====viewModelScope====")
        DataPlatformManager.reporter.getInstance().reportViewing(id, null, state)
    }
}
