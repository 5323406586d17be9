/*
 * Handles taps in the download options sheet. Action 0 builds a help page URL from stored config,
 * opens it in a web view and dismisses the sheet. Any other action shares the APK file through
 * ShareUtils with the sheet's activity.
 */
package com.nornelix.daqiandy.ui.download

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.ScreenClickAction
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import app.logging2.AppHelper
import app.store.HttpPrefs
import util.HashUtils

internal class DownloadHelpClickAction(
    private val dialog: DownloadSheetDialogFragment,
    private val action: Int,
) : (ConstraintLayout) -> Unit {

    override fun invoke(layout: ConstraintLayout) {
        when (action) {
            0 -> {
                val item = AppHelper.getObjectValue(
                    ConfigKeys.store,
                    ConfigKeys.helpUrl,
                    ConfigItem::class.java,
                )
                // When no help entry is stored, url below is null, so no page opens, but the sheet
                // is still dismissed.
                if (item != null) {
                    val extendUrl = ServerUrlCache.getCurrentServer().createH5Url() + item.value
                    val languageBean = HttpPrefs.getLanguage()
                    val currentLanguage = languageBean?.value ?: "en-US"
                    // The stored value gets the current server's H5 base as a prefix, and #locale
                    // is replaced by the language value, or by en-US when no language is set. For
                    // example, /help?l=#locale becomes <base>/help?l=en-US, and this is written
                    // back onto item.
                    item.value = extendUrl.replace("#locale", currentLanguage)
                }

                val url = item?.value
                HashUtils.log("WifiDirectOption help url:", url)
                if (url != null) {
                    VipPageCallbacks.openWebView(dialog.requireContext(), url)
                }
                dialog.dismiss()
            }

            else -> {
                ShareUtils.shareApkFile(
                    dialog.requireActivity(),
                    ScreenClickAction(dialog, 6),
                )
            }
        }
    }
}
