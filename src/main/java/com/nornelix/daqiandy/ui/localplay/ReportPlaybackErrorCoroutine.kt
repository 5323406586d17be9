/*
 * Records a playback error for the current film and, when the active network reports
 * NET_CAPABILITY_VALIDATED, uploads the stored local errors. The mutex makes each report finish
 * its save and upload before the next begins. The film supplies episode, movie and download url,
 * with null becoming empty. The bean supplies code, stack text and position, and HttpPrefs
 * supplies server time.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.AppContextHelper
import kotlinx.coroutines.sync.withLock
import app.store.HttpPrefs

suspend fun LocalPlayViewModel.reportPlaybackErrorCoroutine(
    errorPlayBean: ErrorPlayBean, localContentPlayActivity: LocalContentPlayActivity
) {
    mutex.withLock {
        val cm: ConnectivityManager =
            AppContextHelper.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = cm.activeNetwork // 活动网络，也可以为null
        val actNw = if (nw != null) cm.getNetworkCapabilities(nw) else null
        val connected =
            nw != null && actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        filmEntity.apply {
            // The labelled this reaches past filmEntity's scope to pass the view model's
            // playerSource.
            saveErrorLog(
                episodeId, movieId, errorPlayBean.errorCode, errorPlayBean.errorStackString, downVideoUrl.orEmpty(),
                HttpPrefs.serverTime.toString(), errorPlayBean.playerCurrentPosition,
                this@reportPlaybackErrorCoroutine.playerSource
            )
            if (connected) { //在线
                downloadManager.uploadLocalErrors(localContentPlayActivity)
            }
        }
    }
}
