package logging

/** Logs this message (debug level). */
fun String.logMessage() = LogUtil.d(this)

/** Logs [msg] followed by this value (debug level). */
fun Int.logIntMessage(msg: String?) = LogUtil.logIntMessage(this, msg)
