package logapi

/** A named logger that a [LoggerProvider] hands out. */
interface LogSink
