/*
 * Loads one page of sport groups for the current matchType and page. On refresh it replaces
 * pendingList and posts it through newList; when appending it adds to pendingList and posts only
 * the new rows through moreList. It also gives page 1 in requestCache to each group that arrived
 * with videos, writes success or failure into the shared _stateMap under STATE_REFRESH or
 * STATE_MORE, and posts noMoreData from the server's pages and page.
 */
package com.nornelix.daqiandy.ui.sporttype

import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportGroupBean
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

class LoadGroupsBlock(
    private val viewModel: SportTypeViewModel, private val _stateMap: HashMap<String, Boolean>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val params = HashMap<String, String>()

        // Both size 10 and indexDisplay 0 are fixed for every request.
        params["page"] = viewModel.page.toString(); params["size"] = "10"
        params["matchType"] = viewModel.matchType.toString(); params["indexDisplay"] = "0"

        when (val result = viewModel.sportRepo.value.requestDetail(params)) {
            is Success -> {
                val data: SportGroupBean? = result.data

                // A null or empty rows list leaves pendingList, requestCache and both posted lists
                // untouched.
                if (data?.rows != null && data.rows!!.isNotEmpty()) {
                    val dataList = data.rows!! as MutableList<SportGroup>
                    // When isRefresh is true, the pending list is replaced and posted whole. When it
                    // is false, rows are appended and only the new rows are posted.
                    if (viewModel.isRefresh) {
                        viewModel.pendingList.clear()
                        viewModel.pendingList.addAll(dataList)
                        // newList receives the pendingList object itself, so later appends change
                        // the same list that observers hold.
                        viewModel.newList.postValue(viewModel.pendingList)
                    } else {
                        viewModel.pendingList.addAll(dataList)
                        viewModel.moreList.postValue(dataList)
                    }

                    if (viewModel.isRefresh) {
                        // The cache is cleared only on a refresh that returned rows. An empty
                        // refresh keeps the old page numbers.
                        viewModel.requestCache.clear()
                    }
                    dataList.forEach {
                        // groups that already have videos start at page 1
                        if (it.videos.isNullOrEmpty().not()) {
                            AppHelper.logInfoTagged("groupItemPage===" + (it.groupName ?: it.hashCode().toString()))
                            // The key is groupName, or the group's hashCode string when the name
                            // is null. SaveGroupPageBlock builds the same key.
                            viewModel.requestCache[it.groupName ?: it.hashCode().toString()] = 1
                        }
                    }
                }

                if (data?.rows == null || data.rows!!.isEmpty()) {
                    if (!viewModel.isRefresh) {
                        // An empty result while appending decrements page by one.
                        viewModel.page--
                    }
                }

                // Success sets the flag to true even when no rows came back.
                if (viewModel.isRefresh) {
                    _stateMap["STATE_REFRESH"] = true
                } else {
                    _stateMap["STATE_MORE"] = true
                }

                val pages = data?.pages ?: 0
                val currentPage = data?.page ?: 0
                // With pages 5 and page 5 this posts true. A null body gives 0 <= 0, which also
                // posts true.
                viewModel.noMoreData.postValue(pages <= currentPage)
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
                // On error, page is stepped back only while appending.
                if (!viewModel.isRefresh) {
                    viewModel.page--
                    _stateMap["STATE_MORE"] = false
                } else {
                    _stateMap["STATE_REFRESH"] = false
                }
            }
        }
    }

}
