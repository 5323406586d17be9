/*
 * Starts a sub-package download with FileDownloader, using a RequestHolder that carries the path
 * ref, destination, activity and isBack flag as its callback; an exception thrown while starting
 * is logged and not rethrown.
 */
package com.nornelix.daqiandy.ui.game

import app.jsbridge.FileDownloader
import app.logging2.AppHelper
import app.media.RequestHolder
import kotlin.jvm.internal.Ref

/**
 * 辅助函数：下载子包
 */
fun subPackDownloadCoroutine(
    zipUrl: String,
    destinationPath: String,
    filePath: Ref.ObjectRef<String>,
    activity: GameWebViewActivity,
    isBack: Boolean,
) {
    try {
        val callback = RequestHolder()
        callback.filePath = filePath
        callback.destinationPath = destinationPath
        callback.activity = activity
        callback.isBack = isBack
        FileDownloader.download(
            zipUrl,
            destinationPath,
            callback
        )
    } catch (e: Exception) {
        AppHelper.logError("GameWebViewActivity===startDownLoadSubPack---e==${e.message}")
    }
}
