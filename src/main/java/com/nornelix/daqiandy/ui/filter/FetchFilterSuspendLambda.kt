/*
 * Runs one paged search for the filter screen from the conditions held in FilterViewModel and
 * routes the outcome into the view model's lists and LiveData. The conditions become indexed
 * request parameters and a level/value report, and the repository call uses the view model's page
 * and pageSize. isFirstLoad decides whether the returned rows replace the list (refresh or new
 * selection) or are appended (load more). selectCondition decides which LiveData receives a
 * refresh and whether searchEvent is raised. The outcome is recorded in stateMap under
 * STATE_REFRESH or STATE_MORE.
 */
package com.nornelix.daqiandy.ui.filter

import app.logging2.AppHelper

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.MultipleFilterBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.bean.SearchConditionFilmBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.utils.NetCacheManager

import util.HashUtils

import logging.LogUtil as CountLogger

import kotlin.jvm.internal.Ref

// 按已选条件分页请求影片，并将结果分发到对应的 LiveData
class FetchFilterSuspendLambda(
    private val viewModel: FilterViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>,
    private val selectCondition: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        val userPrivacyLockStatus = User.getUserPrivacyLockStatus()
        if (selectCondition) {
            // Only a new condition selection raises searchEvent; FilterFinishSuspendLambda posts
            // false under the same flag.
            viewModel.searchEvent.postValue(true)
        }
        val params = HashMap<String, String>()
        val levelValues = HashMap<String, String>()
        val size = viewModel.conditionList.size
        // Each condition i yields the keys items[i].level and items[i].value, so two conditions
        // give items[0].level, items[0].value, items[1].level and items[1].value.
        for (i in 0 until size) {
            params["items[$i].level"] = viewModel.conditionList[i].level.toString()
            params["items[$i].value"] = viewModel.conditionList[i].value.toString()
            // levelValues is keyed by level, so a later condition with the same level replaces an
            // earlier one in the report only, while params keep both.
            levelValues[viewModel.conditionList[i].level.toString()] = viewModel.conditionList[i].value.toString()
        }
        if (levelValues.isNotEmpty()) {
            // Levels 1 and 3 with values 5 and 7 give [(1,5),(3,7)], with the order following
            // HashMap iteration; nothing is reported when there are no conditions.
            val conditionText = levelValues.entries.joinToString(",", "[", "]") { (key, value) -> "($key,$value)" }
            HashUtils.printConcat("DataPlatformConfig.FIND_CONDITION===", conditionText)
            DataPlatformManager.getInstance().reportMovieAction(160, conditionText)
        }
        val result = viewModel.repository.searchByCondition(
            userPrivacyLockStatus,
            viewModel.page,
            viewModel.pageSize,
            params
        )
        // On ErrorResult the message is shown as a toast. A load-more failure steps page back so
        // the next load more asks for the same page again. The matching state flag is set false.
        if (result !is Success) {
            if (result is ErrorResult) {
                viewModel.toastStr.postValue(result.exception.getMsg())
                if (!viewModel.isFirstLoad) {
                    viewModel.page--
                    stateMap.element["STATE_MORE"] = false
                } else {
                    stateMap.element["STATE_REFRESH"] = false
                }
            }
            return
        }
        val bean = result.data as SearchConditionFilmBean?
        val pages = bean?.pages ?: 0
        val currentPage = bean?.page ?: 0
        // loadedFlag becomes true once the response's current page reaches its page count, for
        // example page 3 of 3. A null bean gives 0 <= 0, which is also true.
        viewModel.loadedFlag = pages <= currentPage
        if (bean?.rows != null) {
            val rows = bean.rows!!
            if (rows.isNotEmpty()) {
                if (selectCondition) {
                    // A new selection drops the existing entries whose itemType is 2 before the
                    // results are added.
                    viewModel.filterItems.removeAll { it.itemType == 2 }
                }
                val films = bean.rows!! as MutableList<SearchConditionFilm>
                if (!viewModel.isFirstLoad) {
                    // 加载更多：只追加尚未出现过的影片
                    AppHelper.logInfoTagged("FilterFragment===444")
                    val newFilms = ArrayList<SearchConditionFilm>()
                    for (film in films) {
                        // This relies on SearchConditionFilm equality, so a page that overlaps the
                        // previous one adds only the films not seen yet.
                        if (!viewModel.filmList.contains(film)) {
                            newFilms.add(film)
                        }
                    }
                    viewModel.filmList.addAll(newFilms)
                    // The appended item holds only the new films, and load-more observers receive
                    // a one-item list with just that item.
                    val item = MultipleFilterBean(1, null, newFilms, false, viewModel.currentConditions())
                    viewModel.filterItems.add(item)
                    viewModel.loadMoreLiveData.postValue(mutableListOf(item))
                } else {
                    // Refresh path: the cache list is cleared, the items are rebuilt through
                    // addFilmItems, filmList is replaced by this page, and then the whole
                    // filterItems list is posted.
                    viewModel.cachedList.clear()
                    viewModel.addFilmItems(films)
                    viewModel.filmList.clear()
                    viewModel.filmList.addAll(films)
                    if (selectCondition) {
                        CountLogger.logCount(viewModel.filterItems.size, "FilterFragment===555===")
                        viewModel.selectLiveData.postValue(viewModel.filterItems)
                    } else {
                        CountLogger.logCount(viewModel.filterItems.size, "FilterFragment===666===")
                        viewModel.refreshLiveData.postValue(viewModel.filterItems)
                    }
                    // Only first-load pages are cached under cacheKey; appended pages are not.
                    NetCacheManager.saveCacheList(viewModel.cacheKey, films)
                }
            }
        }
        // Covers a null bean, null rows and empty rows alike. On load more it undoes the page
        // increment. On refresh it adds an item with null films and posts to selectLiveData even
        // when selectCondition is false.
        if (bean?.rows == null || bean.rows!!.isEmpty()) {
            // 没有数据：加载更多时回退页码，刷新时放入空条目
            if (!viewModel.isFirstLoad) {
                viewModel.page--
            } else {
                AppHelper.logInfoTagged("FilterFragment===777")
                viewModel.cachedList.clear()
                val item = MultipleFilterBean(1, null, null, false, viewModel.currentConditions())
                viewModel.filterItems.add(item)
                viewModel.selectLiveData.postValue(viewModel.filterItems)
            }
        }
        // Every Success result reaches this point, including empty ones, so an empty page still
        // marks the state true.
        if (viewModel.isFirstLoad) {
            stateMap.element["STATE_REFRESH"] = true
        } else {
            stateMap.element["STATE_MORE"] = true
        }
    }
}
