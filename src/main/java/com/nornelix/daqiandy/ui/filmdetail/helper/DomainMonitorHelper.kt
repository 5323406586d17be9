/*
 * Checks whether each given domain serves content and reports one DomainMonitorResult per outcome
 * through DomainRepository. Domains with resourceType 2 go through the HLS chain: master playlist,
 * optional variant playlist, then the first bytes of one segment. Any other domain gets a single
 * GET. Every outcome, whether success, HTTP failure, bad playlist or thrown exception, goes
 * through createMonitorResult and then logAndReport. Exceptions are mapped to codes 600–605 by
 * errorCodeOf. Probes run one after another, and each suspends until its report call returns.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper

import app.logging2.AppHelper
import app.support2.AppUtils
import com.google.gson.Gson
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CdnSegmentResponse
import com.nornelix.daqiandy.bean.CdnTextResponse
import com.nornelix.daqiandy.bean.DomainData
import com.nornelix.daqiandy.bean.DomainMonitorResult
import com.nornelix.daqiandy.dataplatform.DomainRepository
import com.nornelix.daqiandy.requestBody.DomainTestBody
import util.HashUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 域名线路可用性检测，并上报检测结果。
 */
internal object DomainMonitorHelper {
    // ---------------------------------------------------------------------------
    // 依赖：检测结果上报接口
    // ---------------------------------------------------------------------------
    private val reporter: DomainRepository by lazy { DomainRepository() }

    /** 对指定域名列表逐一检测并上报结果。 */
    suspend fun probeAll(domains: List<DomainData>, domainTestBody: DomainTestBody) {
        // An empty list returns before any logging or network work.
        if (domains.isEmpty()) return

        // All URLs are passed to HashUtils.print before the first probe starts.
        for (domain in domains) {
            HashUtils.print("DomainMonitor:", domain.url)
        }

        for (domain in domains) {
            // Only resourceType 2 takes the playlist path. Every other value, including unknown
            // ones, is probed with a plain GET.
            if (domain.resourceType == 2) probePlaylist(domain, domainTestBody) else probeDirect(domain, domainTestBody)
        }
    }

    /** 普通域名测速。 */
    private suspend fun probeDirect(
        data: DomainData,
        domainTestBody: DomainTestBody
    ) {
        val urlWithScheme = data.url.withScheme()
        val host = urlWithScheme.extractHost()
        // DNS is resolved before startedAt is taken, so lookup time is not counted in the elapsed
        // time. A failed lookup yields "".
        val resolvedIp = host.resolveHostAddress()
        val startedAt = System.currentTimeMillis()
        var connection: HttpURLConnection? = null
        // Held outside the try so that a failure after the status line arrived can still report
        // the real HTTP code instead of an exception-mapped one.
        var responseCode: Int? = null
        try {
            val requestUrl = URL(urlWithScheme)
            connection = (requestUrl.openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 5000
                // HttpURLConnection follows redirects only within the same protocol, so an
                // http-to-https redirect comes back as a 3xx and is described by describeResponse.
                instanceFollowRedirects = true
                useCaches = false
            }
            // Reading responseCode performs the connect and request. Network failures throw here,
            // leaving responseCode null.
            val result = connection.responseCode
            responseCode = result
            // This is null for 2xx, so a successful direct probe reports no error message.
            val errorMessage = connection.describeResponse(result)
            val elapsedTime = startedAt.elapsedMillis()
            val headersJson = connection.headerFields.headersToJson()
            logAndReport(
                result = createMonitorResult(
                    data,
                    domainTestBody,
                    result,
                    errorMessage,
                    elapsedTime,
                    resolvedIp,
                    headersJson,
                    segmentPath = ""
                )
            )
        } catch (e: Exception) {
            val errorMessage = e.message
            val elapsedTime = startedAt.elapsedMillis()
            // Headers are "" when the connection object was never created.
            val headersJson = connection?.headerFields?.headersToJson().orEmpty()
            logAndReport(
                result = createMonitorResult(
                    data,
                    domainTestBody,
                    responseCode ?: e.errorCodeOf(),
                    errorMessage,
                    elapsedTime,
                    localAllAddresses = resolvedIp,
                    headers = headersJson,
                    segmentPath = ""
                )
            )
        } finally {
            // Runs after either report, so the connection is released on both paths.
            connection?.disconnect()
        }
    }

