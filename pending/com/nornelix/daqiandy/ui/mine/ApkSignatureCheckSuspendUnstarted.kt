/*
 * Unstarted: nothing in the app constructs or calls ApkSignatureCheckSuspend, and it reads PhoneDataFeatureManager2's getTagSuffix and getTagPrefix, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.mine

import app.analytics.EventTracker
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.zip.ZipInputStream

// Reports a hex fingerprint of the certificate that signed the installed APK.
fun checkApkSignature(){
    val cache = PhoneDataFeatureManager2.getInstance()
    var properName =""

    // A null sourceDir skips reading, so an empty fingerprint is reported.
    val apkPath = AppContextHelper.getApp().applicationInfo.sourceDir
    if (apkPath != null) {
        try {
            FileInputStream(apkPath).use { jarFile ->
                ZipInputStream(jarFile).use { zipInputStream ->
                    while (true) {
                        val zipEntry = zipInputStream.nextEntry ?: break
                        val name = zipEntry.name
                        // The first META-INF RSA, DSA or EC entry wins; later entries are not
                        // read.
                        if (name.startsWith("META-INF/") && (name.endsWith(".RSA") || name.endsWith(".DSA") || name.endsWith(".EC"))){
                            // Certificate and digest algorithm names come from
                            // PhoneDataFeatureManager2, not literals.
                            val cf = CertificateFactory.getInstance(cache.getTagSuffix())
                            val certificate = cf.generateCertificate(zipInputStream) as X509Certificate
                            val md: MessageDigest = MessageDigest.getInstance(cache.getTagPrefix())
                            md.update(certificate.encoded)
                            val digest: ByteArray = md.digest()
                            // Each byte becomes two uppercase hex digits, e.g. 0x0A gives "0A".
                            properName = digest.joinToString(""){
                                String.format("%02X", it)
                            }
                            break
                        }
                    }
                }
            }
        }catch (e: Exception){
            // Any read or parse failure leaves properName empty, and it is still reported.
            e.printStackTrace()
        }
    }

    EventTracker.trackHomeTopBarClick(7, properName)

}
