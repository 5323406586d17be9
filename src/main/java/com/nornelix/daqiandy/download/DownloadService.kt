package com.nornelix.daqiandy.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.dispatch.AppHelpers
import app.dispatch.TitleDecoder
import app.logging2.AppHelper
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.core.download.DownloadTaskListener
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.DaoStringArgDispatcher
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.nornelix.daqiandy.download.onTaskRunning as reportTaskRunning

/**
 * Foreground service that runs the film downloads that DownloadServiceLauncher asks for: m3u8
 * films through Aria, any other file through FileDownloadTask on AdDownloader's pool. Progress
 * goes to the film's row, a notification and the "download_task" event.
 */
class DownloadService : Service(), DownloadTaskListener {

    companion object {
        private const val CHANNEL_ID = "film_download"
        private const val FOREGROUND_ID = 7070

        /**
         * The film task that an Aria task runs, looked up in the service's map and then among the stored films by
         * their m3u8 task id (the DAO's getFilmFormM3u8Id matches on taskId, so it finds none).
         */
        @JvmStatic
        suspend fun handleTaskEntity(service: DownloadService, task: DownloadTask?): String? {
            val entityId = task?.downloadEntity?.id ?: return null
            service.taskEntityIds.entries.firstOrNull { it.value == entityId }?.let { return it.key }
            val film = AppDatabase.getInstance(AppContextHelper.getContext()).filmEntityDao()
                .getAllFilm().firstOrNull { it.m3U8TaskId == entityId } ?: return null
            film.taskId?.let { service.taskEntityIds[it] = entityId }
            return film.taskId
        }

        /** Hands an Aria task's end (finished, failed or stopped) on to the film's row. */
        @JvmStatic
        suspend fun processTaskRecord(service: DownloadService, task: DownloadTask?, state: Int?, error: Throwable?) {
            val taskId = handleTaskEntity(service, task) ?: return
            if (error != null) AppHelper.logErrorXLog("DownloadService m3u8 failed: ${error.message}")
            val info = DownloadInfo()
            info.path = taskId
            info.state = state ?: 1
            info.percent = if (state == 0) 100 else task?.percent ?: 0
            info.totalSize = task?.fileSize ?: 0L
            service.downloadStateUpdateCoroutine(info, info.state, false)
        }
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The film rows' updates run one at a time, in the order that the engine and the list report them. */
    private val updateOrder = Dispatchers.IO.limitedParallelism(1)
    private val updates = Mutex()
    private fun inOrder(update: suspend () -> Unit) {
        scope.launch(updateOrder) { updates.withLock { update() } }
    }

    /** File downloads running on the pool, by task id. */
    val runningTasks = ConcurrentHashMap<String, Future<*>>()

    /** The URL each running file download fetches, by task id. */
    val urlsByTask = ConcurrentHashMap<String, String>()

    /** Receives the file downloads' results; its target is this service. */
    val taskListener = AdDownloader(this, 1)

    /** Aria's task id of each m3u8 film task, by film task id. */
    val taskEntityIds = ConcurrentHashMap<String, Long>()

    /** The highest percent reported for each film task. */
    val taskProgress = ConcurrentHashMap<String, Int>()

    /** How often each film task was retried after a failure. */
    val taskRetryCounts = ConcurrentHashMap<String, Int>()

    /** Notification id of each film task, and its builder and manager. */
    val taskIdIndex = ConcurrentHashMap<String, Int>()
    val notificationBuilders = ConcurrentHashMap<Int, NotificationCompat.Builder>()
    val notificationManagers = ConcurrentHashMap<Int, NotificationManager>()

    /** The VOD option every m3u8 task of this service shares. */
    var libraryLiveData: M3U8VodOption? = null

    /** Joins the ts pieces of a finished m3u8 task into the film's file. */
    val mergeHandler = DomainMonitorContinuation().apply { taskIds = TitleDecoder.taskIds }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.download_service_downloading), NotificationManager.IMPORTANCE_LOW)
            )
        }
        AriaManagerHelper.register(this)
        scope.launch { refreshTaskList(AppDatabase.getInstance(this@DownloadService).filmEntityDao().getAllFilm()) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(FOREGROUND_ID, baseNotification().build())
        when {
            intent == null -> Unit
            intent.getBooleanExtra("stop_myself", false) -> {
                runningTasks.keys.toList().forEach { stopTask(it) }
                stopForegroundCompat()
                stopSelf()
            }
            intent.getBooleanExtra("stop", false) -> intent.getStringExtra("stop_task")?.let { taskId ->
                scope.launch { pauseTask(taskId) }
            }
            else -> {
                val entity = intent.getSerializableExtra("entity") as? FilmEntity ?: return START_NOT_STICKY
                @Suppress("UNCHECKED_CAST")
                val subtitles = intent.getSerializableExtra("subtitles") as? List<MovieResult.Subtitle> ?: emptyList()
                startEntityDownload(entity, intent.getStringExtra("downloadUrl"), false, subtitles)
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        AriaManagerHelper.unregister(this, false)
        scope.cancel()
        super.onDestroy()
    }

    private fun baseNotification(): NotificationCompat.Builder =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.icon_app_round)
            .setContentTitle(getString(R.string.download_service_downloading))
            .setOnlyAlertOnce(true)

    /** Gives the film task its own notification, kept until the task ends. */
    private fun showTaskNotification(entity: FilmEntity) {
        val taskId = entity.taskId ?: return
        val id = taskIdIndex.getOrPut(taskId) { (taskIdIndex.values.maxOrNull() ?: FOREGROUND_ID) + 1 }
        val builder = baseNotification().setContentTitle(entity.title).setProgress(100, entity.downloadPosition.toInt(), false)
        notificationBuilders[id] = builder
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManagers[id] = manager
        manager.notify(id, builder.build())
    }

    /** Starts or resumes a film task; a retry keeps the task's retry count. */
    fun startEntityDownload(entity: FilmEntity, downloadUrl: String?, isRetry: Boolean, subtitles: List<MovieResult.Subtitle> = emptyList()) {
        val taskId = entity.taskId ?: return
        if (!isRetry) taskRetryCounts.remove(taskId)
        showTaskNotification(entity)
        scope.launch { PrepareDownloadCoroutine(Ref.ObjectRef<FilmEntity>().apply { element = entity }, this@DownloadService, downloadUrl, subtitles)() }
    }

    fun downloadM3u8(entity: FilmEntity, downloadUrl: String?, subtitles: List<MovieResult.Subtitle>) {
        val url = downloadUrl ?: return
        val taskId = entity.taskId ?: return
        val option = vodOption()
        val m3u8Id = entity.m3U8TaskId
        if (m3u8Id != null && withDownloadReceiver { load(m3u8Id).taskExists() }) {
            taskEntityIds[taskId] = m3u8Id
            withDownloadReceiver(M3u8TaskAction(entity, url, option, 1))
        } else {
            File(entity.localPath).mkdirs()
            val filePath = AppHelpers.concatPair(entity.localPath, entity.localFileName)
            val id = withDownloadReceiver(DownloadActionHandler(url, filePath, option, 0)) as Long
            taskEntityIds[taskId] = id
            scope.launch { M3u8TaskIdUpdater(mergeHandler, id, entity)() }
        }
        if (subtitles.isNotEmpty() && entity.groupTaskId == null) {
            val urls = subtitles.mapNotNull { it.url }
            if (urls.isEmpty()) return
            val groupId = withDownloadReceiver {
                loadGroup(urls).setDirPath(entity.localPath)
                    .setSubFileName(urls.map { it.substringAfterLast('/') }).ignoreFilePathOccupy().create()
            }
            val rows = subtitles.filter { it.url != null }.map {
                SubtitleEntity(
                    userId = entity.userId, movieId = entity.movieId, episodeId = entity.episodeId,
                    abbreviate = it.abbreviate, languageId = it.languageId, title = it.title,
                    url = entity.localPath + it.url!!.substringAfterLast('/'), isSelected = it.isSelected, isAI = it.isAI
                )
            }
            scope.launch { SaveGroupTaskCoroutine(entity, groupId, rows)() }
        }
    }

    private fun vodOption(): M3U8VodOption = libraryLiveData ?: M3U8VodOption().also {
        it.merge(true).setMergeHandler(mergeHandler)
        libraryLiveData = it
    }

    /** Stops the film task's file download; the download reports itself paused when it stops. */
    fun stopTask(taskId: String) {
        runningTasks.remove(taskId)?.cancel(true)
        urlsByTask.remove(taskId)
    }

    /** Pauses a film task, an m3u8 one through Aria, and records it as paused. */
    private suspend fun pauseTask(taskId: String) {
        val film = AppDatabase.getInstance(this).filmEntityDao().getFilm1(taskId)
        val m3u8Id = film?.m3U8TaskId
        if (m3u8Id != null) {
            kotlinx.coroutines.withContext(Dispatchers.Main) { withDownloadReceiver(DaoStringArgDispatcher(m3u8Id, this@DownloadService, 7)) }
        }
        val wasRunning = runningTasks.containsKey(taskId)
        stopTask(taskId)
        // A running file download reports its own pause when its thread stops.
        if (!wasRunning) {
            val info = DownloadInfo()
            info.path = taskId
            info.state = 3
            info.percent = film?.downloadPosition?.toInt() ?: 0
            updateDownloadState(info, 3, false)
        }
    }

    fun updateDownloadState(info: DownloadInfo, state: Int, isManualClick: Boolean) {
        info.path?.let { taskId -> if (info.percent > (taskProgress[taskId] ?: -1)) taskProgress[taskId] = info.percent }
        inOrder { downloadStateUpdateCoroutine(info, state, isManualClick) }
    }

    /** Forgets a task that ended; the service stops when nothing is left. */
    fun handleTaskEnded(taskId: String) {
        runningTasks.remove(taskId)
        urlsByTask.remove(taskId)
        taskEntityIds.remove(taskId)
        taskProgress.remove(taskId)
        taskIdIndex.remove(taskId)
        if (runningTasks.isEmpty() && taskEntityIds.isEmpty()) stopSelf()
    }

    suspend fun restartTask(taskId: String) {
        val film = AppDatabase.getInstance(this).filmEntityDao().getFilm1(taskId) ?: return
        stopTask(taskId)
        startEntityDownload(film, film.downVideoUrl, false)
    }

    /** Stops a task and forgets it. */
    fun removeTask(taskId: String) {
        stopTask(taskId)
        handleTaskEnded(taskId)
    }

    /** Picks up the m3u8 tasks that an earlier run of the service left running. */
    suspend fun refreshTaskList(films: List<FilmEntity>?) {
        films?.filter { it.m3U8TaskId != null && (it.state == 2 || it.state == 4) }?.forEach { film ->
            film.taskId?.let { taskEntityIds.putIfAbsent(it, film.m3U8TaskId!!) }
        }
    }

    override fun onTaskRunning(task: DownloadTask) = reportTaskRunning(task)

    override fun onTaskComplete(task: DownloadTask) {
        inOrder { processTaskRecord(this@DownloadService, task, 0, null) }
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        inOrder { processTaskRecord(this@DownloadService, task, 1, e) }
    }

    override fun onTaskStop(task: DownloadTask) {
        inOrder { processTaskRecord(this@DownloadService, task, 3, null) }
    }

    override fun onWait(task: DownloadTask) = Unit
    override fun onPre(task: DownloadTask) = Unit
    override fun onTaskPre(task: DownloadTask) = Unit
    override fun onTaskResume(task: DownloadTask) = Unit
    override fun onTaskStart(task: DownloadTask) = Unit
    override fun onTaskCancel(task: DownloadTask) = Unit
    override fun onNoSupportBreakPoint(task: DownloadTask) = Unit
}
