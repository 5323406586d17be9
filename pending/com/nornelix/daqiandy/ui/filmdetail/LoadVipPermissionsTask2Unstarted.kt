/*
 * Unstarted: nothing in the app constructs or calls LoadVipPermissionsTask2, and it reads isVipPermissionUpdated and vipPermissionsKey (VideoContentViewModel loads the VIP permissions itself), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager

private suspend fun VideoContentViewModel.LoadVipPermissionsTask2() {
    val isUpdated = VipManager.lazyHolder.value.isVipPermissionUpdated.get()
    // A failed fetch leaves the shared flag false, so the next call tries again.
    if (!isUpdated) {
        val result = vipDialog.fetchPermissions()
        when (result) {
            is Success -> {
                val state = result.data
                state?.let {
                    AppHelper.putValue(VipConfig.mmkv, VipConfig.vipPermissionsKey, LocalVipPermissions(state))
                }
                // The flag is set even when the data is null, so a null payload still counts as
                // updated.
                VipManager.lazyHolder.value.isVipPermissionUpdated.set(true)
            }
            else ->{}
        }
    }
}
