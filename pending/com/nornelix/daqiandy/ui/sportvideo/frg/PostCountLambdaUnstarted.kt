/*
 * Unstarted: nothing in the app constructs or calls PostCountLambda, and it reads SportVideoCommentViewModel and its countLiveData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import kotlin.jvm.internal.Ref

/** 将 stateMap 的当前值推送到 countLiveData。 */
private class PostCountLambda(
    private val viewModel: SportVideoCommentViewModel,
    private val stateMap: Ref.ObjectRef<*>
) {
    /**
     * The element is posted as-is, even null; observers receive the latest posted value.
     */
    suspend operator fun invoke() {
        viewModel.countLiveData.postValue(stateMap.element)
    }
}
