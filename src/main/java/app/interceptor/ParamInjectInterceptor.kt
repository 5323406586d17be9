/*
 * Rewrites outgoing requests so their URL carries a common set of query parameters and, for POST
 * form or JSON bodies, adds a packageName field when absent. intercept rebuilds the URL from
 * scheme, host, port and path segments, takes the whole query from buildQueryParams, then branches
 * on the body type. buildQueryParams checks every copied or injected name against paramRules
 * through isParamAllowed. The package name and channel are computed once, on first use, and shared
 * by all requests through this instance.
 */
package app.interceptor

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.logging2.AppHelper

import java.io.IOException
import java.util.LinkedHashMap

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

class ParamInjectInterceptor : Interceptor {

    // Endpoints (matched by substring of the path) that must not receive the given parameter.
    val paramRules = mapOf(
        "packageName" to listOf(
            "/film-api/v1.8.6/bannerlocation/getByIds",
            "/film-passport/v1.9.3/passportConfig/get",
            "/film-api/v1.8.6/configurationitem/getByGroups",
            "/film-api/v1.3.0/bannerlocation/getById",
            "/film-api/v1.9.8/banner/getBannerByClientAndLocation",
            "/film-api/v0.1/movie/searchByKeywordAndHighLight",
            "/film-api/v1.1/movie",
            "/film-api/v1.2.0/system/server/list",
            "/film-api/v1.9.8/banner/getMultipleBannerByClientAndLocation",
            "/film-api/v0.1/movie/getRecommend"
        ),
        "lang" to listOf(
            "/zuul-gateway/v0.1/system/getSystemTime",
            "/v0.1/system/getSecurityKey/1"
        ),
        "channel" to listOf(
            "/film-api/v1.3.0/banner/getConfigs",
            "/zuul-gateway/v0.1/system/getSystemTime",
            "/v0.1/system/getSecurityKey/1",
            "/film-passport/v1.3.0/vipPermissions/list"
        )
    )

    /**
     * Kotlin's default lazy is synchronized, so getPackageName runs at most once per interceptor;
     * the same value feeds both the query and the body injection.
     */
    val packageNameProvider: Lazy<String> = lazy { getPackageName() }

    val channelProvider: Lazy<String> = lazy { getChannel() }

    /**
     * A name with no rule is always allowed; otherwise any listed fragment occurring anywhere in
     * endpoint blocks it. Because the test is contains, "/film-api/v1.1/movie" also blocks longer
     * paths such as "/film-api/v1.1/movie/detail".
     */
    fun isParamAllowed(paramName: String, endpoint: String): Boolean {
        val skippedPaths = paramRules[paramName] ?: return true
        return skippedPaths.none { endpoint.contains(it) }
    }

