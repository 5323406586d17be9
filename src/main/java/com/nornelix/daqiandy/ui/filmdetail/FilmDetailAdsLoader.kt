/*
 * Works out which ad placements a film detail screen should show, and loads their content into a
 * VideoContentViewModel. load first asks the episode repository for the state of every requested
 * placement id, drops the disabled ones, and copies settings for each placement onto the view
 * model. Placements that carry user group data are gathered into a map. If that map is not empty,
 * one batch request checks the user's group membership for all of them, and each answer decides
 * whether its placement stays. The surviving ids, which the caller's list holds after the call, go
 * to the ad repository, and the returned banners are routed to view model fields or posted values.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.util.ArrayMap
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.GroupSpecialConfigBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.requestBody.AdUserGroupBatchBody
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper

/**
 * Keeps no state beyond its constructor arguments. ids is the caller's list and is rewritten in
 * place, so after load it holds only the ids that passed every check, or is empty when the group
 * check fails.
 */
class FilmDetailAdsLoader(
    private val vm: VideoContentViewModel,
    private val ids: ArrayList<Int>,
) {

    /**
     * The steps run in a fixed order: state request, per-id pass, optional group check, item
     * fetch. Each later step reads what the earlier ones left in ids, in the map and in the local
     * state beans.
     */
    suspend fun load() {
        val resource = vm.lazyEpisodeRepo.value.deleteAdUserGroups(ids)
        // Any non-Success result ends the load with ids unchanged, and no ad content is requested.
        if (resource !is Success) return

        var adsState: AdsStateBean? = null
        var adsState1: AdsStateBean? = null
        var adsState2: AdsStateBean? = null

        // Holds, for each placement id, the state bean whose user groups still need checking. Only
        // enabled placements with group data end up here.
        val filmDetailAdsStateMap = ArrayMap<Int, AdsStateBean?>()
        // Mirrors the ids the server returned, minus those removed below. It replaces ids after
        // the loop, so an id that was requested but has no state in the response is dropped, while
        // returned ids with no branch in the when are kept.
        val copyIds: ArrayList<Int> = arrayListOf()

        resource.data?.forEach {
            // The id is added before its branch runs so that the remove calls in that branch take
            // it out again, which means a disabled id never stays in copyIds.
            copyIds.add(it.id)
            when (it.id) {

                // film detail dialog ads
                1017 -> {
                    // adsState keeps the 1017 state even when it is disabled. Later, only its
                    // height and width are read, to size the dialog ad.
                    adsState = it
                    if (!it.enable) {
                        ids.remove(1017)
                        copyIds.remove(1017)
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[1017] = it
                    }
                }

                // film detail ads
                1018 -> {
                    AppHelper.logDebugXLogPair("FilmDetailViewModel", "AdsIdConstant.FILM_DETAIL_ID=$it")
                    adsState1 = it
                    if (!it.enable) {
                        ids.remove(1018)
                        copyIds.remove(1018)
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[1018] = it
                    }
                }

                // film detail full screen ads
                1019 -> {
                    // canSkip follows the enable flag and later gates storing the 1019 banner. It
                    // is reset to false when AdsConfig.landConfigLoaded is false, which also
                    // removes 1019 from the fetch.
                    vm.canSkip = it.enable
                    if (!it.enable) {
                        ids.remove(1019)
                        copyIds.remove(1019)
                    } else if (!AdsConfig.landConfigLoaded) {
                        ids.remove(1019)
                        copyIds.remove(1019)
                        vm.canSkip = false
                    } else {
                        // The map value here is the bean stored under
                        // selfLandAdsConfigStateBeanKey, not the server state. It is added only
                        // when getUserGroupIds(true) returns a non-empty list.
                        val groupIds = AdsConfigHelper.getUserGroupIds(true)
                        if (!groupIds.isNullOrEmpty()) {
                            filmDetailAdsStateMap[1019] =
                                AppHelper.getObjectValue(
                                    AdsConfig.mmkv,
                                    AdsConfig.selfLandAdsConfigStateBeanKey,
                                    AdsStateBean::class.java
                                ) as AdsStateBean?
                        }
                    }
                }

                // film detail full screen 45 min ads
                1063 -> {
                    // hasMore mirrors the enable flag and, like canSkip above, is forced to false
                    // when the land config has not loaded.
                    vm.hasMore = it.enable
                    vm.fullScreen45MinAdsState = it
                    if (!it.enable) {
                        ids.remove(1063)
                        copyIds.remove(1063)
                    } else if (!AdsConfig.landConfigLoaded) {
                        ids.remove(1063)
                        copyIds.remove(1063)
                        vm.hasMore = false
                    } else {
                        if (it.groupSpecialConfigs != null) {
                            // Each pass writes the same bean, so the result is a single entry,
                            // made only when groupSpecialConfigs holds at least one element. A
                            // null or empty list leaves 1063 out of the group check.
                            it.groupSpecialConfigs?.forEach { _ ->
                                filmDetailAdsStateMap[1063] = it
                            }
                        }
                        (AppHelper.getObjectValue(
                            AdsConfig.mmkv,
                            AdsConfig.selfLandAdsConfigStateBeanKey,
                            AdsStateBean::class.java
                        ) as AdsStateBean?)?.let { bean ->
                            vm.isShowingControls = bean.jumpCount
                            // The stored bean's jumpCount and noAdType are copied to the view
                            // model here, before any group answer is known.
                            vm.currentEpisodeIndex = bean.noAdType
                        }
                        f_2.v(
                            "AdsConfig===FILM_DETAIL_FULL_SCREEN_45MIN_ADS==isJumpCount45Min==",
                            vm.isShowingControls
                        )
                    }
                }

                // roulette show status
                1039 -> {
                    AppHelper.logInfoTagged("AdsConfig====ID_ROULETTE_SHOW_STATUS===$it")
                    if (!it.enable) {
                        ids.remove(1039)
                        copyIds.remove(1039)
                    } else if (it.userGroupIds == null) {
                        // With no user groups to check, the banner is requested at once. It is
                        // kept only if its native type is neither TYPE_MEMBER_NOT_SHOW nor
                        // TYPE_NON_MEMBER_SHOW_THIRD, and then bannerLoaded and shareLiveData
                        // signal that it is ready.
                        val data = AdsConfig.requestLocationAds(1039)
                        if (data is Success) {
                            val bannerBean = data.data as BannerBean?
                            val type = AdsConfig.buildNativeBannerBean(bannerBean).type
                            if (type != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW
                                && type != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD
                            ) {
                                AdsConfig.bannerBean = bannerBean
                                AdsConfig.bannerLoaded = true
                                vm.shareLiveData.postValue(true)
                            }
                        }
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[1039] = it
                    }
                }

                // film reduce time
                1086 -> {
                    if (!it.enable) {
                        ids.remove(1086)
                        copyIds.remove(1086)
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[1086] = it
                    }
                }

                // VIP resolution 1080 pay, purchase download times, VIP player
                1089,
                1090,
                1091,
                -> {
                    if (!it.enable) {
                        // One branch serves all three ids, so it uses it.id rather than a
                        // constant.
                        ids.remove(it.id)
                        copyIds.remove(it.id)
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[it.id] = it
                    }
                }

                // film detail back
                1072 -> {
                    adsState2 = it
                    val adsVip = it.changeAdsMaxStateBean()
                    // Stored before the enable check, so the derived state is saved even when 1072
                    // is disabled.
                    AppHelper.putObjectValue(AdsConfig.mmkv, AdsConfig.adInterConfigKey, adsVip)
                    if (!it.enable) {
                        ids.remove(1072)
                        copyIds.remove(1072)
                    } else if (it.userGroupIds == null) {
                        AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_BACK==show==group is null")
                        // Without user groups, the back placement state is applied right away. The
                        // grouped case sets adsState5 only after the batch check.
                        vm.adsState5 = AdsConfig.getSingleAdBean(it, false, false)
                        vm.refreshAdState()
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[1072] = it
                    }
                }

                1075 -> {
                    AppHelper.logInfoTagged("AdsConfig====FILM_PAUSE_DIALOG_AD===$it")
                    // 1075 and 1074 are always taken out of the fetch. Their state is kept only on
                    // the view model, and only when enabled.
                    ids.remove(1075)
                    copyIds.remove(1075)
                    if (it.enable) vm.stopAds = it
                }

                1074 -> {
                    AppHelper.logInfoTagged("AdsConfig====FILM_PREVIEW_AD_ID===$it")
                    ids.remove(1074)
                    copyIds.remove(1074)
                    if (it.enable) vm.pauseAds = it
                }

                1024 -> {
                    vm.adsState = it
                    if (!it.enable) {
                        ids.remove(1024)
                        copyIds.remove(1024)
                    } else if (it.userGroupIds != null) {
                        filmDetailAdsStateMap[1024] = it
                    }
                }
            }
        }

        ids.clear()
        // Replacing the contents rather than the reference keeps the caller's list in step with
        // the trimmed set.
        ids.addAll(copyIds)

        // The labelled run lets an empty request list skip ahead to the item fetch with
        // return@groupCheck, while the plain returns inside leave load altogether.
        if (filmDetailAdsStateMap.isNotEmpty()) run groupCheck@{

            val deviceType = DeviceInfo.isTabletCache
            val sharedPreferencesHelper = f_2.d(DqApplication)

            // idList and tempIdList are parallel. Entry k of idList holds the user group ids
            // checked for the placement id at entry k of tempIdList, and the k-th batch answer
            // belongs to both.
            val idList: ArrayList<ArrayList<Int>> = arrayListOf()
            val tempIdList: ArrayList<Int> = arrayListOf()

            var tempGroupSpecialList: MutableList<GroupSpecialConfigBean> = mutableListOf()
            for (i in 0 until filmDetailAdsStateMap.size) {
                val adsId = filmDetailAdsStateMap.keyAt(i)
                val bean = filmDetailAdsStateMap.valueAt(i)!!
                // A bean with its own non-empty userGroupIds gives one entry. Otherwise each
                // special config with non-empty userGroupIds gives one entry, so one placement can
                // appear several times. For example, 1063 with three special configs, the second
                // of which has no groups, adds 1063 twice and adds two configs to
                // tempGroupSpecialList.
                if (bean.userGroupIds != null && bean.userGroupIds!!.isNotEmpty()) {
                    tempIdList.add(adsId)
                    idList.add(bean.userGroupIds ?: arrayListOf())
                } else if (bean.groupSpecialConfigs != null && bean.groupSpecialConfigs!!.isNotEmpty()) {
                    bean.groupSpecialConfigs?.forEach { groupSpecialBean ->
                        if (groupSpecialBean.userGroupIds != null && groupSpecialBean.userGroupIds!!.isNotEmpty()) {
                            tempIdList.add(adsId)
                            idList.add(groupSpecialBean.userGroupIds ?: arrayListOf())
                            tempGroupSpecialList.add(groupSpecialBean)
                        }
                    }
                }
            }
            AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_FULL_SCREEN_45MIN_ADS==222==$tempIdList====$tempGroupSpecialList")

            if (idList.isEmpty()) return@groupCheck
            val resource2 = vm.lazyEpisodeRepo.value.updateAdUserGroupBatch(
                AdUserGroupBatchBody(sharedPreferencesHelper, idList)
            )
            // A failed call, an empty answer, or an answer whose length differs from idList clears
            // ids and returns from load, so no ad content is fetched at all. The size check
            // protects the index-based pairing below.
            if (resource2 is ErrorResult) {
                ids.clear()
                return
            }
            val groupIdResult = (resource2 as Success).data
            if (groupIdResult == null || groupIdResult.isEmpty()) {
                ids.clear()
                return
            }
            if (groupIdResult.size != idList.size) {
                ids.clear()
                return
            }
            val targetList: ArrayList<Boolean?> = arrayListOf()
            // groupIdResult[i] is the membership answer for tempIdList[i]. When getSingleAdBean
            // returns null for that answer, the placement is removed from ids.
            for (i in groupIdResult.indices) {
                AppHelper.logInfoTagged("AdsConfig===tempIdList====" + tempIdList[i])
                when (tempIdList[i]) {
                    1017 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1017], groupIdResult[i], false) == null) {
                            ids.remove(1017)
                        }
                    }
                    1018 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1018], groupIdResult[i], false) == null) {
                            ids.remove(1018)
                        }
                    }
                    1024 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1024], groupIdResult[i], false) == null) {
                            ids.remove(1024)
                        }
                    }
                    1019 -> {
                        if (AdsConfig.getSingleAdBean(
                                filmDetailAdsStateMap[1019],
                                groupIdResult[i],
                                true,
                                true,
                                false
                            ) == null) {
                            // This log runs before isDownloading2 is reassigned below, so it
                            // prints the previous value.
                            f_2.v(
                                "AdsConfig===FILM_DETAIL_FULL_ID===1111==isJumpCount==",
                                vm.isDownloading2
                            )
                            ids.remove(1019)
                        }
                        // The jump count and no-ad type of the 1019 bean are copied even when the
                        // placement was removed just above.
                        filmDetailAdsStateMap[1019]?.let { bean ->
                            vm.isDownloading2 = bean.jumpCount
                            vm.fullAdNoAdType = bean.noAdType
                        }
                        f_2.v(
                            "AdsConfig===FILM_DETAIL_FULL_ID==isJumpCount==",
                            vm.isDownloading2
                        )
                    }
                    1063 -> {
                        // 1063 is never fetched after a group check. Each of its answers is only
                        // collected into targetList, in the order its special configs were
                        // gathered.
                        ids.remove(1063)
                        targetList.add(groupIdResult[i])
                        AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_FULL_SCREEN_45MIN_ADS==1111==$targetList")
                    }
                    1039 -> {
                        if (AdsConfig.getSingleAdBean(
                                filmDetailAdsStateMap[1039],
                                groupIdResult[i],
                                false,
                                false,
                                false
                            ) == null) {
                            AppHelper.logInfoTagged("AdsConfig===ID_ROULETTE_SHOW_STATUS===1111")
                            ids.remove(1039)
                        }
                        // After the group check, the banner is requested only when a 1039 config is
                        // present and the lines above have kept 1039 in `ids`.
                        val bean2 = filmDetailAdsStateMap[1039]
                        bean2?.let { bean ->
                            AppHelper.logInfoTagged("AdsConfig===ID_ROULETTE_SHOW_STATUS===222==$bean")
                            if (bean.enable && ids.contains(1039)) {
                                val data = AdsConfig.requestLocationAds(1039)
                                if (data is Success) {
                                    val bannerBean = data.data as BannerBean?
                                    val type = AdsConfig.buildNativeBannerBean(bannerBean).type
                                    if (type != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW
                                        && type != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD
                                    ) {
                                        AdsConfig.bannerBean = bannerBean
                                        AdsConfig.bannerLoaded = true
                                        vm.shareLiveData.postValue(true)
                                    }
                                }
                            }
                        }
                    }
                    // For 1086, 1090, 1089 and 1091, a passing check also stores the state bean on
                    // a view model field: adsState3, adsState4, preRollAds and midRollAds
                    // respectively.
                    1086 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1086], groupIdResult[i], false) == null) {
                            AppHelper.logInfoTagged("AdsConfig===FILM_REDUCE_TIME==hide")
                            ids.remove(1086)
                        } else {
                            vm.adsState3 = filmDetailAdsStateMap[1086]
                            AppHelper.logInfoTagged("AdsConfig===FILM_REDUCE_TIME==${vm.adsState3}")
                        }
                    }
                    1090 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1090], groupIdResult[i], false) == null) {
                            AppHelper.logInfoTagged("AdsConfig===PURCHASE_DOWNLOAD_TIMES==hide")
                            ids.remove(1090)
                        } else {
                            vm.adsState4 = filmDetailAdsStateMap[1090]
                            AppHelper.logInfoTagged("AdsConfig===PURCHASE_DOWNLOAD_TIMES==${vm.adsState4}")
                        }
                    }
                    1072 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1072], groupIdResult[i], false) == null) {
                            AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_BACK==hide")
                            ids.remove(1072)
                        } else {
                            AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_BACK==show==group")
                            vm.adsState5 = filmDetailAdsStateMap[1072]
                            // Same outcome as the ungrouped branch earlier, but with the raw state
                            // bean instead of the one built by getSingleAdBean.
                            vm.refreshAdState()
                        }
                    }
                    1089 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1089], groupIdResult[i], false) == null) {
                            AppHelper.logInfoTagged("AdsConfig===VIP_RESOLUTION_1080_PAY==hide")
                            ids.remove(1089)
                        } else {
                            vm.preRollAds = filmDetailAdsStateMap[1089]
                            AppHelper.logInfoTagged("AdsConfig===VIP_RESOLUTION_1080_PAY==${vm.preRollAds}")
                        }
                    }
                    1091 -> {
                        if (AdsConfig.getSingleAdBean(filmDetailAdsStateMap[1091], groupIdResult[i], false) == null) {
                            AppHelper.logInfoTagged("AdsConfig===VIP_PLAYER==hide")
                            ids.remove(1091)
                        } else {
                            vm.midRollAds = filmDetailAdsStateMap[1091]
                            AppHelper.logInfoTagged("AdsConfig===VIP_PLAYER==${vm.midRollAds}")
                        }
                    }
                }
            }
            AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_FULL_SCREEN_45MIN_ADS==333==$targetList")
            val tempList: ArrayList<GroupSpecialConfigBean> = arrayListOf()
            // targetList[j] is paired with tempGroupSpecialList[j], which lines up when every
            // special config entry came from 1063. With answers [true, false, true], configs 0 and
            // 2 are kept and config 0 becomes groupSpecialConfig.
            for (j in targetList.indices) {
                if (targetList[j] == true) {
                    tempList.add(tempGroupSpecialList[j])
                }
            }
            AppHelper.logInfoTagged("AdsConfig===FILM_DETAIL_FULL_SCREEN_45MIN_ADS==444==$tempList")
            // Only the first passing special config is used. When none passes, groupSpecialConfig
            // keeps whatever value it had before.
            if (tempList.isNotEmpty()) vm.groupSpecialConfig = tempList[0]
        }

        // Nothing is left to show, so the item request is skipped.
        if (ids.isEmpty()) return

        // The request carries the trimmed ids and the app's package name. Only items whose
        // locationId is 1017, 1018, 1019 or 1024 are handled below; any others in the response are
        // ignored.
        val resource3 = vm.adRepository.value.fetchItemList(
            ids,
            SharedHelpers.getPackageName(DqApplication)!!
        )
        if (resource3 is Success) {
            resource3.data?.let { items ->
                for (item in items as List<BannerBean>) {
                    when (item.locationId) {
                        1018 -> {
                            val nativeBean = AdsConfig.buildNativeBannerBean(item)
                            // TYPE_MEMBER_NOT_SHOW posts nothing. TYPE_NON_MEMBER_SHOW_THIRD posts
                            // an AdsBean with no item and a fixed tag. Any other type posts the
                            // item itself. Each posted bean is sized from adsState1, and the size
                            // stays null when that state is missing.
                            val adsBean: AdsBean? = when (nativeBean.type) {
                                AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> null
                                AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> {
                                    AdsBean(
                                        null,
                                        "film_detail_ads",
                                        adsState1?.height,
                                        adsState1?.width
                                    )
                                }
                                else -> AdsBean(item, null, adsState1?.height, adsState1?.width)
                            }
                            adsBean?.let { vm.pageLiveData.postValue(it) }
                        }
                        1019 -> {
                            // canSkip was set in the state pass and is false when 1019 was
                            // disabled or the land config had not loaded.
                            if (vm.canSkip) vm.banner2 = item
                        }
                        1017 -> {
                            val nativeBean = AdsConfig.buildNativeBannerBean(item)
                            // Same three-way choice as for 1018, but sized from the 1017 state and
                            // posted to dialogAdsLiveData.
                            val adsBean: AdsBean? = when (nativeBean.type) {
                                AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> null
                                AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> {
                                    AdsBean(
                                        null,
                                        "film_detail_dialog_ads",
                                        adsState?.height,
                                        adsState?.width
                                    )
                                }
                                else -> AdsBean(item, null, adsState?.height, adsState?.width)
                            }
                            adsBean?.let { vm.dialogAdsLiveData.postValue(it) }
                        }
                        1024 -> {
                            // The 1024 item is kept only for types other than the two excluded
                            // ones. Nothing is posted; the item is just stored as vm.banner.
                            val type = AdsConfig.buildNativeBannerBean(item).type
                            if (type != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW
                                && type != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD
                            ) {
                                vm.banner = item
                            }
                        }
                    }
                }
            }
        }
    }
}
