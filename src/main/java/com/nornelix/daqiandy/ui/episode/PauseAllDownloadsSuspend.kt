/*
 * Pauses every unfinished item in the list by changing any state other than 0 to 3, unless the
 * view model's startingFlag is set. It then posts the whole list to downloadingState. It checks
 * the updated states to decide whether to post to deleteState.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Context
import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.hugewaves.vidiwave.R

/**
 * 暂停全部下载任务
 *
 * */
class PauseAllDownloadsSuspend(private val viewModel: EpisodeDownloadViewModel,  private val data :  List<MultipleDownloadItem>,private val context: Context) {
    suspend operator fun invoke() {
        // When startingFlag is set, the whole pause is skipped and nothing is posted.
        if (viewModel.startingFlag.get()){
            return
        }
        AppHelper.logInfoDirect("LiveBusConstant.DOWNLOAD_TASK_STOP===111===" + data )
        data.forEach {
            AppHelper.logInfoDirect("LiveBusConstant.DOWNLOAD_TASK_STOP===state==111==" + it.filmEntity?.state + " size=" +data.size)
            // A null filmEntity also passes this test, so it triggers the toast even though no
            // state can be written to it.
            if (it.filmEntity?.state != 0) {
                viewModel.toastStr.postValue(context.getString(R.string.download_pause))
                it.filmEntity?.state = 3
            }
        }

        AppHelper.logInfoDirect("LiveBusConstant.DOWNLOAD_TASK_STOP===state==333====size=" + data .size)
        viewModel.downloadingState.postValue(data)
        // After the first loop every nonzero state has become 3. So for states [0, 2] this flag
        // ends false, and for [0, 0] it ends true.
        var allFinished = true
        data.forEach {
            AppHelper.logInfoDirect("LiveBusConstant.DOWNLOAD_TASK_STOP===state==222====" + it.filmEntity?.state + " size=" +data.size)
            if (it.filmEntity?.state != 0) {
                allFinished = false
            }
        }
        // Also true for an empty list. Only then is deleteState handed to SharedHelpers.postValue.
        if (allFinished) {
            SharedHelpers.postValue(0, viewModel.deleteState)
        }
    }
}
