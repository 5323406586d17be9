package com.nornelix.daqiandy.utils

import android.content.pm.Signature
import com.nornelix.daqiandy.DeviceRunner
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's signing fingerprint that the settings' app report and the short plays' requests send. */
@RunWith(DeviceRunner::class)
class SignatureUtilsTest {
    private val kept = HashMap(SignatureUtils.cache)

    @After
    fun restore() {
        SignatureUtils.cache.clear()
        SignatureUtils.cache.putAll(kept)
    }

    @Test
    fun theFingerprintIsTheSignaturesSha1InColonSeparatedUppercaseHex() {
        val application = RuntimeEnvironment.getApplication()
        val certificate = byteArrayOf(1, 2, 3, 0x0a, 0xff.toByte())
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).signatures = arrayOf(Signature(certificate))
        SignatureUtils.cache.clear()
        val sha1 = MessageDigest.getInstance("SHA-1").digest(certificate).joinToString(":") { "%02X".format(it) }
        assertEquals(listOf(sha1), SignatureUtils.getSignatures(application, "SHA1"))
    }
}
