/*
 * Shows the screen after a QR login succeeds: a title joining the app name and three strings with
 * one part colored, a close button, and a subscribe button that opens the premium purchase flow.
 */
package com.nornelix.daqiandy.ui.qrcodelogin

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.analytics.EventTracker
import app.binding.QrcodeSuccessBinding
import app.support2.AppUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseActivity
import launcher.ActivityLauncher
import com.hugewaves.vidiwave.R

class QRCodeSuccessActivity : BaseActivity<QrcodeSuccessBinding>() {

    override fun initData() {
        binding.flClose.installSafeClick { finish() }
        val preTitleStr =
            "${AppUtils.getAppName(this)} ${getString(R.string.code_title1)} ${getString(R.string.code_title2)} ${
                getString(R.string.code_title3)
            }"
        val preTitle = SpannableString(preTitleStr).apply {
            // The span starts after the app name, the first string and two spaces, and ends before
            // the third string, so it covers the second string and its trailing space; for example
            // "Ab x yy z" gives 2+1+2=5 to 9-1=8, coloring "yy ".
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFC830")),
                AppUtils.getAppName(this@QRCodeSuccessActivity).orEmpty().length + getString(R.string.code_title1).length + 2,
                preTitleStr.length - getString(R.string.code_title3).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvPreTitle.text = preTitle
        binding.tvSubscribe.installSafeClick {
            EventTracker.reportAccountScan(6)
            ActivityLauncher.startPremiumPurchase(this, from = 31)
        }
        EventTracker.reportAccountScan(5)
    }
}
