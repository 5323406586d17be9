/*
 * Uploads a log file in two calls: it first asks the service for an upload policy, then builds a
 * request from that policy with UploadRequestBuilder and posts the file through the OkHttp client.
 * Before each call runs, its cancel function is stored under a shared lock, so cancel() on another
 * thread can abort whichever call is in flight. Any failure is logged with the current step and
 * rethrown. HTTP and business errors become a LogUploadException whose LogUploadFailure has a code
 * such as "http_503" and a boolean that is true for 408, 425, 429 or any code of 500 or more.
 */
package app.logupload

import app.json.gsonToObject
import app.errors.describe
import app.logging2.AppHelper
import com.nornelix.daqiandy.logupload.LogUploadFailure
import com.nornelix.daqiandy.logupload.UploadPolicyRequest
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

class LogUploader(
    private val service: LogUploadApi,
    private val uploadClient: OkHttpClient,
) {

    /**
     * The flag is written only under the lock, but it is read without the lock by the catch block
     * and by isCanceled, so it must stay volatile.
     */
    @Volatile
    private var canceled = false

    /** Whether cancel() has run; the upload worker reads it when a call fails. */
    val isCanceled: Boolean get() = canceled
    private val lock = Any()
    /**
     * Holds the cancel function of the call that is currently running and is guarded by the lock.
     * It is cleared in finally, so a later cancel() never reaches a call that has already
     * finished.
     */
    private var cancelHandle: (() -> Unit)? = null
    /**
     * This field is not synchronized. It tracks the phase of the upload so that the catch block
     * can log where the failure happened.
     */
    var step: String = "policy_request"

    /**
     * The flag is set and the handle is invoked under the same lock that registerCancel uses. So
     * either registerCancel sees the flag, or cancel() sees the stored handle, and no call can
     * escape. upload() never resets the flag, so once it is set, every later upload on this
     * instance fails at its first registerCancel.
     */
    fun cancel() {
        synchronized(lock) {
            canceled = true
            cancelHandle?.invoke()
        }
    }

    @Throws(IOException::class)
    fun upload(request: UploadPolicyRequest, file: File) {
        step = "policy_request"
        val requestStartedAt = System.nanoTime()
        try {
            AppHelper.logInfoTagged(
                "[ClientLogUpload] taskId=${request.taskId} " +
                    "step=$step result=start 获取上传凭证 method=POST " +
                    "path=film-passport/v2.1.3/clientLogTasks/uploadPolicy",
            )
            val policyCall = service.fetchUploadPolicy(request)
            // The call is registered before execute(), so a cancel that arrives during the
            // blocking request can still abort it.
            registerCancel(policyCall::cancel)
            val policyResponse = policyCall.execute()
            AppHelper.logInfoTagged(
                "[ClientLogUpload] taskId=${request.taskId} " +
                    "step=$step result=response httpCode=${policyResponse.code()} " +
                    "elapsedMs=${(System.nanoTime() - requestStartedAt) / 1_000_000L}",
            )
            // Success needs both an HTTP 2xx status and a business code of 200. For example, HTTP
            // 200 with a body code of 503 yields the failure "http_503" with the flag true,
            // httpCode 200 and businessCode 503.
            val policy = if (policyResponse.isSuccessful) {
                val body = policyResponse.body()
                    ?: throw IllegalArgumentException("Missing policy response")
                if (body.code == 200) {
                    body.data ?: throw IllegalArgumentException("Missing upload policy")
                } else {
                    throw LogUploadException(
                        failure = LogUploadFailure(
                            "http_${body.code}",
                            body.code == 408 || body.code == 425 || body.code == 429 || body.code >= 500,
                        ).copy(
                            httpCode = policyResponse.code(),
                            businessCode = body.code,
                            errorMessage = body.msg,
                        ),
                        detail = "httpCode=${policyResponse.code()} businessCode=${body.code} " +
                            "msg=${body.msg}",
                    )
                }
            } else {
                // Here the failure code comes from the HTTP status, and the detail adds a peek at
                // the error body.
                throw LogUploadException(
                    failure = LogUploadFailure(
                        "http_${policyResponse.code()}",
                        policyResponse.code() == 408 || policyResponse.code() == 425 ||
                            policyResponse.code() == 429 || policyResponse.code() >= 500,
                    ).copy(httpCode = policyResponse.code()),
                    detail = "httpCode=${policyResponse.code()} httpMessage=${policyResponse.message()} " +
                        safeReadErrorBody(policyResponse.errorBody()),
                )
            }
            step = "policy_validate"
            AppHelper.logInfoTagged(
                "[ClientLogUpload] taskId=${request.taskId} " +
                    "step=$step result=start 校验上传地址、表单字段和有效期 expiresAt=${policy.expiresAt}",
            )
            // Any exception thrown while the request is built is logged under step
            // policy_validate.
            val ossRequest = UploadRequestBuilder.buildRequest(policy, file)
            AppHelper.logInfoTagged(
                "[ClientLogUpload] taskId=${request.taskId} " +
                    "step=$step result=success fileId=${policy.fileId} " +
                    "host=${ossRequest.url.host}",
            )
            AppHelper.logInfoTagged(
                "[ClientLogUpload] taskId=${request.taskId} " +
                    "step=policy_request result=success 上传凭证已就绪",
            )
            step = "upload"
            val uploadStartedAt = System.nanoTime()
            AppHelper.logInfoTagged(
                "[ClientLogUpload] taskId=${request.taskId} " +
                    "step=$step result=start 上传ZIP method=POST " +
                    "host=${ossRequest.url.host} " +
                    "file=${file.name} bytes=${file.length()}",
            )
            val uploadCall = uploadClient.newCall(ossRequest)
            registerCancel(uploadCall::cancel)
            // use() closes the response on every path, including the throw inside it.
            uploadCall.execute().use { response ->
                if (!response.isSuccessful) {
                    // If reading the body fails, this gives null, and the detail then falls back
                    // to "errorBody=unavailable".
                    val body = runCatching { response.body?.string() }.getOrNull()
                    val detail = body?.let(::formatOssError) ?: "errorBody=unavailable"
                    val ossErrorCode = body?.let {
                        // This takes the first Code element. The pattern lacks DOT_MATCHES_ALL, so
                        // a value that spans lines gives no ossCode here, even though
                        // formatOssError would still find it.
                        OSS_ERROR_CODE_PATTERN.find(it)?.groupValues?.get(1)
                    }
                    throw LogUploadException(
                        failure = LogUploadFailure(
                            "http_${response.code}",
                            response.code == 408 || response.code == 425 ||
                                response.code == 429 || response.code >= 500,
                        ).copy(httpCode = response.code, ossCode = ossErrorCode),
                        detail = "httpCode=${response.code} $detail",
                    )
                }
                AppHelper.logInfoTagged(
                    "[ClientLogUpload] taskId=${request.taskId} " +
                        "step=$step result=success ZIP上传完成 " +
                        "httpCode=${response.code} elapsedMs=${(System.nanoTime() - uploadStartedAt) / 1_000_000L}",
                )
            }
        } catch (error: Exception) {
            // This also catches the IOException from registerCancel. The original exception is
            // rethrown unchanged in both branches.
            if (canceled) {
                AppHelper.logWarn(
                    "[ClientLogUpload] taskId=${request.taskId} " +
                        "step=$step result=canceled 任务停止或被替换，请求已取消",
                )
            } else {
                AppHelper.logError(
                    "[ClientLogUpload] taskId=${request.taskId} " +
                        "step=$step result=failed cause=${error.describe()}",
                )
            }
            throw error
        } finally {
            synchronized(lock) {
                cancelHandle = null
            }
        }
    }

    /**
     * If cancel() already ran, the new call is canceled at once and this throws before execute()
     * is ever reached.
     */
    @Throws(IOException::class)
    private fun registerCancel(handle: () -> Unit) {
        synchronized(lock) {
            if (canceled) {
                handle()
                throw IOException("Log upload canceled")
            }
            cancelHandle = handle
        }
    }

    // Reads at most BODY_PEEK_CHARS characters of the error body in a single read.
    private fun safeReadErrorBody(responseBody: ResponseBody?): String = runCatching {
        responseBody?.use { body ->
            val buffer = CharArray(BODY_PEEK_CHARS)
            // One read may return fewer characters than the body holds. An empty body returns -1,
            // which yields "".
            val read = body.charStream().read(buffer)
            if (read > 0) parseBusinessError(String(buffer, 0, read)) else ""
        } ?: ""
    }.getOrDefault("errorBody=unavailable")

    companion object {
        private val OSS_ERROR_CODE_PATTERN = Regex("<Code>(.*?)</Code>")

        private const val BODY_PEEK_CHARS = 8192

        // For a body of {"code":500,"msg":"x"} this gives "businessCode=500 msg=x". A missing msg
        // is written as empty, and any exception while parsing yields "".
        private fun parseBusinessError(body: String): String = runCatching {
            val json = body.gsonToObject().asJsonObject
            val code = json.get("code")?.asString ?: ""
            val message = json.get("msg")?.asString
            "businessCode=$code msg=${message ?: ""}"
        }.getOrDefault("")

        // Missing tags produce empty values, for example "ossCode= msg= requestId=".
        private fun formatOssError(body: String): String {
            val code = extractXmlTag(body, "Code")
            val message = extractXmlTag(body, "Message")
            val requestId = extractXmlTag(body, "RequestId")
            return "ossCode=$code msg=$message " + "requestId=$requestId"
        }

        // The regex is compiled on every call. DOT_MATCHES_ALL lets a value span lines, and the
        // lazy group stops at the first closing tag. The result is cut to MAX_XML_VALUE_CHARS.
        private fun extractXmlTag(body: String, tag: String): String {
            val match = Regex(
                "<$tag>(.*?)</$tag>",
                RegexOption.DOT_MATCHES_ALL,
            ).find(body)?.groupValues?.get(1)
            return match?.take(MAX_XML_VALUE_CHARS) ?: ""
        }

        private const val MAX_XML_VALUE_CHARS = 500
    }
}