    /**
     * Copies the allowed query parameters in their original order, then sets clientType and fills
     * packageName, channel and lang only when they are missing and the path permits them. For
     * "/zuul-gateway/v0.1/system/getSystemTime?lang=en", lang is dropped by the filter and not
     * re-added, channel is skipped, and clientType and packageName are added.
     */
    fun buildQueryParams(path: String, url: HttpUrl): LinkedHashMap<String, List<String>> {
        val queryMap = LinkedHashMap<String, List<String>>()

        url.queryParameterNames
            .filter { name -> isParamAllowed(name, path) }
            .forEach { name ->
                val values = url.queryParameterValues(name)
                    .filterNotNull()
                // A name whose values are all null, such as "?flag" with no '=', is dropped rather
                // than kept with an empty list.
                if (!values.isNullOrEmpty()) {
                    queryMap[name] = values.toList()
                }
            }

        // A caller's clientType keeps its position in the LinkedHashMap but its value is replaced;
        // otherwise the key is appended after the copied names.
        queryMap["clientType"] = listOf("1")

        // On a blocked path any incoming packageName was already filtered out, so the
        // isParamAllowed test is what stops one being injected back.
        if (queryMap["packageName"].isNullOrEmpty() && isParamAllowed("packageName", path)) {
            queryMap["packageName"] = listOf(packageNameProvider.value)
        }

        if (queryMap["channel"].isNullOrEmpty() && isParamAllowed("channel", path)) {
            queryMap["channel"] = listOf(channelProvider.value)
        }

        if (queryMap["lang"].isNullOrEmpty() && isParamAllowed("lang", path)) {
            // The language is read on every call, unlike packageName and channel, which are
            // cached.
            queryMap["lang"] = listOf(AppHelper.localeManager().currentLanguage())
        }

        return queryMap
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val originalRequest = chain.request()
            val originalUrl = originalRequest.url
            val path = originalUrl.encodedPath
            // Only scheme, host and port carry over; the original encoded query is discarded and
            // replaced entirely by buildQueryParams' output.
            val baseUrl = originalUrl.scheme + "://" + originalUrl.host + ":" + originalUrl.port
            val baseUrlBuilder = baseUrl.toHttpUrlOrNull()
                ?: return chain.proceed(originalRequest)
            val urlBuilder = baseUrlBuilder.newBuilder()
            for (pathSegment in originalUrl.pathSegments) {
                urlBuilder.addPathSegment(pathSegment)
            }
            val queryParams = buildQueryParams(path, originalUrl)
            for ((key, value) in queryParams) {
                for (item in value) {
                    urlBuilder.addQueryParameter(key, item)
                }
            }
            val newUrl = urlBuilder.build()
            // The method is compared case-insensitively; anything other than a POST with a body
            // only gets the new URL.
            val method = originalRequest.method.lowercase().trim()
            val okRequestBody = originalRequest.body
            if (method != "post" || okRequestBody == null) {
                val path1 = originalRequest.newBuilder()
                path1.url(newUrl)
                return chain.proceed(path1.build())
            }
            // Existing fields are copied in encoded form so they are not encoded twice, while
            // packageName goes through add, which encodes it. The name check uses decoded names.
            // Unlike the query, this injection ignores paramRules.
            if (okRequestBody is FormBody) {
                AppHelper.logDebug("POST=====FormBody===")
                val builderNew = FormBody.Builder()
                val size = okRequestBody.size
                for (i in 0 until size) {
                    builderNew.addEncoded(
                        okRequestBody.encodedName(i),
                        okRequestBody.encodedValue(i)
                    )
                }
                var has = false
                for (i in 0 until okRequestBody.size) {
                    if ("packageName" == okRequestBody.name(i)) {
                        has = true
                        break
                    }
                }
                if (!has) {
                    val nameVal = "packageName"
                    val value = packageNameProvider.value
                    builderNew.add(nameVal, value)
                }
                val newRequestBody = builderNew.build()
                val path1 = originalRequest.newBuilder()
                path1.url(newUrl)
                path1.post(newRequestBody)
                return chain.proceed(path1.build())
            } else if (okRequestBody is MultipartBody) {
                val path1 = originalRequest.newBuilder()
                path1.url(newUrl)
                val request = path1.build()
                return chain.proceed(request)
            } else {
                // Any other POST body is read fully and treated as a JSON object. If parsing
                // throws, for example on a JSON array or non-JSON text, the exception is swallowed
                // and the original text is sent unchanged.
                var json: String? = ""
                val buffer = Buffer()
                okRequestBody.writeTo(buffer)
                json = buffer.readUtf8()
                try {
                    val gson = Gson()
                    val jsonObj = if (!json.isBlank()) {
                        gson.fromJson(json, JsonObject::class.java)
                    } else {
                        JsonObject()
                    }
                    if (!jsonObj.has("packageName")) {
                        val property: JsonElement =
                            if (packageNameProvider.value == null) JsonNull.INSTANCE else JsonPrimitive(packageNameProvider.value)
                        jsonObj.add("packageName", property)
                    }
                    json = gson.toJson(jsonObj)
                } catch (ignored: Exception) {
                }

                // The rebuilt body always declares application/json, whatever the original content
                // type was.
                val contentType = "application/json".toMediaTypeOrNull()
                val json2 = json!!.toRequestBody(contentType)
                val builder: Request.Builder = originalRequest.newBuilder()
                builder.url(newUrl)
                builder.post(json2)
                return chain.proceed(builder.build())
            }

        } catch (e: Exception) {
            // IOExceptions are rethrown as they are; any other failure is wrapped so intercept
            // only throws IOException.
            if (e is IOException) {
                throw e
            }
            throw IOException(e)
        }
    }
}
