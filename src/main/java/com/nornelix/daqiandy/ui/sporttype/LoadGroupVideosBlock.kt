/*
 * Fetches one page of videos for a single sport group, appends them to that group's own list and
 * reports each outcome through groupLoadMore at the adapter position, which is position plus
 * positionOffset. Every request uses size 10. pageTemp is a Ref.IntRef, so its decrement shows to
 * any holder of the same reference, such as SaveGroupPageBlock, which writes its value into
 * requestCache. pageTemp is stepped back when the server reports no further pages or when the
 * request fails.
 */
package com.nornelix.daqiandy.ui.sporttype

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportGroupListBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import kotlin.jvm.internal.Ref

class LoadGroupVideosBlock(
    private val sportGroup: SportGroup,
    private val viewModel: SportTypeViewModel,
    private val page: Int,
    private val position: Int,
    private val pageTemp: Ref.IntRef
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = HashMap<String, String>()
        params["groupName"] = sportGroup.groupName.toString()
        params["matchType"] = viewModel.matchType.toString()
        params["page"] = page.toString(); params["size"] = "10"

        when (val result = viewModel.sportRepo.value.requestFilter(params)) {
            is Success -> {
                val result1: SportGroupListBean? = result.data
                if (result1 != null) {
                    val rows = result1.rows

                    if (rows != null && rows.isNotEmpty()) {
                        // The cast makes the group's existing list grow in place, so
                        // sportGroup.videos already holds the new rows before the next line runs.
                        val videos = sportGroup.videos as MutableList<SportVideo>
                        videos.addAll(result1.rows!!)
                        // position must be a valid index into pendingList, or this line throws.
                        viewModel.pendingList[position].videos = videos

                        viewModel.groupLoadMore.postValue(
                            GroupItemLoadMore(position + viewModel.positionOffset, videos, 0)
                        )

                    }
                }

                // A null body gives pages 0 and page 0, so 0 <= 0 is true and the load is treated
                // as the last page. With pages 4 and page 4, the same branch runs; with pages 4
                // and page 2, it does not.
                val pages = result1?.pages ?: 0
                val currentPage = result1?.page ?: 0
                if (pages <= currentPage) {
                    // A last page can post twice: first status 0 with the new videos, then status
                    // 1 with null.
                    pageTemp.element--
                    viewModel.groupLoadMore.postValue(
                        GroupItemLoadMore(position + viewModel.positionOffset, null, 1)
                    )

                }
            }

            is ErrorResult -> {
                // Failure posts null videos with status 0 before the toast, and pageTemp is
                // stepped back last.
                viewModel.groupLoadMore.postValue(
                    GroupItemLoadMore(position + viewModel.positionOffset, null, 0)
                )
                viewModel.toastStr.postValue(result.exception.msg)
                pageTemp.element--
            }
        }
    }
}
