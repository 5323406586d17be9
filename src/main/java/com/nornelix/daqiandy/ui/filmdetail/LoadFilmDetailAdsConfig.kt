/*
 * Fetches ad user-group settings and stores two of them as integers in the key-value store: key
 * 1001 as the film-detail ad show count, key 1002 as the order weight.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.config.ConfigKeys
import app.dispatch.AppHelpers
import app.logging2.AppHelper

suspend fun VideoContentViewModel.LoadFilmDetailAdsConfig() {
    val response = lazyEpisodeRepo.value.loadAdUserGroups()
    // A non-Success response or null data leaves the stored values untouched, and keys other than
    // 1001 and 1002 are skipped.
    when (response) {
        is Success -> {
            val data = response.data
            data?.forEach {
                when (it.key) {
                    1001 -> {
                        val num = it.value.toInt()
                        AppHelpers.logIntMessage(num,"addAdsList===saveFilmDetailAdsShowNum===num==")
                        AppHelper.putIntValue(ConfigKeys.mmkv, ConfigKeys.KEY_FILM_DETAIL_ADS_SHOW_NUM, num)
                    }
                    1002 -> {
                        val num = it.value.toInt()
                        AppHelper.putIntValue(ConfigKeys.mmkv, ConfigKeys.KEY_MODIFY_ORDER_WEIGHT, num)
                    }
                }
            }
        }
        else -> {}
    }
}
