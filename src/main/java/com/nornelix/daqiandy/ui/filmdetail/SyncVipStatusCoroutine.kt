/*
 * Fetches the latest VIP info, stores it on the current UserSession user and saves that user. It
 * then requests the permission list for the returned vip type and caches it under
 * VipConfig.permissionListKey, after which it sets VipManager's status. A failed permission
 * request leaves the cache as it was, but the status is still set. If the VIP info request fails,
 * it increments pageNumber, waits one second and requests the info once more.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import app.store.UserSession
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.bean.LocalVipPermissions
import lazyinit.LazyFactory
import kotlinx.coroutines.delay

/**
 * 同步最新vip状态
 * */
class SyncVipStatusCoroutine(private val viewModel: VideoContentViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.vipRepository.getUserVipInfo()) {
            is Success -> {
                val vipInfo = result.data

                val user = UserSession.currentUser
                // With no current user, nothing is assigned and saveUser receives null.
                user?.vipInfos = vipInfo
                UserSession.saveUser(user)

                // Missing vip info counts as type 0, so the permissions for type 0 are requested.
                val vipType = vipInfo?.vipType ?: 0

                // 获取vip权益列表并缓存到本地
                when (val permission = viewModel.vipRepository.getVipPermissions(vipType.toString())) {
                    is Success -> {

                        val data = permission.data
                        // A null list skips the write and keeps whatever permission list was
                        // cached before.
                        if (data != null) {
                            val localVipPermissions = LocalVipPermissions(data.toMutableList())
                            AppHelper.putObjectValue(
                                VipConfig.mmkv,
                                VipConfig.permissionListKey,
                                localVipPermissions
                            )
                        }
                    }

                    is ErrorResult -> {

                    }
                }

                VipManager.lazyHolder.value.status.set(5)

            }

            is ErrorResult -> {
                viewModel.pageNumber++
                delay(1000)
                viewModel.vipRepository.getUserVipInfo()
            }
        }
    }
}
