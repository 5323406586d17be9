package com.google.android.gms.common.api.internal

import android.util.Log
import appender.LogAppender
import filelog.FileLogConfig
import logkit.LogDispatcher
import logkit.LogSettings
import printers.PrinterSet

/**
 * Builder of the online logger: its lowest level (r), whether lines also go to logcat (w) and the
 * folder its files are written to (s); c builds it.
 */
class OnlineLoggerBuilder(@JvmField val kind: Int, @JvmField var toLogcat: Boolean) {
    private var level = 2
    private var folder: String? = null

    fun r(level: Int): OnlineLoggerBuilder = apply { this.level = level }

    fun w(): OnlineLoggerBuilder = apply { toLogcat = true }

    fun s(folder: String): OnlineLoggerBuilder = apply { this.folder = folder }

    fun c(): LogDispatcher {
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
