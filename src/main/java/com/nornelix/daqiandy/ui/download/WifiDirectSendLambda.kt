/*
 * Sends one film to a Wi-Fi Direct peer. It loads the film's subtitles on the IO dispatcher, then
 * builds a Gson payload holding the film, its subtitles and the app package name. Next it marks
 * the episode's transfer as status 7 with zero progress. Finally it starts
 * WifiDirectTransferService in the foreground with the send action, the episode id, the JSON
 * payload and a directory path.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import java.io.File

internal suspend fun WifiDirectFragment.sendFilmOverWifi(filmEntity: FilmEntity) {
    val viewModel = viewModel
    val context = requireContext()
    val applicationContext = context.applicationContext
    val subtitles = withContext(Dispatchers.IO) {
        viewModel.loadValidSubtitles(
            applicationContext,
            filmEntity
        )
    }
    WifiDirectFragment.logConnect("startSend subtitles:${subtitles.size}")
    val jsonData = Gson().toJson(
        WifiDirectFragment.WifiDirectTransferPayload(
            filmEntity,
            subtitles,
            DqApplication.getApp().packageName
        )
    )
    AppHelper.logDebugXLog("BluetoothTransFragment sendJsonData:$jsonData")
    // The status is recorded before the service starts, so the UI shows the transfer as begun even
    // if the service has not yet run.
    viewModel.updateDownloadProgress(
        episodeId = filmEntity.episodeId,
        progress = 0,
        status = 7,
        speed = "0KB/s",
        transferType = 0
    )
    val serviceContext = requireContext()
    val episodeId = filmEntity.episodeId
    // 本地路径不是目录时，取视频文件所在目录
    var directory = File(filmEntity.localPath)
    // For example, localPath "/a/b/" plus localFileName "v.mp4" gives "/a/b/v.mp4", whose parent
    // "/a/b" is used. If that file is missing, the original path is kept as is.
    if (!directory.isDirectory) {
        val videoFile = File(filmEntity.localPath + filmEntity.localFileName)
        if (videoFile.exists()) {
            videoFile.parentFile?.let { directory = it }
        }
    }
    val directoryPath = directory.absolutePath
    val intent = Intent(serviceContext, WifiDirectTransferService::class.java)
    intent.action = "com.nornelix.daqiandy.wifidirect.SEND"
    intent.putExtra("episode_id", episodeId)
    intent.putExtra("json_data", jsonData)
    intent.putExtra("directory_path", directoryPath)
    ContextCompat.startForegroundService(serviceContext, intent)
}
