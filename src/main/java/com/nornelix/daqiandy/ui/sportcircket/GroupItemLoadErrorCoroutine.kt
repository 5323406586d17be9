/*
 * Reports a failed video load for one group. It posts a GroupItemLoadMore with null videos and
 * state 0, decrements the caller's counter temp, and sends the error message to toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.daqiandy.bean.GroupItemLoadMore
import kotlin.jvm.internal.Ref
import apierror.ApiException

internal suspend fun CricketCircleViewModel.groupItemLoadError(
    position: Int,
    temp: Ref.IntRef,
    error: ApiException
) {
    toastLiveData.postValue(
        GroupItemLoadMore(
            timerTicks + position,
            null,
            0
        )
    )//当前刷新完成
    temp.element--
    toastStr.postValue(error.msg)
}
