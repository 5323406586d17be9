/*
 * Persists the invite-earn-money configuration and version info in a multi-process MMKV store,
 * serializing beans through AppHelper. Reading the invite configuration checks the bean's own
 * cacheTime against a timeout given by the caller. A stale or absent entry is reported as null
 * rather than deleted.
 */
package com.nornelix.daqiandy.config

import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.InviteConfigBean
import com.nornelix.daqiandy.bean.VersionBean
import com.tencent.mmkv.MMKV

object NetConfigCache {

    val cache = MMKV.mmkvWithID("net_config_cache", MMKV.MULTI_PROCESS_MODE)

    private const val inviteEarnMoneyConfigKey = "cache_invite_earn_money_config"

    private const val updateAppKey = "cache_update_app"

    const val inviteUserCenterConfigKey = "invite_user_center_config"

    // A null timeout means the cached value never expires
    fun getInviteEarnMoneyConfigCache(
        timeout: Long?,
    ): InviteConfigBean? {
        val inviteConfigBean = AppHelper.getObjectValue(
            cache,
            inviteEarnMoneyConfigKey,
            InviteConfigBean::class.java
        ) as InviteConfigBean?
        return if (inviteConfigBean != null && (timeout == null || System.currentTimeMillis() - inviteConfigBean.cacheTime < timeout)) {
            inviteConfigBean
        } else {
            null
        }
    }

    /**
     * This does not stamp cacheTime. The getter's expiry check therefore measures from whatever
     * cacheTime the caller put on the bean.
     */
    fun saveInviteEarnMoneyConfigCache(inviteConfigBean: InviteConfigBean) {
        AppHelper.logDebugXLogPair("NetCacheConfig", "saveInviteEarnMoneyConfigCache---$inviteConfigBean-")
        AppHelper.putObjectValue(cache, inviteEarnMoneyConfigKey, inviteConfigBean)
    }

    fun saveVersionBeanCache(versionBean: VersionBean) {
        AppHelper.logDebugXLogPair("NetCacheConfig", "saveVersionBeanCache---$versionBean-")
        AppHelper.putObjectValue(cache, updateAppKey, versionBean)
    }
}
