/*
 * Posts the exception's message to toastStr, or the share_faile string resource when the message
 * is null.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import com.nornelix.daqiandy.app.AppContextHelper
import com.hugewaves.vidiwave.R

class ShareErrorToastTask(private val viewModel: VideoContentViewModel) {
    suspend fun run(o: ApiException) {
        viewModel.toastStr.postValue(
            o.message ?: com.nornelix.daqiandy.ui.charactertopic.StringUtil.getStringResource(AppContextHelper, R.string.share_faile, "getString(...)")
        )
    }
}
