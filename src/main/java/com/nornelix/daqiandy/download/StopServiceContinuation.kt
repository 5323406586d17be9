/*
 * Takes the service out of the foreground and removes its notification.
 */
package com.nornelix.daqiandy.download

import android.app.Service

fun DownloadService.stopServiceAndForeground() {
    stopForeground(Service.STOP_FOREGROUND_REMOVE)
}
