package com.google.android.gms.common.api.internal

import android.util.Log
import appender.LogAppender
import filelog.FileLogConfig
import logkit.LogDispatcher
import logkit.LogSettings
import printers.PrinterSet

/**
 * Builder of the online logger: its lowest level (setLevel), whether lines also go to logcat
 * (logToLogcat) and the folder its files are written to (setFolder); build builds it.
 */
class OnlineLoggerBuilder(@JvmField val kind: Int, @JvmField var toLogcat: Boolean) {
    private var level = Log.VERBOSE
    private var folder: String? = null

    fun setLevel(level: Int): OnlineLoggerBuilder = apply { this.level = level }

    fun logToLogcat(): OnlineLoggerBuilder = apply { toLogcat = true }

    fun setFolder(folder: String): OnlineLoggerBuilder = apply { this.folder = folder }

    fun build(): LogDispatcher {
        val appenders = ArrayList<LogAppender>()
        folder?.let { appenders.add(FileLogConfig(it).build()) }
        if (toLogcat) {
            appenders.add(object : LogAppender {
                override fun println(level: Int, tag: String, message: String) {
                    Log.println(level, tag, message)
                }
            })
        }
        val settings = LogSettings()
        settings.level = level
        settings.tag = "online"
        return LogDispatcher().also {
            it.config = settings.build()
            it.printer = PrinterSet(appenders.toTypedArray(), kind)
        }
    }
}
