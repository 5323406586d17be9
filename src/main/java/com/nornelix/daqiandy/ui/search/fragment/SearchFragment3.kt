/*
 * Runs a search screen that switches among three result panels: a default list, a grid of search
 * results and an AI search panel. initData builds every adapter, layout manager, refresh listener
 * and observer, and it must run before any other method reads the lateinit adapters. Data comes in
 * through the view model's LiveData, a sticky event-bus channel and a collector started while the
 * view is resumed. Each source is handed to a listener object that is tagged with a number. The
 * public helpers then change visibility: showResultState picks the panel, showSearchTip writes the
 * AI tip around queryText, and updateViewState maps viewState onto the nullable empty, loading and
 * toggle views.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.adapter.MultiItemAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.SearchResultAdapter
import app.analytics.SearchEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.BusEventObserver
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.dialog.DialogClickListener
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.search.SearchQueryListener
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.CoreUtils
import app.decoration.GridSpacingDecoration
import app.util3.AppHelper
import app.util3.dp2px
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.core.content.ContextCompat as b_2
import app.store.HttpPrefs
import styling.setStyledFormattedText
import app.support2.DeviceInfo
import app.binding.SearchVideoBinding

/**
 * Implements SearchQueryListener, so a caller can pass a movie, country and language through
 * onSubmit to file a source request.
 */
class SearchFragment3 : BaseMvvmFragment<SearchVideoBinding, SearchViewModel>(), SearchQueryListener {

    /**
     * 全部影片结果列表适配器。
     */
    lateinit var searchAdapter: MultiTypeAdapter

    /**
     * 搜索结果列表适配器。
     */
    lateinit var searchResultAdapter: SearchResultAdapter

    /**
     * 搜索推荐列表适配器。
     */
    lateinit var searchRecommendAdapter: MultiItemAdapter

    /**
     * AI 搜索二级结果适配器。
     */
    lateinit var searchAiResultAdapter: SearchResultAdapter

    /**
     * AI 搜索首屏结果适配器。
     */
    lateinit var searchAiTopResultAdapter: MultiItemAdapter

    /**
     * 当前搜索页面状态。
     */
    var viewState = 0

    /**
     * 搜索页加载占位容器。
     */
    var loadingFrame: FrameLayout? = null

    /**
     * 搜索页实际内容容器。
     */
    var contentFrame: FrameLayout? = null

    /**
     * 搜索页空状态图。
     */
    var emptyImage: ImageView? = null

    /**
     * 搜索页加载动画。
     */
    var loadingAnimation: LottieAnimationView? = null

    /**
     * 搜索页切换按钮图标。
     */
    var toggleIcon: ImageView? = null

    /**
     * 搜索关键词变化流。
     */
    val searchQueryFlow = MutableStateFlow(SearchEvent(-1, ""))

    /**
     * 搜索相关协程任务。
     */
    var countSubmit: Job? = null

    /**
     * 输入内容。
     */
    var queryText: String = ""

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes and
     * every observer registered in initData shares it.
     */
    private val mViewModel: SearchViewModel by viewModels()

    /**
     * Gives the base class the same instance the fragment uses directly, so both sides work on one
     * set of LiveData.
     */
    override val viewModel: SearchViewModel
        get() = mViewModel

