/*
 * Unstarted: nothing in the app constructs or calls LoadVipPermissionsAction, and it reads getVipRightsList and isLoadPermissionList (VideoContentViewModel loads the VIP permissions itself), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import extensions.info
import app.logging2.putObjectValue

// Fetches the VIP permission list once and caches it in MMKV.
private suspend inline fun loadVipPermissionsAction(viewModel: VideoContentViewModel) {
    try {
        // Skips the request once an earlier call has succeeded.
        if (VipManager.lazyHolder.value.isLoadPermissionList.get()) {
            return
        }
        val result = viewModel.vipRepository.getVipRightsList()
        if (result is Success) {
            (result.data as List<*>?)?.let {
                VipConfig.mmkv.putObjectValue(VipConfig.permissionListAllKey, LocalVipPermissions(rightsList = it))
            }
            // Set only on Success, so a failed or throwing request lets the next call retry. A
            // null list still counts as loaded without writing anything.
            VipManager.lazyHolder.value.isLoadPermissionList.set(true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        info("http 22222222")
    }
}
