/*
 * Error handler for a group's video request. It posts a GroupItemLoadMore with null videos and
 * status 0 at position plus positionOffset, then steps pageTemp back by one so the stored page
 * stays unchanged.
 */
package com.nornelix.daqiandy.ui.sporttype

import apierror.ApiException
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import kotlin.jvm.internal.Ref

class VideoLoadErrorBlock(
    private val viewModel: SportTypeViewModel, private val position: Int, private val pageTemp: Ref.IntRef
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(it: ApiException) {
        viewModel.groupLoadMore.postValue(
            GroupItemLoadMore(position + viewModel.positionOffset, null, 0)
        )
        pageTemp.element--
        viewModel.toastStr.postValue(it.msg)
    }
}
