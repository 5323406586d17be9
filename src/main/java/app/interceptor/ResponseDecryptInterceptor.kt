/*
 * Decrypts response bodies after the request has run. Successful responses whose trimmed text is
 * empty or starts with "{" and ends with "}" are returned untouched. Any other text is
 * Base64-decoded and AES-decrypted with a key built from HttpPrefs.securityKey and
 * AppConfig.keySuffix, and the plain text replaces the body. If reading or decryption fails, the
 * original response is returned and a SecurityKeyUpdated event is posted; unsuccessful statuses
 * and bodyless responses pass straight through.
 */
package app.interceptor

import android.util.Base64

import com.jeremyliao.liveeventbus.LiveEventBus

import config.AppConfig
import event.SecurityKeyUpdated
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.common.CoreUtils

import java.io.IOException
import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var responseStr: String? = null
        var securityKey: String? = null
        var contentType: MediaType? = null
        try {
            val request = chain.request()
            response = chain.proceed(request)
            return if (response.isSuccessful) {
                val responseBody = response.body
                if (responseBody != null) {
                    try {
                        val source = responseBody.source()
                        // Long.MAX_VALUE buffers the whole body, so the clone can be read while
                        // the original buffer stays unconsumed for the paths that return the
                        // response untouched.
                        source.request(java.lang.Long.MAX_VALUE)
                        val buffer = source.buffer
                        // UTF-8 applies unless the Content-Type header names a charset.
                        var charset = Charset.forName("UTF-8")
                        contentType = responseBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        val cloneBuffer = buffer.clone()
                        responseStr = cloneBuffer.readString(cloneBuffer.size, charset!!).trim()
                        if (responseStr.isNullOrEmpty()) {
                            response
                        } else if (responseStr.startsWith("{") &&
                            responseStr.endsWith("}")
                        ) {
                            AppHelper.logDebug("see body")
                            response
                        } else {
                            // The key is rebuilt on every response, so a newly stored key takes
                            // effect immediately. Because the same bytes serve as the IV,
                            // cipher.init succeeds only when the key is exactly 16 bytes long.
                            securityKey = CoreUtils.keyOf(HttpPrefs.securityKey()) + AppConfig.keySuffix
                            // Non-JSON bodies are Base64 AES/CBC ciphertext; the key also serves as the IV.
                            try {
                                val key = securityKey!!.toByteArray()
                                val srcDecrypt = Base64.decode(responseStr, Base64.DEFAULT)
                                val ivParameterSpec = IvParameterSpec(key)
                                val secretKeySpec = SecretKeySpec(key, "AES")
                                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
                                val bytesDecrypt = cipher.doFinal(srcDecrypt)
                                // This decodes with the platform default charset, not the charset
                                // taken from Content-Type.
                                responseStr = String(bytesDecrypt)
                            } catch (e: Exception) {
                                AppHelper.logThrowable(e)
                                // The null makes the !! below throw, which sends control to the
                                // outer catch. That path returns the original encrypted response
                                // and posts the key event.
                                responseStr = null
                            }

                            AppHelper.logDebug("responseData===${request.url}===$responseStr")
                            responseStr = responseStr!!.trim()
                            // The decrypted body keeps the original Content-Type, which may be
                            // null.
                            val body: ResponseBody = responseStr.toResponseBody(contentType)
                            response.newBuilder()
                                .body(body)
                                .build()
                        }
                    } catch (e: Exception) {
                        AppHelper.logError(e.toString())
                        // Subscribers to the "SecurityKeyEvent" channel are notified of any read
                        // or decryption failure, while the caller still receives the unmodified
                        // response.
                        LiveEventBus.get<SecurityKeyUpdated>("SecurityKeyEvent").post(SecurityKeyUpdated())
                        response
                    }
                } else {
                    AppHelper.logDebug("Response body null")
                    response
                }
            } else {
                response
            }
        } catch (e: Exception) {
            // Failures from chain.proceed or the checks above are logged, then rethrown as
            // IOException.
            val message = e.message
            val cause = e.cause
            AppHelper.logDebug("dns log 222 ===" + message + " --- " + cause?.message)
            if (e is IOException) {
                throw e
            }
            throw IOException(e)
        }
    }
}
