package app.util3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Preference keys made from names that are only known at run time. */
object StoreKeys {
    fun stringSetKey(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
}
