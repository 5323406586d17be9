/*
 * Fetches team standings for a group id and builds them into stand groups with buildStandGroups.
 * Those groups replace the contents of chatList, which is then posted on videoLiveData. Errors go
 * to toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun CricketCircleViewModel.loadListById(id: Long) {
    when (val result = standsLazy.value.getTeamStandingsByGroup(id)) {
        is Success -> {
            // A success with null data leaves chatList and videoLiveData unchanged.
            result.data?.let {
                val standGroups = CricketCircleViewModel.buildStandGroups(this, it)
                chatList.clear()
                chatList.addAll(standGroups)
                videoLiveData.postValue(chatList)
            }
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }
    }
}
