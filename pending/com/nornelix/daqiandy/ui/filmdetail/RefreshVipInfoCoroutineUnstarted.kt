/*
 * Unstarted: nothing in the app constructs or calls RefreshVipInfoCoroutine, and it reads getVipInfo, setVipInfos and PERMISSION_LIST_KEY, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper
import lazyinit.LazyFactory

private suspend fun RefreshVipInfoCoroutine(
    viewModel: VideoContentViewModel
) {

    // The fetch runs only for logged-in users whose VIP info isn't loaded yet. In every other
    // case, remainCount is decremented instead.
    if (viewModel.isLogin() && !LazyFactory.getInstance().isVipInfoLoaded()) {
        viewModel.vipRepository.getVipInfo().let {

            if (it is Success) {
                val vipInfo = it.data
                val curUser = UserSession.getCurrentUser()
                curUser?.setVipInfos(vipInfo)

                UserSession.saveUser(curUser)

                // A missing vipType is sent as "0".
                val type = vipInfo?.vipType ?: 0

                viewModel.vipRepository.getVipPermissions(type.toString()).let { it1 ->
                    if (it1 is Success) {
                        it1.data?.let {
                            AppHelper.putObjectValue(
                                VipConfig.mmkv,
                                VipConfig.PERMISSION_LIST_KEY,
                                LocalVipPermissions(it)
                            )
                        }
                    }
                }
                // This reset happens whenever the VIP info fetch succeeds, even if the permissions
                // fetch failed.
                LazyFactory.getInstance().remainCount.set(5)
            }
        }
    } else {
        LazyFactory.getInstance().remainCount.let {
            // Offline-only leaves the count unchanged.
            if (VipManager.isOfflineOnly()) {
                return
            }
            // For example, 5 becomes 4. Nothing here stops the count from going below zero.
            val downloadRemainImgTime = it.get() - 1
            it.set(downloadRemainImgTime)
        }
    }


}
