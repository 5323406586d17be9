package app.config

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * A history of picked keys kept in DataStore preferences: the keys picked, their count, the last
 * one recorded and the latest one set before recording.
 */
open class PreferenceHistoryStore {

    /** Adds [key] to the history unless it is already the last one recorded. */
    fun recordHistory(preferences: MutablePreferences, key: String) {
        if (preferences[LAST_KEY] == key) return
        val history = HashSet(preferences[HISTORY_KEY] ?: emptySet())
        if (history.add(key)) {
            preferences[COUNT_KEY] = (preferences[COUNT_KEY] ?: 0L) + 1L
        }
        preferences[HISTORY_KEY] = history
        preferences[LAST_KEY] = key
    }

    /** The string-set key whose set holds [value], or null when no set does. */
    fun getEntry(preferences: Preferences, value: String): Preferences.Key<*>? =
        preferences.asMap().entries.firstOrNull { (it.value as? Set<*>)?.contains(value) == true }?.key

    /** Takes [value] out of the string set that holds it. */
    fun removeEntry(preferences: MutablePreferences, value: String) {
        @Suppress("UNCHECKED_CAST")
        val key = getEntry(preferences, value) as Preferences.Key<Set<String>>? ?: return
        preferences[key] = HashSet(preferences[key] ?: emptySet()).apply { remove(value) }
    }

    companion object {
        val LAST_KEY = stringPreferencesKey("history_last_key")
        val LATEST_KEY = stringPreferencesKey("history_latest_key")
        val COUNT_KEY = longPreferencesKey("history_count")
        val HISTORY_KEY = stringSetPreferencesKey("history_keys")
    }
}
