/*
 * Filters a list of ids down to those CalendarUtils reports as existing calendar events, but only
 * when both calendar permissions are granted. A non-empty result is then passed to the callback on
 * the main thread through CallbackWithIdsCoroutine, which reads the same Ref holder.
 */
package com.nornelix.daqiandy.ui.web

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.AppUtils as CalendarUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarPermissionCheckCoroutine(
    private val list: List<String>?,
    private val callback: (ArrayList<String>) -> Any?
) {
    // Collects the ids that already exist as calendar events and reports them on the main thread.
    suspend fun run() {
        val ids = Ref.ObjectRef<ArrayList<String>>()
        ids.element = arrayListOf()
        val application = AppContextHelper.getApp()
        val permissions: Array<String> = arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        var needsRequest = false
        // One denied permission is enough to skip the whole lookup, so the loop stops at the first
        // one.
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(application, perm) != PackageManager.PERMISSION_GRANTED) {
                needsRequest = true
                break
            }
        }
        if (!needsRequest) {
            list?.forEach {
                if (CalendarUtils.calendarEventExists(AppContextHelper.getApp(), it)) {
                    ids.element.add(it)
                }
            }
        }
        // A missing permission, a null list or no matches leaves the list empty, and then the
        // callback is never invoked.
        if (ids.element.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                CallbackWithIdsCoroutine(callback, ids).run()
            }
        }
    }
}
