/*
 * Syncs the user's VIP state. On success it saves the fetched VipInfo to the current user, caches
 * the permissions for its VIP type, posts a vip_pay_success_info event, sets the manager status to
 * 5 and posts true to loginRequiredLive. On error it counts a retry, waits a second and calls
 * loadVipInfo again.
 */
package com.nornelix.daqiandy.ui.vip

import app.analytics.SortTypeEvent
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.VipInfo
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import app.logging2.putObjectValue
import app.store.UserSession
import kotlin.time.Duration.Companion.seconds

class VipInfoSyncCoroutine(
    private val viewModel: VipViewModel3
) {
    suspend operator fun invoke() {
        when (val result = viewModel.vipRepository.getUserVipInfo()) {
            is Success -> {
                val vipInfos = result.data as VipInfo?
                val user = UserSession.getCurrentUser()
                user?.vipInfos = vipInfos
                UserSession.saveUser(user)

                // Without VipInfo the type falls back to 0, so permissions are requested for "0".
                val vipType = vipInfos?.vipType ?: 0
                // A failed permission request is ignored, and the success steps after it still
                // run.
                when (val result = viewModel.vipRepository.getVipPermissions(vipType.toString())) {
                    is Success -> {
                        result.data?.let {
                            val localVipPermissions = LocalVipPermissions(it.toMutableList())
                            VipConfig.mmkv.putObjectValue(
                                VipConfig.permissionListKey,
                                localVipPermissions
                            )
                        }
                    }

                    else -> {
                    }
                }

                LiveEventBus.get<Any>("vip_pay_success_info").post(SortTypeEvent())

                VipManager.lazyHolder.value.status.set(5)

                viewModel.loginRequiredLive.postValue(true)
            }

            is ErrorResult -> {
                // The counter is only incremented here; nothing in this method stops the retries.
                viewModel.loginRetryCount++
                delay(1.seconds.inWholeMilliseconds)
                viewModel.loadVipInfo()
            }

            else -> {
            }
        }

    }
}
