/*
 * Loads the invite configuration, using the cached copy when one is returned. Otherwise it
 * requests the configuration by a language key and caches any successful result.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.NetConfigCache

/**
 * 请求邀请配置，缓存未过期时直接使用缓存
 */
suspend fun MineViewModel.fetchInviteConfig() {
    val inviteEarnMoneyConfigCache =
        NetConfigCache.getInviteEarnMoneyConfigCache(600000L)
    if (inviteEarnMoneyConfigCache != null) {
        if (inviteEarnMoneyConfigCache.entryVisible == true) {
        }
    } else {
        //没有缓存，或者缓存已经过期
        val jsonLanguageKey = f_2.D(DqApplication.Companion)
        // A null language key becomes an empty string, so the request is still sent.
        val apiResult =
            rewardCenterRepository.value.requestByString(jsonLanguageKey.orEmpty())
        if (apiResult is Success) {
            apiResult.data?.let {
                // Stamps the fetch time before saving, so later cache reads can judge how old the
                // entry is.
                it.cacheTime = System.currentTimeMillis()
                NetConfigCache.saveInviteEarnMoneyConfigCache(it)
                if (it.entryVisible == true) {
                }
            }
        }
    }
}
