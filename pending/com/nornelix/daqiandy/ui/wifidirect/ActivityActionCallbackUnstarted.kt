package com.nornelix.daqiandy.ui.wifidirect

import android.view.View
import androidx.room.ScreenClickAction
import com.nornelix.daqiandy.ui.share.ShareUtils

/**
 * ActivityActionCallback's last branch (sharing the APK file): no app code constructs
 * ActivityActionCallback, and the branch calls ShareUtils.shareSendApkFile, which stands nowhere in the tree.
 */
class ActivityActionCallbackUnstarted(private val activity: WifiDirectScanActivity, private val kind: Int) {
    fun invoke(view: View) {
        when (kind) {
            else -> {
                ShareUtils.shareSendApkFile(activity, ScreenClickAction(activity, 25))
            }
        }
    }
}
