/*
 * Unstarted: nothing in the app constructs or calls LoginTypeCheckCoroutine, and it reads pendingQueue, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import com.nornelix.daqiandy.ui.login.frg.LoginRepository

// Posts whether login type 3 is among the configured login types.
suspend fun VideoContentViewModel.loginTypeCheckCoroutine() {
    // Throws ClassCastException if lazyLoaderRepo holds another type.
    val repo = lazyLoaderRepo.value as LoginRepository
    val result = repo.queryByPackageName()
    (result as? Success<*>)?.data?.let { data ->
        val list = data as ArrayList<LoginTypeConfigsBean>
        // A failed or empty result posts nothing and leaves isReady unchanged.
        if (!list.isEmpty()) {
            pendingQueue.postValue(list.any { it.loginType == 3 })
            isReady = true
        }
    }
}
