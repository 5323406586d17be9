package appender

/** A destination of log lines. */
interface LogAppender {
    fun println(level: Int, tag: String, message: String)
}
