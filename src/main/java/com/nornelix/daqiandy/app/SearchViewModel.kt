/*
 * Fetches the server's time and stores its offset from the device clock in preferences, doing
 * nothing unless the response is a Success with non-empty data.
 */
package com.nornelix.daqiandy.app

import app.logging2.AppHelper
import app.store.HttpPrefs
import com.nornelix.base.ApiResult
import com.nornelix.base.Success

class SearchViewModel(private val appDataManager: AppDataManager) {
        suspend fun syncServerTime() {
            // 1. 获取服务器时间
            val value: ApiResult<String?>? = appDataManager.globalRepository.getSystemTime()
            // 2. 处理结果并保存
            if (value is Success<String?>) {
                val timeStr = value.data

                // 判断是否为数字
                if (!timeStr.isNullOrEmpty()) {
                    try {
                        // A value with a decimal part passes this check, but toLong throws on it,
                        // so the catch below skips the save.
                        val isNumber = timeStr.matches(Regex("^(\\-|\\+)?\\d+(\\.\\d+)?$"))

                        if (isNumber) {
                            val serverTime = timeStr.toLong()
                            val localTime = System.currentTimeMillis()

                            // 计算时间差
                            val saveDifferenceTime = serverTime - localTime

                            // Example: a server value of 1005000 with a device clock of 1000000
                            // gives 5000, which is positive when the server is ahead.
                            AppHelper.logPlain("saveDifferenceTime == $saveDifferenceTime  $serverTime  ${System.currentTimeMillis()}")


                            // 保存到本地
                            AppHelper.putLongValue(HttpPrefs.store, "server_difference_time", saveDifferenceTime)
                        }

                    } catch (e: Exception) {
                        // 捕获转换错误或其他异常
                        e.printStackTrace()
                    }
                }
            }
        }
    }
