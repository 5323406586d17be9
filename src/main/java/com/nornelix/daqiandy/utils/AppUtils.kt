/*
 * Groups app-wide helpers, most of them in a companion object: an install-referrer connection with
 * a bounded retry, calendar permission checks, adding a one-hour calendar event with a reminder,
 * thumbnail loading with Glide, and a login launcher. The install-referrer helpers share three
 * companion fields. connectInstallReferrer builds the client on first use and starts a connection
 * handled by ContextualCallbackDispatcher. fetchInstallReferrer releases that client and calls
 * connectInstallReferrer again until the retry limit, then reports failure to the listener.
 * addCalendarEvent checks permissions, skips a match already found by calendarEventExists, picks a
 * calendar, then inserts the event and its reminder.
 */
package com.nornelix.daqiandy.utils

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.nornelix.daqiandy.devicefeature.InstallReferrerUtilsService
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import com.android.installreferrer.api.InstallReferrerClient
import app.input.NumberUtil
import java.util.TimeZone

class AppUtils {
    /**
     * Returns the stored WifiDirectHelper.instance if set; otherwise creates one while holding a
     * lock on this AppUtils object and stores it for later calls.
     */
    fun getInstance(context: Context): WifiDirectHelper {
        return WifiDirectHelper.instance ?: synchronized(this) {
            // The application context is used so the shared helper does not keep the caller's
            // Activity alive.
            val appContext = context.applicationContext
            WifiDirectHelper(appContext).also { WifiDirectHelper.instance = it }
        }
    }

