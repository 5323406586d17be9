/*
 * Unstarted: nothing in the app constructs or calls PostListAfterDelay, and it reads seasonsLiveData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.ActivitiesBean
import kotlinx.coroutines.delay

/**
 * 延迟 2 秒后把列表 post 到 seasonsLiveData
 */
class PostListAfterDelay(
    private val viewModel: VideoContentViewModel,
    private val list: List<ActivitiesBean>
) {
    /**
     * Waits two seconds, then posts the list; postValue delivers it on the main thread even when
     * this coroutine runs elsewhere.
     */
    suspend fun run() {
        delay(2000L)
        viewModel.seasonsLiveData.postValue(list)
    }
}
