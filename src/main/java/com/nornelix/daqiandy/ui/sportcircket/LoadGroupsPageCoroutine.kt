/*
 * Loads one page of sport groups at pageIndex and merges it into bannerList. A first load replaces
 * the list and posts it on errorLiveData. A later load appends the rows and posts only the new
 * ones on emptyLiveData. Groups that arrive with videos are marked in cacheMap as being on page 1.
 * The result goes into the caller's map under STATE_REFRESH or STATE_MORE, and standGroupsLiveData
 * gets whether the last page has been reached.
 */
package com.nornelix.daqiandy.ui.sportcircket

import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

/**
 * 分类装在成功
 */
internal suspend fun CricketCircleViewModel.loadGroupsPage(
    it: Any,
    map: HashMap<String, Boolean>
) {
    val paramMap = SharedHelpers.paramMap(it)
    StringUtil.putIntAndString(paramMap, "page", "size", pageIndex, "10")
    paramMap["matchType"] = "1"
    paramMap["indexDisplay"] = "0"
    val dataResult = squadsLazy.value.requestDetail(paramMap)
    when (dataResult) {
        is Success -> {
            val data = dataResult.data
            val list = data?.rows
            if (!list.isNullOrEmpty()) {
                when (isFirstLoad) {
                    true -> {
                        bannerList.clear()
                        bannerList.addAll(list)
                        errorLiveData.postValue(bannerList)
                    }

                    false -> {
                        bannerList.addAll(list)
                        emptyLiveData.postValue(list)
                    }
                }

                if (isFirstLoad) {
                    // Stored group pages are dropped only on a first load, so paging starts over
                    // for every group.
                    cacheMap.clear()
                }
                list.forEach { group ->
                    val videos = group.videos
                    if (!videos.isNullOrEmpty()) {
                        // A group with no name is keyed by its hashCode string. saveGroupPage uses
                        // the same key.
                        val groupName = group.groupName ?: group.hashCode().toString()
                        AppHelper.logInfoTagged("groupItemPage===${groupName}")
                        cacheMap[group.groupName ?: group.hashCode().toString()] = 1//第一页
                    }
                }

            }
            // An empty later page steps pageIndex back, so the next load-more asks for this page
            // again.
            if (list.isNullOrEmpty()) {
                if (!isFirstLoad) {
                    pageIndex--
                }
            }
            // The map entry is set to true even when the page came back empty.
            if (isFirstLoad) {
                map["STATE_REFRESH"] = true
            } else {
                map["STATE_MORE"] = true
            }

            val pages = data?.pages ?: 0
            val page = data?.page ?: 0
            // For example, pages 5 with page 5 posts true and page 4 posts false. A null body
            // gives 0 <= 0 and posts true.
            if (pages <= page) {
                standGroupsLiveData.postValue(true)
            } else {
                standGroupsLiveData.postValue(false)
            }
        }

        is ErrorResult -> {
            toastStr.postValue(dataResult.exception.msg)
            // A failed load-more gets the same rollback as finishGroupsLoadState.
            if (!isFirstLoad) {
                pageIndex--
                map["STATE_MORE"] = false
            } else {
                map["STATE_REFRESH"] = false
            }
        }
    }


}
