/*
 * Decodes a QR code from an image path or URL. Glide loads the image as a bitmap and CodeUtils
 * parses it. A non-empty result is returned to the caller as the SCAN_RESULT extra, and the
 * activity finishes. An empty result or any exception shows the same failure toast on the main
 * thread.
 */
package com.nornelix.daqiandy.ui.qrcode

import android.app.Activity
import android.content.Intent
import app.logging2.AppHelper
import app.util3.AppHelpers.showToastIfNotEmpty
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QRCodeScanActivity.decodeQrUrl(urlPath: String) {
    try {
        val getBitmap =
            com.bumptech.glide.Glide.with(this@decodeQrUrl).asBitmap().load(urlPath).submit().get()
        val codeContent = fm.CodeUtils.parseCode(getBitmap)

        // orEmpty() lets a null parse result fall through to the failure toast.
        if (codeContent.orEmpty().isNotEmpty()) {
            //返回结果,code就是扫码结果
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", codeContent)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // The toast is posted on Main because the decode runs on a background dispatcher.
            withContext(Dispatchers.Main) {
                showToastIfNotEmpty(
                    this@decodeQrUrl,
                    this@decodeQrUrl.getString(R.string.share_faile)
                )
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        AppHelper.logCrash(ex)
        withContext(Dispatchers.Main) {
            showToastIfNotEmpty(
                this@decodeQrUrl,
                this@decodeQrUrl.getString(R.string.share_faile)
            )
        }
    }
}