    /**
     * Uses viewLifecycleOwner and binding, so it can only run once the fragment's view exists.
     * Until it finishes, the lateinit adapters are unset and any helper that reads them throws.
     */
    override fun initData() {
        //搜索展示全部影片
        searchAdapter = MultiTypeAdapter(arrayListOf())
        val layoutManager = LinearLayoutManager(context)
        binding.rlvSearch.layoutManager = layoutManager
        binding.rlvSearch.adapter = searchAdapter
        // The view is inflated with a null parent and is then attached to searchAdapter as its
        // empty view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search_empty, null, false)
        // The empty image is hidden in this empty view; only the text and the apply action are shown.
        view.findViewById<ImageView>(R.id.img_empty).isVisible = false
        val findViewById = view.findViewById<TextView>(R.id.search_content) as TextView
        val applyText = getString(R.string.apply)
        // b_2 is ContextCompat, so each colour is resolved against the activity's theme.
        // requireActivity throws if the fragment is not attached at this point.
        CommonUtils.colorSubstring(
            b_2.getColor(requireActivity(), R.color.color_727379),
            b_2.getColor(
                requireActivity(),
                R.color.language_tab_txt
            ),
            findViewById,
            applyText
        )
        view.findViewById<TextView>(R.id.search_movie)
            .setOnClickListener(DialogClickListener(this, 5))
        searchAdapter.setEmptyView(view)

        // 搜索展示搜索结果
        searchResultAdapter = SearchResultAdapter(arrayListOf())
        // Tablets get four columns and other devices get three. The spacing decoration is built
        // with the same span count so it matches the grid, and the 14f and 10f values are the same
        // in both cases.
        val isTablet = DeviceInfo.isTablet(context)
        val gridLayoutManager = if (isTablet) {
            GridLayoutManager(context, 4)
        } else {
            GridLayoutManager(context, 3)
        }
        binding.rlvSearchResult.layoutManager = gridLayoutManager
        val decoration = if (isTablet) {
            GridSpacingDecoration(4, dp2px(context, 14f), dp2px(context, 10f))
        } else {
            GridSpacingDecoration(3, dp2px(context, 14f), dp2px(context, 10f))
        }
        // addItemDecoration appends rather than replaces, so each call adds another spacing
        // decoration to this RecyclerView.
        binding.rlvSearchResult.addItemDecoration(decoration)
        binding.rlvSearchResult.adapter = searchResultAdapter

        // These observers are bound to the fragment's view lifecycle; LiveData delivers the latest
        // stored value as soon as the owner becomes active.
        mViewModel.hotWordsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 7), 29)
        )
        mViewModel.suggestionsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 8), 29)
        )

        // Pull-to-refresh and load-more on the main layout go to the same listener class, told
        // apart only by the tags 4 and 5.
        binding.refreshLayout.setOnRefreshListener(SearchItemClickListener(this, 4))
        binding.refreshLayout.setOnLoadMoreListener(SearchItemClickListener(this, 5))
        searchRecommendAdapter = MultiItemAdapter(R.layout.rlv_search_item, mutableListOf(), 22)
        val rlvSearchFilmLayoutManager = LinearLayoutManager(context)
        binding.rlvSearchRecommend.layoutManager = rlvSearchFilmLayoutManager
        binding.rlvSearchRecommend.adapter = searchRecommendAdapter
        // activity?.let skips loading the image when the fragment has no activity, instead of
        // throwing.
        activity?.let {
            AppHelper.loadResourceImage(binding.imgAiLoading, it, R.drawable.ic_search_load)
        }
        searchAiResultAdapter = SearchResultAdapter(arrayListOf())
        // The AI result grid follows the same rule as the result grid: four columns on tablets,
        // otherwise three, with a matching decoration.
        val isTabletA = DeviceInfo.isTablet(context)
        val gridLayoutManagerA = if (isTabletA) {
            GridLayoutManager(context, 4)
        } else {
            GridLayoutManager(context, 3)
        }
        binding.rlvSearchAi.layoutManager = gridLayoutManagerA
        val decorationA = if (isTabletA) {
            GridSpacingDecoration(4, dp2px(context, 14f), dp2px(context, 10f))
        } else {
            GridSpacingDecoration(3, dp2px(context, 14f), dp2px(context, 10f))
        }
        binding.rlvSearchAi.addItemDecoration(decorationA)
        binding.rlvSearchAi.adapter = searchAiResultAdapter

        // The secondary layout supports only pull-to-refresh, because load-more is switched off
        // before its refresh listener is set.
        binding.refreshLayoutSecondary.setEnableLoadMore(false)
        binding.refreshLayoutSecondary.setOnRefreshListener(SearchItemClickListener(this, 6))

        searchAiResultAdapter.setOnItemClickListener(SearchItemClickListener(this, 7))

        // When the AI flag is off, the top AI area is hidden and searchAiTopResultAdapter is never
        // created. In that case any later read of it fails with an uninitialised-property error.
        if (!ConfigKeys.isAiSearchEnabled()) {
            setAiEntryVisible(false)
        } else {
            activity?.let {
                AppHelper.loadResourceImage(binding.imgAiLoadingTop, it, R.drawable.ic_search_load)
            }

            searchAiTopResultAdapter =
                MultiItemAdapter(R.layout.rlv_search_ai_result_item, mutableListOf(), 19)
            binding.rlvAiTop.adapter = searchAiTopResultAdapter
            binding.rlvAiTop.layoutManager = LinearLayoutManager(context)

            searchAiTopResultAdapter.setOnItemClickListener(SearchItemClickListener(this, 0))
        }

        //搜索默认展示的列表Item所绑定事件的接收处理
        searchAdapter.setOnItemClickListener(SearchItemClickListener(this, 1))
        //搜索搜索列表Item所绑定事件的接收处理
        searchResultAdapter.setOnItemClickListener(SearchItemClickListener(this, 2))
        //底部推荐
        searchRecommendAdapter.setOnItemClickListener(SearchItemClickListener(this, 3))

        CoreUtils.getSharedInstance().addObserverLife(this, SearchFragment3::class.java.simpleName)
        // observeSticky delivers the last event posted on "search_film", even if it was posted
        // before this registration. The registration is tied to the view lifecycle.
        LiveEventBus.get<Any>("search_film")
            .observeSticky(viewLifecycleOwner, BusEventObserver(this, 15))
        // launchWhenResumed pauses the collector whenever the view lifecycle drops below RESUMED
        // and cancels it when the view is destroyed. As a result, query events are handled only
        // while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed { SearchDebounceCollector(this@SearchFragment3).collect() }
        mViewModel.charactersLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 0), 29)
        )
        mViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 1), 29)
        )
        // Set after the load-more listener above is registered, so automatic load-more triggers go
        // to that same listener.
        binding.refreshLayout.setEnableAutoLoadMore(true)
        mViewModel.filmListLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 2), 29)
        )
        mViewModel.searchResultsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 3), 29)
        )
        mViewModel.emptyStateLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(SearchActionHandler(this, 4), 29)
        )
    }

    /**
     * Runs the request inside the view model's launch, with both extra callbacks empty and both
     * flags false. The outcome is reported only as a toast string: Success posts the
     * report_success text, ErrorResult posts the exception's msg, and any other result type posts
     * nothing. postValue lets this happen off the main thread.
     */
    override fun onSubmit(movie: String, country: String, language: String) {
        mViewModel.launch({
            // The Firebase token is read from HttpPrefs at submit time, not cached when the
            // fragment starts.
            val applyMovieSource = mViewModel.searchApi.applyMovieSource(
                MovieSourceApplyBody(movie, country, language, 0, HttpPrefs.getFirebaseToken())
            )
            if (applyMovieSource is Success<*>) {
                mViewModel.toastStr.postValue(AppContextHelper.getApp().getString(R.string.report_success))
            } else if (applyMovieSource is ErrorResult) {
                mViewModel.toastStr.postValue(applyMovieSource.exception.msg)
            }
        }, {}, {}, false, false)
    }

    /**
     * 根据 viewState 同步空态图、加载动画与切换按钮状态。
     */
    fun updateViewState() {
        // Example: viewState 1 hides the empty image, shows and starts the animation, and clears
        // the toggle selection. With 2, the toggle is selected and the empty image is shown. Each
        // ?. call silently skips a view that is still null, and values outside 0 to 2 change
        // nothing.
        when (viewState) {
            0 -> {
                emptyImage?.isVisible = true
                loadingAnimation?.isVisible = false
                toggleIcon?.isSelected = false
            }
            1 -> {
                emptyImage?.isVisible = false
                loadingAnimation?.isVisible = true
                loadingAnimation?.playAnimation()
                toggleIcon?.isSelected = false
            }
            2 -> {
                toggleIcon?.isSelected = true
                emptyImage?.isVisible = true
                loadingAnimation?.isVisible = false
            }
            else -> Unit
        }
    }

    /**
     * 设置 AI 搜索入口区域显隐。
     */
    fun setAiEntryVisible(visible: Boolean) {
        // The flag is read on every call, so a disabled flag always wins. For example,
        // visible=true with AI search disabled still leaves ctAiTop gone.
        val isAiEnabled = ConfigKeys.isAiSearchEnabled()
        if (visible && isAiEnabled) {
            binding.ctAiTop.isVisible = true
        } else {
            binding.ctAiTop.isVisible = false
        }
    }

    /**
     * 同步推荐区域显隐。
     * @param type 0=隐藏，1=显示，其它值不处理。
     */
    fun updateRecommendVisibility(type: Int) {
        // The title and the list always change together, so the header never shows without its
        // list or the reverse.
        when (type) {
            0 -> {
                binding.tvRecommendTitle.visibility = View.GONE
                binding.rlvSearchRecommend.visibility = View.GONE
            }
            1 -> {
                binding.tvRecommendTitle.visibility = View.VISIBLE
                binding.rlvSearchRecommend.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * 更新 AI 搜索提示文案与加载图状态。
     *
     * @param type 1=开始搜索，2=有结果，其它=无结果。
     * @param isSearchAll 是否更新顶部 AI 区域。
     */
    fun showSearchTip(type: Int, isSearchAll: Boolean) {
        // queryText is formatted into the tip, so callers must set it before calling. isSearchAll
        // picks the top views (tvAiTxtTop, imgAiLoadingTop) or the secondary ones (tvAiTxt,
        // imgAiLoading). Only type 1 shows the loading image. For example, type 0 falls to the
        // else branch, writes the no-result tip and hides the image.
        when (type) {
            1 -> {
                if (isSearchAll) {
                    setStyledFormattedText(
                        R.string.search_start_tip,
                        binding.tvAiTxtTop,
                        queryText
                    )
                    binding.imgAiLoadingTop.visibility = View.VISIBLE
                } else {
                    setStyledFormattedText(
                        R.string.search_start_tip,
                        binding.tvAiTxt,
                        queryText
                    )
                    binding.imgAiLoading.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (isSearchAll) {
                    setStyledFormattedText(
                        R.string.search_result_tip,
                        binding.tvAiTxtTop,
                        queryText
                    )
                    binding.imgAiLoadingTop.visibility = View.GONE
                } else {
                    setStyledFormattedText(
                        R.string.search_result_tip,
                        binding.tvAiTxt,
                        queryText
                    )
                    binding.imgAiLoading.visibility = View.GONE
                }
            }
            else -> {
                if (isSearchAll) {
                    setStyledFormattedText(
                        R.string.search_no_result_tip,
                        binding.tvAiTxtTop,
                        queryText
                    )
                    binding.imgAiLoadingTop.visibility = View.GONE
                } else {
                    setStyledFormattedText(
                        R.string.search_no_result_tip,
                        binding.tvAiTxt,
                        queryText
                    )
                    binding.imgAiLoading.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 切换三块结果区域的显隐：0=默认区，1=搜索结果区，2=AI 搜索区，其它值不处理。
     * @param currentPosition 要显示的区域下标。
     */
    fun showResultState(currentPosition: Int) {
        // Indexes 0 to 2 leave exactly one panel visible; for example, 2 shows ntsAi and hides
        // ntsSearch and nts. An out-of-range index such as -1 leaves the current visibility
        // unchanged.
        when (currentPosition) {
            0 -> {
                binding.ntsSearch.visibility = View.VISIBLE
                binding.nts.visibility = View.GONE
                binding.ntsAi.visibility = View.GONE
            }
            1 -> {
                binding.ntsSearch.visibility = View.GONE
                binding.nts.visibility = View.VISIBLE
                binding.ntsAi.visibility = View.GONE
            }
            2 -> {
                binding.ntsSearch.visibility = View.GONE
                binding.nts.visibility = View.GONE
                binding.ntsAi.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

}
