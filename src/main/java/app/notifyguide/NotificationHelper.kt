package app.notifyguide

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * When to offer the guide that asks the user to allow notifications: only while the app's
 * notifications are off, and at most once a day (the last showing is kept in preferences).
 */
class NotificationHelper private constructor(private val context: Context) {

    private val prefs = context.getSharedPreferences("notification_guide", Context.MODE_PRIVATE)

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun shouldShowGuide(): Boolean = !areNotificationsEnabled()

    val isTimeToShow: Boolean
        get() = shouldShowGuide() && System.currentTimeMillis() - prefs.getLong(KEY_LAST_SHOWN, 0L) >= INTERVAL_MS

    fun recordShowTime() {
        prefs.edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply()
    }

    companion object {
        private const val KEY_LAST_SHOWN = "last_shown"
        private const val INTERVAL_MS = 24 * 60 * 60 * 1000L

        @Volatile
        private var instance: NotificationHelper? = null

        /** The one helper of the process; callers reach it as `lock.getHelper(context)` too. */
        val lock: Companion get() = this

        @JvmStatic
        fun getInstance(context: Context): NotificationHelper =
            instance ?: synchronized(this) {
                instance ?: NotificationHelper(context.applicationContext).also { instance = it }
            }

        fun getHelper(context: Context): NotificationHelper = getInstance(context)

        @JvmStatic
        fun isTimeToShow(helper: NotificationHelper): Boolean = helper.isTimeToShow
    }
}
