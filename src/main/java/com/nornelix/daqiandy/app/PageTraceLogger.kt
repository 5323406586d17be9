/*
 * Writes activity enter and exit lines to the online log, classing each enter as open, recreate,
 * foreground, return or resume. trackEnter keeps the last activity and its page text, and
 * trackExit reuses that text. Activities are held only in weak sets and a weak reference, so
 * tracking does not keep them alive.
 */
package com.nornelix.daqiandy.app

import android.app.Activity
import app.logging2.AppHelper
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap

object PageTraceLogger {

    private const val MAX_PARAM_COUNT = 12
    private const val MAX_VALUE_LENGTH = 128

    /**
     * createdActivities.add returns true only the first time an activity is seen; trackEnter uses
     * this to tell a new activity from a resumed one.
     */
    private val createdActivities: MutableSet<Activity> =
        Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    private val recreatingActivities: MutableSet<Activity> =
        Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    private var lastActivityRef: WeakReference<Activity>? = null
    private var lastPageName: String? = null

    /**
     * 参数名中含有这些片段时，作为页面标识参数记录
     */
    private val pageIdKeys: Set<String> = setOf(
        "id", "type", "source", "from", "entry", "scene",
        "tab", "position", "index", "category", "channel", "mode", "rank", "page", "origin"
    )

    /**
     * 参数名中含有这些片段时，不记录该参数
     */
    private val sensitiveKeys: Set<String> = setOf(
        "token", "password", "pwd", "phone", "email",
        "cookie", "authorization", "auth", "secret", "url", "path", "json", "data", "content", "name", "title",
        "message", "address", "device", "user", "account"
    )

    fun trackEnter(activity: Activity, activityResumeFromForeground: Boolean) {
        val isNewActivity = createdActivities.add(activity)
        val lastActivity = lastActivityRef?.get()
        val navigation = when {
            // The order of these checks decides the result. A new activity marked by
            // markRecreating is reported as recreate and is unmarked. Opening B over A gives open;
            // resuming A after B, without the foreground flag, gives return.
            isNewActivity && recreatingActivities.remove(activity) -> "recreate"
            isNewActivity -> "open"
            activityResumeFromForeground -> "foreground"
            lastActivity != null && lastActivity !== activity -> "return"
            else -> "resume"
        }
        lastActivityRef = WeakReference(activity)
        val params = extractParams(activity)
        val pageName = "page=${escapeParam(activity.javaClass.simpleName)} params=${params.entries.joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }}"
        lastPageName = pageName
        AppHelper.logOnlineInfo("[PageTrace] action=enter type=activity navigation=$navigation $pageName")
    }

    fun trackExit() {
        // With no prior trackEnter, the line carries the placeholder page= params={}.
        val pageName = lastPageName?.let { "$it" } ?: "page= params={}"
        AppHelper.logOnlineInfo("[PageTrace] action=exit type=activity navigation=background $pageName")
    }

    fun markRecreating(activity: Activity, recreating: Boolean) {
        if (recreating) {
            recreatingActivities.add(activity)
        }
    }

    private fun extractParams(activity: Activity): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // collectObjectParams returns an empty map, so intent extras are the only source. Their
        // keys are taken in sorted order, must contain a page-id token and no sensitive token, and
        // the map is capped at 12 entries.
        collectObjectParams(activity).entries.sortedBy { it.key }.forEach { (key, raw) ->
            if (params.size < MAX_PARAM_COUNT && !isSensitiveKey(key)) {
                toParamValue(raw)?.let { params[escapeParam(key)] = it }
            }
        }
        activity.intent?.extras?.also { bundle ->
            bundle.keySet().sorted().forEach { key ->
                if (params.size < MAX_PARAM_COUNT && !isSensitiveKey(key) && isPageIdKey(key)) {
                    // runCatching skips a value that fails to read instead of aborting the trace.
                    val raw = runCatching { bundle.get(key) }.getOrNull()
                    toParamValue(raw)?.let { params[escapeParam(key)] = it }
                }
            }
        }
        return params
    }

    private fun collectObjectParams(activity: Activity): Map<String, Any?> {
        return emptyMap()
    }

    private fun toParamValue(value: Any?): String? {
        return when (value) {
            null -> null
            is String -> escapeParam(value)
            is CharSequence -> escapeParam(value.toString())
            is Number, is Boolean, is Char -> value.toString()
            is Enum<*> -> escapeParam(value.name)
            else -> null
        }
    }

    private fun isPageIdKey(key: String): Boolean {
        return splitKeyTokens(key).any(pageIdKeys::contains)
    }

    private fun isSensitiveKey(key: String): Boolean {
        val tokens = splitKeyTokens(key)
        return tokens.any(sensitiveKeys::contains)
    }

    private fun splitKeyTokens(key: String): List<String> {
        // Example: videoId becomes [video, id] and passes. userId becomes [user, id] and is
        // dropped, because the sensitive check runs first.
        return key.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2")
            .lowercase(Locale.ROOT)
            .split(Regex("[^a-z0-9]+"))
            .filter { it.isNotEmpty() }
    }

    private fun escapeParam(value: String): String {
        // Backslashes are escaped first, so the ones added for \r, \n, commas and } are not
        // doubled. Truncation to 128 characters happens after escaping.
        return value
            .replace("\\", "\\\\")
            .replace("\r", "\\r")
            .replace("\n", "\\n")
            .replace(",", "\\,")
            .replace("}", "\\}")
            .take(MAX_VALUE_LENGTH)
    }
}
