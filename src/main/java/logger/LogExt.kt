package logger

import logging.LogUtil

/** Logs this text at info level. */
fun String.logI() = LogUtil.i(this)
