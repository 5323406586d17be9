/*
 * Queues analytics events in a local database table and uploads them in batches to a server from a
 * single consumer coroutine. Callers record events through logEvent or saveLogEventToList. Each
 * insert runs in the shared scope under mMutex and, once the row count reaches
 * nextUploadThreshold, sends a signal into the conflated uploadRequests channel. The consumer loop
 * started in init drains that channel and runs performTask under uploadMutex. It turns each
 * UploadOutcome into back-off deadlines that uploadOnBackground and onNetworkAvailable read.
 * Nothing is requested until startLooper sets hasEnteredForeground.
 */
package com.nornelix.daqiandy.log

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import com.google.gson.Gson
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.log.room.LoggerAppDatabase
import com.nornelix.daqiandy.log.room.dao.LoggerDao
import com.nornelix.daqiandy.log.room.entity.LoggerEntity
import com.liwf.basedqso.DqNativeSignUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.minutes

/**
 * mScope defaults to an IO-dispatched scope with a SupervisorJob, so a failing child launch does
 * not cancel the consumer loop or the timer.
 */
class LogEventUtils(val context: Context,private val mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
    /**
     * Gate for every upload path: requestUpload, resetUploadTimer and onNetworkAvailable do
     * nothing while it is false, and performTask receives a lambda reading it so a batch loop can
     * stop between batches.
     */
    internal val hasEnteredForeground = AtomicBoolean(false)
    /**
     * Held for a whole performTask run; other paths check isLocked to skip requesting an upload
     * while one is in progress.
     */
    private val uploadMutex = Mutex()
    /**
     * Guards replacing mTimerJob and the timer's check-then-send, so a replaced timer cannot send
     * after its successor starts.
     */
    private val scheduleLock = Any()
    /**
     * CONFLATED keeps at most one pending signal, so many requests made during an upload collapse
     * into a single further pass.
     */
    internal val uploadRequests = Channel<Unit>(Channel.CONFLATED)
    private val mLogEventResponse by lazy { LogEventResponse }
    private val uploadDiagnostics by lazy { LogEventUploadDiagnostics(context) }
    /**
     * elapsedRealtime deadline before which uploadOnBackground will not request an upload; 0 means
     * no wait.
     */
    @Volatile
    private var nextBackgroundUploadAt = 0L
    /**
     * elapsedRealtime deadline before which onNetworkAvailable ignores network callbacks.
     */
    private var nextNetworkUploadAt = 0L
    /**
     * Row count at which saveLogEventDb asks for an upload; the consumer resets it to
     * UPLOAD_THRESHOLD after every handled outcome except FAILED.
     */
    internal var nextUploadThreshold = UPLOAD_THRESHOLD

    init {
        // Must run before any launch here touches mLoggerDao, which is lateinit.
        initalize()
        // 处理上报请求
        mScope.launch {
            while (true) {
                // Suspends until some path signals; one signal leads to one performTask call,
                // since every branch below leaves the inner loop.
                uploadRequests.receive()
                while (true) {
                    val result = performTask { hasEnteredForeground.get() }
                    // With no request sent (empty table, no guid, no network or a stop before the
                    // first request), nothing is rescheduled, so STOPPED only ends the consumer
                    // when it follows a sent batch.
                    if (!result.requestAttempted) break

                    val now = SystemClock.elapsedRealtime()

                    when (result.outcome) {
                        UploadOutcome.COMPLETE,
                        UploadOutcome.NO_GUID -> {
                            nextUploadThreshold = UPLOAD_THRESHOLD
                            break
                        }
                        UploadOutcome.RETRY -> {
                            // Keeps the earlier of an existing future deadline and now plus one
                            // minute, e.g. now 100000 with a deadline of 130000 keeps 130000; a
                            // past deadline becomes 160000.
                            val backgroundAllowedAt = now + INTERVAL_TIME_UPDATE_SERVICE
                            nextBackgroundUploadAt =
                                if (nextBackgroundUploadAt > now) {
                                    minOf(nextBackgroundUploadAt, backgroundAllowedAt)
                                } else {
                                    backgroundAllowedAt
                                }
                            nextUploadThreshold = UPLOAD_THRESHOLD
                            break
                        }
                        UploadOutcome.NO_NETWORK -> {
                            // Reached only when an earlier batch in this cycle was sent; blocks
                            // network-triggered uploads for one minute.
                            nextNetworkUploadAt = now + INTERVAL_TIME_UPDATE_SERVICE
                            nextUploadThreshold = UPLOAD_THRESHOLD
                            break
                        }
                        UploadOutcome.FAILED -> {
                            break
                        }
                        // Ends the consumer coroutine for good; later signals are no longer
                        // received by this loop.
                        UploadOutcome.STOPPED -> return@launch
                    }
                }
            }
        }
    }

    companion object{
        private const val  TAG = "LogEventUtils"
        /**
         * 60000 ms, shared by the timer period and both back-off deadlines.
         */
        private val INTERVAL_TIME_UPDATE_SERVICE = 1.minutes.inWholeMilliseconds
        private const val  MAX_UPDATE_SERVICE_LIST_SIZE = 100 //单次上传上限
        private const val DB_DATA_MAX_COUNT = 7000 //db总数上报上限
        /**
         * Default row count that triggers an upload from saveLogEventDb.
         */
        private const val UPLOAD_THRESHOLD = 30
    }

    val gson: Gson = Gson()

    var mChannel = ""
    /**
     * Cached after the first non-empty lookup; a null lookup becomes "" and is retried on the next
     * access.
     */
    private val channel: String
        get(){
            if(mChannel.isEmpty()){
                mChannel = AppUtils.getUmengChannel(context).orEmpty()
            }
            return mChannel
        }

    private var mPackageName:String = ""
    /**
     * Cached the same way as channel, looked up again while empty.
     */
    val packageName: String
        get(){
            if(mPackageName.isEmpty()){
                mPackageName = AppUtils.getPackageName(context)
            }
            return mPackageName
        }


    var isget = false
    fun getApkSize() {
        if(!isget){
            isget = true
            startGlobalLaunch(
                block = {
                },
                error = {
                },
                complete = {
                }
            )

        }

    }

    var isget1 = false
    fun getDTSC() {
        if(isget1){
            return
        }
        isget1=true
        startGlobalLaunch(
            block = {
            },
            error = {
            },
            complete = {
            }
        )
    }


    /**
     * The builder fills a fresh map; every value is stored via toString, so a null value becomes
     * "null". uid is null when no user is signed in.
     */
    fun logEvent(name: String, block: MutableMap<String, Any?>.() -> Unit) {
        val params = HashMap<String, Any?>()
        params.block()

        AppHelper.logPlainPair("LogEventUtils","logEvent= $name $params")
        saveLogEventDb(LoggerEntity(eventName = name, clientTime = getCurrentTimeMillis(), params = params.mapValues { it.value.toString() }, uid = UserSession.getCurrentUser()?.uid))
    }


    /***
     * 保存事件
     */
    fun saveLogEventToList(loggerEntity: LoggerEntity){
        saveLogEventDb(loggerEntity)
    }


    /***
     * 初始化
     */
    internal lateinit var mLoggerDao: LoggerDao
    /**
     * Idempotent per instance: the DAO is fetched once and reused by every query here.
     */
    fun initalize(){
        if(!::mLoggerDao.isInitialized){
            val mLoggerDatabase = LoggerAppDatabase.getDatabase(context)
            mLoggerDao = mLoggerDatabase.loggerDao()
        }
    }



    /***
     * 开始定时器
     */
    var mTimerJob: Job? = null

    /**
     * Both steps do nothing until startLooper has set the foreground flag.
     */
    fun startTimerUploadEventToService() {
        resetUploadTimer()
        requestUpload()
    }

    /**
     * Cancels any previous timer so only one runs. It sends a signal every minute while the flag
     * stays true.
     */
    internal fun resetUploadTimer() {
        synchronized(scheduleLock) {
            if (!hasEnteredForeground.get()) return
            mTimerJob?.cancel()
            mTimerJob = mScope.launch {
                while (hasEnteredForeground.get()) {
                    delay(INTERVAL_TIME_UPDATE_SERVICE)
                    synchronized(scheduleLock) {
                        // The Job identity check stops a timer that was replaced after its delay
                        // ended from sending. The lock check skips the tick while an upload is
                        // running.
                        if (mTimerJob == coroutineContext[Job] && !uploadMutex.isLocked) {
                            uploadRequests.trySend(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only sets the flag; callers still need startTimerUploadEventToService or another trigger to
     * start uploading.
     */
    fun startLooper() {
        hasEnteredForeground.set(true)
    }

    fun isLooper():Boolean{
        return hasEnteredForeground.get()
    }

    /***
     * 保存事件
     */
    internal val mMutex = Mutex()
    /**
     * Insert and count share mMutex, so the count includes this row. E.g. with threshold 30, 29
     * stored rows plus this insert gives 30 and requests an upload. Exceptions end up in the empty
     * error lambda.
     */
    fun saveLogEventDb(loggerEntity: LoggerEntity){
        startGlobalLaunch(
            block = {
                mMutex.withLock {
                    mLoggerDao.insertLoggerEntity(loggerEntity)
                    // While an upload runs, it will pick these rows up or a later trigger will, so
                    // no count is taken.
                    if (!uploadMutex.isLocked) {
                        val currentCount = mLoggerDao.getCount()
                        if (currentCount >= nextUploadThreshold) {
                            requestUpload()
                        }
                    }
                }
            },
            error = {
            },
            complete = {
            }
        )
    }

    internal fun uploadOnBackground() {
        // Throttled by the deadline that a successful batch or a RETRY outcome sets.
        if (!uploadMutex.isLocked && SystemClock.elapsedRealtime() >= nextBackgroundUploadAt) {
            requestUpload()
        }
    }

    fun onNetworkAvailable() {
        if (!hasEnteredForeground.get()) return
        // E.g. now 50000 with a deadline of 80000 returns; otherwise the deadline moves one minute
        // ahead before requesting.
        val now = SystemClock.elapsedRealtime()
        if (now < nextNetworkUploadAt) return

        nextNetworkUploadAt = now + INTERVAL_TIME_UPDATE_SERVICE
        requestUpload()
    }

    fun onGuidAvailable() {
        // Requests only once a guid exists, since updateEventToService returns NO_GUID for a blank
        // one.
        if (AppContextHelper.getApp().guid.isBlank()) return
        requestUpload()
    }

    internal fun requestUpload() {
        if (hasEnteredForeground.get()) {
            // trySend never suspends on a CONFLATED channel; a signal sent before the flag is set
            // is dropped.
            uploadRequests.trySend(Unit)
        }
    }

    /**
     * CancellationException propagates. Any other exception, such as a failing database query,
     * becomes RETRY. The recorded requestAttempted still decides whether the consumer reschedules.
     */
    internal suspend fun performTask(canUpload: () -> Boolean): UploadResult =
        uploadMutex.withLock {
            if (!canUpload()) return@withLock UploadResult(UploadOutcome.STOPPED, false)
            val cycle = UploadCycle()
            val outcome =
                try {
                    getDBLogBeanList(cycle, canUpload)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (exception: Exception) {
                    diagnose { it.logInternalFailure(cycle.stage, exception) }
                    UploadOutcome.RETRY
                }
            UploadResult(outcome, cycle.requestAttempted)
        }
    /**
     * Snapshots the highest id, then pages through at most 100 rows at a time using that id as a
     * bound. Each successful batch is deleted, so e.g. 250 rows take batches of 100, 100 and 50
     * before an empty page returns COMPLETE.
     */
    private suspend fun getDBLogBeanList(cycle: UploadCycle, canUpload: () -> Boolean): UploadOutcome {
        if (!canUpload()) return UploadOutcome.STOPPED
        currentCoroutineContext().ensureActive()
        cycle.stage = "database_query"
        val maxId = mMutex.withLock {
            // Drains a pending signal under the insert lock, since this pass already covers rows
            // stored up to the snapshot.
            uploadRequests.tryReceive()
            mLoggerDao.getMaxLoggerId()
        }
        // A null max id means the table is empty.
        if (maxId == null) {
            diagnose { it.logSkip("empty", 0) }
            return UploadOutcome.COMPLETE
        }
        while (true) {
            if (!canUpload()) return UploadOutcome.STOPPED
            currentCoroutineContext().ensureActive()
            cycle.stage = "database_query"
            val list = mLoggerDao.getLoggerEntityLimit(MAX_UPDATE_SERVICE_LIST_SIZE, maxId)
            if (list.isEmpty()) return UploadOutcome.COMPLETE
            val outcome = updateEventToService(list, cycle, canUpload)
            if (outcome != UploadOutcome.COMPLETE) return outcome
        }
    }

    /***
     * 上报一批事件到服务端
     */
    private suspend fun updateEventToService(
        entity: List<LoggerEntity>,
        cycle: UploadCycle,
        canUpload: () -> Boolean,
    ): UploadOutcome {
        // Tracks the current step so the catch blocks can classify a failure and choose RETRY or
        // FAILED.
        var stage = "guid_check"
        var attempt: LogEventUploadDiagnostics.RequestAttempt? = null
        return try {
            val guid = AppContextHelper.getApp().guid
            if(guid.isBlank()){
                diagnose { it.logSkip("no_guid", entity.size, guid) }
                return UploadOutcome.NO_GUID
            }

            stage = "network_check"
            cycle.stage = stage
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val capabilities = connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)
            }
            // Requires a validated network; no active network gives null capabilities and
            // therefore NO_NETWORK.
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true) {
                diagnose { it.logSkip("no_network", entity.size, guid) }
                return UploadOutcome.NO_NETWORK
            }

            stage = "client_init"
            val api = mLogEventResponse

            stage = "encode"
            val bodyBean = changeEntityToBodyBean(entity, guid)
            // Checked again after encoding so a stop requested meanwhile prevents the request.
            if (!canUpload()) return UploadOutcome.STOPPED

            stage = "request"
            cycle.stage = stage
            attempt = diagnose { it.beginRequest(entity, guid) }
            // Set before the call so the cycle counts as attempted even if the call throws.
            cycle.requestAttempted = true
            when (val result = api.updateLogEventList(bodyBean)) {
                is Success -> {
                    // 限制后台上报频率
                    nextBackgroundUploadAt =
                        SystemClock.elapsedRealtime() + INTERVAL_TIME_UPDATE_SERVICE
                    stage = "delete"
                    cycle.stage = stage
                    // 已上报的事件即使协程被取消也要删除
                    withContext(NonCancellable) {
                        // Taken so the delete does not interleave with inserts, their counts or
                        // the size check in checkDbDataIsNormal.
                        mMutex.withLock {
                            mLoggerDao.deleteLoggerEntity(entity)
                        }
                    }
                    attempt?.let { current ->
                        diagnose { it.logResult(current, "success") }
                    }
                    UploadOutcome.COMPLETE
                }
                is ErrorResult -> {
                    val businessCode = result.exception.code
                    recordUploadFailure(
                        attempt = attempt,
                        stage = stage,
                        failure = LogEventUploadDiagnostics.Failure("business_error"),
                        businessCode = businessCode,
                    )
                    // E.g. 503 or 429 gives RETRY, while 400 gives FAILED and leaves the batch
                    // stored.
                    if (businessCode == 408 || businessCode == 429 || businessCode in 500..599) {
                        UploadOutcome.RETRY
                    } else {
                        UploadOutcome.FAILED
                    }
                }
            }
        } catch (cancellation: CancellationException) {
            attempt?.let { current ->
                diagnose {
                    it.logResult(
                        current,
                        "cancelled",
                        stage,
                        it.classify(cancellation),
                    )
                }
            }
            throw cancellation
        } catch (exception: Exception) {
            recordUploadFailure(attempt = attempt, stage = stage, exception = exception)
            // HTTP codes 408, 429 and 500 upward retry. Any IOException retries, as does a failure
            // while deleting or checking the network. Anything else, such as an encoding error,
            // gives FAILED.
            if (exception is HttpException) {
                if (exception.code() == 408 || exception.code() == 429 || exception.code() >= 500) {
                    UploadOutcome.RETRY
                } else {
                    UploadOutcome.FAILED
                }
            } else if (exception is IOException || stage == "delete" || stage == "network_check") {
                UploadOutcome.RETRY
            } else {
                UploadOutcome.FAILED
            }
        }
    }

    /**
     * Serialises the bodies to JSON and passes that, with the key from DqNativeSignUtil, to c_2.u.
     * Newlines are stripped from the result before it is wrapped as the request's val field.
     */
    private fun changeEntityToBodyBean(entity:List<LoggerEntity>,guid:String):LogBodyRequestBean{
        val list = createLogBeanBodies(entity, guid, channel, packageName)
        val sign = DqNativeSignUtil.signParamKeyFromJNI()

        val appJsonData2 = Gson().toJson(list)
        val b4sarray = com.bumptech.glide.c_2.u(appJsonData2,sign)
        val basStr2 = b4sarray.replace("\n","")
        return LogBodyRequestBean(`val` = basStr2)
    }

    // 诊断日志出错时不影响上报流程
    private inline fun <T> diagnose(block: (LogEventUploadDiagnostics) -> T): T? {
        // Returns null when the block throws, which is why attempt and oldest are nullable.
        return try {
            block(uploadDiagnostics)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * An explicit failure wins; otherwise the stage picks the classification. For "request",
     * requireNotNull throws without an exception and the outer catch absorbs it.
     */
    private fun recordUploadFailure(
        attempt: LogEventUploadDiagnostics.RequestAttempt?,
        stage: String,
        failure: LogEventUploadDiagnostics.Failure? = null,
        exception: Exception? = null,
        businessCode: Int? = null,
    ) {
        try {
            val diagnostics = uploadDiagnostics
            val classification = failure ?: when (stage) {
                "request" -> diagnostics.classify(requireNotNull(exception))
                "encode" -> LogEventUploadDiagnostics.Failure(
                    "encode_error",
                    errorType = exception?.javaClass?.simpleName,
                )
                "delete" -> LogEventUploadDiagnostics.Failure(
                    "database_error",
                    errorType = exception?.javaClass?.simpleName,
                )
                else -> LogEventUploadDiagnostics.Failure(
                    "unexpected",
                    errorType = exception?.javaClass?.simpleName,
                )
            }
            // With an attempt, a delete-stage failure is logged as uploaded_not_deleted because
            // the server already accepted the batch. Without an attempt, only an exception is
            // logged.
            if (attempt != null) {
                diagnostics.logResult(
                    attempt,
                    if (stage == "delete") "uploaded_not_deleted" else "failed",
                    stage,
                    classification,
                    businessCode,
                )
            } else if (exception != null) {
                diagnostics.logInternalFailure(stage, exception)
            }
        } catch (e: Exception) {
            // 诊断日志出错时忽略
        }
    }

    /***
     * 数据库条数超过上限时清空
     */
    fun checkDbDataIsNormal() {
        // Counting and clearing share mMutex, so no insert lands between them. At 7000 or more
        // rows the whole table is deleted. The drop is logged before and after, with false then
        // true.
        startGlobalLaunch(
            block = {
                mMutex.withLock {
                    try {
                        val total = mLoggerDao.getCount()
                        // 数据库条数达到上限，全部删除
                        if (total >= DB_DATA_MAX_COUNT) {
                            // Wrapped in diagnose so a failing lookup leaves oldest null instead
                            // of blocking the clear.
                            val oldest = diagnose { mLoggerDao.getOldestLogEvent() }
                            diagnose {
                                it.logQueueDrop(
                                    total,
                                    oldest?.clientTime,
                                    false,
                                    oldest?.eventName,
                                )
                            }
                            mLoggerDao.deleteLoggerAll()
                            diagnose {
                                it.logQueueDrop(
                                    total,
                                    oldest?.clientTime,
                                    true,
                                    oldest?.eventName,
                                )
                            }
                        }
                    } catch (exception: Exception) {
                        diagnose { it.logInternalFailure("database_clear", exception) }
                    }
                }
            },
            error = {
            },
            complete = {
            }
        )
    }

    /**
     * Wall-clock time, unlike the elapsedRealtime values used for scheduling.
     */
    private fun getCurrentTimeMillis():Long {
        return System.currentTimeMillis()
    }

    /**
     * Catches every Throwable, cancellation included, and hands it to error; complete runs in
     * finally whatever happens.
     */
    private fun startGlobalLaunch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit, complete: suspend () -> Unit): Job {
        return mScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                error(e)
            } finally {
                complete()
            }
        }
    }

    /**
     * Returned by a whole upload cycle; the consumer loop maps each value to a back-off or an end.
     */
    enum class UploadOutcome {
        COMPLETE,
        NO_GUID,
        NO_NETWORK,
        RETRY,
        FAILED,
        STOPPED,
    }

    /**
     * Mutable state shared by all batches of one performTask run; stage is what an internal
     * failure log reports.
     */
    data class UploadCycle(
        var requestAttempted: Boolean = false,
        var stage: String = "database_query",
    )

    /**
     * Outcome of one performTask run, with whether any batch request was sent.
     */
    data class UploadResult(
        val outcome: UploadOutcome,
        val requestAttempted: Boolean,
    )


}
