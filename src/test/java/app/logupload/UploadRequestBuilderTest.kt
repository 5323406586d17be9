package app.logupload

import com.nornelix.daqiandy.logupload.UploadPolicy
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.File

class UploadRequestBuilderTest {
    private val fields = mapOf("key" to "logs/t1/1", "policy" to "p", "signature" to "s", "OSSAccessKeyId" to "id")
    private val file = File.createTempFile("log", ".zip").apply { writeText("zip"); deleteOnExit() }

    private fun policy(host: String = "https://upload.test/", expiresAt: Long = System.currentTimeMillis() + 60_000, formFields: Map<String, String> = fields) =
        UploadPolicy(1, host, "logs/t1/1", formFields, expiresAt)

    @Test
    fun onlyAnUnexpiredHttpsPolicyWithItsFieldsMakesARequest() {
        val body = UploadRequestBuilder.buildRequest(policy(), file).body as MultipartBody
        assertEquals("file", body.parts.last().headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"'))

        assertThrows(IllegalArgumentException::class.java) { UploadRequestBuilder.buildRequest(policy(host = "http://upload.test/"), file) }
        assertThrows(IllegalArgumentException::class.java) { UploadRequestBuilder.buildRequest(policy(formFields = fields - "signature"), file) }
        assertThrows(PolicyExpiredException::class.java) { UploadRequestBuilder.buildRequest(policy(expiresAt = System.currentTimeMillis()), file) }
    }
}
