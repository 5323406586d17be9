package app.store

import com.tencent.mmkv.MMKV

/**
 * The teenager (privacy lock) mode settings: the mode the server last gave, kept in [store] and,
 * for this process, in [cachedValue]; and the time spent in the app under it.
 */
object TeenagerPrefs {
    @JvmStatic
    val store: MMKV by lazy { MMKV.mmkvWithID("TeenagerConfig", MMKV.MULTI_PROCESS_MODE) }

    @Volatile
    @JvmStatic
    var cachedValue: Int? = null
}
