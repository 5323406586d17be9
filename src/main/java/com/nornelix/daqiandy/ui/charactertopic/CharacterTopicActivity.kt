/*
 * Shows a character topic page with worker info, a list of works, a collect toggle, sharing and a
 * banner ad. initData copies the worker id and redirect type from the intent into
 * CharacterTopicViewModel, starts the loads, then wires clicks, paging on refreshLayout, and
 * LiveData observers that hand results to CharacterTopicCallback instances picked by a number.
 * Collection state is loaded at start only for a logged-in user and is reloaded on a login_success
 * event. The ad view is released in onDestroy.
 */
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
import com.nornelix.daqiandy.ui.setting.FunctionObserver

class CharacterTopicActivity : BaseMvvmActivity<CharacterTopicBinding, CharacterTopicViewModel>() {

    override val viewModel: CharacterTopicViewModel by viewModels()

    lateinit var characterTopicAdapter: MultiItemAdapter
    var cardHeight = 0

    override fun initData() {
        // When the screen is opened from a notification, its id is logged as a
        // notification_bar_click event through both AnalyticsProvider and LogEventManager.
        intent.getStringExtra("notification_id")?.let {
            val map = com.mbridge.msdk.advanced.signal.ParamHelpers.paramOf("notification_id", it).bundle
            AnalyticsProvider.getInstance().logEvent("notification_bar_click", map)
            AppHelpers.logEvent(
                map,
                LogEventManager.instance,
                "notification_bar_click"
            )
        }
        // A missing id becomes 0, and redirectType overrides collectionTag only when present, so
        // otherwise the view model keeps its own value.
        val workerId = intent.getLongExtra("id", 0L)
        val collectionTag = intent.getStringExtra("redirectType")
        viewModel.workerId = workerId
        if (collectionTag != null) {
            viewModel.collectionTag = collectionTag
        }
        binding.apply {
            // The title starts fully transparent and is faded in by the scroll listener below.
            titleBinding.titleText.alpha = 0f
            // Worker info, works and the banner ad are loaded independently; collection state is
            // loaded only when the user is logged in.
            viewModel.launch({ viewModel.loadWorkerInfo() }, {}, {}, false)
            viewModel.loadWorks()
            if (viewModel.isLogin()) {
                viewModel.launch({ LoadCollectionStateTask(viewModel).invoke() }, {}, {})
            }
            viewModel.launch({ LoadBannerAdTask(viewModel).invoke() }, {}, {}, false, false)
            clicks({
                finish()
            }, this.titleBinding.backLayout)
            clicks({
                viewModel.getCharactersCollection(this@CharacterTopicActivity)
            }, this.titleBinding.collectLayout)
            clicks({
                CharacterTopicCallback(this@CharacterTopicActivity, 5).invoke(null)
            }, this.titleBinding.shareLayout)
            subjectDesText.setExpandOrContractClickListener({ }, false)
            // The two listeners pick the request type from the other gesture's state: a load-more
            // that starts while refreshing is sent as a refresh, and a refresh that starts while
            // loading is sent as a load-more.
            refreshLayout.setOnLoadMoreListener {
                val type = if (it.isRefreshing) {
                    CharacterTopicViewModel.STATE_REFRESH
                } else {
                    CharacterTopicViewModel.STATE_MORE
                }
                viewModel.requestFastCollection(type)
            }
            refreshLayout.setOnRefreshListener {
                val type = if (it.isLoading) {
                    CharacterTopicViewModel.STATE_MORE
                } else {
                    CharacterTopicViewModel.STATE_REFRESH
                }
                viewModel.requestFastCollection(type)
            }
            // Fades the title bar in while the header scrolls away
            nestedScrollView.setOnScrollListener { scrollY, _ ->
                titleBinding.titleText.alpha = (scrollY.toFloat() / cardHeight).coerceIn(0f, 1f)
            }
            // cardHeight is 90dp in pixels, for example 270 at density 3.0, so the title reaches
            // alpha 0.5 at 135px of scroll and is fully opaque from 270px on.
            cardHeight = (resources.displayMetrics.density * 90).toInt()
            characterTopicAdapter = MultiItemAdapter(R.layout.rlv_character_topic_item, mutableListOf(), 7)
            filmList.adapter = characterTopicAdapter

            val layoutManager = LinearLayoutManager(this@CharacterTopicActivity)
            filmList.layoutManager = layoutManager
            characterTopicAdapter.setOnItemClick(CharacterTopicListener(this@CharacterTopicActivity))
        }
        viewModel.pendingLiveData.observe(this@CharacterTopicActivity, FunctionObserver(CharacterTopicCallback(this@CharacterTopicActivity, 6), 0))
        viewModel.worksLiveData.observe(this@CharacterTopicActivity) {
            characterTopicAdapter.setList(it)
            // Besides filling the list, each works update refreshes the collect button, shows
            // adsView only if toastLiveData already holds a value, and hides refreshLayout when
            // the list is empty.
            binding.titleBinding.collectLayout.isSelected = viewModel.collectionState == 1
            binding.adsView.isVisible = viewModel.toastLiveData.value != null
            binding.refreshLayout.isVisible = it.isNotEmpty()
        }
        viewModel.collectionStateLiveData.observe(this@CharacterTopicActivity) {
            // A collection state of 1 selects the collect button; any other value clears it.
            binding.titleBinding.collectLayout.isSelected = it == 1
        }
        viewModel.resultLiveData.observe(this@CharacterTopicActivity, FunctionObserver(CharacterTopicCallback(this@CharacterTopicActivity, 9), 0))
        // Logging in while on this screen loads collection state, which is skipped at start for a
        // logged-out user.
        LiveEventBus2.instance.get("login_success")
            .observe(this@CharacterTopicActivity) {
                viewModel.launch({ LoadCollectionStateTask(viewModel).invoke() }, {}, {})
            }
        viewModel.stateLiveData.observe(this@CharacterTopicActivity) {
            // Each key that is present finishes the matching gesture with its success flag; an
            // absent key leaves that gesture running.
            it["STATE_REFRESH"]?.let { success -> binding.refreshLayout.finishRefresh(success) }
            it["STATE_MORE"]?.let { success -> binding.refreshLayout.finishLoadMore(success) }
        }
        viewModel.loadDataLiveData.observe(this@CharacterTopicActivity, FunctionObserver(CharacterTopicCallback(this@CharacterTopicActivity, 12), 0))
        binding.refreshLayout.setEnableOverScrollDrag(false)
        viewModel.totalLiveData.observe(this@CharacterTopicActivity, FunctionObserver(CharacterTopicCallback(this@CharacterTopicActivity, 0), 0))
        binding.refreshLayout.setEnableNestedScroll(true)
        viewModel.hasMoreLiveData.observe(this@CharacterTopicActivity, FunctionObserver(CharacterTopicCallback(this@CharacterTopicActivity, 1), 0))
        viewModel.toastLiveData.observe(this@CharacterTopicActivity, FunctionObserver(CharacterTopicCallback(this@CharacterTopicActivity, 2), 0))
        observeLayoutChanges(binding.adsView, emptyList(), true) { _, _ -> }
    }

    override fun onDestroy() {
        // The ad view is released before the base class tears down the activity.
        binding.adsView.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // peekDecorView returns null while the window has no decor view, so the keyboard is hidden
        // only once one exists.
        val rootView = window.peekDecorView()
        if (rootView != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(rootView.windowToken, 0)
        }
    }


}