    companion object {
        /**
         * Client, attempt counter and connection flag are shared by connectInstallReferrer and
         * fetchInstallReferrer; connected is cleared in fetchInstallReferrer and checked in
         * connectInstallReferrer.
         */
        var installReferrerClient: InstallReferrerClient? = null
        var retryCount = 0
        var connected = false

        /**
         * Opens the login screen for a web page's bridge; [onSuccess] runs when this login succeeds
         * (the "login_success" event that carries its request code). The login screen tells its
         * caller nothing when it is left without a login, so [onCancel] is not called.
         */
        fun userLogin(activity: androidx.fragment.app.FragmentActivity, onSuccess: () -> Unit, onCancel: () -> Unit) {
            // The request code is the millisecond clock truncated to an Int and passed through
            // SharedHelpers.atLeast with 1; it tells this login apart from others reported on the
            // same event.
            val requestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
            // The observer is registered before the login screen starts, so it is in place when
            // the screen reports back.
            app.support2.LiveEventBus2.get("login_success").observe(activity) {
                if (it == requestCode) onSuccess()
            }
            login.LoginLauncher.startLogin(activity, requestCode)
        }

        fun fetchInstallReferrer(context: Context, listener: InstallReferrerUtilsService) {
            try {
                installReferrerClient?.endConnection()
            } catch (e: Exception) {
                AppHelper.logError("InstallReferrerUtilsError during release:" + e.message)
            } finally {
                // Clearing in finally means the next connect builds a fresh client even when
                // endConnection threw.
                installReferrerClient = null
                connected = false
            }

            // Pre-increment: from 0, calls one and two (counts 1 and 2) reconnect, and the third
            // call (count 3) gives up.
            if (++retryCount < 3) {
                AppHelper.logInfoTagged("InstallReferrerUtilsRetrying install referrer... ($retryCount/3)")
                connectInstallReferrer(context, listener)
            } else {
                AppHelper.logError("InstallReferrerUtilsMax retry limit reached")
                // Failure is reported as null, -1 values and false in the listener's seven
                // arguments.
                listener(null, -1L, -1L, false, -1L, -1L, null)
            }
        }


        fun connectInstallReferrer(context: Context, listener: InstallReferrerUtilsService) {
            // The client is built once and reused for as long as the field is not null.
            if (installReferrerClient == null) {
                val appContext = context.applicationContext
                    ?: throw IllegalArgumentException("Please provide a valid Context.")
                installReferrerClient = InstallReferrerClient.newBuilder(appContext).build()
            }

            // Returns early so a live connection is not started a second time.
            if (connected) {
                AppHelper.logInfoTagged("InstallReferrerUtilsInstallReferrer already connected")
                return
            }

            // Logs retryCount + 1, so the first attempt shows as try #1.
            AppHelpers.logIntMessage(retryCount + 1, "InstallReferrerUtilsAttempting to connect, try #")
            installReferrerClient?.startConnection(
                ContextualCallbackDispatcher(
                    listener,
                    context,
                    25
                )
            )
        }

        fun hasCalendarPermissions(context: Context): Boolean {
            val permissions = arrayOf(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
            )
            // True only when both READ_CALENDAR and WRITE_CALENDAR are granted.
            return permissions.map {
                ColorCompat.checkSelfPermission(context, it)
            }.all { it == PackageManager.PERMISSION_GRANTED }
        }

        /**
         * Returns true when the event already exists or was inserted. Returns false without
         * calendar permission, with no usable calendar, or when the event insert gives no URI.
         */
        fun addCalendarEvent(
            context: Context, matchId: String, title: String, startMillis: Long
        ): Boolean {
            if (!hasCalendarPermissions(context)) {
                return false
            }

            // Check for duplicates
            if (calendarEventExists(context, matchId)) {
                // A duplicate counts as success, so callers see the same result as after a new
                // insert.
                return true
            }

            // Example: a start of 1,000,000 ms gives an end of 4,600,000 ms.
            val endMillis = startMillis + 60 * 60 * 1000 // +1 hour
            val location = ""
            // calendarEventExists matches this "matchId=<id>;" form, so the two must stay in step.
            val description = "matchId=$matchId;" + location

            // Prefer the primary calendar, then a Google account calendar, then the first one listed
            val calId: Long? =
                context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.IS_PRIMARY),
                    "(" + CalendarContract.Calendars.IS_PRIMARY + "=1)",
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getLong(0) else null
                } ?: context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    arrayOf(
                        CalendarContract.Calendars._ID,
                        CalendarContract.Calendars.ACCOUNT_TYPE
                    ),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    var defaultCalId: Long? = null
                    // Takes the first calendar whose account type is "com.google".
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        val type = cursor.getString(1)
                        if (type == "com.google") {
                            defaultCalId = id
                            break
                        }
                    }
                    // If none matched, moveToFirst rewinds the exhausted cursor to use the first
                    // calendar listed; an empty cursor yields null.
                    defaultCalId
                        ?: cursor.let {
                            if (it.moveToFirst()) it.getLong(0) else null
                        }
                }

            if (calId == null) return false

            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.EVENT_LOCATION, location)
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, endMillis)
                // Times are stored against the device's default time zone.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                // Flagged as having an alarm because a reminder row is added below.
                put(CalendarContract.Events.HAS_ALARM, 1)
            }

            val eventUri: Uri? =
                context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // The new event's id is parsed from the returned URI; a null URI returns false with no
            // reminder added.
            val eventId: Long = eventUri?.let { ContentUris.parseId(it) } ?: return false


            val reminderValues = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, 15)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The reminder insert result is not checked; true is returned once the event row
            // exists.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)

            return true
        }

        fun loadImage(context: Context, url: String, imageView: ImageView) {
            // When NumberUtil.isConnected is false, nothing is loaded and the ImageView is left
            // unchanged.
            if (!NumberUtil.isConnected(context)) {
                return
            }
            // Glide resizes to 200×200 with a center crop and shows the placeholder while loading.
            Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView)
        }

        fun calendarEventExists(
            context: Context,
            matchId: String
        ): Boolean {
            if (!hasCalendarPermissions(context)) return false
            val projection = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.DESCRIPTION)
            val selection = CalendarContract.Events.DESCRIPTION + " LIKE ?"
            // Pattern "%matchId=12;%" matches "matchId=12;" but not "matchId=123;", because of the
            // trailing semicolon.
            val selectionArgs = arrayOf(AppHelpers.concatTriple("%matchId=", matchId, ";%"))
            val cursor: Cursor? = context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null
            )
            // A null cursor counts as not found.
            cursor ?: return false
            // use closes the cursor; any matching row means the event exists.
            val exists = cursor.use { it.moveToFirst() }
            return exists
        }
    }
}
