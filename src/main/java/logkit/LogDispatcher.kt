package logkit

import printers.PrinterSet

/** Hands each line at or above the configured level to the printers. */
class LogDispatcher {
    @JvmField
    var config: LogSettings? = null

    @JvmField
    var printer: PrinterSet? = null

    fun log(level: Int, message: String) {
        val settings = config ?: return
        if (level < settings.level) return
        printer?.println(level, settings.tag, message)
    }
}
