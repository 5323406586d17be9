/*
 * Builds the multipart POST that uploads a log archive using a server-issued policy. The checks
 * run in order: https host, key matching the key form field, required policy, signature and
 * OSSAccessKeyId fields with no caller-supplied "file" field, then expiry. All fields are copied
 * as form parts. Content-Type is taken from the fields or defaults to application/zip. The file
 * part is appended last.
 */
package app.logupload

import com.nornelix.daqiandy.logupload.UploadPolicy
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object UploadRequestBuilder {

    @JvmStatic
    @Throws(PolicyExpiredException::class)
    fun buildRequest(policy: UploadPolicy, file: File): Request {
        val currentTimeMillis = System.currentTimeMillis()
        val host = policy.host.trim().toHttpUrlOrNull()
        // Blank or unparsable hosts and any scheme other than https are rejected.
        if (host == null || host.scheme !in arrayOf("https")) {
            throw IllegalArgumentException("Invalid upload host")
        }
        // The top-level key and the "key" form field must be identical, for example "a/b.zip" in
        // both.
        if (policy.key.isBlank() || policy.formFields["key"] != policy.key) {
            throw IllegalArgumentException("Invalid upload key")
        }
        // "file" is reserved for the archive part added below, so a policy may not supply it.
        if (
            policy.formFields["policy"].isNullOrBlank() ||
            policy.formFields["signature"].isNullOrBlank() ||
            policy.formFields["OSSAccessKeyId"].isNullOrBlank() ||
            policy.formFields.containsKey("file")
        ) {
            throw IllegalArgumentException("Invalid upload fields")
        }
        // Checked last, so a malformed policy reports IllegalArgumentException even when it has
        // also expired; expiry equal to the current time counts as expired.
        if (policy.expiresAt <= currentTimeMillis) {
            throw PolicyExpiredException("Upload policy expired")
        }

        val contentType = policy.formFields["Content-Type"] ?: "application/zip"
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        policy.formFields.forEach { (name, value) ->
            bodyBuilder.addFormDataPart(name, value)
        }
        // If the fields lack Content-Type, the default is also sent as a form part, so the form
        // and the file part declare the same type.
        if (!policy.formFields.containsKey("Content-Type")) {
            bodyBuilder.addFormDataPart("Content-Type", contentType)
        }
        // The file is added after every policy field, so it is the final part of the body.
        bodyBuilder.addFormDataPart(
            "file",
            file.name,
            file.asRequestBody(contentType.toMediaTypeOrNull())
        )

        return Request.Builder()
            .url(host)
            .post(bodyBuilder.build())
            .build()
    }
}
