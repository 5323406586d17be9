package app.logging2

import com.tencent.mmkv.MMKV

// The top-level forms of AppHelper's MMKV helpers, as Kotlin callers import them.

fun MMKV.getIntValue(key: String?, defaultValue: Int): Int = AppHelper.getIntValue(this, key, defaultValue)

fun MMKV.putIntValue(key: String?, value: Int) = AppHelper.putIntValue(this, key, value)

@Suppress("UNCHECKED_CAST")
fun <T> MMKV.getObjectValue(key: String?, clazz: Class<T>): T? = AppHelper.getObjectValue(this, key, clazz) as T?

fun MMKV.putObjectValue(key: String?, value: Any?) = AppHelper.putObjectValue(this, key, value)

fun MMKV.getBooleanValue(key: String?, defaultValue: Boolean): Boolean = AppHelper.getBooleanValue(this, key, defaultValue)

fun MMKV.putBooleanValue(key: String?, value: Boolean) = AppHelper.putBooleanValue(this, key, value)

fun MMKV.putStringValue(key: String?, value: String?) = AppHelper.putStringValue(this, key, value)

fun logInfoTagged(msg: String) = AppHelper.logInfoTagged(msg)

fun logDebugXLogPair(msg1: String, msg2: String?) = AppHelper.logDebugXLogPair(msg1, msg2)
