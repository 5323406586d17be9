package com.nornelix.daqiandy.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * The app's signing certificates as digests: uppercase hex bytes joined by colons, e.g. "AB:CD:EF".
 * Callers strip the colons and report the last one.
 */
object SignatureUtils {

    /** One digest per signer by [algorithm] ("MD5", "SHA1" or "SHA256"); none when the package can't be read. */
    @JvmStatic
    fun getSignInfo(context: Context, algorithm: String): List<String> =
        getSignatures(context, algorithm)

    /** As [getSignInfo]: empty when the package info can't be read. */
    @JvmStatic
    fun getSignatures(context: Context, algorithm: String): ArrayList<String> {
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            return ArrayList()
        }
        val name = when (algorithm) {
            "SHA1" -> "SHA-1"
            "SHA256" -> "SHA-256"
            else -> algorithm
        }
        val list = ArrayList<String>()
        for (signature in info.signatures ?: emptyArray()) {
            val digest = MessageDigest.getInstance(name).digest(signature.toByteArray())
            list.add(digest.joinToString(":") { "%02X".format(it) })
        }
        return list
    }
}
