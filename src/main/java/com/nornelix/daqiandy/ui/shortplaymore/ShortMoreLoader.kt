/*
 * Fetches one page of shorts, removes the film the screen was opened from, and stores the result
 * in viewModel.dataList. When isRefresh is set, the list is replaced and the whole list is posted
 * to moreLiveData. Otherwise the rows are appended and only the new slice is posted to
 * refreshLiveData. The function also puts the outcome under STATE_REFRESH or STATE_MORE in
 * stateMap. It undoes a load-more page step when that page is empty or fails, and it posts whether
 * the last page has been reached.
 */
package com.nornelix.daqiandy.ui.shortplaymore

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.ShortsBean
import app.common.CoreUtils
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref

/**
 * Loads a page of shorts without the current film and records the refresh / load-more state.
 */
suspend fun loadShortMore(
    viewModel: ShortPlayMoreViewModel,
    stateMap: Ref.ObjectRef<HashMap<String, Any>>
) {
    val hashMap = HashMap<String, String>()
    hashMap["clientType"] = "1"
    hashMap["mode"] = User.getUserPrivacyLockStatus().toString()
    val rating = User.getUserPrivacyRating()
    // The rating parameter is only sent when the user has one.
    if (rating != null) {
        hashMap["rating"] = rating.toString()
    }
    hashMap["page"] = viewModel.page.toString()
    // Pages hold 10 items. The page number comes from the listener, which sets 1 on refresh and
    // adds 1 on load-more.
    hashMap["size"] = "10"
    hashMap["packageName"] = CoreUtils.getPackageName(AppContextHelper.getContext())
    hashMap["appMarket"] = CoreUtils.getAppMarket(AppContextHelper.getContext()).toString()
    val result = (viewModel.service as ShortPlayMoreRequest).fetchPage(hashMap)

    if (result is Success<*>) {
        val bean = result.data as ShortsBean?
        if (bean?.rows != null) {
            if (!bean.rows!!.isEmpty()) {
                val list = bean.rows!! as MutableList<CategoryContentBean>
                AppHelper.logInfoTagged("getShortMore====111===$list")
                // redirectId is compared with lastId as text. For example, with lastId 42 every
                // row whose redirectId is "42" is dropped, so a page can end up with fewer than 10
                // items, or none.
                val filterList = list.filter { rows ->
                    rows.redirectId != viewModel.lastId.toString()
                }
                AppHelper.logInfoTagged("getShortMore====222===$filterList")
                val currentList = viewModel.dataList
                if (viewModel.isRefresh) {
                    // The same list object is cleared and refilled, then posted to moreLiveData.
                    currentList.clear()
                    viewModel.dataList.addAll(filterList)
                    viewModel.moreLiveData.postValue(viewModel.dataList)
                } else {
                    // The size is taken before appending, so it is the index of the first new
                    // item. For example, with 10 items already shown and 8 new rows, the bean is
                    // (10, those 8 rows).
                    val startPosition = currentList.size
                    viewModel.dataList.addAll(filterList)
                    viewModel.refreshLiveData.postValue(
                        RecycleViewLoadDataBean(startPosition, filterList.toMutableList())
                    )
                }
            }
        }
        if (bean?.rows == null || bean.rows!!.isEmpty()) {
            if (!viewModel.isRefresh) {
                // A load-more that returns no rows steps the page back. For example, page 3 goes
                // back to 2, so the next load-more asks for page 3 again. If rows exist but all
                // are filtered out, the page is kept.
                viewModel.page--
            }
        }
        if (viewModel.isRefresh) {
            // Any Success counts as a finished load, even when the page had no rows.
            stateMap.element["STATE_REFRESH"] = true
        } else {
            stateMap.element["STATE_MORE"] = true
        }
        // This is true when the reported page count is not greater than the current page, for
        // example pages 5 and page 5. A null bean gives 0 <= 0 and also counts as the end.
        if ((bean?.pages ?: 0) <= (bean?.page ?: 0)) {
            viewModel.toastLiveData.postValue(true)
        } else {
            viewModel.toastLiveData.postValue(false)
        }

    } else if (result is ErrorResult) {
        viewModel.toastStr.postValue(result.exception.msg)
        if (!viewModel.isRefresh) {
            // A failed load-more gives its page step back, the same as an empty one.
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        } else {
            stateMap.element["STATE_REFRESH"] = false
        }
    }
}
