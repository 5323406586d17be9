package com.google.android.gms.common.internal

import android.os.Looper
import android.text.TextUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/** Argument and state checks of the Play services client code. */
object ClientPreconditions {

    /** The value itself; throws when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")

    /** The string itself; throws when it is null or empty. */
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        if (TextUtils.isEmpty(value)) throw IllegalArgumentException("Given String is empty or null")
        return value!!
    }

    /** Throws IllegalStateException with [message] unless [state] holds. */
    @JvmStatic
    fun checkState(message: String, state: Boolean) {
        if (!state) throw IllegalStateException(message)
    }

    /** Throws IllegalStateException with [message] unless called on the main thread. */
    @JvmStatic
    fun checkMainThread(message: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw IllegalStateException(message)
    }

    /** Whether both are null or equal. */
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b

    /** The exception that a failed [status] stands for. */
    @JvmStatic
    fun exceptionFor(status: Status): Exception = ApiException(status)
}
