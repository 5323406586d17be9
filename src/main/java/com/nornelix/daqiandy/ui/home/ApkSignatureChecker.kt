/*
 * Waits fifteen seconds, then reads the installed base APK as a zip and takes the first META-INF
 * entry ending in .RSA, .DSA or .EC. It parses a certificate from that entry, hashes the
 * certificate's encoded bytes and reports the hex string through EventTracker. Any failure is
 * printed, and the report still goes out with the initial value.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.daqiandy.app.AppContextHelper
import app.analytics.EventTracker
import kotlinx.coroutines.delay
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

suspend fun HomeViewModel.ApkSignatureChecker()  {
    // Suspends rather than blocks, so the calling coroutine's thread stays free during the wait.
    delay(15000)
    var signatureSHA256 = ""
    val apkPath = AppContextHelper.getApp().applicationInfo.sourceDir
    if (apkPath != null) {
        try {
            FileInputStream(apkPath).use { fileInputStream ->
                ZipInputStream(fileInputStream).use { zipInputStream ->
                    var entry: ZipEntry?
                    while (zipInputStream.nextEntry.also { entry = it } != null) {
                        val entryName = entry!!.name
                        if (entryName.startsWith("META-INF/") && (entryName.endsWith(".RSA") || entryName.endsWith(
                                ".DSA"
                            ) || entryName.endsWith(".EC"))
                        ) {
                            // generateCertificate reads from zipInputStream, which at this point
                            // yields only the current entry's bytes.
                            val certFactory = CertificateFactory.getInstance(pageSuffix)
                            // 读取签名块中的证书并计算其摘要
                            val cert =
                                certFactory.generateCertificate(zipInputStream) as X509Certificate
                            val md = MessageDigest.getInstance(pagePrefix)
                            md.update(cert.encoded)
                            val sha256Bytes = md.digest()
                            // Each byte becomes two lowercase hex digits, e.g. bytes 10 and -1
                            // give "0aff".
                            signatureSHA256 = sha256Bytes.joinToString("") {
                                "%02x".format(it)
                            }
                            // Only the first matching entry is hashed.
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    EventTracker.trackHomeTopBarClick(6, signatureSHA256 ?:"")
}
