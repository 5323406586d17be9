/*
 * Loads saved schedule entries with requestById. When calendar read and write permissions are both
 * granted, it sets each entry's remind flag by whether a calendar event exists for its matchId. It
 * then posts the list to errorLiveData.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.utils.AppUtils as CalendarUtils

class ScheduleReminderSuspendLambda(
    private val vm: LiveTvViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val result = vm.favoritesLazy.value.requestById(2)) {
            is Success<*> -> (result as Success<List<ScheduleBean>?>).data.let { list ->
                val app = AppContextHelper.getApp()
                val permissions = arrayOf(
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
                )
                // missing collects each denied permission; only whether it is empty is checked.
                val missing: MutableList<String> = ArrayList()
                var i = 0
                val permissionsSize = permissions.size
                while (i < permissionsSize) {
                    val p = permissions[i]
                    if (ContextCompat.checkSelfPermission(app, p) != PERMISSION_GRANTED) {
                        missing.add(p)
                    }
                    i++
                }
                // Example: with WRITE_CALENDAR denied, missing holds one entry, the remind flags
                // stay as returned, and the list is still posted.
                if (missing.isEmpty() && list != null) {
                    for (bean in list) {
                        bean.remind =
                            CalendarUtils.calendarEventExists(
                                AppContextHelper.getApp(),
                                bean.matchId.toString()
                            )
                        
                    }
                }
                // A null list is posted too; non-Success results post nothing.
                vm.errorLiveData.postValue(list)
            }

            else -> {}
        }
    }
}
