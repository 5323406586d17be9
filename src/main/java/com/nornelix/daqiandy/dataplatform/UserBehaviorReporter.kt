/*
 * Queues user action records as a JSON list in a multi-process MMKV store and uploads them in
 * batches through UserActionApi. saveDataListToMMKV appends a record under saveLock, or only
 * rechecks when given null. It then asks judgeNeedReportToService whether an upload is due: the
 * stored day differs from today, 30 records are queued, or the app is not in the foreground while
 * records are queued. uploadReportToService runs one upload at a time. It sends up to 30 records
 * that are still stored, stamps the timestamp key with server time on success, deletes the sent
 * records and loops while the trigger still holds. reportOne is a direct request that bypasses the
 * queue.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.bean.FilmUserActionInfoBean
import com.nornelix.base.ApiResult
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.network.UserActionApi
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.DeviceInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.BaseRepository
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.bean.DataPlateFormBean
import com.nornelix.daqiandy.bean.UserActionsUploadReportBody
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import config.AppConfig

class UserBehaviorReporter : BaseRepository(){
    init {
        AppConfig.baseUrl
    }
    private val apiService = AppHelper.getInstance().create(UserActionApi::class.java)

    /**
     * Guards every read-modify-write of the KEY_DATA_PLATFORM list, both appends and removals, so
     * a removal after an upload cannot overwrite records appended meanwhile with a stale list.
     */
    private val saveLock = Mutex()
    private val uploadLock = Mutex()
    /**
     * Set by compareAndSet so a second upload attempt returns at once instead of waiting on
     * uploadLock.
     */
    private val uploadInProgress = AtomicBoolean(false)
    private val cache = MMKV.mmkvWithID("DataPlatformReport", MMKV.MULTI_PROCESS_MODE)

    //判断是否需要上报
    private suspend fun judgeNeedReportToService(arrayList : ArrayList<DataPlateFormBean>?) : Pair<Boolean, ArrayList<DataPlateFormBean>> {
        // A zero value is taken as "never stamped"; it is seeded with the current time, so on
        // first use the day check compares today with today and does not fire by itself.
        val zeroTimerTime = AppHelper.getLongValue(cache, "data_action_report_platform_timestamp_key")
        if (zeroTimerTime == 0L){
            val currentTimeMillis = System.currentTimeMillis()
            cache.enableAutoKeyExpire(MMKV.ExpireNever)
            cache.encode("data_action_report_platform_timestamp_key", currentTimeMillis)
        }

        // A given list is used as is; null (the auto-upload path) rereads the stored list.
        var currencyList =ArrayList<DataPlateFormBean>().apply {
            if (arrayList != null){
                addAll(arrayList)
            }else{
                addAll(loadLocalReports())
            }
        }

        // Records are appended at the end, so this keeps the 30 oldest; e.g. 45 stored gives the
        // first 30.
        if (currencyList.size >= 30) {
            currencyList = ArrayList(currencyList.subList(0, 30))
        }

        AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"judgeNeedReportToService second ："+"arrayList="+ arrayList?.size +"  currencyList="+ currencyList.size)

        //判断是否大于一天
        val currentTime = System.currentTimeMillis()
        // The current time is shifted by DataPlatformManager.timeOffset before the day comparison,
        // while lastTime is used unshifted.
        val calculatedTime = currentTime - DataPlatformManager.timeOffset
        val lastTime = AppHelper.getLongValue(cache, "data_action_report_platform_timestamp_key")
        // Compares calendar dates in the default time zone, not elapsed hours: last 23:59 and now
        // 00:01 the next day gives different dates and returns true when records exist. A
        // formatting exception sets flag false, so it also returns true for a non-empty list.
        fun isTimestampGreaterThanOneDay(): Boolean {
            val flag = try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                val dateFormat2 = SimpleDateFormat("yyyy-MM-dd")
                val timestamp1Date = dateFormat.format(calculatedTime)
                val timestamp2Date = dateFormat2.format(lastTime)
                timestamp1Date == timestamp2Date
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }

            return !flag && currencyList.isNotEmpty()
        }

        val currentTimeOverOneDay = isTimestampGreaterThanOneDay()

        // After the cap above this is true only for exactly 30 records.
        val array30 = currencyList.size >= 30

        val appForegroundBackground = if (currencyList.isNotEmpty()) {
            !ApplicationLifecycleController.instance.foreground.get()
        } else {
            false
        }


        AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"triggeringConditions  "+"$currentTimeOverOneDay "+"$array30 "+ "array size=" + currencyList.size)

        // The list is returned only when an upload is due; otherwise an empty list, which callers
        // ignore.
        return if (currentTimeOverOneDay || array30 || appForegroundBackground) {
            Pair(true,currencyList)
        } else {
            Pair(false,ArrayList())
        }
    }


    // 增加上报动作数据到MMKV
    suspend fun saveDataListToMMKV(dataPlateFormBean: DataPlateFormBean?) {
        // The upload runs after saveLock is released because removeReportedData takes saveLock
        // again and Mutex is not reentrant; calling it inside withLock would suspend forever.
        var shouldUpload: Pair<Boolean, ArrayList<DataPlateFormBean>>? = null
        saveLock.withLock {
            // 是否需要上报
            shouldUpload = when {
                dataPlateFormBean != null -> {
                    AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"saveDataListToMMKV addItem "+ dataPlateFormBean)

                    val dataList = loadLocalReports()
                    dataList.add(dataPlateFormBean)
                    cache.enableAutoKeyExpire(MMKV.ExpireNever)
                    cache.encode(KEY_DATA_PLATFORM, Gson().toJson(dataList))

                    //当条数达到30条
                    judgeNeedReportToService(dataList)
                }

                else -> {
                    AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"saveDataListToMMKV autoUpload")

                    // 内部自动上报
                    judgeNeedReportToService(null)
                }
            }
        }
        val uploadResult = shouldUpload
        if (uploadResult != null && uploadResult.first) {
            uploadReportToService(uploadResult.second)
        }
    }

    //本地mmkv加载上报动作数据
    private fun loadLocalReports(): ArrayList<DataPlateFormBean> {
        cache.enableAutoKeyExpire(MMKV.ExpireNever)
        val jsonString = cache.decodeString(
            KEY_DATA_PLATFORM
        )
        // An empty string or unparsable JSON yields an empty list, and the next encode then
        // replaces the stored data.
        return try {
            return if (!jsonString.isNullOrEmpty()){
                val gson = Gson()
                val type = object : TypeToken<ArrayList<DataPlateFormBean?>?>() {}.type
                gson.fromJson(jsonString, type)
            }else{
                ArrayList()
            }
        }catch (e : Exception){
            ArrayList()
        }
    }

    // 删除已经成功上报的数据
    private suspend fun removeReportedData(reportedData: ArrayList<DataPlateFormBean>): ArrayList<DataPlateFormBean> = saveLock.withLock {
        // 从MMKV中移除已经上报的数据
        val currentList = loadLocalReports()
        if (currentList.isNotEmpty() && reportedData.isNotEmpty()) {
            // 根据完整内容进行匹配，每条已上报数据只移除一条
            val toRemove = ArrayList(reportedData)
            val originalSize = currentList.size
            currentList.removeAll { toRemove.remove(it) }

            cache.enableAutoKeyExpire(MMKV.ExpireNever)
            cache.encode(KEY_DATA_PLATFORM, Gson().toJson(currentList))

            AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"removeLocalReportData: removed=${originalSize - currentList.size}, remain=${currentList.size}")

            ArrayList(currentList)
        }else{
            AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"removeLocalReportData: nothing to remove")
            currentList
        }
    }

    //请求上报
    private suspend fun uploadReportToService(arrayList: ArrayList<DataPlateFormBean>) {

        // Only the caller that flips false to true proceeds; the flag is cleared in finally below.
        if (!uploadInProgress.compareAndSet(false, true)) {
            AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"uploadReportToService skipped: another upload in progress")
            return
        }


        uploadLock.withLock {
            val batchId = UUID.randomUUID().toString()
            val deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp())
            val uid = UserSession.getCurrentUser()?.uid
            val guid = AppContextHelper.getApp().guid

            // Records the caller chose to send; after each successful round it is replaced by the
            // next capped list from judgeNeedReportToService.
            var pending: List<DataPlateFormBean> = ArrayList(arrayList)
            var depth = 0


            try {
                    // Allows at most 31 rounds: depth grows only after a success that still needs
                    // another upload.
                    while (depth <= 30) {
                        val localReports = loadLocalReports()
                        if (localReports.isEmpty()) {
                            AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"No local data to upload, stop batch=$batchId")
                            break
                        }

                        // 取交集：pending 必须仍然存在于 localReports 中
                        val localKeys = localReports.mapNotNull { it.actionTime }.toHashSet()

                        val filtered = pending.filter { it.actionTime in localKeys }
                        var uploadList = ArrayList(filtered)

                        if (uploadList.isEmpty()) {
                            AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"Filtered upload list empty, stop batch=$batchId")
                            break
                        }

                        if (uploadList.size > 30) {
                            uploadList = ArrayList(uploadList.subList(0, 30))
                        }

                        AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"Uploading batch=$batchId depth=$depth size=${uploadList.size}")

                        // executeResp comes from BaseRepository; its result is Success,
                        // ErrorResult or another type, handled below.
                        val result = executeResp(
                            apiService.reportUserActions(
                                UserActionsUploadReportBody(
                                    uploadList,
                                    deviceId,
                                    uid,
                                    guid
                                )
                            )
                        )

                        // Success stamps the time, deletes the sent records and rechecks;
                        // ErrorResult only logs and reaches the break below; any other result
                        // retries the same uploadList without raising depth.
                        when {
                            result is Success -> {
                                // Server time is stored so the next day check compares against
                                // when the last upload succeeded.
                                val resultTime = HttpPrefs.getServerTime()

                                AppHelper.putLongValue(
                                    cache,
                                    "data_action_report_platform_timestamp_key",
                                    resultTime
                                )


                                // 删除已上报并持久化
                                val afterReporter = removeReportedData(uploadList)

                                AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"Upload success batch=$batchId remain=${afterReporter.size}")

                                // Rechecks against the remaining list; e.g. 40 stored, 30 sent and
                                // 10 left continue only if the day differs or the app is in the
                                // background.
                                val continueResult = judgeNeedReportToService(afterReporter)
                                if (continueResult.first) {
                                    pending = continueResult.second
                                    depth++
                                    continue
                                } else {
                                    break
                                }
                            }

                            result is ErrorResult -> {
                                AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"uploadReportToService state error batch=$batchId - ${result.exception.localizedMessage}")
                            }

                            else -> {
                                pending = uploadList
                                continue
                            }
                        }
                        break
                }

            } catch (e: Exception) {
                AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"uploadReportToService exception batch=$batchId - ${e.localizedMessage}")
            } finally {
                // Cleared even after an exception so a later save can start a new upload.
                uploadInProgress.set(false)
                AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"uploadReportToService finished batch=$batchId")
            }
            // Reached only when the loop ended by its own condition after 31 continued rounds.
            if (depth > 30) {
                AppHelper.logDebugXLogPair("UserBehaviorUploadRepor" ,"Recursion depth exceeded batch=$batchId")
            }
        }


    }


    /** Stores one action on a film, at [currentTime] (the server's time when none is given). */
    suspend fun reportSaveAction(action: Int, movieId: String?, currentTime: String?) {
        // vipState is 2 when f_2.B() returns true, else 0.
        val vipState = if (f_2.B()) 2 else 0
        saveDataListToMMKV(
            DataPlateFormBean(action, currentTime ?: HttpPrefs.getServerTime().toString(), null, null, null, vipState, movieId)
        )
    }

    suspend fun reportOne(requestBody: String) : ApiResult<FilmUserActionInfoBean> {
        // Not queued or batched; the result is returned straight to the caller.
        return executeResp(apiService.getMovieTotalInfo(requestBody))
    }

    companion object {
        /**
         * Key for the stored JSON list of pending records; the timestamp key is separate.
         */
        const val KEY_DATA_PLATFORM  = "data_platform_key"
    }
}
