/*
 * Holds the live TV screen's paging and selection state and starts its loads through
 * BaseViewModel.launch, each bound to the lifecycle owner kept in mViewLifecycleOwner, so that
 * field must be set before any load method runs. loadPage and reload page through channel
 * categories using page, hasMore and categoryId, and the loading flag keeps page loads from
 * overlapping. Each other load method passes launch its own trio of blocks. The screen observes
 * the MutableLiveData fields. Repositories are created lazily through LazyFactory and
 * ProviderFactory.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.ui.history.ProviderFactory
import com.nornelix.daqiandy.ui.livetv.LiveTvRepository
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource
import lazyinit.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class LiveTvViewModel : BaseViewModel() {

    companion object {
        /**
         * Companion-level, so one list is shared by every LiveTvViewModel instance; itemList below
         * is the same object, so a change made through either name shows in both.
         */
        val pendingChannels = arrayListOf<LiveTvCategory>()

        /** The same list, as the repository factory reads it from Java. */
        @JvmField
        val itemList: ArrayList<LiveTvCategory> = pendingChannels
    }

    /**
     * The repository is built on first access of this lazy, not when the view model is
     * constructed.
     */
    val channelsLazy = LazyFactory.create { ProviderFactory(15)() as LiveTvRepository }

    init {
        // Built but not kept
        LazyFactory.create(ProviderFactory(16))
        LazyFactory.create(ProviderFactory(17))
    }

    val matchesLazy = LazyFactory.create { ProviderFactory(18)() as SportCircleRepository }

    val favoritesLazy = LazyFactory.create { ProviderFactory(19)() as SportsRemoteSource }

    val categoryLiveData = MutableLiveData<Any>()
    val channelLiveData = MutableLiveData<Any>()

    val hotMatchLiveData = MutableLiveData<Any>()
    val scheduleLiveData = MutableLiveData<Any>()

    val pageItems = arrayListOf<LiveTvCategory>()
    /**
     * Any load method called before this is assigned throws UninitializedPropertyAccessException,
     * since each one reads it through requireViewLifecycleOwner.
     */
    lateinit var mViewLifecycleOwner: LifecycleOwner
    /**
     * loadPage returns at once while this is true, so a second call during a running load does
     * nothing; it is set before launch is called.
     */
    val loading = AtomicBoolean(false)
    var page = 1
    val pageSize = 99
    var hasMore = true
    /**
     * Starts at 0 and is the id that reload passes to loadPage.
     */
    var categoryId = 0L

    fun requireViewLifecycleOwner(): LifecycleOwner {
        return mViewLifecycleOwner
    }

    fun loadPage(categoryId: Long, context: Context) {
        if (loading.get()) return
        loading.set(true)
        // The map is wrapped in one Ref so the loader, ToastErrorHandler and RefreshDoneHandler
        // blocks all receive the same instance.
        val info = Ref.ObjectRef<MutableMap<String, Boolean>>()
        info.element = HashMap()
        launch(
            requireViewLifecycleOwner(),
            { LiveTvCategoryLoader(categoryId, context, this, info)() },
            { ToastErrorHandler(this, info)(it) },
            { RefreshDoneHandler(this, info)() }
        )
    }

    /**
     * Starts paging over, e.g. after page 3 the next request is page 1 again; page and hasMore are
     * reset even when loadPage then returns early because a load is running.
     */
    fun reload(context: Context) {
        page = 1
        hasMore = true
        loadPage(categoryId, context)
    }

    fun loadParentalChannels(activity: FragmentActivity) {
        launch(
            requireViewLifecycleOwner(),
            { UpdateHistorySuspend(this).run() },
            EmptySuspendAction(),
            { PostTrueSuspend(this).run() }
        )
    }

    fun loadFavoriteChannels() {
        launch(
            requireViewLifecycleOwner(),
            { CricketRemindSuspend(this).run() },
            NoOpSuspend(),
            { PostTrueSuspendAlt(this).run() }
        )
    }

    fun loadHotMatches(activity: FragmentActivity) {
        launch(
            requireViewLifecycleOwner(),
            UpdateHistoryContinuation(this, activity),
            NoOpSuspendLambda(),
            SetTrueSuspendLambda(this)
        )
    }

    fun loadChannelsByCategory(categoryId: Long) {
        launch(
            requireViewLifecycleOwner(),
            LoadChannelListSuspendLambda(categoryId, this),
            NoOpSuspendLambda2(),
            SetTrueSuspendLambda2(this)
        )
    }

    fun loadSchedules() {
        launch(
            requireViewLifecycleOwner(),
            ScheduleReminderSuspendLambda(this),
            sensor2Ready,
            {
                // The third block here only posts true to loadedLiveData.
                loadedLiveData.postValue(true)
            }
        )
    }

    val parentalLiveData = MutableLiveData<Any>()
    val playLiveData = MutableLiveData<Any>()
    /**
     * A value of -1 means no channel is selected or playing yet.
     */
    var selectedIndex = -1
    var playingIndex = -1

    val channelItems = arrayListOf<Channel>()
    val searchLiveData = MutableLiveData<Any>()

    /** Posted true when a load has finished. */
    val loadedLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Any>()

}
