/*
 * Suspend task that requests the common popups for one position through the dialog's manager. It
 * passes only successful results to the callback and ignores errors.
 */
package com.nornelix.daqiandy.activities

import app.support2.AppUtils
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.CommonPopupDialogBody

class CommonPopupLoadLambda(private val pos: Int,
                            private val dialog: BaseCommonOperatingDialog,
                            private val onCallback: (Int,
                                                     ApiResult<*>) -> Unit) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // The body carries the app guid, the position, and the channel and version name, each
        // empty when its lookup returns null.
        when (val data = dialog.manager.fetchCommonPopup(
            CommonPopupDialogBody(
                androidx.media3.exoplayer.f_2.d(DqApplication.Companion),
                AppContextHelper.getApp().guid,
                AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(),
                AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(), pos
            )
        )) {
            is Success -> {
                // The position is returned with the result, so one callback can serve several
                // positions.
                onCallback.invoke(pos, data)
            }

            is ErrorResult -> {
            }
        }
    }
}
