package app.security

import app.interceptor.SignInterceptor
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The "sign" header that the app's client puts on a signed-in user's requests. */
@RunWith(DeviceRunner::class)
class SignUtilTest {
    @After
    fun signOut() = StandIn.stop()

    @Test
    fun aSignedInPostIsSignedWithTheLowercaseMd5OfItsSortedNonEmptyParameters() {
        StandIn.signInAs(123456789012)
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(SignInterceptor()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build()
        val body = """{"email":"a@b.test","code":""}""".toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url("http://localhost/login").post(body).build()).execute().close()

        val request = sent!!
        // The api key is the uid's last digits moved to the front (the digits sum to 48: one digit).
        val plain = "apikey=212345678901&email=a@b.test&nonce=${request.header("nonce")}&timestamp=${request.header("timestamp")}"
        assertEquals(String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.toByteArray()))), request.header("sign"))
    }
}
