package com.nornelix.daqiandy.ui.wifidirect

import app.analytics.WifiDirectTransferEvent
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import com.nornelix.daqiandy.utils.WifiDirectHelper
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import ui.compat.DirectoryReceiveCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.store.UserSession
import zip.ResourceHolder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter

/**
 * Foreground service that runs one Wi-Fi Direct send or receive, chosen by the intent action. Each
 * failure, cancel and unknown action ends in stopTransfer, which stops the service.
 */
class WifiDirectTransferService : Service() {

    companion object {
        private const val ACTION_SEND = "com.nornelix.daqiandy.wifidirect.SEND"
        private const val ACTION_RECEIVE = "com.nornelix.daqiandy.wifidirect.RECEIVE"
        private const val ACTION_CANCEL = "com.nornelix.daqiandy.wifidirect.CANCEL"
        private const val NOTIFICATION_ID = 8989
        private const val CHANNEL_ID = "wifi_direct_transfer"

        @Volatile
        var running = false
            private set

        /**
         * Holds the last event published. ACTION_CANCEL reuses its role and episode id.
         * stopTransfer does not clear it, so it can still hold an event from an earlier transfer.
         */
        @Volatile
        var lastProgress: WifiDirectTransferEvent? = null

        /**
         * Starts sending [film] with its [subtitles]: the payload that the receiver reads (the film,
         * its subtitles and this app's package) goes as JSON, with the film's local directory.
         */
        fun startSend(context: Context, film: FilmEntity, subtitles: List<SubtitleEntity>) {
            val intent = Intent(context, WifiDirectTransferService::class.java)
            intent.action = ACTION_SEND
            intent.putExtra("episode_id", film.episodeId)
            intent.putExtra(
                "json_data",
                Gson().toJson(WifiDirectFragment.WifiDirectTransferPayload(film, subtitles, context.packageName))
            )
            intent.putExtra("directory_path", film.localPath)
            ContextCompat.startForegroundService(context, intent)
        }
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val gson = Gson()
    lateinit var wifiDirectUtils: WifiDirectHelper
    var wakeLock: PowerManager.WakeLock? = null
    var wifiLock: WifiManager.WifiLock? = null
    @set:JvmName("setForegroundFlag")
    var foreground = false

    /**
     * Stores a received film and its subtitles against this device's paths, then rewrites the
     * playlist when the sender was another package.
     */
    suspend fun saveReceivedFilm(
        receivedFilm: FilmEntity,
        receivedSubtitles: List<SubtitleEntity>,
        originLocalPath: String,
        rootPath: String,
        originPackageName: String
    ) {
        val db = AppDatabase.getInstance(AppContextHelper.getContext())
        // localPath now points at the receiving root, so later paths are built from rootPath and
        // never from the sender's path.
        receivedFilm.localPath = rootPath
        val filmDao = db.filmEntityDao()
        receivedFilm.uid = 0L
        receivedFilm.state = 0
        receivedFilm.progressPosition = 0
        val user = UserSession.getCurrentUser()
        // With no logged-in user, userId keeps whatever came in the sender's JSON.
        if (user != null) {
            receivedFilm.userId = user.uid
        }
        filmDao.insert(receivedFilm)

        val insertSubtitles = mutableListOf<SubtitleEntity>()
        receivedSubtitles.forEach { sub ->
            val subPath = sub.url?.let { fullPath ->
                val originRoot = originLocalPath.replace("\\", "/").trimEnd('/') + "/"
                val sourcePath = fullPath.replace("\\", "/")
                val subPathZip = if (sourcePath.startsWith(
                        originRoot,
                        false
                    )
                ) {
                    sourcePath.removePrefix(originRoot)
                } else {
                    "subtitles".trim('/').let { sub ->
                        if (sub.isEmpty()) File(fullPath).name else "$sub/${File(fullPath).name}"
                    }
                }
                File(rootPath, subPathZip).absolutePath.let { path ->
                    val file = File(path)
                    // Only subtitles whose file arrived and is non-empty are kept; a null url also
                    // drops the entry.
                    if (file.exists() && file.length() > 0) {
                        // Detaches the row from the sender: new key, this film's user and ids, the
                        // local file path, and not selected.
                        sub.copy(
                            uid = 0L,
                            userId = receivedFilm.userId,
                            movieId = receivedFilm.movieId,
                            episodeId = receivedFilm.episodeId,
                            groupTaskId = null,
                            url = file.absolutePath,
                            isSelected = false
                        )
                    } else {
                        null
                    }
                }
            }
            subPath?.let { insertSubtitles.add(it) }
        }
        if (insertSubtitles.isNotEmpty()) {
            db.subtitleEntityDao().insertList(insertSubtitles)
        }

        // The playlist rewrite is needed only when the sender's package differs; a blank or
        // identical name returns here.
        if (originPackageName.isBlank()) return
        if (originPackageName == AppContextHelper.getContext().packageName) return

        // localPath and the file name are joined with no separator, so localPath must already end
        // with "/".
        val filePath = "${receivedFilm.localPath}${receivedFilm.localFileName}"
        val path = AppContextHelper.getContext().packageName
        // Rewrites the playlist line by line, swapping the sender's package name for this app's
        val file = File(filePath)
        var success = false
        if (file.exists() && file.canWrite()) {
            // The copy goes to a sibling ".tmp" file, and the original is deleted only after that
            // copy is fully written.
            val tempFile = File("${file.absolutePath}.tmp")
            try {
                BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 8192).use { reader ->
                    PrintWriter(
                        BufferedWriter(OutputStreamWriter(FileOutputStream(tempFile), Charsets.UTF_8), 8192)
                    ).use { writer ->
                        reader.forEachLine { line ->
                            writer.println(line.replace(originPackageName, path))
                        }
                    }
                }
                if (file.delete()) {
                    success = tempFile.renameTo(file)
                } else {
                    tempFile.delete()
                }
            } catch (e: Exception) {
                // On any I/O error the temp file is removed and success stays false.
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            }
        }
        androidx.media3.exoplayer.f_2.v("WifiDirectTransferService modifyM3u8LineByLine:", success)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Enters the foreground with a waiting notification at 0% as soon as the service is created,
     * before onStartCommand sees an action.
     */
    override fun onCreate() {
        super.onCreate()
        wifiDirectUtils = WifiDirectHelper.getInstance(applicationContext)!!
        foreground = true
        val content = getString(R.string.waiting)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_ID,
                buildNotification(0, content),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(NOTIFICATION_ID, buildNotification(0, content))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_SEND -> {
                foreground = true
                val episodeId = intent?.getStringExtra("episode_id").orEmpty()
                val jsonData = intent?.getStringExtra("json_data").orEmpty()
                val directoryPath = intent?.getStringExtra("directory_path").orEmpty()
                // All three extras are required. If any is missing, an error is reported with role
                // 0 and the service stops without sending.
                if (episodeId.isBlank() || jsonData.isBlank() || directoryPath.isBlank()) {
                    notifyError(0, episodeId, "send args empty")
                    stopTransfer()
                    return START_NOT_STICKY
                }
                running = true
                acquireLocks()
                publishProgress(
                    WifiDirectTransferEvent(
                        episodeId = episodeId,
                        progress = 0,
                        speed = "0KB/s",
                        total = 0L,
                        status = 7,
                        transferRole = 0
                    )
                )
                val resourceHolder = ResourceHolder(
                    context = this,
                    episodeId = episodeId,
                    directoryPath = directoryPath
                )
                // Both flags are reset before the thread starts, so a canceled flag left by an
                // earlier cancel does not end this run.
                wifiDirectUtils.running = true
                wifiDirectUtils.canceled = false
                // Runs on a plain thread, not on scope, so cancelling scope in onDestroy does not
                // stop it; only the helper's flags and disconnect do.
                Thread { wifiDirectUtils.startSend(jsonData, resourceHolder) }.start()
            }

            ACTION_RECEIVE -> {
                foreground = true
                val episodeId = intent?.getStringExtra("episode_id").orEmpty()
                val filmJson = intent?.getStringExtra("film_json").orEmpty()
                val subtitlesJson = intent?.getStringExtra("subtitles_json").orEmpty()
                val originPackageName = intent?.getStringExtra("origin_package").orEmpty()
                val targetDirectory = intent?.getStringExtra("target_directory").orEmpty()
                val sourceLocalPath = intent?.getStringExtra("source_local_path").orEmpty()
                // A missing or malformed film makes the check below fail. A missing or malformed
                // subtitle list becomes empty, so subtitles are optional.
                val film = runCatching { gson.fromJson(filmJson, FilmEntity::class.java) }.getOrNull()
                val subtitles = runCatching {
                    gson.fromJson<List<SubtitleEntity>>(
                        subtitlesJson,
                        object : TypeToken<List<SubtitleEntity>>() {}.type
                    ) ?: emptyList()
                }.getOrDefault(emptyList())
                if (episodeId.isBlank() || film == null || targetDirectory.isBlank()) {
                    notifyError(1, episodeId, "receive args empty")
                    stopTransfer()
                    return START_NOT_STICKY
                }
                running = true
                acquireLocks()
                val directoryReceiveCallback = DirectoryReceiveCallback()
                directoryReceiveCallback.service = this
                directoryReceiveCallback.episodeId = episodeId
                directoryReceiveCallback.film = film
                directoryReceiveCallback.subtitles = subtitles
                directoryReceiveCallback.sourceLocalPath = sourceLocalPath
                directoryReceiveCallback.targetDirectory = targetDirectory
                directoryReceiveCallback.originPackageName = originPackageName
                val socket = wifiDirectUtils.socket
                // Receiving needs a socket that is already connected; without one the callback's
                // onError reports the failure.
                if (socket != null && socket.isConnected) {
                    wifiDirectUtils.running = true
                    wifiDirectUtils.canceled = false
                    Thread { wifiDirectUtils.startReceive(targetDirectory, directoryReceiveCallback) }.start()
                    return START_NOT_STICKY
                }
                directoryReceiveCallback.onError("device is not connected")
            }

            ACTION_CANCEL -> {
                if (wifiDirectUtils.running) {
                    wifiDirectUtils.canceled = true
                    wifiDirectUtils.running = false
                    wifiDirectUtils.disconnect()
                }
                // Reports the cancel with the last event's role and id; if nothing was published
                // yet, no cancel event is sent.
                lastProgress?.let { notifyCanceled(it.transferRole, it.episodeId) }
                stopTransfer()
            }

            else -> stopTransfer()
        }
        return START_NOT_STICKY
    }

