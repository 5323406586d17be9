/*
 * Loads the VIP sales page info from the server and falls back to a copy cached per user. The
 * cached copy is read first, keyed by the current uid, and kept only if it parses and has sell
 * infos. The request is the logged-in or guest variant, chosen by isLogin(). A non-null server
 * result replaces the cache and is posted to vipPageInfoLive, and its permissions are saved and
 * turned into the rows posted to tvPermissionItemsLive. Any other outcome posts the cached copy,
 * which may be null.
 */
package com.nornelix.daqiandy.ui.vip

import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import com.google.gson.Gson
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.VipPageInfoDetail
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.member.VipConfig
import com.hugewaves.vidiwave.R

internal suspend fun VipViewModel3.loadVipPageInfo() {
    val userOld = UserSession.getCurrentUser()?.uid
    // The uid is appended to the key, so uid 42 reads vip_page_info_cache42, and a signed-out user
    // reads the key with no suffix.
    val localPageInfo =
        AppHelper.getStringValue(
            VipConfig.mmkv,
            "vip_page_info_cache${userOld ?: ""}",
        )?.takeIf { it.isNotBlank() }
            ?.let { raw ->
                try {
                    // Malformed JSON gives null instead of throwing, so a corrupt cache only loses
                    // the fallback.
                    Gson().fromJson(raw, VipPageInfoDetail::class.java)
                } catch (_: Exception) {
                    null
                }
            }?.takeIf { it.vipSellInfos != null }

    // Both endpoints take the same package-name argument; only the result type picks the branch
    // below.
    when (
        val resource =
            if (isLogin()) {
                vipRepository.getVipSellPageInfo(AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty())
            } else {
                vipRepository.getVipSellPageInfoNoLogin(AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty())
            }
    ) {
        is Success -> {
            // A null payload goes to the else branch, which shows the cached copy instead.
            val detail = resource.data as VipPageInfoDetail?
            if (detail != null) {
                // The uid read before the request is used, so the result is stored under the key
                // of the user who made the call.
                val user = userOld
                AppHelper.putStringValue(
                    VipConfig.mmkv,
                    "vip_page_info_cache${user ?: ""}",
                    Gson().toJson(detail),
                )
                // The cache is written first, so a later fallback sees this response.
                vipPageInfoLive.postValue(detail)

                // Without a permissions list, neither the saved permissions nor the rights rows
                // are updated.
                detail.vipPermissions?.let {
                    AppHelper.putObjectValue(VipConfig.mmkv, VipConfig.permissionListKey,
                        LocalVipPermissions(it.toMutableList())
                    )
                    // Only type 2 entries with a non-zero value are kept, so value 0 for id 1000
                    // hides the no-ads row.
                    var tempList = detail.vipPermissions
                        ?.filter { it.vipType == 2 }
                        ?.filter {
                            !(it.vipType == 2 && it.permissionsValue == 0)
                        }

                    val tempIndexList = mutableListOf<VipRight>()
                    var mobilePermission: VipPermission? = null
                    var tvPermission: VipPermission? = null
                    // Ids 1000, 1001, 1004, 1005 and 1007 each add a row in list order. Ids 1006
                    // and 1008 are held for the count row, and the last duplicate wins. Other ids
                    // are ignored.
                    tempList?.forEach {
                        when (it.permissionsId) {
                            1000 -> {
                                tempIndexList.add(
                                    VipRight(R.drawable.ic_vip_no_ads, AppContextHelper.getApp().getString(R.string.no_ads), it.order)
                                )
                            }
                            1001 -> {
                                tempIndexList.add(
                                    VipRight(R.drawable.ic_vip_download_unlimited, AppContextHelper.getApp().getString(R.string.vip_unlimited), it.order)
                                )
                            }
                            1004 -> {
                                tempIndexList.add(
                                    VipRight(R.drawable.ic_vip_pre_first, AppContextHelper.getApp().getString(R.string.premium_first), it.order)
                                )
                            }
                            1005 -> {
                                tempIndexList.add(
                                    VipRight(R.drawable.ic_vip_pre_exclusive, AppContextHelper.getApp().getString(R.string.premium_exclusive), it.order)
                                )
                            }

                            1007 -> {
                                tempIndexList.add(
                                    VipRight(R.drawable.ic_vip_1080p, AppContextHelper.getApp().getString(R.string.fhd_1080p), it.order)
                                )
                            }
                            1006 -> {
                                mobilePermission = it
                            }

                            1008 -> {
                                tvPermission = it
                            }
                        }
                    }

                    // A missing mobile or TV permission fills its slot with "0", so mobile 3 with
                    // no TV entry formats as 3 and 0.
                    val tempOther =
                        AppContextHelper.getApp().getString(
                            R.string.mobile_tv_count,
                            mobilePermission?.permissionsValue?:"0",
                            tvPermission?.permissionsValue?:"0"
                        )
                    // The count row is always added last and takes the mobile permission's order,
                    // which is null when that permission is absent.
                    tempIndexList.add(VipRight(R.drawable.ic_vip_tv_phone_count, tempOther, mobilePermission?.order))

                    tvPermissionItemsLive.postValue(tempIndexList)

                }
            } else {
                vipPageInfoLive.postValue(localPageInfo)
            }
        }
        is ErrorResult -> {
            // When the request fails, the cached copy is shown, and it may be null.
            vipPageInfoLive.postValue(localPageInfo)
        }
        else -> {
            vipPageInfoLive.postValue(localPageInfo)
        }
    }
}
