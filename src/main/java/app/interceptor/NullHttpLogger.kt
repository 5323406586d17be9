/*
 * Discards every message an HttpLoggingInterceptor hands it, silencing that logger.
 */
package app.interceptor

import okhttp3.logging.HttpLoggingInterceptor

class NullHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // 丢弃所有日志输出
    }
}
