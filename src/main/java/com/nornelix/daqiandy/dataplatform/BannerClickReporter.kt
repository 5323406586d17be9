/*
 * Buffers banner click records as a JSON list in a multi-process MMKV store and uploads them in
 * batches of at most 30. saveBannerClick appends a click under localStore and asks
 * shouldReportToService whether the stored list should go out: a new calendar day since the last
 * upload timestamp, 30 or more entries, or the app in the background. Only after that lock is
 * released does it call uploadReports. uploadReports admits one run at a time through
 * uploadInProgress, sends batches, stamps the timestamp with server time, and removes sent entries
 * under localStore so clicks saved meanwhile survive.
 */
package com.nornelix.daqiandy.dataplatform

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.BaseRepository
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.BannerClickBean
import com.nornelix.daqiandy.requestBody.BannerClickListBody
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper.Companion.getInstance
import app.logging2.AppHelper.Companion.getLongValue
import app.logging2.AppHelper.Companion.logDebugXLogPair
import app.logging2.AppHelper.Companion.logInfo
import app.logging2.AppHelper.Companion.putLongValue
import config.AppConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.network.UserActionApi
import app.store.HttpPrefs.getServerTime
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "BannerClickEventUploadR"

class BannerClickReporter : BaseRepository() {
    private val bannerClickService: UserActionApi
    private val reportStorage: MMKV
    private val localStore = Mutex()
    private val uploadStore = Mutex()
    /**
     * Lets a second uploadReports caller return at once instead of queueing on uploadStore; its
     * clicks stay stored and go out with a later trigger.
     */
    private val uploadInProgress = AtomicBoolean(false)

