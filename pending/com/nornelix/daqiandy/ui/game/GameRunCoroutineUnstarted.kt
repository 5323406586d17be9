/*
 * Unstarted: nothing in the app calls GameRunCoroutine, and it hands FileDownloader a ResourceHolder
 * built from the game's paths, its activity and a kind, as a zip download listener; that
 * ResourceHolder stands nowhere in the tree (zip.ResourceHolder takes a context, an episode id and a
 * directory). It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.game

import app.jsbridge.FileDownloader
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref
import zip.ResourceHolder

/**
 * 辅助函数：下载并启动游戏
 */
fun gameRunCoroutine(
    zipUrl: String,
    destinationPath: String,
    filePath: Ref.ObjectRef<String>,
    activity: GameWebViewActivity,
) {
    try {
        // ResourceHolder always gets 7 here. Exceptions thrown while starting the download are
        // only logged.
        FileDownloader.download(
            zipUrl,
            destinationPath,
            ResourceHolder(filePath, destinationPath, activity, 7)
        )
    } catch (e: Exception) {
        AppHelper.logError("GameWebViewActivity===startRunGame${e.message}")
    }
}
