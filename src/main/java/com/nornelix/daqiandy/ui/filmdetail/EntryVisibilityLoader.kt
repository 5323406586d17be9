/*
 * Decides whether the invite entry is shown. It posts true to qualityLiveData only when the invite
 * config has entryVisible set to true, and it reads that config from a cache before falling back
 * to a network request.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.NetConfigCache
import androidx.media3.exoplayer.f_2

internal fun VideoContentViewModel.loadEntryVisibility() {
    launch({
        // The cached invite config is used while it is younger than 10 minutes
        NetConfigCache.getInviteEarnMoneyConfigCache(600000L)?.let { inviteConfigCache ->
            if (inviteConfigCache.entryVisible == true) {
                qualityLiveData.postValue(true)
            }
        } ?: run {
            // Runs only when there is no fresh cache. The let above returns Unit even when
            // entryVisible is false, so a cached config never falls through to the network.
            val result = adUnlockService.value.requestByString(f_2.D(DqApplication)!!)
            // A failure or null data leaves the LiveData untouched.
            if (result is Success) {
                result.data?.let { inviteBean ->
                    inviteBean.cacheTime = System.currentTimeMillis()
                    // The config is stamped with the current time before saving, so the 10-minute
                    // age check applies to this copy.
                    NetConfigCache.saveInviteEarnMoneyConfigCache(inviteBean)
                    if (inviteBean.entryVisible == true) {
                        qualityLiveData.postValue(true)
                    }
                }
            }
        }
    }, { }, { }, false, false)
}
