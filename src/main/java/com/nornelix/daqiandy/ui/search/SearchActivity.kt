/*
 * Drives the search screen. initData reads intent extras to pick the hint and restricted mode. It
 * then builds the horizontal history list, the two-column ranking grid and a three-page pager kept
 * in step with a tab indicator, and subscribes to the view model's LiveData streams before it
 * loads history. setPageState switches between history, ranking and result layouts, and ad
 * playback follows whether the ranking group is visible. A static helper decides whether a ranked
 * film shows a membership countdown.
 */
package com.nornelix.daqiandy.ui.search

import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ActionDispatcher2
import app.adapter.LayoutListener
import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import app.binding.ActivitySearchBinding
import app.dispatch2.AppUtils
import app.decoration.EdgeSpacingDecoration
import app.media2.CallbackDelegate
import app.pager.FragmentListAdapter
import app.util3.RecyclerUtils
import app.view.hooks.observeLayoutChanges
import app.view.hooks.safeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.view.FocusChangeListener
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.config.ConfigKeys as ConfigManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment2
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment3
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import com.ethanhua.skeleton.ViewSkeletonScreen
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SearchActivity : BaseMvvmActivity<ActivitySearchBinding, SearchViewModel>(), SearchQueryListener {

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Shows the countdown and starts a timer only when memberLevel is 1, standardExpireTime is
         * non-null and VipFilmHelper.getExpireTime returns more than 0. Every other case hides the
         * view. If id is null inside the qualifying branch, the method returns without changing
         * the view's visibility.
         */
        @JvmStatic
        fun bindCountdownView(
            item: FilmRankBean,
            countdownView: ConstraintLayout,
            expireTimeText: TextView
        ) {
            val memberLevel = item.memberLevel
            if (memberLevel != null && memberLevel == 1 && item.standardExpireTime != null) {
                if (VipFilmHelper.getExpireTime(item.serverTime, item.standardExpireTime!!) > 0L) {
                    val id = item.id
                    if (id != null) {
                        val filmId = id.toLong()
                        countdownView.visibility = View.VISIBLE
                        val memberStatusListener = MemberStatusListener(filmId, expireTimeText, countdownView)
                        val vipFilmHelper = VipFilmHelper.instance
                        VipFilmHelper.getExpireTime(item.serverTime, item.getCurrentStandardExpireTime()!!)
                        // The !! assertions throw if the current expire time, the countdown hour
                        // or serverTime is null. The caller's name "SearchActivity" is passed
                        // along with the listener that updates expireTimeText and countdownView.
                        vipFilmHelper.startTimer(
                            filmId,
                            null,
                            memberStatusListener,
                            "SearchActivity",
                            item.getCurrentStandardExpireTime()!!,
                            item.getCurrentCountdownHour()!!,
                            item.serverTime!!,
                            item.isNewPHone()
                        )
                    }
                    // Returning here skips the GONE assignment below, so a qualifying item keeps
                    // its countdown visible.
                    return
                }
            }
            // Reached when memberLevel is not 1, when the expire time is missing, or when
            // getExpireTime is 0 or negative.
            countdownView.visibility = View.GONE
        }
    }

    /**
     * Both adapters are created in initData, so reading them earlier throws because they are
     * lateinit.
     */
    lateinit var searchHistoryAdapter: MultiItemAdapter
    lateinit var rankAdapter: MultiItemAdapter
    var navigationHelper: ViewSkeletonScreen? = null
    var indicator: MyLinePagerIndicator? = null
    /**
     * Start index for both the indicator and the pager. With 0, the first title is selected and
     * SearchFragment3 is shown.
     */
    var selectedTab: Int = 0
    var showFirstTime = true

    /** True until the AI search button's first tap has been reported. */
    var isFirstAiClick = true
    /**
     * Order matters: position n of these titles labels fragment n in the pager list built below.
     */
    val tabTitles = arrayListOf<String>()

    override val viewModel: SearchViewModel by viewModels()

    override fun initData() {
        AppUtils.loggable = false
        var reType = 0
        var tips: String?
        intent.getStringExtra("tips").let { tips = it }
        intent.getIntExtra("type", 0).let { if (it == 1) reType = 1 }
        // Restricted mode hides every content group (state 4) and replaces any passed tip with the
        // relation-film tip. Focus goes to the search box once the activity is resumed, because
        // the coroutine waits for that state.
        if (reType == 1) {
            setPageState(4)
            viewModel.restricted = true
            tips = getString(R.string.search_relation_film_tip)
            lifecycleScope.launchWhenResumed {
                binding.etSearch.requestFocus()
            }
        }
        // Hot searches are fetched only when there is no hint. In restricted mode tips is always
        // set, so getHotSearch is never called there.
        if (tips.isNullOrEmpty()) {
            binding.etSearch.hint = ""
            viewModel.getHotSearch()
        } else {
            binding.etSearch.hint = tips
        }

        // 搜索历史 Search History
        searchHistoryAdapter = MultiItemAdapter(R.layout.rlv_search_history_item, ArrayList(), 21)
        binding.rlvHistory.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // Spacing is given in dp converted by screen density. At density 2.0 the two values become
        // 32 px and 16 px, and toInt truncates any fraction.
        RecyclerUtils.addDecoration(
            binding.rlvHistory, SpacingItemDecoration(
                (resources.displayMetrics.density * 16).toInt(),
                (resources.displayMetrics.density * 8).toInt()
            )
        )
        binding.rlvHistory.adapter = searchHistoryAdapter
        // 排行 Ranking
        rankAdapter = MultiItemAdapter(R.layout.rlv_search_rank_item, ArrayList(), 18)
        binding.rlvRanking.layoutManager = GridLayoutManager(this, 2)
        // Two spans to match the grid. At density 3.0 the spacing values become 36 px and 45 px.
        val decoration = EdgeSpacingDecoration(
            2,
            (12 * resources.displayMetrics.density).toInt(),
            (15 * resources.displayMetrics.density).toInt(),
            true
        )
        binding.rlvRanking.addItemDecoration(decoration)
        binding.rlvRanking.adapter = rankAdapter

        // 标题栏 Title bar tabs
        tabTitles.add(getString(R.string.search_tab_video))
        tabTitles.add(getString(R.string.search_tab_celelbs))
        tabTitles.add(getString(R.string.apply))

        CommonNavigator(this).apply {
            //影响tab选中后 indicator中心位置
            this.scrollPivotX = 0.65f
            this.adapter = TabIndicatorAdapter(this@SearchActivity, tabTitles)
            this.isAdjustMode = true
        }.also {
            binding.miSearchTitleTabs.navigator = it
        }
        // Marks the initial tab on the indicator before the pager is moved to the same index, so
        // both start in agreement.
        binding.miSearchTitleTabs.onPageSelected(selectedTab)
        indicator?.run {
            animateTo(selectedTab, selectedTab, 0L)
        }
        val fragments = arrayListOf<Fragment>()
        fragments.add(SearchFragment3())
        fragments.add(SearchFragment2())
        fragments.add(SearchFragment())
        binding.vp.adapter = FragmentListAdapter(fragments, this@SearchActivity)
        // The pager does not save or restore its own state, so after recreation it starts again
        // from selectedTab.
        binding.vp.isSaveEnabled = false
        binding.vp.setCurrentItem(selectedTab, false)
        // With three pages, a limit of 3 keeps all fragments attached instead of recreating them
        // on swipes.
        binding.vp.offscreenPageLimit = 3
        // Pager page changes are forwarded to the title indicator, keeping the highlighted tab in
        // step with swipes.
        binding.vp.registerOnPageChangeCallback(
            MagicIndicatorPageListener(
                binding.miSearchTitleTabs,
                this@SearchActivity,
                5
            )
        )
        // Posted before the observers exist. LiveData hands its latest value to a newly active
        // observer, so the toast observer below still receives false.
        viewModel.toastLiveData.postValue(false)
        // The requests start before observation begins. Results that arrive early are kept as the
        // LiveData's latest value and delivered once the observers attach.
        viewModel.getSearchSuggestList()
        viewModel.getSearchList()
        // Every stream uses the same wrapper and observer classes, told apart only by the integer
        // passed to SearchResultObserver.
        viewModel.rankListLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 0), 27))
        viewModel.rankItemsLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 7), 27))
        viewModel.statusLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 8), 27))
        viewModel.historyLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 9), 27))
        viewModel.toastLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 10), 27))
        viewModel.detailLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 11), 27))
        viewModel.refreshLiveData.observe(this, FunctionObserverAdapter(SearchResultObserver(this, 12), 27))
        // 搜索广告 Search ads
        observeLayoutChanges(binding.adsView, emptyList(), true) { view, visible -> ActionDispatcher2(this, 9)(view, visible) }
        // 其他点击事件
        safeClick(SearchResultObserver(this, 13), binding.tvCancel)
        // The main search box and the AI box below share listener classes and differ by the
        // integer argument: 1 here, 0 for the AI box.
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this, 1))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        binding.etSearch.setOnFocusChangeListener(FocusChangeListener(this, 2))
        safeClick(SearchResultObserver(this, 2), binding.ctTop1)
        safeClick(SearchResultObserver(this, 3), binding.ctTop2)
        safeClick(SearchResultObserver(this, 4), binding.ctTop3)
        safeClick(SearchResultObserver(this, 5), binding.tvMoreRankings)
        searchHistoryAdapter.setOnItemClickListener(SearchItemClickListener(this, 0))
        safeClick(SearchResultObserver(this, 6), binding.imgClear)
        rankAdapter.setOnItemClickListener(SearchItemClickListener(this, 1))
        binding.tvScore3.setOnTouchListener(MultiModeTouchListener(this, 1))
        //init binding search ai
        binding.edAi.addTextChangedListener(SearchTextWatcher(this, 0))
        binding.edAi.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        safeClick(SearchResultObserver(this, 1), binding.imgAiClose)

        // History loading runs last, after every view, adapter and listener has been set up.
        viewModel.loadHistory(this@SearchActivity)
        checkAi()
    }

    /**
     * If AI search is disabled in config, the AI frame is hidden and nothing else is set up.
     * Otherwise the event is logged and keyboard tracking and line limits are applied.
     */
    private fun checkAi() {
        if (ConfigManager.isAiSearchEnabled()) {
            EventTracker.logSearchAiEvent(3, 6, null, null)
            initAutoHeightKeyboard()
            setLimit()
        } else {
            binding.flSearchAi.visibility = View.GONE
        }
    }


    //初始化自动适配键盘
    private fun initAutoHeightKeyboard() {
        // The listener sits on the decor view, so it runs on every global layout pass of the
        // window, including the one after the soft keyboard opens or closes.
        val heightCallback = CallbackDelegate(this, 15)
        val activityRoot = window.decorView
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(activityRoot, heightCallback, 1)
        )
    }

    /**
     * Lets the AI input grow to 15 lines and wrap text instead of scrolling sideways.
     */
    private fun setLimit() {
        binding.edAi.maxLines = 15
        binding.edAi.setHorizontallyScrolling(false)
    }

    /**
     * The report fields go straight to the view model without any checks here.
     */
    override fun onSubmit(movie: String, country: String, language: String) {
        viewModel.submitReport(movie, country, language)
    }

    override fun onPause() {
        super.onPause()
        binding.adsView.pausePlayback()
    }

    /**
     * Playback resumes only when the ranking group is visible, the same rule setPageState applies
     * at its end.
     */
    override fun onResume() {
        super.onResume()
        if (binding.groupRank.visibility == View.VISIBLE) {
            binding.adsView.resumePlayback()
        }
    }

    /**
     * pageIndex n makes the first n top slots visible. For example, pageIndex 2 shows ctTop1 and
     * ctTop2 and hides ctTop3 with INVISIBLE, which keeps its layout space. Any value outside 0 to
     * 3 leaves all three unchanged.
     */
    fun updateRelationViews() {
        when (viewModel.pageIndex) {
            0 -> {
                binding.ctTop1.visibility = View.INVISIBLE
                binding.ctTop2.visibility = View.INVISIBLE
                binding.ctTop3.visibility = View.INVISIBLE
            }

            1 -> {
                binding.ctTop1.visibility = View.VISIBLE
                binding.ctTop2.visibility = View.INVISIBLE
                binding.ctTop3.visibility = View.INVISIBLE
            }

            2 -> {
                binding.ctTop1.visibility = View.VISIBLE
                binding.ctTop2.visibility = View.VISIBLE
                binding.ctTop3.visibility = View.INVISIBLE
            }

            3 -> {
                binding.ctTop1.visibility = View.VISIBLE
                binding.ctTop2.visibility = View.VISIBLE
                binding.ctTop3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * States 0 and 1 show the ranking group, with 1 adding history. States 2 and 3 set identical
     * visibility, showing results and tabs. State 4 hides every content group. Any other value
     * changes no views but still reaches the ad check below.
     */
    fun setPageState(type: Int) {
        when (type) {
            1 -> {
                binding.apply {
                    groupHistory.visibility = View.VISIBLE
                    groupRank.visibility = View.VISIBLE
                    groupSearchResult.visibility = View.GONE
                    // All three slots are made visible first, then updateRelationViews may hide
                    // some of them by pageIndex. Reversing the order would lose that narrowing.
                    ctTop1.visibility = View.VISIBLE
                    ctTop2.visibility = View.VISIBLE
                    ctTop3.visibility = View.VISIBLE
                    groupTab.visibility = View.GONE
                    updateRelationViews()
                }
            }

            2 -> {
                binding.apply {
                    groupHistory.visibility = View.GONE
                    groupRank.visibility = View.GONE
                    groupSearchResult.visibility = View.VISIBLE
                    // GONE rather than INVISIBLE, so the top slots take no space while results are
                    // shown.
                    ctTop1.visibility = View.GONE
                    ctTop2.visibility = View.GONE
                    ctTop3.visibility = View.GONE
                    groupTab.visibility = View.VISIBLE
                }
            }

            0 -> {
                binding.apply {
                    groupHistory.visibility = View.GONE
                    groupRank.visibility = View.VISIBLE
                    groupSearchResult.visibility = View.GONE
                    ctTop1.visibility = View.VISIBLE
                    ctTop2.visibility = View.VISIBLE
                    ctTop3.visibility = View.VISIBLE
                    groupTab.visibility = View.GONE
                    updateRelationViews()
                }
            }

            3 -> {
                binding.apply {
                    groupHistory.visibility = View.GONE
                    groupRank.visibility = View.GONE
                    groupSearchResult.visibility = View.VISIBLE
                    ctTop1.visibility = View.GONE
                    ctTop2.visibility = View.GONE
                    ctTop3.visibility = View.GONE
                    groupTab.visibility = View.VISIBLE
                }
            }

            // groupTab is left as it was, so it keeps whatever visibility an earlier state gave
            // it.
            4 -> {
                binding.apply {
                    groupHistory.visibility = View.GONE
                    groupRank.visibility = View.GONE
                    groupSearchResult.visibility = View.GONE
                    ctTop1.visibility = View.GONE
                    ctTop2.visibility = View.GONE
                    ctTop3.visibility = View.GONE
                }
            }
        }
        // Ad playback follows groupRank after every state change, so the ad plays only while the
        // ranking group is visible.
        if (binding.groupRank.visibility == View.VISIBLE) {
            binding.adsView.resumePlayback()
        } else {
            binding.adsView.pausePlayback()
        }
    }

    /** A tab title was tapped. */
    fun switchTab(index: Int) {
        IndexedCallbackLambda(index, this, 6).invoke(null)
    }
}
