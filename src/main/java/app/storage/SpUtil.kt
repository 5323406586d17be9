package app.storage

import com.tencent.mmkv.MMKV

/** Reads of stored settings from a given MMKV store. */
object SpUtil {
    /** The string stored under [key] in [store], or null when none is stored. */
    @JvmStatic
    fun getString(store: MMKV, key: String): String? = store.decodeString(key)
}
