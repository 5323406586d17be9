package app.common

import android.util.Log
import com.tencent.mmkv.MMKV

/** The network layer's log calls and its reads of numbers kept in MMKV. */
object KLog {
    private const val TAG = "KLog"

    @JvmStatic
    fun kLog(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun json(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun getLong(mmkv: MMKV, key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)
}
