/*
 * Fetches payment configuration and caches it as JSON in VipConfig.mmkv under a single key.
 * Progress is tracked in VipConfig.currentIndex: 0 while loading, 1 after success and -1 after an
 * error.
 */
package com.nornelix.daqiandy.member

import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.google.gson.Gson

/**
 * 加载 VIP 支付附加配置的挂起逻辑。
 * 拉取配置并写入本地 MMKV，成功后回调 pendingAction。
 */
class VipPaymentConfigLoadCoroutine(
    val vipManager: VipManager
) : suspend () -> Unit {
    /**
     * 拉取支付附加配置并落地本地缓存。
     * 成功后触发 pendingAction，失败则标记状态。
     */
    override suspend operator fun invoke() {
        VipConfig.currentIndex.set(0)
        val paramList = arrayListOf(1, 2)
        // paramList is passed unchanged to getPassportConfigs; Success and ErrorResult are the
        // only outcomes handled.
        when (val result = vipManager.vipRepository.getPassportConfigs(paramList)) {
            is Success -> {
                VipConfig.mmkv
                VipConfig.currentIndex.set(1)
                val data = result.data
                // Missing data, or JSON that comes out null or empty, clears both the in-memory
                // paymentExtraConfig and the cached key, so no stale config remains.
                if (data == null) {
                    VipConfig.mmkv
                    VipConfig.paymentExtraConfig = null
                    AppHelper.removeKey(
                        prefs = VipConfig.mmkv,
                        key = "vip_payment_extra_config"
                    )
                } else {
                    val json = Gson().toJson(data)
                    VipConfig.mmkv
                    if (json == null || json.length == 0) {
                        VipConfig.paymentExtraConfig = null
                        AppHelper.removeKey(
                            prefs = VipConfig.mmkv,
                            key = "vip_payment_extra_config"
                        )
                    } else {
                        // Non-empty JSON replaces any earlier cached value under the same key.
                        AppHelper.putStringValue(
                            prefs = VipConfig.mmkv,
                            key = "vip_payment_extra_config",
                            value = json
                        )
                    }
                }

                // This runs after every success, whether or not data came back; an error never
                // calls the listener.
                vipManager.vipStateListener?.invoke()
            }

            is ErrorResult -> {
                VipConfig.currentIndex.set(-1)
            }
        }
    }
}
