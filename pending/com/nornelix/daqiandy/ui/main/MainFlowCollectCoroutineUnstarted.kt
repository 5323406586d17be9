/*
 * Unstarted: nothing in the app constructs or calls MainFlowCollectCoroutine, and it reads AppHelpers' playFlow (ShareFlowCollector's kind 4, which it would start, waits in ShareFlowCollectorUnstarted), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.main

import app.util3.AppHelpers
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector

/** 收集 playFlow，交给 [ShareFlowCollector] 处理 */
class MainFlowCollectCoroutine(private val activity: MainActivity) {
    suspend fun run(){
        // Suspends the caller until playFlow completes or this coroutine is cancelled.
        AppHelpers.getInstance().playFlow.collect(ShareFlowCollector(activity, 4))
    }
}