    init {
        val channel = AppConfig.channel
        bannerClickService = getInstance().getService(UserActionApi::class.java)
        // The pending click list and the last-upload timestamp share this one store, opened in
        // multi-process mode so other processes of the app can open the same data.
        reportStorage = MMKV.mmkvWithID("DataPlatformReport", MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * Returns a fresh list on each call; a missing key, an empty string or JSON that Gson cannot
     * parse all give an empty list, so callers never get null.
     */
    fun loadBannerList(): ArrayList<BannerClickBean> {
        reportStorage.enableAutoKeyExpire(0)
        val json = reportStorage.decodeString("data_banner_key")
        val list = ArrayList<BannerClickBean>()
        if (json != null) {
            try {
                if (json.isNotEmpty()) {
                    return Gson().fromJson(
                        json, object : TypeToken<ArrayList<BannerClickBean?>?>() {}.type
                    )
                }
            } catch (e: Exception) {
                return ArrayList()
            }
        }
        return list
    }

    /**
     * Decides from at most the first 30 entries, of the given list or else of storage. Example:
     * timestamp yesterday 23:50, now 00:10, 5 stored clicks, app in foreground: the dates differ,
     * crossDay is true and (true, those 5) is returned. The same day with 5 clicks in the
     * foreground gives (false, empty).
     */
    suspend fun shouldReportToService(arrayList: ArrayList<BannerClickBean>?): Pair<Boolean, ArrayList<BannerClickBean>> {
        // Without this seed the 0 timestamp would format as a 1970 date, and every first
        // evaluation would look like a new day.
        if (getLongValue(reportStorage, "data_banner_timestamp_key") == 0L) {
            val currentTime = System.currentTimeMillis()
            reportStorage.enableAutoKeyExpire(0)
            reportStorage.encode("data_banner_timestamp_key", currentTime)
        }

        var currencyList = ArrayList<BannerClickBean>()
        if (arrayList != null) {
            currencyList.addAll(arrayList)
        } else {
            currencyList.addAll(loadBannerList())
        }
        // Keeps the first 30, which are the oldest, since saveBannerClick appends new clicks at
        // the end.
        if (currencyList.size >= 30) {
            currencyList = ArrayList(currencyList.subList(0, 30))
        }

        logDebugXLogPair(
            TAG,
            "judgeNeedReportToService second ：arrayList=${arrayList?.size}  currencyList=${currencyList.size}"
        )

        val currentTime = System.currentTimeMillis() - DataPlatformManager.timeOffset

        val bannerTime = getLongValue(reportStorage, "data_banner_timestamp_key")


        // 定义日期格式以便进行比较
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // 获取当前日期和上次上报时间戳的日期
        val isCurrent = try {
            val currentDateStr: String = dateFormat.format(currentTime)
            // 将时间戳转换为SimpleDateFormat的格式
            val mapDataDateStr: String = SimpleDateFormat("yyyy-MM-dd").format(bannerTime)
            currentDateStr == mapDataDateStr
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        // 条件1：跨天
        val crossDay = !isCurrent && currencyList.isNotEmpty()
        // 条件2：数量达到30条
        val reachMaxCount = currencyList.size >= 30

        // 条件3：需要满足以下两个条件：
        // (1) 有待上报的点击事件， (2) 应用在后台
        val appBackground =
            if (currencyList.isNotEmpty()) !ApplicationLifecycleController.instance.foreground.get() else false



        // 记录哪个条件触发
        logDebugXLogPair(TAG, "triggeringConditions  $crossDay $reachMaxCount array size=${currencyList.size}")
        if (crossDay || reachMaxCount || appBackground) {
            return Pair(true, currencyList)
        } else {
            return Pair(false, arrayListOf())
        }
    }

    /**
     * Called after a successful upload under localStore, so no click appended between this load
     * and the encode below can be lost.
     */
    suspend fun removeReportedData(reportedData: ArrayList<BannerClickBean>): ArrayList<BannerClickBean> {
        val allDataList = loadBannerList()
        // Returns early without rewriting storage.
        if (allDataList.isEmpty() || reportedData.isEmpty()) {
            logDebugXLogPair(TAG, "removeLocalReportData: nothing to remove")
            return allDataList
        }

        // Stored entries are matched by their whole content, and each sent entry removes only one,
        // so an unsent click with the same createTime stays.
        val toRemove = ArrayList(reportedData)
        val originalSize = allDataList.size

        // A stored entry is dropped only if remove finds and consumes an equal entry in toRemove.
        // Example: stored [A, A, B] with sent [A] leaves [A, B].
        val remaining = ArrayList(allDataList.filterNot { toRemove.remove(it) })

        reportStorage.enableAutoKeyExpire(0)
        reportStorage.encode("data_banner_key", Gson().toJson(remaining))

        logDebugXLogPair(TAG, "removeLocalReportData: removed=${originalSize - remaining.size}, remain=${remaining.size}")
        return ArrayList(remaining)
    }

    /**
     * A null model adds nothing and only re-checks the stored list, which lets a caller trigger an
     * upload of what is already saved.
     */
    suspend fun saveBannerClick(model: BannerClickBean?) {
        var result: Pair<Boolean, ArrayList<BannerClickBean>>? = null
        logDebugXLogPair(TAG, "saveDataListToMMKV start save local")
        // The append and the decision run under localStore so concurrent saves cannot overwrite
        // each other's read-modify-write of the JSON list.
        localStore.withLock {
            result = if (model == null) {
                logDebugXLogPair(TAG, "saveDataListToMMKV autoUpload")
                shouldReportToService(null)
            } else {
                logDebugXLogPair(TAG, "saveDataListToMMKV addItem $model")
                val allDataList = loadBannerList()
                allDataList.add(model)
                reportStorage.enableAutoKeyExpire(0)
                reportStorage.encode("data_banner_key", Gson().toJson(allDataList))
                shouldReportToService(allDataList)
            }

        }
        logDebugXLogPair(TAG, "saveDataListToMMKV end save local")

        // The upload starts only after the lock is released. kotlinx Mutex is not reentrant, and
        // uploadReports takes localStore again when removing sent entries, so calling it inside
        // the lock would deadlock.
        val reportResult = result
        if (reportResult != null && reportResult.first) {
            logDebugXLogPair(TAG, "saveDataListToMMKV start uploadReportToService")
            uploadReports(reportResult.second)
        }
    }

    /**
     * data only seeds the first batch; each round resends just those pending entries still present
     * in storage.
     */
    suspend fun uploadReports(data: ArrayList<BannerClickBean>) {
        if (!uploadInProgress.compareAndSet(false, true)) {
            logDebugXLogPair(TAG, "uploadReportToService skipped: another upload in progress")
            return
        }
        uploadStore.withLock {
            var depth = 0
            val flowId = UUID.randomUUID().toString()
            var pending: ArrayList<BannerClickBean> = ArrayList(data)
            // The advertising ID is fetched once per run; if that fails, the request carries an
            // empty string.
            val gaid: String? = try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(DqApplication.getApp())
                adInfo.id
            } catch (e: Exception) {
                logInfo("bannerClick gaid is null")
                null
            }

            try {
                // depth grows only on successful follow-up rounds, so one run sends at most 31
                // requests.
                while (depth <= 30) {
                    val reports = loadBannerList()
                    if (reports.isEmpty()) {
                        logDebugXLogPair(TAG, "No local data to upload, stop batch=${flowId}")
                        break
                    }

                    // 只保留仍在本地存储中的待上报数据
                    val createTimes = reports.mapNotNull { it.createTime }.toHashSet()

                    val filtered = ArrayList(
                        pending.filter { createTimes.contains(it.createTime) }
                    )


                    if (filtered.isEmpty()) {
                        logDebugXLogPair(TAG, "Filtered upload list empty, stop batch=${flowId}")
                        break
                    }

                    var reportDataList = filtered

                    if (reportDataList.size > 30)
                        reportDataList = ArrayList(reportDataList.subList(0, 30))

                    logDebugXLogPair(
                        TAG,
                        "Start upload batch=${flowId} size=${reportDataList.size} (limit=30)"
                    )

                    val request = BannerClickListBody(gaid ?: "", reportDataList)
                    when (val result = executeResp(bannerClickService.reportBannerClicks(request))) {
                        is Success -> {
                            // The timestamp moves to server time only on success, so after a
                            // failure the old day remains and the cross-day trigger can still fire
                            // later.
                            val newTime = getServerTime().toLong()
                            putLongValue(
                                reportStorage, "data_banner_timestamp_key", newTime
                            )

                            // 上报成功后移除本地已上报项
                            val remainData = localStore.withLock { removeReportedData(reportDataList) }

                            logDebugXLogPair(
                                TAG,
                                "Upload success batch=${flowId}, remain=${remainData.size}"
                            )

                            // 使用移除后的数据重新判断是否需要继续
                            val needUpload = shouldReportToService(remainData)
                            if (needUpload.first) {
                                pending = needUpload.second
                                depth++
                                continue
                            } else {
                                break
                            }
                        }

                        is ErrorResult -> {
                            logDebugXLogPair(
                                TAG,
                                "uploadReportToService error batch=${flowId} ---- ${result.exception.localizedMessage}"
                            )
                            // 上报失败后不再重试
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                logDebugXLogPair(
                    TAG,
                    "uploadReportToService exception batch=${flowId} ---- ${e.localizedMessage}"
                )
            } finally {
                // Cleared in finally so that an exception or a failed response cannot leave every
                // later upload skipped.
                uploadInProgress.set(false)
                logDebugXLogPair(TAG, "uploadReportToService finished batch=${flowId}")
            }
            // True only when the loop ran out of rounds rather than breaking.
            if (depth > 30) {
                logDebugXLogPair(TAG, "Recursion depth exceeded batch=${flowId}")
            }
        }
    }
}
