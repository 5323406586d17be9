package timeutil

import app.store.HttpPrefs

/**
 * Whole seconds left until [endTime] (ms, by the server clock), 0 once it has passed or when
 * there is none; [activityId] only names the activity the page asks about.
 */
fun getCountdownSeconds(activityId: String?, endTime: Long?): Int {
    val end = endTime ?: return 0
    return ((end - HttpPrefs.getServerTime()) / 1000).coerceAtLeast(0).toInt()
}
