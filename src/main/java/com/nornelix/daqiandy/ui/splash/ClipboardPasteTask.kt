/*
 * Reads the clipboard half a second after starting and uses it three ways: choosing
 * PhoneDataFeatureManager2's pasteData, keeping a first-install copy of an XBFPTOKEN_ value, and
 * taking a deviceId from a 【CASTLE JSON payload. The copy lives in the manager's phoneDataStore
 * under app_first_install_clipboarddata, so a token seen once can still become pasteData on later
 * runs. Every step reads the same clipboardResult captured at the start.
 */
package com.nornelix.daqiandy.ui.splash

import android.text.TextUtils
import app.logging2.AppHelper
import com.bumptech.glide.ClipboardUtils
import com.google.gson.Gson
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ClipBoardBean
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import kotlinx.coroutines.delay

class ClipboardPasteTask {
    suspend fun run() {
        delay(500)
        val clipboardResult = ClipboardUtils.getText()
        val manager = PhoneDataFeatureManager2.getInstance()
        // A token on the clipboard wins; otherwise the stored copy is used, defaulting to an empty
        // string.
        if (clipboardResult.startsWith("XBFPTOKEN_")) {
            manager.pasteData = clipboardResult
            AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "paste2--" + clipboardResult)
        } else {
            val clipboardData = AppHelper.getStringValueOrDefault(
                manager.repository.phoneDataStore, "app_first_install_clipboarddata", ""
            )!!
            manager.pasteData = clipboardData
            AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "paste1--" + clipboardData)
        }
        val inviteManager = PhoneDataFeatureManager2.getInstance()
        // The copy is written only while the invite-tip flag is unset and nothing is stored yet,
        // so the first token seen is kept and later ones do not overwrite it.
        if (!AppHelper.getBooleanValue(
                inviteManager.repository.phoneDataStore, "app_first_install_invite_tip", false
            )
        ) {
            val clipboardData = AppHelper.getStringValueOrDefault(
                inviteManager.repository.phoneDataStore, "app_first_install_clipboarddata", ""
            )!!
            if (TextUtils.isEmpty(clipboardData)) {
                AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "clear paste===$clipboardResult")
                if (clipboardResult.startsWith("XBFPTOKEN_")) {
                    AppHelper.putStringValue(
                        inviteManager.repository.phoneDataStore, "app_first_install_clipboarddata", clipboardResult
                    )
                    ClipboardUtils.clear()
                }
            }
        }
        if (clipboardResult.startsWith("【CASTLE - /*")) {
            // Drops the 12-character prefix and the last 4 characters. Malformed JSON is logged
            // and skipped.
            try {
                // Text of 12 to 15 characters makes substring throw, and the catch below handles
                // it.
                val substring = clipboardResult.substring(12, clipboardResult.length - 4)
                AppHelper.logInfoTagged("paste===gson$substring")
                val clipBoardResult = Gson().fromJson(substring, ClipBoardBean::class.java)
                DqApplication.deviceId = clipBoardResult.deviceId
                ClipboardUtils.clear()
            } catch (e: Exception) {
                AppHelper.logInfoTagged("paste===gson failed: ${e.message}")
            }
        }
    }
}
