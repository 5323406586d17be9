/*
 * Lists sport content for one match type. initData reads the type from the arguments, sets up the
 * list adapter and the refresh layout, registers observers, then starts the first load. Each
 * LiveData observer is a SportsLiveObserver whose id picks its action. The view model comes from a
 * lazy chain whose owner is this fragment, and it is built only when viewModel is first read.
 */
package com.nornelix.daqiandy.ui.sporttype

import navigation.NavHelper
import com.nornelix.daqiandy.bean.SportVideo
import app.adapter.BannerAdapter
import app.adapter.MultiItemAdapter
import app.adapter.VideoMultiAdapter
import app.media2.CallbackDelegate
import app.logging.DispatchAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.support2.LiveEventBus2 as MessageBus
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import app.binding.FragmentSportTypeBinding
import com.nornelix.daqiandy.ui.livetv.CreationExtrasProducer
import com.nornelix.daqiandy.ui.livetv.ViewModelStoreProducer
import app.binding.SportsHeadBinding
import app.ui.controller.ActionHandler
import kotlinx.coroutines.launch

class SportTypeFragment :
    BaseMvvmFragment<FragmentSportTypeBinding, SportTypeViewModel>() {
    /**
     * Assigned in initData before any observer that uses it is registered; if initData returns
     * early it stays unset.
     */
    lateinit var sportsAdapter: VideoMultiAdapter

    var topBinding: SportsHeadBinding? = null
    var liveAdapter: MultiItemAdapter? = null
    var headerAdapter: BannerAdapter? = null

    val viewModelLazy: Lazy<SportTypeViewModel>

    /**
     * NONE skips locking, so the owner must be read on one thread; it resolves to this fragment,
     * and the store, extras and factory producers all read that same lazy.
     */
    init {
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(FragmentOwnerProducer(this)))
        viewModelLazy = createViewModelLazy(
            SportTypeViewModel::class,
            ViewModelStoreProducer(owner),
            CreationExtrasProducer(owner),
            ViewModelFactoryProducer(this, owner)
        )
    }

    /** A banner was tapped: its sport video opens. */
    fun onBannerItemClick(position: Int) {
        // getOrNull yields null for a position outside sportVideos, and that null is passed on to
        // NavHelper instead of throwing.
        NavHelper.openSportVideo(requireContext(), viewModel.sportVideos.getOrNull(position) as SportVideo?)
    }

    override fun initData() {
        // Only a missing arguments bundle gives -1 here; a bundle without "id" gives 0 from
        // getInt, which passes the check.
        val type = arguments?.getInt("id") ?: -1
        if (type == -1) return

        viewModel.matchType = type
        sportsAdapter = VideoMultiAdapter(ArrayList())
        binding.rlvSport.adapter = sportsAdapter
        binding.rlvSport.layoutManager = LinearLayoutManager(requireContext())
        sportsAdapter.adsViews = LinkedHashMap<Any?, Any?>()
        sportsAdapter.recommendHost = ActionHandler(this, 22)
        sportsAdapter.indexCallback = CallbackDelegate(this)
        sportsAdapter.listCallback = DispatchAdapter(this, 0)
        // The observer ids here line up with the branches of SportsLiveObserver; id 0 ends the
        // refresh or load-more animation.
        viewModel.refreshState.observe(this, FunctionObserver(SportsLiveObserver(this, 0), 14))

        binding.refreshLayout.setOnRefreshListener(SportsItemListener(this))
        binding.refreshLayout.setOnLoadMoreListener(SportsItemListener(this))
        binding.refreshLayout.setEnableAutoLoadMore(true)

        viewModel.noMoreData.observe(this, FunctionObserver(SportsLiveObserver(this, 1), 14))

        viewModel.newList.observe(this, FunctionObserver(SportsLiveObserver(this, 2), 14))
        viewModel.moreList.observe(this, FunctionObserver(SportsLiveObserver(this, 3), 14))
        // Collection runs in lifecycleScope and is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch {
            viewModel.eventFlow.collect(ShareFlowCollector(7, this@SportTypeFragment))
        }
        // Each login_success event on the message bus makes observer 4 request the schedule again.
        MessageBus.get("login_success").observe(this, FunctionObserver(SportsLiveObserver(this, 4), 14))
        viewModel.subscribePosition.observe(this, FunctionObserver(SportsLiveObserver(this, 5), 14))
        viewModel.groupLoadMore.observe(this, FunctionObserver(SportsLiveObserver(this, 6), 14))
        viewModel.scrollPosition.observe(this, FunctionObserver(SportsLiveObserver(this, 7), 14))
        viewModel.loadData()
    }

    /**
     * The first read builds the view model through the lazy chain set up in init.
     */
    override val viewModel: SportTypeViewModel get() = viewModelLazy.value
}
