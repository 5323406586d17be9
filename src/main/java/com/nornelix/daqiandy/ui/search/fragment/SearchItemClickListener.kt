/*
 * Routes taps, pull-to-refresh and load-more events of the search screen to its view model, with
 * the constructor id choosing which list and which action apply. Item clicks read the entity for
 * that id, log an analytics event and open a film, a short video or a new search; refresh either
 * reloads the first page of results or re-runs the text search. The AppUtils loggable flag is
 * switched on around searches started from suggestions and off again on every exit path. Taps on
 * items blurred by parental controls show a throttled custom toast instead.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.analytics.EventTracker
import app.analytics.SearchEvent
import app.dispatch.AppHelpers
import app.dispatch2.AppUtils
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import compat.ColorCompat
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshLoadMoreListener

/**
 * One instance serves one list: ids 0 to 3 pick their own branches in onItemClick, any other id
 * the AI result list, and only id 4 gets the paging refresh.
 */
class SearchItemClickListener(private val fragment: SearchFragment3, private val id: Int) :
    ItemClickListener, ActivityCallback, RefreshLoadMoreListener {

    override fun onRefresh(holder: ContentLayoutHolder) {
        when (id) {
            4 -> {
                val viewModel = fragment.viewModel
                // Refresh restarts paging: page 1 and hasNextPage set back to true before the
                // reload.
                viewModel.hasNextPage = true
                viewModel.pageNumber = 1
                viewModel.loadSearchResults(false)
            }

            else -> {
                // Any other id repeats the last typed text search instead of paging.
                val viewModel = fragment.viewModel
                val searchText = viewModel.lastSearchText
                viewModel.onSearchTextChanged(searchText)
            }
        }
    }


    override fun onLoadMore(holder: ContentLayoutHolder) {
        val viewModel = fragment.viewModel
        // Advances one page, e.g. page 2 becomes 3, and clears hasNextPage before the request
        // starts.
        viewModel.hasNextPage = false
        viewModel.pageNumber += 1
        viewModel.loadSearchResults(false)
    }


    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (id) {
            0 -> {
                val ctx = fragment.activity ?: return
                val topList = fragment.searchAiTopResultAdapter
                // Position indexes the adapter's current data list; the cast throws if the item is
                // not a SearchKeyWord.
                val item = topList.data[position]
                val entity = item as SearchKeyWord
                EventTracker.logSearchEvent(2, movieId = entity.id)
                fragment.viewModel.openSearchItem(ctx, entity)
            }
            1 -> {
                fragment.showResultState(1)
                // loggable stays true only while this search is started and is reset on both the
                // early return and the normal path.
                AppUtils.loggable = true
                val list = fragment.searchAdapter
                val item = list.data[position]
                val entity = item as HighLightBean
                val keyword = entity.title.toString()
                fragment.queryText = keyword
                LiveEventBus.get<SearchEvent>("search_film").post(SearchEvent(1, entity.title ?: ""))
                val ctx = fragment.activity ?: run {
                    AppUtils.loggable = false
                    return
                }
                fragment.viewModel.apply {
                    // The search uses the movie at the clicked position in searchResult, not the
                    // adapter item, so the two lists must line up; a position past the end or a
                    // movie with a null id starts no search.
                    val titleList = searchResult?.movies?.size ?: 0
                    if (titleList > position) {
                        val selected = searchResult?.movies?.get(position)
                        if (selected?.id != null) {
                            search(ctx, selected.title)
                        }
                    }
                    AppUtils.loggable = false
                }

            }
            2 -> {
                val results = fragment.searchResultAdapter
                val item = results.data[position]
                val entity = item as SearchKeyWord
                if (User.isCoverImageBlur(entity.rating)) {
                    val msg = AppHelpers.getAppString(AppContextHelper, R.string.restricted_by_parental_controls)
                    if (msg.isNullOrEmpty()) return
                    val now = System.currentTimeMillis()
                    val elapsed = now - CommonUtils.lastToastTime
                    // Throttle: any toast within 500 ms is dropped, and the same message within
                    // 3000 ms too; e.g. the same text 1200 ms later is dropped, while a different
                    // text then is shown.
                    if (elapsed < 500L || (elapsed < 3000 && msg == CommonUtils.lastToastMessage)) {
                        return
                    }
                    val context = AppContextHelper.getApp()
                    val dp = { value: Int ->
                        (value * context.resources.displayMetrics.density).toInt()
                    }
                    // Text width is capped at screen width minus 64 dp, e.g. 1080 px at density
                    // 2.0 gives 952 px.
                    val maxW = context.resources.displayMetrics.widthPixels - dp(64)
                    val textView = TextView(context).apply {
                        text = msg
                        textSize = 14f
                        setTextColor(Color.WHITE)
                        val horizontalPadding = dp(12)
                        val verticalPadding = dp(8)
                        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        isSingleLine = false
                        maxWidth = maxW
                        includeFontPadding = false
                    }
                    val container = LinearLayout(context).apply {
                        background = ColorCompat.getDrawable(context, R.drawable.shape_toast_center_bg)
                        addView(textView, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    }
                    // Cancelling the previous toast keeps only one on screen; time and message are
                    // saved after show so the throttle measures from this one.
                    CommonUtils.toast?.cancel()
                    CommonUtils.toast = Toast(context).apply {
                        setDuration(Toast.LENGTH_LONG)
                        setView(container)
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                    CommonUtils.lastToastTime = now
                    CommonUtils.lastToastMessage = msg
                } else {
                    val ctx = fragment.activity ?: return
                    fragment.viewModel.apply {
                        // The film comes from historyList at the adapter position, not from the
                        // adapter data; a null id opens nothing.
                        val selected = historyList[position]
                        // Movie type 4 goes to the short video player, all others to film detail
                        // with input type 400; both log event 3 and save watch history first.
                        if(selected.movieType ==4){
                            selected.id?.let { movieId ->
                                EventTracker.logSearchPageEvent(3, null, null, null, movieId, currentKeyword, position)
                                saveWatchHistory(movieId)
                                NavHelper.openShortVideo(ctx, filmId = movieId)
                            }

                        }else{
                            selected.id?.let { movieId ->
                                EventTracker.logSearchPageEvent(3, null, null, null, movieId, currentKeyword, position)
                                saveWatchHistory(movieId)
                                FilmDetailNavigator.startVideoActivity(ctx, movieId, inputType = "400")
                            }

                        }


                    }
                }
            }
            3 -> {
                fragment.showResultState(1)
                AppUtils.loggable = true
                val list = fragment.searchRecommendAdapter
                // Recommendation items are read as plain strings and become the query text.
                val item = list.data[position] as String
                fragment.queryText = item
                LiveEventBus.get<SearchEvent>("search_film").post(SearchEvent(1, item ?: ""))
                val ctx = fragment.activity ?: run {
                    AppUtils.loggable = false
                    return
                }
                fragment.viewModel.apply {
                    // As in branch 1, the search word is taken from searchResult's suggestion
                    // words at the same position, with the same bounds check.
                    val words = searchResult?.suggestionWords?.size ?: 0
                    if (words > position) {
                        val selected = searchResult?.suggestionWords?.get(position)
                        selected?.let { title ->
                            search(ctx, title)
                        }
                    }
                    AppUtils.loggable = false
                }
            }
            else -> {
                val ctx = fragment.activity ?: return
                val aiResults = fragment.searchAiResultAdapter
                // Same as branch 0 but for the AI result list, logged as event 7.
                val item = aiResults.data[position]
                val entity = item as SearchKeyWord
                EventTracker.logSearchEvent(7, movieId = entity.id)
                fragment.viewModel.openSearchItem(ctx, entity)
            }
        }
    }
}
