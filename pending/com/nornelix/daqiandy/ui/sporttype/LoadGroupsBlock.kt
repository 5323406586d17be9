package com.nornelix.daqiandy.ui.sporttype

import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportGroupBean
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

/**
 * Loads one page of sport groups and records success or failure in the shared state map.
 */
class LoadGroupsBlock(
    private val viewModel: SportTypeViewModel, private val _stateMap: HashMap<String, Boolean>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val params = HashMap<String, String>()

        StringUtil.putIntEntry(params, "page", "size", viewModel.pageSize, "10")
        StringUtil.putIntEntry(params, "matchType", "indexDisplay", viewModel.page, "0")

        when (val result = viewModel.sportRepo.value.requestDetail(params)) {
            is Success -> {
                val data: SportGroupBean? = result.data

                if (data?.rows != null && data.rows!!.isNotEmpty()) {
                    val dataList = data.rows!! as MutableList<SportGroup>
                    // When hasMore is true, the pending list is replaced and posted whole. When it
                    // is false, rows are appended and only the new rows are posted.
                    if (viewModel.hasMore) {
                        viewModel.pendingList.clear()
                        viewModel.pendingList.addAll(dataList)
                        viewModel.resultLive.postValue(viewModel.pendingList)
                    } else {
                        viewModel.pendingList.addAll(dataList)
                        viewModel.statusLive.postValue(dataList)
                    }

                    if (viewModel.hasMore) {
                        // The per-group page cache is reset only when the list is replaced.
                        viewModel.requestCache.clear()
                    }
                    dataList.forEach {
                        // groups that already have videos start at page 1
                        if (it.videos.isNullOrEmpty().not()) {
                            AppHelper.logD("groupItemPage===" + (it.groupName ?: it.hashCode().toString()))
                            // If groupName is null, the key falls back to the hash code.
                            // SaveGroupPageBlock uses the same key.
                            viewModel.requestCache[it.groupName ?: it.hashCode().toString()] = 1
                        }
                    }
                }

                if (data?.rows == null || data.rows!!.isEmpty()) {
                    if (!viewModel.hasMore) {
                        // An empty result while appending decrements pageSize by one.
                        viewModel.pageSize--
                    }
                }

                if (viewModel.hasMore) {
                    _stateMap["STATE_REFRESH"] = true
                } else {
                    _stateMap["STATE_MORE"] = true
                }

                val pages = data?.pages ?: 0
                val currentPage = data?.page ?: 0
                // Posts true when no pages remain. For example, pages 3 and page 3 give true. A
                // null body gives 0 <= 0, which is also true.
                viewModel.loadingLive.postValue(pages <= currentPage)
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
                // On error, pageSize is stepped back only while appending.
                if (!viewModel.hasMore) {
                    viewModel.pageSize--
                    _stateMap["STATE_MORE"] = false
                } else {
                    _stateMap["STATE_REFRESH"] = false
                }
            }
        }
    }

}