    /** M3U8 域名测速，额外拉取分片验证媒体可用性。 */
    private suspend fun probePlaylist(
        data: DomainData,
        domainTestBody: DomainTestBody
    ) {
        val playlistUrl = data.url.withScheme()
        val host = playlistUrl.extractHost()
        val resolvedIp = host.resolveHostAddress()
        // One timer covers the whole chain: master playlist, variant playlist and segment. A
        // failure at any step reports the time spent so far.
        val startedAt = System.currentTimeMillis()
        try {
            val playlistResponse = fetchText(playlistUrl)
            if (playlistResponse.code !in 200..299) {
                logAndReport(
                    result = createMonitorResult(
                        data,
                        domainTestBody,
                        playlistResponse.code,
                        playlistResponse.errorMessage ?: "cdn_playlist_http_status_${playlistResponse.code}",
                        startedAt.elapsedMillis(),
                        resolvedIp,
                        playlistResponse.headers,
                        segmentPath = ""
                    )
                )
                return
            }
            // A 2xx body must start with #EXTM3U after leading whitespace; for example, an HTML
            // page served with 200 is reported as invalid.
            if (!playlistResponse.body.trimStart().startsWith("#EXTM3U")) {
                logAndReport(
                    result = createMonitorResult(
                        data,
                        domainTestBody,
                        playlistResponse.code,
                        "cdn_playlist_invalid_m3u8",
                        startedAt.elapsedMillis(),
                        resolvedIp,
                        playlistResponse.headers,
                        segmentPath = ""
                    )
                )
                return
            }
            // A variant URL is returned only when the playlist lists nothing but .m3u8 entries.
            // Otherwise the already fetched playlist is reused as the media playlist, with no
            // second request.
            val firstUrl = findM3u8Url(playlistResponse.body, playlistUrl)
            val mediaPlaylistResponse = if (firstUrl != null) fetchText(firstUrl) else playlistResponse
            if (mediaPlaylistResponse.code !in 200..299) {
                logAndReport(
                    result = createMonitorResult(
                        data,
                        domainTestBody,
                        mediaPlaylistResponse.code,
                        mediaPlaylistResponse.errorMessage
                            ?: "cdn_media_playlist_http_status_${mediaPlaylistResponse.code}",
                        startedAt.elapsedMillis(),
                        resolvedIp,
                        mediaPlaylistResponse.headers,
                        segmentPath = ""
                    )
                )
                return
            }
            if (!mediaPlaylistResponse.body.trimStart().startsWith("#EXTM3U")) {
                logAndReport(
                    result = createMonitorResult(
                        data,
                        domainTestBody,
                        mediaPlaylistResponse.code,
                        "cdn_media_playlist_invalid_m3u8",
                        startedAt.elapsedMillis(),
                        resolvedIp,
                        mediaPlaylistResponse.headers,
                        segmentPath = ""
                    )
                )
                return
            }
            // Relative segment paths are resolved against the playlist they were read from: the
            // variant URL if one was fetched, otherwise the original URL.
            val segmentUrl = findPlaylistEntryUrl(
                content = mediaPlaylistResponse.body,
                playlistUrl = firstUrl ?: playlistUrl
            )
            // This covers playlists whose only non-comment lines are .m3u8 entries or that have no
            // entries at all.
            if (segmentUrl == null || segmentUrl.isBlank()) {
                logAndReport(
                    result = createMonitorResult(
                        data,
                        domainTestBody,
                        mediaPlaylistResponse.code,
                        "cdn_segment_not_found",
                        startedAt.elapsedMillis(),
                        resolvedIp,
                        mediaPlaylistResponse.headers,
                        segmentPath = ""
                    )
                )
                return
            }
            // Network errors thrown while fetching the segment propagate to the catch below.
            val segmentResponse = fetchSegment(segmentUrl)
            AppHelper.logInfoTagged("DomainMonitor===segmentResult:$segmentUrl")
            // Success needs a 2xx status and at least one byte. A 206 partial response therefore
            // counts, and it is reported as 200.
            val segmentOk = segmentResponse.code in 200..299 && segmentResponse.bytesRead > 0
            val code = if (segmentOk) 200 else segmentResponse.code
            val errorMessage = if (segmentOk) {
                null
            } else {
                segmentResponse.errorMessage ?: "cdn_segment_failed_code_${segmentResponse.code}_bytes_${segmentResponse.bytesRead}"
            }
            logAndReport(
                result = createMonitorResult(
                    data = data,
                    domainTestBody = domainTestBody,
                    code = code,
                    errorMessage = errorMessage,
                    timeoutMill = startedAt.elapsedMillis(),
                    localAllAddresses = segmentUrl.extractHost().resolveHostAddress().ifBlank { resolvedIp },
                    headers = segmentResponse.headers,
                    segmentPath = runCatching { URL(segmentUrl).path }.getOrElse {
                        segmentUrl.substringBefore("?")
                    }.substringAfterLast("/")
                )
            )
        } catch (e: Exception) {
            // Also catches URL-resolution errors from the playlist parsers; MalformedURLException
            // is an IOException and maps to 605. Headers and segmentPath take their "" defaults.
            logAndReport(
                result = createMonitorResult(
                    data,
                    domainTestBody,
                    e.errorCodeOf(),
                    "cdn_error_${e.message}",
                    startedAt.elapsedMillis(),
                    resolvedIp
                )
            )
        }
    }

