/*
 * Shows search results for typed text in two places: a plain list (rlvSearch) and a grid of
 * character or topic items (rlvSearchResult). Both are filled by LiveData observers on
 * KeywordSearchViewModel. Typed text arrives as SearchEvent values in searchFlow. Each event is
 * debounced, kept only if it still matches keyword, and then handed to onSearchTextChanged.
 * initData must run after the binding exists. The characterAdapter null check keeps the grid, its
 * observers and its refresh listeners from being set up twice on one instance.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.adapter.MultiItemAdapter
import app.adapter.MultiTypeAdapter
import app.analytics.SearchEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSearchCharacterTopicBinding
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.dialog.DialogClickListener
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.search.SearchQueryListener
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.decoration.GridSpacingDecoration
import app.common.setThrottledLongClick
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import app.store.HttpPrefs
import app.support2.DeviceInfo
import app.util3.RecyclerUtils

class SearchFragment2 : BaseMvvmFragment<FragmentSearchCharacterTopicBinding, KeywordSearchViewModel>(),
    SearchQueryListener {

    /**
     * Created in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var searchAdapter: MultiTypeAdapter
    /**
     * Stays null until initData first runs, and that null is what the setup guard checks.
     */
    var characterAdapter: MultiItemAdapter? = null

    /**
     * The ownerProducer makes the ViewModel live in this fragment's own ViewModelStore.
     */
    override val viewModel by viewModels<KeywordSearchViewModel>(ownerProducer = { this })
    /**
     * The searchFlow collector forwards an event only when its search string equals this value.
     */
    var keyword = ""
    /**
     * Starts with an event holding -1 and an empty string, and as a StateFlow it hands its latest
     * value to a new collector.
     */
    val searchFlow = MutableStateFlow(SearchEvent(-1, ""))

    /**
     * Sends the reported movie, country and language inside viewModel.launch and shows the outcome
     * as a toast.
     */
    override fun onSubmit(movie: String, country: String, language: String) {
        viewModel.launch({
            val firebaseToken = HttpPrefs.getFirebaseToken()
            val searchApi = viewModel.repository
            val request = MovieSourceApplyBody(movie, country, language, token = firebaseToken)
            // Any result other than Success or ErrorResult posts no toast.
            when (val result = searchApi.applyMovieSource(request)) {
                is Success<*> -> {
                    // postValue works from any thread, so the toast reaches observers whatever
                    // thread the request ends on.
                    viewModel.toastStr.postValue(
                        AppContextHelper.getApp().getString(R.string.report_success)
                    )
                }
                is ErrorResult -> {
                    viewModel.toastStr.postValue(result.exception.msg)
                }
            }
        }, {}, {}, false, false)
    }


    override fun initData() {
        searchAdapter = MultiTypeAdapter(arrayListOf())
        binding.rlvSearch.layoutManager = LinearLayoutManager(context)
        binding.rlvSearch.adapter = searchAdapter
        // The view is inflated with a null root, so its root layout_ attributes are not applied at
        // this point.
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.layout_search_empty, null, false)
        emptyView.findViewById<ImageView>(R.id.img_empty).visibility = View.GONE
        val movie = emptyView.findViewById<TextView>(R.id.search_content)
        // Colours the search_content text with the two colours, with the apply string as the part
        // picked out.
        CommonUtils.colorSubstring(
            androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_727379),
            androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.language_tab_txt),
            movie,
            getString(R.string.apply)
        )
        // Tapping search_movie goes to DialogClickListener with this fragment and code 4.
        emptyView.findViewById<TextView>(R.id.search_movie).setOnClickListener(DialogClickListener(this, 4))

        // The adapter shows this view whenever its item list is empty.
        searchAdapter.setEmptyView(emptyView)


        if (characterAdapter == null) {
            characterAdapter = MultiItemAdapter(R.layout.rlv_search_chatacter_topic_item, arrayListOf(), 20)
            // Uses 4 columns on tablets and 3 on phones.
            binding.rlvSearchResult.layoutManager =
                if (DeviceInfo.isTablet(context)) GridLayoutManager(context, 4) else GridLayoutManager(
                    context,
                    3
                )
            // The decoration's column count must match the span count above; spacings are 14dp and
            // 10dp, converted to pixels.
            binding.rlvSearchResult.addItemDecoration(
                if (DeviceInfo.isTablet(context)) GridSpacingDecoration(
                    4,
                    RecyclerUtils.dp2px(context, 14F),
                    RecyclerUtils.dp2px(context, 10F)
                )
                else GridSpacingDecoration(
                    3, RecyclerUtils.dp2px(context, 14F),
                    RecyclerUtils.dp2px(context, 10F)
                ),
            )
            binding.rlvSearchResult.adapter = characterAdapter
            // Long presses on grid items are throttled before they reach SearchItemClickListener2
            // with code 1.
            characterAdapter?.setThrottledLongClick(SearchItemClickListener2(this, 1))
            // Observers use the fragment itself as lifecycle owner, so they stay until the
            // fragment is destroyed, not just its view.
            viewModel.topResults.observe(this, FunctionObserverAdapter(SearchFragmentObserver(this, 1), 28))
            viewModel.recommendations.observe(this, FunctionObserverAdapter(SearchFragmentObserver(this, 2), 28))
            // Pull-to-refresh goes to code 2 and load-more goes to code 3 of the same listener
            // class.
            binding.refreshLayout.setOnRefreshListener(SearchItemClickListener2(this, 2))
            binding.refreshLayout.setOnLoadMoreListener(SearchItemClickListener2(this, 3))
        }
        // Outside the guard, so this runs on every call to initData.
        searchAdapter.setOnItemClickListener(SearchItemClickListener2(this, 0))
        // observeSticky also delivers the last "search_film" event posted before this observer was
        // registered.
        LiveEventBus.get<Any>("search_film").observeSticky(this, androidx.camera.core.impl.BusEventObserver(this, 14))
        // Collection is suspended whenever the fragment is not resumed. With keyword "ab", an
        // event for "a" is dropped by the filter, and debounce passes only the last event within
        // 10 ms.
        lifecycleScope.launchWhenResumed {
            searchFlow
                .debounce(10L)
                .filter { event -> keyword == event.getSearchStr() }
                .collect { event ->
                    viewModel.onSearchTextChanged(event.getSearchStr())
                }
        }
        // Typed words (2) load the matching people, a submitted search (0) lists them.
        lifecycleScope.launchWhenResumed { SearchStrCollectLambda(this@SearchFragment2)(this) }

        viewModel.aiResults.observe(this, FunctionObserverAdapter(SearchFragmentObserver(this, 3), 28))
        // Turns on load-more for the refresh layout, which is handled by code 3 of
        // SearchItemClickListener2.
        binding.refreshLayout.setEnableLoadMore(true)
        viewModel.loadingState.observe(this, FunctionObserverAdapter(SearchFragmentObserver(this, 4), 28))

        viewModel.keywordResults.observe(this, FunctionObserverAdapter(SearchFragmentObserver(this, 0), 28))
    }


    /**
     * A count of 1 hides the list and shows nts, and 0 does the reverse. Any other value, such as
     * 2, leaves both views as they are.
     */
    fun updateEmptyVisibility(count: Int) {
        when (count) {
            1 -> {
                binding.rlvSearch.visibility = View.GONE
                binding.nts.visibility = View.VISIBLE
            }
            0 -> {
                binding.rlvSearch.visibility = View.VISIBLE
                binding.nts.visibility = View.GONE
            }
            else -> {

            }
        }
    }
}
