/*
 * Runs one page load of the feature collection list and merges the result into
 * VideoFeatureViewModel. The enabled flag picks the mode: true replaces pendingItems and posts the
 * whole list to secondMediatorLiveData, while false appends and posts only the new rows, with
 * their start index, to errorLiveData. It also tracks the total count, steps page back when a
 * load-more returns nothing or fails, and records success for each mode in the shared stateMap.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.FilmCategoryContentBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import kotlin.jvm.internal.Ref

internal class LoadFeatureContentLambda(
    private val viewModel: VideoFeatureViewModel,
    private val param: Ref.ObjectRef<HashMap<String, Any>>,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Any?>>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result: ApiResult<FilmCategoryContentBean> =
            viewModel.repository.getCollectionList(param.element)

        when (result) {
            is Success -> {
                val data = result.data as FilmCategoryContentBean?

                //判断是否还有数据
                if (data?.rows != null && data.rows!!.isNotEmpty()) {
                    val list: MutableList<CategoryContentBean> =
                        data.rows!! as MutableList<CategoryContentBean>

                    if (viewModel.enabled) {
                        viewModel.pendingItems.clear()
                        //添加数据
                        viewModel.pendingItems.addAll(list)
                        viewModel.secondMediatorLiveData.postValue(viewModel.pendingItems)
                    } else {
                        //加载更多
                        //先拿到总数
                        val curPageCount = viewModel.pendingItems.size
                        //添加数据
                        viewModel.pendingItems.addAll(list)

                        val bean = RecycleViewLoadDataBean(
                            curPageCount,
                            list,
                        )
                        viewModel.errorLiveData.postValue(bean)
                    }

                    //获取总剧集数
                    if (viewModel.filterType != data.total) {
                        viewModel.filterType = data.total!!
                        SharedHelpers.postValue(viewModel.filterType, viewModel.signalLiveData)
                    }
                }

                //当前页没有数据
                if (data?.rows.isNullOrEmpty()) {
                    //回退一页
                    if (!viewModel.enabled) {
                        // Undoes the increment from onLoadMore, so the next attempt asks for the
                        // same page again.
                        viewModel.page--
                    } else {
                        viewModel.pendingItems.clear()
                        viewModel.secondMediatorLiveData.postValue(viewModel.pendingItems)
                    }
                }

                if (viewModel.enabled) {
                    stateMap.element["STATE_REFRESH"] = true
                } else {
                    stateMap.element["STATE_MORE"] = true
                }

                // True when no later page exists. For example, pages 5 and page 5 give true, and a
                // null result gives 0 <= 0, which is also true.
                viewModel.refreshFinishedLiveData.postValue(
                    (data?.pages ?: 0) <= (data?.page ?: 0)
                )
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
                // A failed load-more steps page back in the same way as an empty one, while a
                // failed refresh leaves the list unchanged.
                if (!viewModel.enabled) {
                    viewModel.page--
                    stateMap.element["STATE_MORE"] = false
                } else {
                    stateMap.element["STATE_REFRESH"] = false
                }
            }
        }
    }
}
