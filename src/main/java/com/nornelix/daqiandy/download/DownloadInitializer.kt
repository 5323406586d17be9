package com.nornelix.daqiandy.download

import android.app.Application

/**
 * Starts the download engine when the application starts; onComplete hears whether it could.
 */
object DownloadInitializer {
    fun init(application: Application, onComplete: (success: Boolean) -> Unit) =
        initAria(application, onComplete)
}
