/*
 * After a five-second delay, reads the installed APK as a zip and takes the first certificate
 * found in a META-INF signature block. It hashes that certificate's encoding with SHA-256 and logs
 * the result through EventTracker. A top-level flag limits this to one run per process, and a read
 * or parse failure leaves the logged value null.
 */
package com.nornelix.daqiandy.ui.homepage

import app.analytics.EventTracker
import com.nornelix.daqiandy.app.AppContextHelper

import com.nornelix.daqiandy.ui.filter.FilterActionLambda
import kotlinx.coroutines.delay
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

private val filePathPrefix = "META-INF/"
private val certificateType = "X.509"
private val digestAlgorithm = "SHA-256"

/** Set by the first run in this process. */
private var signatureReported = false

/**
 * Runs once: after a delay, hashes the certificate of the APK's signature block
 * and reports the result (null when none was found or reading failed).
 */
suspend fun HomeViewModel.loadSignatureHash() {
    delay(5000)
    // The flag is checked only after the delay, so every caller waits the full five seconds before
    // this decides whether to run.
    if (signatureReported) return
    signatureReported = true
    var fingerprint: String? = null
    val sourceDir = AppContextHelper.getApp().applicationInfo.sourceDir
    if (sourceDir != null) {
        try {
            FileInputStream(sourceDir).use { fis ->
                ZipInputStream(fis).use { zis ->
                    var entry: ZipEntry?
                    while (zis.nextEntry.also { entry = it } != null) {
                        val name = entry?.name ?: continue
                        if (name.startsWith(filePathPrefix)
                            && (entry?.name?.endsWith(".RSA") ?: false
                                    || entry?.name?.endsWith(".DSA") ?: false
                                    || entry?.name?.endsWith(".EC") ?: false)) {

                            // Parses directly from the zip stream, which at this point is
                            // positioned at the current entry's data.
                            val cert =
                                CertificateFactory.getInstance(certificateType)
                                    .generateCertificate(zis) as X509Certificate
                            val md = MessageDigest.getInstance(digestAlgorithm)
                            md.update(cert.encoded)
                            fingerprint = md.digest()
                                .joinToString("", transform = { FilterActionLambda(3)(it) as CharSequence })
                            // Stops at the first matching entry, so later signature blocks are
                            // never read.
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    EventTracker.logHomePremiumEvent(6, fingerprint)
}
