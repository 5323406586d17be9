/*
 * Keeps the football schedule entry (category type 101) in the home list in step with the sport
 * repository, but only on the SELETED banner tab. If no such entry exists, it creates one when the
 * LiveTvSportSwitch config enables homeSoccer and the request returns matches. The new entry goes
 * at the front and is published through cricketLiveData. If the entry already exists, fresh
 * matches go to scheduleListLiveData, and the entry is dropped when none come back. In both paths
 * each match's remind flag is set from calendarEventExists, but only when both calendar
 * permissions are granted.
 */
package com.nornelix.daqiandy.ui.homepage

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.LiveTvSportSwitchBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.AppUtils
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

internal suspend fun HomeViewModel.loadSoccerSchedule() {
    // Any other tab returns before touching categoryList or making a request.
    if (bannerLocation != BannerId.SELETED.value) {
        return
    }
    // 101 is the football schedule category type
    val isTopicNull =
        categoryList.find { it.type == 101 } != null
    // 本地不存在，后台配置了，则添加本地
    if (!isTopicNull) {
        // isTopicNull is true when a type-101 entry exists, so this branch is the one that runs
        // when there is none.
        AppHelper.logInfoTagged("updateSoccer===1111")
        // The config value is JSON parsed with Gson. A missing config or value gives null, so
        // homeSoccer is not true and nothing is added.
        val switchConfig = ConfigKeys.getLiveTvSportSwitch()?.value?.let {
            Gson().fromJson(it, LiveTvSportSwitchBean::class.java)
        }
        if (switchConfig?.homeSoccer == true) {
            val result = sportRepository.requestById(2)
            if (result is Success) {
                val schedules = result.data as List<ScheduleBean>?
                if (!schedules.isNullOrEmpty()) {
                    val application = AppContextHelper.getApp()
                    // Both READ_CALENDAR and WRITE_CALENDAR must be granted. If either is missing,
                    // the remind flags are left as the repository returned them.
                    val permissions =
                        arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                    val deniedPermissions = ArrayList<String>()
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(application, permission) !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            deniedPermissions.add(permission)
                        }
                    }
                    val isAlterPermission = deniedPermissions.isEmpty()
                    // 配置了日历权限
                    if (isAlterPermission) {
                        schedules.forEach {
                            val isExit =
                                AppUtils.calendarEventExists(
                                    AppContextHelper.getApp(),
                                    it.matchId.toString()
                                )
                            it.remind = isExit
                        }
                    }
                    // Positional arguments: the title comes from the football_schedule string, the
                    // type is 101, and the fetched matches go in soccers. Every other field is
                    // null.
                    val schedule =
                        CategoryBean(
                            null, null, null, null, null,
                            AppContextHelper.getApp().getString(R.string.football_schedule),
                            null, null, 101, null, null, null,
                            soccers = schedules
                        )
                    // Removing existing type-101 entries first keeps at most one of them, always
                    // at index 0. For example, types [3, 7] become [101, 3, 7].
                    schedule.type?.let { type ->
                        categoryList.removeAll { it.type == type }
                        categoryList.add(0, schedule)
                    }
                    cricketLiveData.postValue(schedule)
                }
            }
        }
    } else {
        // 后台配置了，更新数据
        val result = sportRepository.requestById(2)
        if (result is Success) {
            val games = result.data as List<ScheduleBean>?
            val application = AppContextHelper.getApp()
            val permissions =
                arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
            val deniedPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(application, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    deniedPermissions.add(permission)
                }
            }
            val isAlterPermission = deniedPermissions.isEmpty()
            // 配置了日历权限
            if (isAlterPermission && games != null) {
                games.forEach {
                    val isExit =
                        AppUtils.calendarEventExists(
                            AppContextHelper.getApp(),
                            it.matchId.toString()
                        )
                    it.remind = isExit
                }
            }
            // 没有数据了，removeList
            if (games.isNullOrEmpty()) {
                // A null or empty result removes every type-101 entry. For example, [101, 3]
                // becomes [3]. The posting below still happens, so observers receive the null or
                // empty list too.
                val topics = categoryList.filter { it.type == 101 }
                topics.forEach {
                    categoryList.remove(it)
                }
            }
            scheduleListLiveData.postValue(games)
        }
    }
}
