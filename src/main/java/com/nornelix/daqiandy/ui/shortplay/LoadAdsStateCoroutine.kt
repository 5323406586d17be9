/*
 * Fetches ad states for the given ids and records the SHORT_PLAY flags on the view model. For an
 * enabled VIP_PLAYER entry with user groups, it makes a second batch call to decide whether that
 * ad shows. The caller's sortPlayUserGroups list is rewritten in place. It ends up holding the
 * returned ids minus any disabled or hidden VIP_PLAYER, or it ends up empty when the batch call
 * fails or gives an unusable answer.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.util.ArrayMap
import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.requestBody.AdUserGroupBatchBody
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository

internal suspend fun ShortPlayViewModel.LoadAdsStateCoroutine(sortPlayUserGroups: ArrayList<Int>) {
    // Only a Success result is handled, so any other result leaves the list and the view model
    // flags untouched.
    val result = (lazyFifth.value as AdUserGroupRepository).deleteAdUserGroups(sortPlayUserGroups)
    if (result is Success<List<AdsStateBean>?>) {
        // This map is keyed by ad id. Only VIP_PLAYER is ever stored here, so it holds at most one
        // entry.
        val userGroupIdGroup = ArrayMap<Int, AdsStateBean>()
        val teampIdList = ArrayList<Int>()
        result.data?.forEach {
            it.id?.let { id -> teampIdList.add(id) }
            when (it.id) {
                AdsConfig.SHORT_PLAY -> {
                    val singleAdBean = AdsConfig.getSingleAdBean(it, false, true)
                    AppHelper.logPlain("AdsConfig===SHORT_PLAY====$singleAdBean")
                    isSeekPending = singleAdBean?.enable ?: false
                    isAutoNext = singleAdBean?.jumpCount ?: false
                    isSubtitleSet = singleAdBean?.noAdType == 1
                }

                AdsConfig.VIP_PLAYER -> {
                    // A disabled VIP_PLAYER is dropped from both lists so the rebuild below can't
                    // bring it back. An enable value of null counts as enabled.
                    if (it.enable == false) {
                        sortPlayUserGroups.remove(AdsConfig.VIP_PLAYER)
                        teampIdList.remove(AdsConfig.VIP_PLAYER)
                    } else {
                        if (it.userGroupIds != null) {
                            userGroupIdGroup[AdsConfig.VIP_PLAYER] = it
                        }
                    }
                }
            }

        }
        // Replaces the caller's ids with the ids the server returned, in response order. Entries
        // with a null id are left out.
        sortPlayUserGroups.clear()
        sortPlayUserGroups.addAll(teampIdList)
        if (userGroupIdGroup.isNotEmpty()) {
            val country = androidx.media3.exoplayer.f_2.d(DqApplication)
            val groups = ArrayList<ArrayList<Int>>()
            // tempIdList and groups are filled in step, so index i of the batch answer maps back
            // to tempIdList[i]. Empty group lists are skipped.
            val tempIdList = ArrayList<Int>()
            for (i in 0 until userGroupIdGroup.size) {
                val key = userGroupIdGroup.keyAt(i)
                val value = userGroupIdGroup.valueAt(i)
                value.userGroupIds?.let {
                    if (it.isNotEmpty()) {
                        tempIdList.add(key)
                        groups.add(it)
                    }
                }
            }
            if (groups.isNotEmpty()) {
                val result =
                    (lazyFifth.value as AdUserGroupRepository).updateAdUserGroupBatch(
                        AdUserGroupBatchBody(
                            country, groups
                        )
                    )
                if (result is Success<List<Boolean>?>) {
                    // The list is cleared when the answer is null or empty, or when its size
                    // differs from groups, because the answers can't then be matched to ids.
                    if (result.data == null || result.data!!.isEmpty()) {
                        sortPlayUserGroups.clear()
                        return
                    }
                    if (result.data!!.size != groups.size) {
                        sortPlayUserGroups.clear()
                        return
                    }
                    for (index in result.data!!.indices) {
                        AppHelper.logPlain("AdsConfig===tempIdList====${tempIdList[index]}")
                        val id = tempIdList[index]
                        when (id) {
                            AdsConfig.VIP_PLAYER -> {
                                // The batch answer at this index feeds getSingleAdBean. A null
                                // bean hides the ad; otherwise adsState is stored and statusLive
                                // is posted true.
                                val singleAdBean = AdsConfig.getSingleAdBean(userGroupIdGroup[AdsConfig.VIP_PLAYER], result.data!![index], false)
                                if (singleAdBean == null) {
                                    AppHelper.logPlain("AdsConfig===VIP_PLAYER==hide")
                                    sortPlayUserGroups.remove(id)
                                } else {
                                    adsState = userGroupIdGroup[AdsConfig.VIP_PLAYER]
                                    AppHelper.logPlain("AdsConfig===VIP_PLAYER==$adsState")
                                    statusLive.postValue(true)
                                }
                            }
                        }
                    }
                } else if (result is ErrorResult) {
                    // A failed batch call clears every id, not just VIP_PLAYER.
                    sortPlayUserGroups.clear()
                }
            }
        }

    }
}
