package printers

import appender.LogAppender

/** Prints each line to all its appenders. */
class PrinterSet(private val appenders: Array<LogAppender>, val capacity: Int) {
    fun println(level: Int, tag: String, message: String) {
        for (appender in appenders) {
            appender.println(level, tag, message)
        }
    }
}
