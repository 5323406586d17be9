/*
 * Refreshes the watch history for the history category and posts it to parentalLiveData. Logged-in
 * users get the history from reportWatchHistory on the channel source. Other users get it from the
 * local Room history table, wrapped in a LiveTvCategory.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import android.content.Context
import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.requestBody.LiveTvWatchHistoryBody
import com.nornelix.daqiandy.room.AppDatabase
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import app.support2.AppUtils

class UpdateHistoryContinuation(
    private val mViewModel: LiveTvViewModel,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only the category with id 0 loads history; any other id returns without posting
        // anything.
        if (mViewModel.categoryId == 0L) {
            AppHelper.logInfoTagged("mViewLifecycleOwner=====updateHistory===")
            if (mViewModel.isLogin()) {
                val channelStr = f_2.e(DqApplication.Companion, "getChannel(...)")
                val body = LiveTvWatchHistoryBody(
                    channelStr,
                    AppUtils.getPackageName(AppContextHelper.getApp()),
                    User.getUserPrivacyLockStatus()
                )
                val result = mViewModel.channelsLazy.value.reportWatchHistory(body)
                // A failed request posts null rather than keeping the previous value.
                mViewModel.parentalLiveData.postValue(if (result is Success) result.data else null)
            }else {
                // Users who are not logged in read their history from the local database instead
                // of the server.
                val channelList2 = AppDatabase.getInstance(context).liveTvHistoryDao().queryList()
                val category = LiveTvCategory(
                    null,
                    1001L,
                    context.getString(R.string.live_tv_history_title),
                    false,
                    null,
                    null
                )
                // The category's channels are posted after the local list is passed to
                // getChannelList.
                category.getChannelList(channelList2)
                mViewModel.parentalLiveData.postValue(category.channels)
            }
        }
    }
}
