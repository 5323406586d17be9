/*
 * Buffers user action records as a JSON list in a multi-process MMKV store and uploads them to the
 * server in batches of at most 30. saveDataListToMMKV appends an item under saveLock, then asks
 * shouldReportToService whether a batch is due because the day changed, 30 or more items are
 * waiting, or the app is in the background. When a batch is due, saveLock is released first and
 * then uploadReportToService runs. The upload loop re-reads storage, sends one batch at a time and
 * deletes the sent items through removeLocalReportData, which takes saveLock again. A failed
 * upload leaves everything stored for a later trigger.
 */
package com.nornelix.daqiandy.dataplatform

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.BaseRepository
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.UserActionItem
import com.nornelix.daqiandy.requestBody.UserActionUploadBody
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper
import kotlinx.coroutines.sync.Mutex
import app.network.UserActionApi
import app.store.HttpPrefs
import app.store.UserSession
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class UserActionReporter : BaseRepository() {

    companion object {
        private const val SAVE_USER_ACTION_KEY = "user_action_key"
        private const val SAVE_USER_ACTION_TIMESTAMP_KEY = "user_action_timestamp_key"
    }

    private val apiService: UserActionApi = AppHelper.getInstance().create(UserActionApi::class.java)

    /**
     * Named store that holds both the serialized list and the last report timestamp, opened in
     * multi-process mode so every process of the app reads the same data.
     */
    private val storage: MMKV = MMKV.mmkvWithID("DataPlatformReport", MMKV.MULTI_PROCESS_MODE)

    // 这两个锁本身是 Thread-safe 的
    private val saveLock = Mutex()    // saveDataListToMMKV 锁
    private val uploadLock = Mutex()  // uploadReportToService 锁
    /**
     * Flipped with compareAndSet, so a second upload started while one is running returns at once
     * instead of queueing on uploadLock.
     */
    private val uploading = AtomicBoolean(false)

    /**
     * Always returns a new mutable list. A missing, empty or unparsable JSON value gives an empty
     * list, and a corrupt entry is then replaced by the next write.
     */
    fun loadLocalReportData(): ArrayList<UserActionItem> {
        storage.enableAutoKeyExpire(MMKV.ExpireNever)
        val json = storage.decodeString(SAVE_USER_ACTION_KEY)

        return if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            try {
                val type = object : TypeToken<ArrayList<UserActionItem>>() {}.type
                Gson().fromJson<ArrayList<UserActionItem>>(json, type)
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }
    /**
     * 判断是否需要上报
     */
    suspend fun shouldReportToService(arrayList: ArrayList<UserActionItem>?): Pair<Boolean, ArrayList<UserActionItem>> {
        // A stored value of zero means no timestamp exists yet, so the first call stamps the
        // current time and the day check below treats the rest of that day as the same day.
        if (AppHelper.getLongValue(storage, SAVE_USER_ACTION_TIMESTAMP_KEY) == 0L) {
            storage.enableAutoKeyExpire(MMKV.ExpireNever)
            storage.encode(SAVE_USER_ACTION_TIMESTAMP_KEY, System.currentTimeMillis())
        }
        
        // 1. 快照化
        val currencyList = ArrayList<UserActionItem>()
        if (arrayList != null) currencyList.addAll(arrayList)
        else currencyList.addAll(loadLocalReportData())

        // 2. 分批截断（最多 30 条）
        val listForUpload = if (currencyList.size >= 30) {
            ArrayList(currencyList.subList(0, 30))
        } else {
            currencyList
        }
        AppHelper.logDebugXLogPair("UserActionUploadReport", "judgeNeedReportToService second ：arrayList=${arrayList?.size}  currencyList=${listForUpload.size}")

        // 3. 判断是否跨天
        val currentTime = System.currentTimeMillis() - DataPlatformManager.timeOffset
        val lastTime = AppHelper.getLongValue(storage, SAVE_USER_ACTION_TIMESTAMP_KEY)
        val isSameDay = try {
            // Formats both instants as calendar dates in the default time zone, so 23:59 and 00:01
            // count as different days even though only two minutes apart.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.format(currentTime) == sdf.format(lastTime)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // 4. 三个触发条件
        val dayCondition = !isSameDay && listForUpload.isNotEmpty()
        val sizeCondition = listForUpload.size >= 30
        // Uploads as soon as the app is not in the foreground, provided anything is queued.
        val backgroundCondition = listForUpload.isNotEmpty() && !ApplicationLifecycleController.instance.foreground.get()

        AppHelper.logDebugXLogPair("UserActionUploadReport", "triggeringConditions  $dayCondition $sizeCondition array size=${(listForUpload.size)}")

        val shouldReport = dayCondition || sizeCondition || backgroundCondition

        // 5. 返回“快照列表”（非空才有意义）
        return if (shouldReport) {
            Pair(true, listForUpload)
        } else {
            Pair(false, ArrayList())
        }
    }
    /**
     * 从本地MMKV移除已上传成功的数据
     */
    suspend fun removeLocalReportData(uploadedData: ArrayList<UserActionItem>): ArrayList<UserActionItem> {
        // kotlinx Mutex is not reentrant, so this is safe only because saveDataListToMMKV releases
        // saveLock before the upload path reaches here.
        saveLock.lock()
        try {
        val currentLocalData = loadLocalReportData()
        if (currentLocalData.isNullOrEmpty() || uploadedData.isNullOrEmpty()) {
            AppHelper.logDebugXLogPair("UserActionUploadReport", "removeLocalReportData: nothing to remove")
            return currentLocalData
        }

        // 按完整内容匹配，每条已上传数据只移除一条
        val uploadedItems = ArrayList(uploadedData)

        // 单次遍历过滤
        val originalSize = currentLocalData.size
        val remainingData = ArrayList<UserActionItem>()
        // Each uploaded entry cancels at most one equal stored entry. For example, stored [A, A,
        // B] minus uploaded [A] leaves [A, B], so duplicates logged twice are not both lost.
        for (item in currentLocalData) {
            if (!uploadedItems.remove(item)) {
                remainingData.add(item)
            }
        }

        // 写回
        storage.enableAutoKeyExpire(MMKV.ExpireNever)
        storage.encode(SAVE_USER_ACTION_KEY, Gson().toJson(remainingData))

        AppHelper.logDebugXLogPair(
            "UserActionUploadReport",
            "removeLocalReportData: removed=${originalSize - remainingData.size}, remain=${remainingData.size}"
        )
        return remainingData
        } finally {
            saveLock.unlock()
        }
    }

    /**
     * [核心业务] 添加日志
     */
    suspend fun saveDataListToMMKV(userAction: UserActionItem?) {
        // 获取锁
        saveLock.lock()
        // A null item does not append anything and only checks whether the stored list is due for
        // upload.
        val result = try {
            if (userAction == null) {
                AppHelper.logDebugXLogPair("UserActionUploadReport", "saveDataListToMMKV autoUpload")
                shouldReportToService(null)
            } else {
                AppHelper.logDebugXLogPair("UserActionUploadReport", "saveDataListToMMKV addItem $userAction")
                val currencyList = loadLocalReportData()
                currencyList.add(userAction)
                storage.enableAutoKeyExpire(MMKV.ExpireNever)
                storage.encode(SAVE_USER_ACTION_KEY, Gson().toJson(currencyList))
                shouldReportToService(currencyList)
            }
        } finally {
            // The lock must be dropped before uploading, because the upload calls
            // removeLocalReportData, which locks saveLock again and would otherwise suspend
            // forever.
            saveLock.unlock()   // ② 解锁
        }
        if (result.first) {
            uploadReportToService(result.second)   // 阻塞直到成功/失败
        }
    }

    /**
     * 上报至API（suspend版）
     *
     */
    suspend fun uploadReportToService(arrayList: ArrayList<UserActionItem>) {
        // 防重入
        if (!uploading.compareAndSet(false, true)) {
            AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService skipped: another upload in progress")
            return
        }
        uploadLock.lock()
        try {
            val batchUuid = UUID.randomUUID().toString()
            val maxStackDepth = 30
            var currentDepth = 0
            var workList = ArrayList(arrayList)
            val guid = AppContextHelper.getApp().guid
            val uid = UserSession.getCurrentUser()?.uid
            try {
                // Depth runs from 0 to 30, so a single call sends at most 31 batches before it
                // stops.
                while (currentDepth <= maxStackDepth) {
                    val localList = loadLocalReportData()
                    if (localList.isNullOrEmpty()) {
                        AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService: no local data, batch=$batchUuid")
                        break
                    }
                    val localTimeSet = localList.map { it.time }.toHashSet()
                    // Keeps only the batch items whose time value is still stored, dropping items
                    // that a concurrent removal already deleted. Matching is by time alone.
                    workList = ArrayList(workList.filter { it.time in localTimeSet })
                    if (workList.isNullOrEmpty()) {
                        AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService: filtered list empty, batch=$batchUuid")
                        break
                    }
                    // 分批提交
                    if (workList.size > 30) {
                        workList = ArrayList(workList.subList(0, 30))
                    }
                    AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService: uploading batch=$batchUuid depth=$currentDepth size=${workList.size}")
                    try {
                        val time = ConfigKeys.getTimes()
                        // 构建上报body
                        val reportBody = UserActionUploadBody(
                            uid = uid,
                            guid = guid,
                            actions = workList,
                            contentLang = time
                        )
                        val reportResult = executeResp(apiService.reportUserAction(reportBody))
                        when (reportResult) {
                            is Success -> {
                                // On success the report timestamp becomes the server time, which
                                // resets the day-change condition.
                                AppHelper.putLongValue(storage, SAVE_USER_ACTION_TIMESTAMP_KEY, HttpPrefs.getServerTime())
                                // 移除已成功的批次
                                val remain = removeLocalReportData(workList)
                                AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService success batch=$batchUuid remain=${remain.size}")
                                // Re-runs the trigger rules on what remains. Leftovers that fail
                                // every rule stay queued rather than being sent in this run.
                                val compound = shouldReportToService(remain)
                                if (!compound.first) {
                                    // 没有更多批次，退出
                                    break
                                } else {
                                    // 继续下一批
                                    workList = compound.second
                                    currentDepth++
                                }
                            }
                            is ErrorResult -> {
                                AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService error batch=$batchUuid - ${reportResult.exception.localizedMessage}")
                                // A server error or a thrown exception ends the loop without
                                // removing anything, so the same items are retried on the next
                                // trigger.
                                break
                            }
                        }
                    } catch (e: Exception) {
                        AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService exception batch=$batchUuid - ${e.localizedMessage}")
                        break
                    }
                }
            } finally {
                // Cleared in finally, so an exception cannot leave uploads blocked permanently.
                uploading.set(false)
                AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService finished batch=$batchUuid")
            }
            // Depth goes above the limit only when the loop stopped after 31 successful batches
            // that still left a batch due.
            if (currentDepth > maxStackDepth) {
                AppHelper.logDebugXLogPair("UserActionUploadReport", "uploadReportToService recursion depth exceeded batch=$batchUuid")
            }
        } finally {
            // 释放锁
            uploadLock.unlock()
        }
    }
}
