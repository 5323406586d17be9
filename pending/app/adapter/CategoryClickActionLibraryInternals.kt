package app.adapter

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.config.PreferenceHistoryStore
import app.util3.StoreKeys

/**
 * The branch moved out of [CategoryClickAction] that the app never constructs: the DataStore
 * preference history's name recording. The app constructs requests 0 and 1 only. It stays out of
 * the build.
 */
object CategoryClickActionLibraryInternals {
    override fun invoke(any: Any?): Any? {
        when(requestCode){
            else->{
                val store = classificationAdapter as PreferenceHistoryStore
                val names = item as String
                val lastname = record as String
                @Suppress("UNCHECKED_CAST")
                val isNewNames = viewHolder as Preferences.Key<Set<String>>
                any as MutablePreferences
                // If names is already the last entry nothing is counted; only when its stored
                // entry no longer matches lastname is that entry dropped and names re-added to the
                // set.
                if (any.getOrDefault(PreferenceHistoryStore.LAST_KEY,"")==names){
                    val currentName = store.getEntry(any,names)
                    if (currentName!=null&&currentName.name!=lastname){
                        synchronized (store){
                            store.removeEntry(any,names)
                            val GpioNames=HashSet<String>(any.getOrDefault(isNewNames, HashSet<String>()))
                            GpioNames.add(names)
                            any[isNewNames]=GpioNames
                        }
                    }
                }else{
                    var count = any.getOrDefault(PreferenceHistoryStore.COUNT_KEY, 0L)
                    // History is capped: eviction runs only when the stored count is exactly 29.
                    // Example: count 29 evicts one value down to 28, then the new name brings it
                    // back to 29.
                    if (count + 1L == 30L) {
                        synchronized (store){
                            val cur=any.getOrDefault(PreferenceHistoryStore.COUNT_KEY, 0L)
                            var earliestName=""
                            var earliestSet: Set<String> = HashSet()
                            var earliestTimestamp:String? = null

                            // Find the oldest stored entry across all string-set keys
                            any.asMap().entries.forEach {  (currentKey, value) ->
                                if (value is Set<*>) {
                                    // Order is plain String comparison, so the earliest value is
                                    // the lexicographically smallest.
                                    @Suppress("UNCHECKED_CAST")
                                    (value as Set<String>).forEach { name ->
                                        if (earliestTimestamp==null||name<earliestTimestamp!!) {
                                            earliestName = currentKey.name
                                            earliestTimestamp = name
                                            earliestSet = value
                                        }
                                    }
                                }
                            }
                            // Writes a trimmed copy back under the same key name instead of
                            // changing the stored set.
                            val gpio=HashSet<String>(earliestSet)
                            earliestTimestamp?.let { gpio.remove(it) }
                            any[StoreKeys.stringSetKey(earliestName)] = gpio
                            // Based on the count re-read while holding the store lock.
                            count = cur - 1L
                            any[PreferenceHistoryStore.COUNT_KEY]=count
                        }
                    }

                    val c=HashSet<String>(any.getOrDefault(isNewNames, HashSet<String>()))
                    c.add(names)
                    any[isNewNames] = c
                    any[PreferenceHistoryStore.COUNT_KEY]=count+1L
                    any[PreferenceHistoryStore.LAST_KEY]=names
                }
                return null
            }
        }
    }
}