    /**
     * Repeats the cancel and lock release for the case where the service is destroyed without
     * stopTransfer. releaseLocks is harmless to call twice.
     */
    override fun onDestroy() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        releaseLocks()
        scope.cancel(null)
        super.onDestroy()
    }

    /**
     * foreground is cleared before the notification is cancelled so that later publishProgress
     * calls from worker threads do not post it again.
     */
    fun stopTransfer() {
        running = false
        foreground = false
        releaseLocks()
        stopForeground(STOP_FOREGROUND_REMOVE)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        stopSelf()
    }

    fun notifyError(role: Int, episodeId: String, message: String) {
        publishProgress(
            WifiDirectTransferEvent(
                episodeId = episodeId,
                progress = 0,
                speed = "0KB/s",
                total = 0L,
                status = 1,
                transferRole = role,
                message = message
            )
        )
    }

    /** A finished transfer: status 0 at full progress. */
    fun notifyTransferSuccess(role: Int, episodeId: String) {
        publishProgress(
            WifiDirectTransferEvent(
                episodeId = episodeId,
                progress = 100,
                speed = "0KB/s",
                total = 0L,
                status = 0,
                transferRole = role
            )
        )
    }

    /**
     * Uses the same status 1 as errors and differs only in the "canceled" message.
     */
    fun notifyCanceled(role: Int, episodeId: String) {
        publishProgress(
            WifiDirectTransferEvent(
                episodeId = episodeId,
                progress = 0,
                speed = "0KB/s",
                total = 0L,
                status = 1,
                transferRole = role,
                message = "canceled"
            )
        )
    }

    /**
     * Always posts on the "wifi_direct_transfer" bus key. The notification is updated only while
     * foreground, with the speed as its text.
     */
    fun publishProgress(event: WifiDirectTransferEvent) {
        lastProgress = event
        if (foreground) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, buildNotification(event.progress, event.speed))
        }
        LiveEventBus.get<WifiDirectTransferEvent>("wifi_direct_transfer").post(event)
    }

    fun acquireLocks() {
        // A new lock is made only when none is held. The wake lock expires by itself after 30 min
        // (1,800,000 ms).
        if (wakeLock == null || wakeLock?.isHeld != true) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "$packageName:WifiDirectTransfer"
            ).apply {
                acquire(30 * 60 * 1000L)
            }
        }
        if (wifiLock == null || wifiLock?.isHeld != true) {
            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            wifiLock = wifiManager.createWifiLock(
                WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                "WifiDirectTransfer"
            ).apply {
                acquire()
            }
        }
    }

    fun releaseLocks() {
        // Each release is guarded separately so a failure in one still releases the other. The
        // fields are nulled either way, so the next acquire creates fresh locks.
        runCatching {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
        }
        runCatching {
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
            }
        }
        wakeLock = null
        wifiLock = null
    }

    fun buildNotification(progress: Int, content: String): Notification {
        // The builder posts to CHANNEL_ID, so the channel created here must carry that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(
                SystemApiHelper.createWifiDirectChannel(
                    getString(R.string.detail_download)
                )
            )
        }
        val pendingIntent = PendingIntent.getActivity(this, 8989,
            Intent(this, DownloadCacheActivity::class.java)
                .putExtra("type_input", 1),
            PendingIntent.FLAG_MUTABLE)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.data_free_share))
            .setContentText(content)
            .setSmallIcon(R.mipmap.img)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, progress.coerceIn(0, 100), false)
        return builder.build()
    }
}
