package com.nornelix.daqiandy.ui.rewardcenter

import android.content.Context
import app.support2.AppUtils

/**
 * The reward centre view model's task list load, which nothing calls: the page lists its own
 * tasks. It reads a task request and a repository call (RewardCenterTaskRequest,
 * getRewardCenterTasks) that stand nowhere in the tree; it stays out of the build, unchanged.
 */
internal abstract class RewardCenterViewModelUnstarted : RewardCenterViewModel() {
    fun loadTasks(pageIndex: Int, context: Context) {
        launch(
            {
                val body = RewardCenterTaskRequest(pageIndex, AppUtils.getPackageName(context))
                taskService.value.getRewardCenterTasks(body).whenSucceeded {
                    if (firstLoad) {
                        var taskList = it.list
                        if (it?.list != null) {
                            taskListData.postValue(taskList)
                        }
                        firstLoad = false
                    }
                }.onHttpFailure { }.onError { }
            },
            {}, {}, false, false
        )
    }
}
