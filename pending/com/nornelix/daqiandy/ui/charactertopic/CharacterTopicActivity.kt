package com.nornelix.daqiandy.ui.charactertopic

import app.adapter.MultiItemAdapter
import tracking.AnalyticsProvider
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.log.LogEventManager
import com.hugewaves.vidiwave.R
import app.support2.LiveEventBus2
import app.binding.CharacterTopicBinding
import app.view.hooks.installSafeClick as clicks
import app.view.hooks.observeLayoutChanges
import app.common.setThrottledLongClick as setOnItemClick
import app.dispatch.AppHelpers

class CharacterTopicActivity : BaseMvvmActivity<CharacterTopicBinding, CharacterTopicViewModel>() {

    override val viewModel: CharacterTopicViewModel by viewModels()

    lateinit var characterTopicAdapter: MultiItemAdapter
    var cardHeight = 0

    override fun initData() {
        intent.getStringExtra("notification_id")?.let {
            val map = com.mbridge.msdk.advanced.signal.c_2.j("notification_id", it).a
            // The same event map goes to both analytics sinks under notification_bar_click.
            AnalyticsProvider.getInstance().logEvent("notification_bar_click", map)
            AppHelpers.logEvent(
                map,
                LogEventManager.instance,
                "notification_bar_click"
            )
        }
        // A missing id becomes 0. redirectType replaces the view model's collectionTag only when
        // the extra is present.
        val workerId = intent.getLongExtra("id", 0L)
        val collectionTag = intent.getStringExtra("redirectType")
        viewModel.workerId = workerId
        if (collectionTag != null) {
            viewModel.collectionTag = collectionTag
        }
        binding.apply {
            // The title starts fully transparent and is faded in by the scroll listener below.
            titleBinding.titleView.alpha = 0f
            viewModel.launch({ viewModel.fetchCharacterInfo() }, {}, {}, false)
            viewModel.loadWorks()
            // Collection state is fetched only for a signed-in user. The login_success observer
            // checks it again after sign-in.
            if (viewModel.isLogin()) {
                viewModel.launch({ viewModel.fetchCollectionState() }, {}, {})
            }
            viewModel.launch({ viewModel.fetchAd() }, {}, {}, false, false)
            clicks({
                finish()
            }, this.titleBinding.leftLayout)
            clicks({
                if (viewModel.isLogin()) {
                    viewModel.collect()
                }
            }, this.titleBinding.rightLayout)
            clicks({
                CharacterShareActivity.start(
                    this@CharacterTopicActivity,
                    viewModel.imageUrl,
                    viewModel.workerName
                )
            }, this.titleBinding.centerLayout)
            subjectDesText.setExpandOrContractClickListener({ }, false)
            // The state type depends on whether a refresh is running, so a load-more fired during
            // a refresh is requested as a refresh.
            contentView.setOnLoadMoreListener {
                val type = if (it.isRefreshing) {
                    CharacterTopicViewModel.STATE_REFRESH
                } else {
                    CharacterTopicViewModel.STATE_MORE
                }
                viewModel.requestFastCollection(type)
            }
            contentView.setOnRefreshListener {
                // Likewise, a refresh fired while a load-more is running is requested as a
                // load-more.
                val type = if (it.isLoading) {
                    CharacterTopicViewModel.STATE_MORE
                } else {
                    CharacterTopicViewModel.STATE_REFRESH
                }
                viewModel.requestFastCollection(type)
            }
            // Fades the title bar in while the header scrolls away
            nestedScrollView.setOnScrollListener { scrollY ->
                titleBinding.titleView.alpha = (scrollY.toFloat() / cardHeight).coerceIn(0f, 1f)
            }
            // This is 90dp in pixels. At density 3.0 it is 270, so the title is half visible at
            // scrollY 135 and fully visible from 270 on. It is read only when a scroll event
            // arrives.
            cardHeight = (resources.displayMetrics.density * 90).toInt()
            characterTopicAdapter = MultiItemAdapter(R.layout.rlv_character_topic_item, mutableListOf(), 7)
            filmList.adapter = characterTopicAdapter

            val layoutManager = LinearLayoutManager(this@CharacterTopicActivity)
            filmList.layoutManager = layoutManager
            characterTopicAdapter.setOnItemClick { _, _, _ -> }
        }
        viewModel.pendingLiveData.observe(this@CharacterTopicActivity) {}
        viewModel.worksLiveData.observe(this@CharacterTopicActivity) {
            binding.subjectDesText.text = viewModel.workerDesc
            binding.titleBinding.rightLayout.isSelected = it.isCollect
            binding.adsView.isVisible = it.isShowAds
            binding.contentView.isVisible = it.list.isNotEmpty()
        }
        viewModel.collectionStateLiveData.observe(this@CharacterTopicActivity) {
            binding.titleBinding.rightLayout.isSelected = it
        }
        viewModel.resultLiveData.observe(this@CharacterTopicActivity) {
            val query = it.query
            if (query.isNotEmpty()) {
                characterTopicAdapter.addData(query)
            }
        }
        LiveEventBus2.instance.get("login_success")
            .observe(this@CharacterTopicActivity) {
                viewModel.checkCollectionState()
            }
        viewModel.stateLiveData.observe(this@CharacterTopicActivity) {
            // Each key that is present finishes only its own indicator, passing the success flag
            // through.
            it["STATE_REFRESH"]?.let { success -> binding.contentView.finishRefresh(success) }
            it["STATE_MORE"]?.let { success -> binding.contentView.finishLoadMore(success) }
        }
        viewModel.loadDataLiveData.observe(this@CharacterTopicActivity) {
            if (viewModel.hasMore) {
                binding.contentView.setEnableLoadMore(true)
            } else {
                binding.contentView.setEnableLoadMore(false)
            }
        }
        binding.contentView.setEnableOverScrollDrag(false)
        viewModel.totalLiveData.observe(this@CharacterTopicActivity) {

        }
        binding.contentView.setEnableNestedScroll(true)
        viewModel.hasMoreLiveData.observe(this@CharacterTopicActivity) {
            // Load-more and the no-more-data footer stay untouched while the view model reports
            // isInitial.
            if (!viewModel.isInitial) {
                binding.contentView.setEnableLoadMore(it)
                binding.contentView.setNoMoreData(!it)
            }
        }
        viewModel.toastLiveData.observe(this@CharacterTopicActivity) {

        }
        observeLayoutChanges(binding.adsView, emptyList(), true) { _, _ -> }
    }

    override fun onDestroy() {
        binding.adsView.forceDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // peekDecorView gives null before the window's decor exists. Otherwise the soft keyboard
        // is hidden on every resume.
        val rootView = window.peekDecorView()
        if (rootView != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(rootView.windowToken, 0)
        }
    }


}
