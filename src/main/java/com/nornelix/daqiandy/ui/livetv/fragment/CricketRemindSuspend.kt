/*
 * Loads hot cricket matches for category 0 and posts them to playLiveData. Each match's remind
 * flag is set from whether a calendar event with the match id exists. The flags are set only when
 * both calendar permissions are granted, and a failed load posts null.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.utils.AppUtils

class CricketRemindSuspend(private val viewModel: LiveTvViewModel) {
    suspend fun run() {
        // Other categories return without posting anything.
        if (viewModel.categoryId != 0L) {
            return
        }

        val repository = viewModel.matchesLazy.value
        val result = repository.loadHotMatches()

        var list: MutableList<CricketHotMatchBean>? = null

        if (result is Success) {

            list = result.data as MutableList<CricketHotMatchBean>?

            val application = AppContextHelper.getApp()
            val permissions = arrayOf(
                "android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR"
            )
            // 收集尚未授予的日历权限
            val deniedPermissions = ArrayList<String>()
            for (permission in permissions) {
                // Any result other than 0, which is PERMISSION_GRANTED, counts as denied.
                if (androidx.core.content.ContextCompat.checkSelfPermission(application, permission) != 0) {
                    deniedPermissions.add(permission)
                }
            }
            if (deniedPermissions.isEmpty() && list != null) {
                list?.forEach {
                    it.remind =
                        AppUtils.calendarEventExists(AppContextHelper.getApp(), it.id.toString())
                }
            }
        }
        // This runs whether or not the load succeeded, so observers also receive null on failure.
        viewModel.playLiveData.postValue(list)
    }
}
