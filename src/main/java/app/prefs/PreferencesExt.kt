package app.prefs

import androidx.datastore.preferences.core.Preferences

/** The value stored under [key], or [default] when none is. */
fun <T> Preferences.getOrDefault(key: Preferences.Key<T>, default: T): T = this[key] ?: default
