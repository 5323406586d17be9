/*
 * Refreshes VIP data by fetching VipInfo, storing it on the session user, then fetching and saving
 * the permissions for that VIP type.
 */
package com.nornelix.daqiandy.ui.main

import app.logging2.logInfoTagged
import app.logging2.AppHelper
import com.nornelix.daqiandy.member.VipManager
import app.store.UserSession
import com.nornelix.base.Success
import com.nornelix.base.bean.VipInfo
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.member.VipConfig

/**
 * 获取会员信息
 */
suspend fun loadVipInfoSuspend(viewModel: MainViewModel) {
    val result = viewModel.vipRepository.getUserVipInfo()
    // Any non-Success result stops here and leaves the session, permissions and VipManager status
    // untouched.
    if (result !is Success<VipInfo?>) return
    val vipInfo = result.data
    val user = UserSession.getCurrentUser()
    user?.vipInfos = result.data

    UserSession.saveUser(user)
    logInfoTagged("vip getVipInfo===" + (vipInfo != null) + "  vipInfo.vipType===" + vipInfo?.vipType)

    // A missing vipInfo or vipType requests permissions for "0".
    val permissionResult = viewModel.vipRepository.getVipPermissions((vipInfo?.vipType ?: 0).toString())
    if (permissionResult is Success<*>) {
        val list = (permissionResult.data as MutableList<VipPermission>?)
            ?.let { LocalVipPermissions(it) }
        list?.let { AppHelper.putObjectValue(VipConfig.mmkv, VipConfig.permissionListKey, it) }
    }
    // This runs even when the permission fetch fails.
    VipManager.lazyHolder.value.status.set(5)
}
