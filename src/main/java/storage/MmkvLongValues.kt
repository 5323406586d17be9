package storage

import com.tencent.mmkv.MMKV

/** The long stored under [key], or [defaultValue] when none is; keys here never expire. */
fun MMKV.getLongValueOrDefault(key: String?, defaultValue: Long): Long {
    enableAutoKeyExpire(0)
    return decodeLong(key, defaultValue)
}

/** Stores [value] under [key], with no expiry. */
fun MMKV.putLongValue(key: String?, value: Long) {
    enableAutoKeyExpire(0)
    encode(key, value)
}