    /** 构建上报的完整对象。 */
    private fun createMonitorResult(
        data: DomainData,
        domainTestBody: DomainTestBody,
        code: Int?,
        errorMessage: String?,
        timeoutMill: Int,
        localAllAddresses: String,
        headers: String? = "",
        segmentPath: String? = ""
    ): DomainMonitorResult {
        // Arguments are positional, so their order must match DomainMonitorResult's constructor.
        // Null headers or segmentPath become "".
        return DomainMonitorResult(
            AppUtils.getUmengChannel(DqApplication.app).orEmpty(),
            1,
            data.resourceType,
            data.url,
            code,
            errorMessage,
            timeoutMill,
            domainTestBody.networkType,
            domainTestBody.isp,
            localAllAddresses,
            AppUtils.getDeviceModel(),
            headers.orEmpty(),
            segmentPath.orEmpty()
        )
    }

    /**
     * The Range header asks for bytes 0–65535 (8*8192-1). If a server ignores it and returns the
     * whole file with 200, at most 65536 bytes are still read. Non-2xx responses read nothing, and
     * exceptions propagate to the caller after disconnect.
     */
    private fun fetchSegment(url: String): CdnSegmentResponse {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 5000
                instanceFollowRedirects = true
                useCaches = false
                setRequestProperty("Range", "bytes=0-${8 * 8192 - 1}")
            }
            val code = connection.responseCode
            val bytesRead = if (code in 200..299) {
                // use closes the stream even if reading throws.
                connection.inputStream.use { it.readBytesUpTo(8 * 8192).size }
            } else {
                0
            }
            val headers = connection.headerFields.headersToJson()
            val errorMessage = connection.describeResponse(code)
            CdnSegmentResponse(code, bytesRead, headers, errorMessage)
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Returns the status, up to 262144 bytes (32*8192) of body decoded as UTF-8, the headers and a
     * description. For non-2xx responses the error stream is read instead, and a null stream gives
     * "".
     */
    private fun fetchText(url: String): CdnTextResponse {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 5000
                instanceFollowRedirects = true
                useCaches = false
            }
            val code = connection.responseCode
            // A longer playlist is cut at the limit, so entries after that point are never seen by
            // the parsers.
            val body = (if (code in 200..299) connection.inputStream else connection.errorStream)
                ?.use { it.readBytesUpTo(32 * 8192).toString(Charsets.UTF_8) }
                .orEmpty()
            val headers = connection.headerFields.headersToJson()
            val errorMessage = connection.describeResponse(code)
            CdnTextResponse(code = code, body = body, headers = headers, errorMessage = errorMessage)
        } finally {
            connection?.disconnect()
        }
    }

    private fun String.withScheme(): String {
        val value = trim()
        return if (value.startsWith("http://", ignoreCase = true) || value.startsWith("https://", ignoreCase = true)) {
            value
        } else {
            "https://$value"
        }
    }

    /**
     * Uses URI's host when it parses. A null host or a parse error falls back to cutting the text
     * before the first "/" and then before ":". Blank input gives "".
     */
    private fun String.extractHost(): String {
        val value = trim()
        return if (value.isBlank()) {
            ""
        } else {
            try {
                URI(value.withScheme()).host ?: value.substringBefore("/").substringBefore(":")
            } catch (e: Exception) {
                value.substringBefore("/").substringBefore(":")
            }
        }
    }

    /** 取第一个非注释且不是 .m3u8 的条目（分片）URL */
    private fun findPlaylistEntryUrl(content: String, playlistUrl: String): String? {
        return content.lines()
            .map { it.trim() }
            .firstOrNull { line ->
                line.isNotBlank() &&
                        !line.startsWith("#") &&
                        !line.endsWith(".m3u8", ignoreCase = true)
            }
            ?.let { URL(URL(playlistUrl), it).toString() }
    }

    /** 仅当所有条目都是 .m3u8 子列表时才取子列表，否则返回 null；找不到 .m3u8 时取第一个非注释行 */
    private fun findM3u8Url(content: String, playlistUrl: String): String? {
        // Any non-comment line that does not end in .m3u8 marks this as a media playlist and gives
        // null. Otherwise the first .m3u8 entry is chosen, e.g. "low/index.m3u8" before
        // "high/index.m3u8", resolved against playlistUrl.
        if (content
                .lines()
                .map { it.trim() }
                .any { line ->
                    line.isNotBlank() &&
                            !line.startsWith("#") &&
                            !line.endsWith(".m3u8", ignoreCase = true)
                }
        ) {
            return null
        }
        return content
            .lines()
            .map { it.trim() }
            .firstOrNull { line ->
                line.isNotBlank() &&
                        !line.startsWith("#") &&
                        line.endsWith(".m3u8", ignoreCase = true)
            }
            ?.let { URL(URL(playlistUrl), it).toString() }
            ?: content
                .lines()
                .map { it.trim() }
                .firstOrNull { line ->
                    line.isNotBlank() &&
                            !line.startsWith("#")
                }
                ?.let { URL(URL(playlistUrl), it).toString() }
    }

    /** 读取最多 [limit] 字节，避免加载整段视频 */
    private fun InputStream.readBytesUpTo(limit: Int): ByteArray {
        // Reads into an 8 KiB buffer, and each read asks for at most the bytes still allowed, so
        // the total never exceeds limit. Short reads just loop, EOF (-1) stops early, and a limit
        // of 0 returns an empty array.
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(8 * 1024)
        var remaining = limit
        while (remaining > 0) {
            val read = read(buffer, 0, minOf(buffer.size, remaining))
            if (read == -1) break
            output.write(buffer, 0, read)
            remaining -= read
        }
        return output.toByteArray()
    }

    /**
     * 解析主机名对应的 IP 地址，失败时返回空串。
     */
    private fun String.resolveHostAddress(): String {
        // A blank host returns "" without a lookup.
        if (isBlank()) return ""
        return try {
            // getByName returns a single address. Literal IP strings come back without a DNS
            // query, and any exception yields "".
            InetAddress.getByName(this).hostAddress.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 将响应头转为 JSON 字符串，空键（状态行）记为 "Status"。
     */
    private fun Map<String?, List<String>>.headersToJson(): String {
        // An empty map yields "", not "{}".
        if (isEmpty()) return ""
        // HttpURLConnection stores the status line under a null key; renaming it gives the map
        // only String keys for Gson.
        val headerMap = mapKeys { (key, _) -> key ?: "Status" }
        return Gson().toJson(headerMap)
    }


    private fun Long.elapsedMillis(): Int {
        // Capped at Int.MAX_VALUE so the Long difference fits in an Int. There is no lower bound,
        // so a clock moved backwards gives a negative value.
        return (System.currentTimeMillis() - this).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    private fun Exception.errorCodeOf(): Int {
        // Branch order matters: the four specific types are all IOException subclasses, so testing
        // IOException first would map them all to 605. Non-I/O exceptions, such as a failed cast,
        // get 600.
        return when (this) {
            is UnknownHostException -> 601
            is SocketTimeoutException -> 602
            is ConnectException -> 603
            is SSLException -> 604
            is IOException -> 605
            else -> 600
        }
    }

    /**
     * Returns null for 2xx. A 3xx gives e.g. "http_redirect_302_Found_location=<target>". Any
     * other code gives e.g. "http_status_404_Not Found_body=<text>", with up to 1024 bytes of the
     * error stream; if reading that stream fails, the body part is left out.
     */
    private fun HttpURLConnection.describeResponse(code: Int): String? {
        if (code in 200..299) return null
        if (code in 300..399) {
            val statusLine = responseMessage.orEmpty()
            val location = getHeaderField("Location").orEmpty()
            return buildString {
                append("http_redirect_")
                append(code)
                if (statusLine.isNotBlank()) {
                    append("_")
                    append(statusLine)
                }
                if (location.isNotBlank()) {
                    append("_location=")
                    append(location)
                }
            }
        }
        val statusLine = responseMessage.orEmpty()
        val body = try {
            errorStream?.use { it.readBytesUpTo(1024).toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            null
        }.orEmpty()
        return buildString {
            append("http_status_")
            append(code)
            if (statusLine.isNotBlank()) {
                append("_")
                append(statusLine)
            }
            if (body.isNotBlank()) {
                append("_body=")
                append(body)
            }
        }
    }

    private suspend fun logAndReport(result: DomainMonitorResult) {
        // The full result is logged as JSON before the report is sent, so it is visible even when
        // reporting fails.
        AppHelper.logInfoTagged("DomainMonitor--" + Gson().toJson(result))
        reportResult(result)
    }

    /**
     * Failures never propagate: an ErrorResult and a thrown exception are both only logged, so one
     * failed report does not stop the loop in probeAll.
     */
    private suspend fun reportResult(result: DomainMonitorResult) {
        try {
            when (val apiResult = reporter.reportMonitorResult(result)) {
                is Success -> {
                    AppHelper.logInfoTagged("DomainMonitor:reportDomainMonitorResult success")
                }

                is ErrorResult -> {
                    AppHelper.logErrorFormat("DomainMonitor", "report error url=${result.url} msg=${apiResult.exception.msg}")
                }
            }
        } catch (e: Exception) {
            AppHelper.logErrorFormat("DomainMonitor", "report exception url=${result.url} msg=${e.message}")
        }
    }
}
