/*
 * Adds identification and signing headers to non-GET requests, and rewrites the query of GET
 * requests into sorted order. A non-GET call gets version, client, device, user, channel,
 * timestamp and nonce headers. When a user is known and a body exists, it also gets a sign header
 * from SignUtil.sign over an apiKey derived from the uid, the nonce and the timestamp, plus every
 * top-level field of a JSON body. GET requests are never signed. Non-IO failures are rethrown as
 * IOException.
 */
package app.interceptor

import app.common.KLog
import app.security.SignUtil
import app.storage.MmkvStore
import app.storage.UserUtil
import app.support2.AppUtils
import app.util.DeviceUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nornelix.base.AppHolder
import com.nornelix.base.bean.User

import java.io.IOException
import java.nio.charset.Charset
import java.util.TreeMap

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            val builder = request.newBuilder()
            val mUrl = request.url
            if (request.method.lowercase().trim() != "get"){
                var version= AppUtils.getVersionName(AppUtils.getContext())
                builder.addHeader("version",version.orEmpty())
                builder.addHeader("clientType","1")
                builder.addHeader("deviceId", DeviceUtils.getUUID(AppUtils.getContext()))
                builder.addHeader("guid", AppHolder.getUserInfo().guid)
                builder.addHeader("channel", AppUtils.getAppMetaData(
                    AppUtils.getContext(),
                    "UMENG_CHANNEL"
                ))
                // The stored server_difference_time offset (0 when absent) shifts the local clock
                // toward server time, and the same value goes into the header and the signed map.
                val timestamp =
                    (KLog.getLong(MmkvStore.mmkvServer, "server_difference_time", 0L) + System.currentTimeMillis())
                KLog.kLog( "differenceTime===" + KLog.getLong(MmkvStore.mmkvServer, "server_difference_time", 0L))
                builder.addHeader("timestamp", timestamp.toString())
                // A dashless random UUID, used once in the header and once in the signature.
                val nonce = java.util.UUID.randomUUID().toString().replace("-", "")
                builder.addHeader("nonce", nonce)
                //需要验证的
                val userInfo: User? = UserUtil.getUser() ?: UserUtil.cachedUser
                // Without a user, the request keeps every header added above but gets no sign
                // header.
                if (userInfo == null){
                    return chain.proceed(builder.build())
                }
                val uid=userInfo?.uid.toString()
                KLog.kLog("uid=="+uid)
                // For example, uid "123456789012" has digit sum 48. Adding 1 gives 49, and 49 % 8
                // is 1, so apiKey is the last character "2" followed by the first 11 characters,
                // giving "212345678901". A non-digit character, or a uid too short for these
                // substrings, throws and reaches the outer catch.
                var all =0
                for (c in uid.toString()) {
                    all += Integer.parseInt(c.toString())
                }
                all += 1
                val num = all % 8
                val apiKey = uid.toString().substring(uid.toString().length - num,uid.toString().length)+uid.toString().substring(0,12-num)
                // A request with no body is sent with the headers but no signature.
                if (null == request.body){
                    return chain.proceed(builder.build())
                }
                // With a body of unknown type, only apikey, nonce and timestamp are signed, and
                // the body is never read.
                if (null == request.body!!.contentType()){
                    val queryParams = TreeMap<String, String>()
                    queryParams["apikey"] =apiKey
                    queryParams["nonce"] = nonce
                    queryParams["timestamp"] =timestamp.toString()
                    val sign =   SignUtil.sign(queryParams)!!
                    builder.addHeader("sign", sign)
                    return chain.proceed(builder.build())
                }
                when (request.body!!.contentType()!!.type) {
                    "multipart" -> {
                        builder.addHeader("Content-Type", "application/json")
                        return chain.proceed(builder.build())
                    }
                    else -> {
                        builder.addHeader("Content-Type", "application/json")
                        val charset: Charset = Charset.forName("UTF-8")
                        val contentType = request.body!!.contentType()
                        // The body is decoded as UTF-8 text, and a new body is built from that
                        // text so the request still carries the same content after being read.
                        val buffer = Buffer()
                        request.body!!.writeTo(buffer)
                        val requestData = buffer.readString(charset)
                        KLog.kLog("requestData=="+requestData)
                        // 用读取到的内容重新构建请求体
                        val requestBody: RequestBody = requestData.toRequestBody(
                        contentType
                    )
                        val newRequest = request.newBuilder().method(request.method, requestBody).build()
                        // Only text starting with "{" is parsed as JSON, and invalid JSON throws
                        // into the outer catch. Each top-level value is stringified, so
                        // {"a":1,"b":{"c":2}} yields a="1" and b="{"c":2}".
                        if (requestData.trimStart().startsWith("{")){
                            val gson = Gson()
                            val queryParams = TreeMap<String, String>()
                            //遍历Json
                            val json = JSONObject(requestData)
                            json.keys().forEach { key ->
                                val value = json[key]
                                if (value is JsonObject){
                                    queryParams[key] = gson.toJson(value)
                                }else{
                                    queryParams[key] = value.toString()
                                }
                            }
                            // These are set after the body fields, so a body key named apikey,
                            // nonce or timestamp is overwritten in the signed map.
                            queryParams["apikey"] =apiKey
                            queryParams["nonce"] = nonce
                            queryParams["timestamp"] =timestamp.toString()
                            val sign =   SignUtil.sign(queryParams)!!
                            builder.addHeader("sign", sign)
                        }else{
                            val queryParams = TreeMap<String, String>()
                            queryParams["apikey"] =apiKey
                            queryParams["nonce"] = nonce
                            queryParams["timestamp"] =timestamp.toString()
                            val sign =   SignUtil.sign(queryParams)!!
                            builder.addHeader("sign", sign)
                        }
                        // Pairs the rebuilt body with all headers in builder, which began as the
                        // original request's headers.
                        request = newRequest.newBuilder().headers(builder.build().headers).build()
                    }
                }

                return chain.proceed(request)
            }else{
                // A parameter without "=" throws here, and the original request is sent unchanged.
                // Duplicate keys (an array parameter) are sent once, their values joined by commas.
                if (mUrl.encodedQuery != null) {
                    try {
                        val encodeQuery = mUrl.encodedQuery
                        // 构建一个有序的map
                        val queryParams = TreeMap<String, String>(compareBy<String> { it })
                        // 获取请求参数
                        val questionIndex = encodeQuery
                        if (questionIndex != null) {
                            val paramsArray = questionIndex.split("&")
                            for (param in paramsArray) {
                                // Splitting on every "=" keeps only "b" from "a=b=c". For example,
                                // "a=1&b=2&a=3" ends as a→"1,3" and b→"2".
                                val value = param.split("=")
                                queryParams[value[0]] = queryParams[value[0]]?.let { it + "," + value[1] } ?: value[1]
                            }
                        }
                        // The rebuilt URL string always names the port and drops any fragment, and
                        // its keys come out in ascending TreeMap order.
                        val trim =
                            "${mUrl.scheme}://${mUrl.host}:${mUrl.port}${mUrl.encodedPath}".trim() + "?" + SignUtil.buildQuery(
                                queryParams
                            )
                        val builder = request.newBuilder()
                        request = builder.url(trim).build()
                    } catch (e: Exception) {
                        // On failure, request is unchanged, so the GET goes out with its original
                        // query.
                        e.printStackTrace()
                    }
                }
                return chain.proceed(request)
            }
        }catch (exception: Exception) {
            exception.let { if (it is IOException) throw it else throw IOException(it) }
        }

    }

}
