/*
 * Buffers film or ad viewing-time items as a JSON list in a multi-process MMKV store and uploads
 * them in batches of at most 30. saveItemToLocal appends an item under localMutex, or with a null
 * item only rechecks. It then asks shouldReportToService whether a batch is due: the stored day
 * differs from today, 30 items are waiting, or the app is not in the foreground. A due batch goes
 * to uploadReport, which sends it, removes the sent items through removeReportedData and repeats
 * while a batch is still due. The upload starts only after localMutex is released, because
 * removeReportedData takes that same non-reentrant lock.
 */
package com.nornelix.daqiandy.dataplatform

import app.network.UserActionApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.BaseRepository
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.FilmOrAdViewingTimeBody
import com.nornelix.daqiandy.requestBody.FilmOrAdViewingTimeItem
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class FilmOrAdViewingTimeReporter : BaseRepository() {

    private val reportApi: UserActionApi = AppHelper.getInstance().createService(UserActionApi::class.java)

    var currentTimestamp: Long = 0

    var reportOrdinal = 0
    /**
     * Multi-process MMKV file with two keys: the JSON item list, and the timestamp that marks the
     * current day window (first use or last successful upload).
     */
    private val cacheStore: MMKV = MMKV.mmkvWithID("DataPlatformReport", MMKV.MULTI_PROCESS_MODE)

    /**
     * Guards read-modify-write of the stored JSON list in saveItemToLocal and removeReportedData,
     * so an append and a removal cannot overwrite each other's result.
     */
    private val localMutex = Mutex()
    private val uploadMutex = Mutex()
    /**
     * Set while uploadReport runs. A second call that finds it set returns at once rather than
     * waiting on uploadMutex, and its items stay in storage for a later trigger.
     */
    private val uploading = AtomicBoolean(false)

    /**
     * Returns a fresh mutable list on each call. A missing, empty or unparsable stored value
     * yields an empty list rather than an error.
     */
    private fun loadLocalList(): ArrayList<FilmOrAdViewingTimeItem> {
        cacheStore.enableAutoKeyExpire(MMKV.ExpireNever)
        val jsonStr: String? = cacheStore.decodeString("data_film_or_ad_viewing_time_key")
        return try {
            if (jsonStr.isNullOrEmpty()) {
                ArrayList()
            } else {
                Gson().fromJson<ArrayList<FilmOrAdViewingTimeItem>>(
                    jsonStr,
                    object : TypeToken<ArrayList<FilmOrAdViewingTimeItem>>() {}.type
                )
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Returns (true, up to the first 30 items) when a batch is due, else (false, empty list). A
     * null argument means the stored list is read; a given list is copied, so trimming it leaves
     * the caller's list untouched.
     */
    private suspend fun shouldReportToService(arrayList: ArrayList<FilmOrAdViewingTimeItem>?): Pair<Boolean, ArrayList<FilmOrAdViewingTimeItem>> {
        // 首次使用时记录起始时间戳
        if (AppHelper.getLongValue(cacheStore, key = "data_film_or_ad_viewing_time_timestamp_key") == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            cacheStore.enableAutoKeyExpire(MMKV.ExpireNever)
            cacheStore.encode("data_film_or_ad_viewing_time_timestamp_key", currentTimeMillis)
        }
        // 确保数组长度不超过30条
        var currencyList: ArrayList<FilmOrAdViewingTimeItem> = arrayList?.let { ArrayList(it) }
            ?: loadLocalList()
        // Keeps the first 30 by list order. For example, 45 waiting items give a 30-item batch,
        // and the other 15 wait for a later pass after these are removed.
        if (currencyList.size >= 30) {
            currencyList = currencyList.subList(0, 30).let { ArrayList(it) }
        }
        AppHelper.logDebugXLogPair(
            "FilmOrAdViewingTimeUplo",
            "judgeNeedReportToService second ：arrayList=${arrayList?.size}  currencyList=${currencyList.size}"
        )

        // 触发条件
        val currentTimestamp = System.currentTimeMillis() - DataPlatformManager.timeOffset
        // The current time, shifted by DataPlatformManager.timeOffset, is compared by calendar day
        // with this timestamp. Both are formatted as yyyy-MM-dd in the default time zone, so a
        // stored 23:50 yesterday against 00:10 now gives different strings and timeCondition
        // holds. If formatting throws, isToday stays false.
        val timestamp = AppHelper.getLongValue(cacheStore, key = "data_film_or_ad_viewing_time_timestamp_key")
        var isToday = false
        try {
            val todaySdf = SimpleDateFormat("yyyy-MM-dd")
            val timeSdf = SimpleDateFormat("yyyy-MM-dd")
            val timeStr = todaySdf.format(currentTimestamp)
            val todayStr = timeSdf.format(timestamp)
            isToday = (timeStr == todayStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val timeCondition: Boolean = !isToday && currencyList.isNotEmpty()
        // After the cap the size is at most 30, so this is true exactly when 30 or more items were
        // available.
        val countCondition: Boolean = currencyList.size >= 30
        // Any non-empty list is sent while the app is not in the foreground, whatever the day or
        // count.
        val backgroundCondition = currencyList.isNotEmpty() && !ApplicationLifecycleController.instance.foreground.get()
        AppHelper.logDebugXLogPair(
            "FilmOrAdViewingTimeUplo",
            "triggeringConditions  $timeCondition $countCondition" +
                    " array size=${currencyList.size}"
        )

        val shouldReport = timeCondition || countCondition || backgroundCondition
        return if (shouldReport) {
            // 满足任一条件，返回true和传入的数组（如果没有传入则返回本地数据的副本）
            Pair(true, currencyList)
        } else {
            // 不满足条件，返回false和新的空数组
            Pair(false, ArrayList())
        }
    }

    /**
     * 从本地删除已上报的数据（基于观看时间匹配）
     */
    private suspend fun removeReportedData(reportedData: ArrayList<FilmOrAdViewingTimeItem>): ArrayList<FilmOrAdViewingTimeItem> {
        // Takes localMutex, so it must not be called while that lock is already held, for example
        // from inside saveItemToLocal's locked block.
        return localMutex.withLock {
        val currentList = loadLocalList()
        if (currentList.isEmpty() || reportedData.isEmpty()) {
            AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "removeLocalReportData: nothing to remove")
            // Leaves the withLock block early; the lock is still released, because withLock
            // unlocks in a finally.
            return currentList
        }

        // Removal is by whole content, one stored item per reported one, so an item sharing a
        // reported ti that was never in the uploaded batch stays.
        val toRemove = ArrayList(reportedData)
        // toRemove.remove returns true and consumes one equal copy per match. Stored [A, A, B]
        // with reported [A] leaves [A, B].
        val updatedList = currentList.filterNot { toRemove.remove(it) }

        val removedCount = currentList.size - updatedList.size
        cacheStore.enableAutoKeyExpire(MMKV.ExpireNever)
        cacheStore.encode("data_film_or_ad_viewing_time_key", Gson().toJson(updatedList))
        AppHelper.logDebugXLogPair(
            "FilmOrAdViewingTimeUplo",
            "removeLocalReportData: removed=$removedCount, remain=${updatedList.size}"
        )
        // Returns a copy of what remains so the caller can re-evaluate it with
        // shouldReportToService.
        ArrayList(updatedList)
        }
    }

    /**
     * 保存数据到MMKV，并检查是否需要上传到服务器
     * @param item 新添加的数据项，如果为null则表示没有新数据需要保存
     */
    suspend fun saveItemToLocal(item: FilmOrAdViewingTimeItem?) {

        var result: Pair<Boolean, ArrayList<FilmOrAdViewingTimeItem>>? = null
        AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "saveDataListToMMKV start save local")
        // Locked by hand so the decision can be carried out of the critical section. The upload
        // below must run after unlock, since removeReportedData needs this same lock.
        localMutex.lock()
        try {
            // 获取当前已存储的数据
            result =
                if (item == null) {
                    // 仅检查是否需要自动上传
                    AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "saveDataListToMMKV autoUpload trigger")
                    // Nothing is written here; the stored list is only checked against the trigger
                    // conditions.
                    shouldReportToService(null)
                } else {
                    AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "saveDataListToMMKV addItem $item")
                    val currentList = loadLocalList()
                    currentList.add(item)

                    cacheStore.enableAutoKeyExpire(MMKV.ExpireNever)
                    // The new item is persisted before any upload, so it stays stored if the
                    // upload is skipped or fails.
                    cacheStore.encode("data_film_or_ad_viewing_time_key", Gson().toJson(currentList))

                    shouldReportToService(currentList)
                }
        } finally {
            localMutex.unlock()
        }
        AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "saveDataListToMMKV end save local")


        // 根据返回结果决定后续操作
        val pair = result
        if (pair != null && pair.first) {
            AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "saveDataListToMMKV start uploadReportToService")
            // pair.second holds at most 30 items.
            uploadReport(pair.second)
        }
    }

    /**
     * 递归上传数据，直到本地没有满足上传条件的数据为止
     * @param currentList 当前需要上传的数据列表
     */
    private suspend fun uploadReport(
        currentList: ArrayList<FilmOrAdViewingTimeItem>,
    ) {

        // Only one upload runs at a time; a concurrent caller returns immediately instead of
        // queuing.
        if (!uploading.compareAndSet(false, true)) {
            AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "uploadReportToService skipped: another upload in progress")
            return
        }
        uploadMutex.lock()
        try {
            var currentDepth = 0
            val batchId = UUID.randomUUID().toString()
            // Shadows the parameter with a copy that the loop narrows, and replaces after each
            // successful pass.
            var currentList = ArrayList(currentList)
            val guid = AppContextHelper.getApp().guid
            val did = DeviceInfo.getDeviceId(AppContextHelper.getApp())
            try {
                while (true) {
                    // Limits the loop to 31 passes (depth 0 to 30), at most 930 items per call.
                    if (currentDepth > 30) break

                    AppHelper.logDebugXLogPair(
                        "FilmOrAdViewingTimeUplo",
                        "uploadReportToService ----update server currentList${currentList.size}===currentDepth==${currentDepth}"
                    )

                    // Always load the latest local list to avoid duplicates  filter uploaded data which is already removed from local storage
                    val localList = loadLocalList()
                    // The stored list is reread on every pass, and an empty store ends the batch.
                    if (localList.isEmpty()) {
                        AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "No local data to upload, stop batch=$batchId")
                        break
                    }

                    // Items are kept only if their ti still appears in storage, matched by ti
                    // alone. A batch with ti {1,2,3} against stored ti {2,3,4} leaves {2,3}.
                    val latestTimeSet = localList.map { it.ti }.toHashSet()
                    currentList = ArrayList(currentList.filter { it.ti in latestTimeSet })
                    if (currentList.isEmpty()) {
                        AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "Filtered upload list empty, stop batch=$batchId")
                        break
                    }

                    // No single request carries more than 30 items.
                    if (currentList.size > 30) {
                        currentList = ArrayList(currentList.subList(0, 30))
                    }

                    AppHelper.logDebugXLogPair(
                        "FilmOrAdViewingTimeUplo",
                        "Uploading batch=$batchId depth=$currentDepth size=${currentList.size}"
                    )

                    // The body carries the device id, guid, the items, the current user's uid
                    // (null when there is no current user), the channel and the device string.
                    val result = executeResp(
                        reportApi.reportViewingTime(
                            FilmOrAdViewingTimeBody(
                                did,
                                guid,
                                currentList,
                                UserSession.getCurrentUser()?.uid,
                                AppUtils.getUmengChannel(AppContextHelper.getApp()),
                                ConfigKeys.getDevice()
                            )
                        )
                    )

                    when (result) {
                        is Success -> {
                            // A success moves the day window to the server time, so timeCondition
                            // stays false until the calendar day changes again.
                            AppHelper.putLongValue(cacheStore, key = "data_film_or_ad_viewing_time_timestamp_key", value = HttpPrefs.getServerTime())
                            val remaining = removeReportedData(currentList)
                            AppHelper.logDebugXLogPair(
                                "FilmOrAdViewingTimeUplo",
                                "Upload success batch=$batchId remain=${remaining.size}"
                            )

                            // Rechecks the remaining items. If a batch is still due, for example
                            // 15 of 45 left but the app is in the background, the next pass sends
                            // it.
                            val second = shouldReportToService(remaining)
                            if (second.first) {
                                currentList = second.second
                                currentDepth++
                                continue
                            } else {
                                break
                            }
                        }
                        is ErrorResult -> {
                            AppHelper.logDebugXLogPair(
                                "FilmOrAdViewingTimeUplo",
                                "uploadReportToService state error batch=$batchId - ${result.exception.localizedMessage}"
                            )
                            // On error nothing is removed, so the items stay stored until a later
                            // save triggers another upload.
                            break
                        }
                    }
                }

            } catch (e: Exception) {
                // Any thrown exception ends the loop; items not yet removed stay stored.
                AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "uploadReportToService exception batch=$batchId - ${e.localizedMessage}")
            } finally {
                // Cleared on every exit path, so a new call can start as soon as this one finishes
                // or fails.
                uploading.set(false)
                AppHelper.logDebugXLogPair("FilmOrAdViewingTimeUplo", "uploadReportToService finished batch=$batchId")
            }
            // currentDepth exceeds 30 only when the pass limit stopped the loop, which can leave a
            // due batch in storage.
            if (currentDepth > 30) {
                AppHelper.logDebugXLogPair(
                    "FilmOrAdViewingTimeUplo",
                    "Recursion depth exceeded batch=$batchId"
                )
            }
        } finally {
            uploadMutex.unlock()
        }
    }
}
