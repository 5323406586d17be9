/*
 * Loads hot cricket matches for the home page and hands them to the view model in one of two ways,
 * but only for the selected banner location. If the category list already holds a cricket row, the
 * fetched list gets calendar reminder flags and is posted through cricketListLiveData, and an
 * empty or null result drops that row. Otherwise a remote JSON switch decides whether to fetch
 * matches and build a new cricket category, which goes to the top of the list and is posted
 * through cricketLiveData. Calendar lookups run only when both calendar permissions are granted.
 */
package com.nornelix.daqiandy.ui.homepage

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.LiveTvSportSwitchBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.AppUtils
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

// Category type 102 is the cricket schedule row on the home page.
@Suppress("UNCHECKED_CAST")
suspend fun CricketScheduleSuspend(viewModel: HomeViewModel) {
    // Every other banner location returns without making a request.
    if (viewModel.bannerLocation != BannerId.SELETED.value) {
        return
    }
    // The scan does not stop at the first hit, because it only needs to know whether any type-102
    // row exists.
    var hasCricketCategory = false
    for (category in viewModel.categoryList) {
        if (category.type == 102) {
            hasCricketCategory = true
        }
    }
    if (hasCricketCategory) {
        val cricketScheduleResult = viewModel.cricketRepository.loadHotMatches()
        if (cricketScheduleResult is Success) {
            // The cast is unchecked, and a null data value is passed on and finally posted as
            // null.
            val cricketList = cricketScheduleResult.data as List<CricketHotMatchBean>?
            val application = AppContextHelper.getApp()
            // Reminder flags are read only when both READ_CALENDAR and WRITE_CALENDAR are granted;
            // otherwise each bean keeps the remind value it arrived with.
            val permissions = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
            val deniedPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(application, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission)
                }
            }
            if (deniedPermissions.isEmpty() && cricketList != null) {
                for (cricketHotMatchBean in cricketList) {
                    // A match counts as reminded when a calendar event keyed by its id string
                    // already exists.
                    val has = AppUtils.calendarEventExists(AppContextHelper.getApp(), cricketHotMatchBean.id.toString())
                    cricketHotMatchBean.remind = has
                }
            }
            AppHelper.logInfoTagged("updateCricket===222")
            // An empty or null result removes every type-102 row, but the list is still posted
            // below.
            if (cricketList == null || cricketList.isEmpty()) {
                val toRemove = viewModel.categoryList.filter { it.type == 102 }
                for (category in toRemove) {
                    viewModel.categoryList.remove(category)
                }
            }
            viewModel.cricketListLiveData.postValue(cricketList)
        }
        // This path always ends here, even after a failed request, so the remote-switch path below
        // runs only when no cricket row exists.
        return
    }
    AppHelper.logInfoTagged("updateCricket===1111")
    // A missing switch value, or a homeCricket flag that is not exactly true, stops here without a
    // request.
    val liveTvSportSwitchItem = ConfigKeys.liveTvSwitchItem()
    val value = liveTvSportSwitchItem?.value
    val liveTvSportSwitchBean = if (null == value) null else Gson().fromJson(value, LiveTvSportSwitchBean::class.java)
    if (liveTvSportSwitchBean == null ||
        liveTvSportSwitchBean.homeCricket != true
    ) {
        return
    }
    val cricketScheduleResult = viewModel.cricketRepository.loadHotMatches()
    if (cricketScheduleResult is Success) {
        val cricketScheduleList = cricketScheduleResult.data as List<CricketHotMatchBean>?
        if (cricketScheduleList != null && cricketScheduleList.isNotEmpty()) {
            val application = AppContextHelper.getApp()
            val permissions = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
            val deniedPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(application, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission)
                }
            }
            if (deniedPermissions.isEmpty()) {
                for (cricketHotMatchBean in cricketScheduleList) {
                    val has = AppUtils.calendarEventExists(AppContextHelper.getApp(), cricketHotMatchBean.id.toString())
                    cricketHotMatchBean.remind = has
                }
            }
            // Only the title, type 102 and the match list are set, and the other positional fields
            // stay null.
            val categoryBean =
                CategoryBean(
                    null, null, null, null, null,
                    DqApplication.app.getString(R.string.cricket_schedule),
                    null, null, 102, null, null, null,
                    crickets = cricketScheduleList
                )
            // Removing every row of the same type before inserting at index 0 leaves exactly one
            // cricket row, and it sits first.
            categoryBean.type?.let { type ->
                viewModel.categoryList.removeAll { it.type == type }
                viewModel.categoryList.add(0, categoryBean)
            }
            viewModel.cricketLiveData.postValue(categoryBean)
        }
    }
}
