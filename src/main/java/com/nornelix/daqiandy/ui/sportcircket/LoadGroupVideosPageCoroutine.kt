/*
 * Fetches the next page of videos for one sport group and appends them to that group's entry in
 * bannerList. Every outcome goes to toastLiveData as a GroupItemLoadMore keyed by timerTicks +
 * position. State 0 carries the grown list after new rows arrive, or null after an error. State 1
 * means no pages remain. The caller-owned counter temp is decremented when the last page is
 * reached and on error.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportGroupListBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import kotlin.jvm.internal.Ref

internal suspend fun CricketCircleViewModel.loadGroupVideosPage(
    sportGroup: SportGroup,
    currentPage: Int,
    position: Int,
    temp: Ref.IntRef,
    it: Any
) {
    val paramMap = SharedHelpers.paramMap(it)
    paramMap["groupName"] = sportGroup.groupName.toString()
    paramMap["matchType"] = "1"
    StringUtil.putIntAndString(paramMap, "page", "size", currentPage, "10")
    val result = squadsLazy.value.requestFilter(paramMap)
    when (result) {
        is Success<SportGroupListBean?> -> {
            val data = result.data
            if (data != null) {
                val rows = data.rows
                if (!rows.isNullOrEmpty()) {
                    // The rows are added in place to the group's existing list. The same list is
                    // then assigned to the entry at position, so both references see the grown
                    // list.
                    val videos = sportGroup.videos as MutableList<SportVideo>
                    videos.addAll(rows)//添加数据
                    (bannerList[position] as SportGroup).videos = videos
                    toastLiveData.postValue(
                        GroupItemLoadMore(
                            timerTicks + position,
                            videos,
                            0
                        )
                    )//当前刷新完成
                }
            }

            // A null body makes both values 0, and 0 <= 0 counts as the last page. For example,
            // pages 3 with page 3 ends paging, while page 2 does not.
            val pages = data?.pages ?: 0//总页数
            val page = data?.page ?: 0//当前页
            if (pages <= page) {
                temp.element--
                toastLiveData.postValue(
                    GroupItemLoadMore(
                        timerTicks + position,
                        null,
                        1
                    )
                )
            }
        }

        is ErrorResult -> {
            // State 0 with null videos marks the refresh as finished with nothing new to show.
            toastLiveData.postValue(
                GroupItemLoadMore(
                    timerTicks + position,
                    null,
                    0
                )
            )//当前刷新完成
            toastStr.postValue(result.exception.msg)
            temp.element--
        }
    }
}
