package com.nornelix.daqiandy.ui.main

import app.logging2.logInfoTagged
import app.logging2.putObject
import app.runtime.LazyFactory
import app.store.UserSession
import com.nornelix.base.Success
import com.nornelix.base.bean.VipInfo
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig

/**
 * 获取会员信息
 */
suspend fun loadVipInfoSuspend(viewModel: MainViewModel) {
    val result = viewModel.vipRepository.getVipInfo()
    // A non-success result leaves the stored user, permissions and state untouched.
    if (result !is Success<VipInfo?>) return
    val vipInfo = result.data
    val user = UserSession.getCurrentUser()
    user?.vipInfos = result.data

    // Runs even with no current user, in which case null is saved.
    UserSession.saveUser(user)
    logInfoTagged("vip getVipInfo===" + (vipInfo != null) + "  vipInfo.vipType===" + vipInfo?.vipType)

    val permissionResult = viewModel.vipRepository.getVipPermissions((vipInfo?.vipType ?: 0).toString())
    if (permissionResult is Success<*>) {
        val list = permissionResult.data
            ?.let { LocalVipPermissions(it) }
        list?.let { putObject(VipConfig.mmkv, VipConfig.KEY_VIP_PERMISSIONS, it) }
    }
    // Set to 5 even when the permission request fails.
    LazyFactory.getInstance().state.set(5)
}
