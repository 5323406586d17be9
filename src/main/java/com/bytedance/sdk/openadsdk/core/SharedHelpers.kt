package com.bytedance.sdk.openadsdk.core

import android.util.Log
import androidx.lifecycle.MutableLiveData
import apierror.ApiException
import com.nornelix.daqiandy.app.DqApplication

/**
 * Small helpers that the screens and view models share: logging, LiveData posts, the app's guid
 * and package name, request codes and hash steps.
 */
object SharedHelpers {
    private const val TAG = "DqApp"

    /** Logs the tag with the value, and gives the map's flag under key (null when absent). */
    @JvmStatic
    fun logAndGetFlag(tag: String, value: Any?, map: Map<String, *>, key: String): Boolean? {
        Log.d(TAG, tag + value)
        return map[key] as Boolean?
    }

    @JvmStatic
    fun <T> postValue(value: T, liveData: MutableLiveData<T>) {
        liveData.postValue(value)
    }

    /** The device's guid. */
    @JvmStatic
    fun getGuid(app: DqApplication.Companion): String = app.instance!!.getGuid()

    /** The app's package name. */
    @JvmStatic
    fun getPackageName(app: DqApplication.Companion): String? = app.getContext().packageName

    /** A request code: the value, at least min. */
    @JvmStatic
    fun atLeast(value: Int, min: Int): Int = if (value < min) min else value

    /** An API failure that the caller does not show: it is logged. */
    @JvmStatic
    fun logApiError(exception: ApiException) {
        Log.w(TAG, "api error " + exception.code + ": " + exception.msg)
    }

    /** An API failure shown to the user: its message goes to the toast LiveData. */
    @JvmStatic
    fun showApiError(exception: ApiException, toastStr: MutableLiveData<String>) {
        toastStr.postValue(exception.msg)
    }

    @JvmStatic
    fun log(message: Any?, value: Any?) {
        Log.d(TAG, message.toString() + value)
    }

    /** A new request parameter map, holding the given map's entries when one is given. */
    @JvmStatic
    fun paramMap(source: Any?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (source is Map<*, *>) {
            for ((k, v) in source) {
                if (k != null && v != null) map[k.toString()] = v.toString()
            }
        }
        return map
    }

    /** One step of a hash: hash * multiplier plus the flag's hash. */
    @JvmStatic
    fun hashStep(hash: Int, multiplier: Int, flag: Boolean): Int = hash * multiplier + flag.hashCode()
}
