/*
 * Fetches the user module through the device-binding request and keeps the last successful result
 * in a multi-process MMKV store. An atomic flag decides whether a call may return the stored copy
 * instead of requesting again. isEarnWayAvailable reads through getUserModule and reduces the
 * module to a yes-or-no answer.
 */
package com.nornelix.daqiandy.config

import app.logging2.AppHelper
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.UserModelBean
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean

object UserModuleCache {
    private val TAG = UserModuleCache::class.simpleName

    private val mmkv = MMKV.mmkvWithID("AppConfig", MMKV.MULTI_PROCESS_MODE)

    private val userServiceLazy by lazy { SettingRequests() }

    private val userModuleKey = "user_module"

    /**
     * This starts as false, so the first call in a process always sends the request. It is set
     * before each request and cleared only when the response is not a Success.
     */
    private val isFetchingUser = AtomicBoolean(false)

    // Earn way 0 and 1 mean the feature is not available
    suspend fun isEarnWayAvailable(): Boolean {
        try {
            // For example, earnWay 2 gives true. A null module or a null earnWay gives false, and
            // exceptions are logged and treated as unavailable.
            return getUserModule()?.earnWay?.let { it != 0 && it != 1 } ?: false
        } catch (e: Exception) {
            AppHelper.logCrash(e)
        }
        return false
    }

    suspend fun getUserModule(): UserModelBean? {
        // After the first request, the cached module is served until a request fails
        if (isFetchingUser.get()) {
            AppHelper.logInfoTagged("$TAG===getUserModule===111")
            val temp = AppHelper.getObjectValue(mmkv, userModuleKey, UserModelBean::class.java) as UserModelBean?
            if (temp != null) {
                AppHelper.logInfoTagged("$TAG===getUserModule===22==$temp")
                return temp
            }
        }
        // Because the flag is raised before the request completes, a concurrent caller gets the
        // stored copy when one exists.
        isFetchingUser.set(true)
        when (val response = userServiceLazy.bindDeviceId()) {
            is Success -> {
                val value = response.data
                // A Success carrying null data stores nothing, leaves the flag set and returns
                // null.
                if (value != null) {
                    AppHelper.putObjectValue(mmkv, userModuleKey, value)
                    AppHelper.logInfoTagged("$TAG===getUserModule===333==$value")
                    return value
                }
            }

            else -> {
                isFetchingUser.set(false)
                AppHelper.logInfoTagged("$TAG===getUserModule===444")
            }
        }
        return null
    }
}
