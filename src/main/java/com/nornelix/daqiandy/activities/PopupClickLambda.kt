/*
 * Suspend task that reports a click or close on the popup identified by popupId and position,
 * through the dialog's manager.
 */
package com.nornelix.daqiandy.activities

import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ClickCommonPopupDialogBody

class PopupClickLambda(
    private val popupId: String,
    private val pos: Int,
    private val isClose: Boolean,
    private val dialog: BaseCommonOperatingDialog
) : suspend () -> Unit {
    override suspend fun invoke() {
        // isClose marks a close rather than a click; the channel and version name fall back to
        // empty strings when null.
        val body = ClickCommonPopupDialogBody(
            popupId,
            androidx.media3.exoplayer.f_2.d(DqApplication.Companion),
            AppContextHelper.getApp().guid,
            AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(),
            AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(),
            pos,
            isClose
        )
        // Both outcomes are ignored, so a failed report is neither retried nor surfaced.
        when (dialog.manager.reportPopupClick(body)) {
            is Success -> {}
            is ErrorResult -> {}
        }
    }
}
