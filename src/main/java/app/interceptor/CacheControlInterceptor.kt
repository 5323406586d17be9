/*
 * Rewrites the Cache-Control header of GET responses so that max-age counts only the time left
 * after the response's Age. Other methods, and responses without a usable max-age, pass through
 * unchanged. Any non-IO failure reaches the caller as an IOException.
 */
package app.interceptor

import app.common.KLog

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

class CacheControlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            if (request.method != "GET") {
                return chain.proceed(request)
            }
            val response = chain.proceed(request)
            val cacheControlHeader = response.headers["Cache-Control"]
            val ageHeader = response.headers["Age"]
            KLog.json("cacheControlHeader===111===="+cacheControlHeader+"===="+ageHeader)
            if (cacheControlHeader != null && cacheControlHeader.contains("max-age")) {
                // For example, "max-age=600" with Age 100 becomes "public, max-age=500", and a
                // missing or non-numeric Age counts as 0. When Age reaches max-age, the header is
                // left alone; otherwise the new value replaces every other directive.
                val maxAge = Regex("max-age=(\\d+)").find(cacheControlHeader)?.groupValues?.get(1)?.toIntOrNull()
                val ageValue = ageHeader?.toIntOrNull() ?: 0
                if (maxAge != null && maxAge > ageValue) {
                    val newMaxAge = maxAge - ageValue
                    KLog.json("cacheControlHeader===111===="+newMaxAge)
                    return response.newBuilder()
                        .header("Cache-Control", "public, max-age=$newMaxAge")
                        .build()
                }
            }

            return response
        } catch (e: Exception) {
            e.let { if (it is IOException) throw it else throw IOException(it) }
        }
    }
}
