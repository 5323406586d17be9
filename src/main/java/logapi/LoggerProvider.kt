package logapi

/** Hands out the logger for a tag, the same one each time for the same tag. */
interface LoggerProvider {
    fun getLoggerForTag(tag: String?): LogSink
}
