/*
 * Fetches one page of a list through the repository's queryFansByMap, using the query map held in
 * param, and merges it into the view model's fans list. A refresh replaces the list and posts all
 * of it on fansLiveData. A load-more appends and posts only the new rows, with their start index,
 * on loadMoreLiveData. The outcome goes into stateMap under STATE_REFRESH or STATE_MORE, and
 * publishing it is left to the caller.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FansBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.UserFansBean
import kotlin.jvm.internal.Ref

class FansPageLoader(
    private val viewModel: FansViewModel,
    private val param: Ref.ObjectRef<HashMap<String, String>>,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {

    suspend fun load() {
        val resp = FansViewModel.getRepository(viewModel).queryFansByMap(param.element)

        when (resp) {
            is Success -> {
                val fanBean = resp.data as UserFansBean?

                val rows = fanBean?.rows

                if (!rows.isNullOrEmpty()) {
                    val fansList = rows as MutableList<FansBean>

                    if (viewModel.isRefresh) {
                        viewModel.fans.clear()
                        viewModel.fans.addAll(fansList)
                        viewModel.fansLiveData.postValue(viewModel.fans)
                    } else {
                        // start is the first index of the new rows: with 20 fans held and 10
                        // returned, start is 20 and the new rows fill 20 to 29.
                        val start = viewModel.fans.size
                        viewModel.fans.addAll(fansList)
                        val dataBean = RecycleViewLoadDataBean<List<FansBean>>(start, fansList)
                        viewModel.loadMoreLiveData.postValue(dataBean)
                    }
                }

                // an empty "load more" page does not count, so step the page back
                if (rows.isNullOrEmpty() && !viewModel.isRefresh) {
                    viewModel.page--
                }

                // Success is recorded as true even when no rows came back.
                if (viewModel.isRefresh) {
                    stateMap.element[FansViewModel.STATE_REFRESH] = true
                } else {
                    stateMap.element[FansViewModel.STATE_MORE] = true
                }
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(resp.exception.msg)
                if (!viewModel.isRefresh) {
                    viewModel.page--
                    stateMap.element[FansViewModel.STATE_MORE] = false
                } else {
                    stateMap.element[FansViewModel.STATE_REFRESH] = false
                }
            }
        }
    }
}
