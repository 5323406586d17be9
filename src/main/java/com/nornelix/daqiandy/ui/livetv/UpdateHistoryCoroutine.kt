/*
 * Rebuilds the viewModel's allChannels search list from the shared pendingChannels categories. A
 * first category with id 0 is removed from the shared list itself before conversion, so later
 * calls no longer see it. Logged-out users convert each category with no extra data, while
 * logged-in users first call addAttention and pass the returned data to each conversion.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LiveTvChannelSearch
import com.nornelix.daqiandy.requestBody.LiveTvAttentionBody
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvViewModel as LiveTvCategoryFragment
import logging.logInfoTagged
import app.support2.AppUtils

class UpdateHistoryCoroutine(private val viewModel: LiveTvViewModel) {
    suspend fun updateHistory() {
        viewModel.allChannels.clear()
        val pendingChannels = LiveTvCategoryFragment.pendingChannels
        // Expects at least one pending category.
        val firstCategory = pendingChannels[0]
        firstCategory.let {
            if (it.id==0L){
                pendingChannels.removeAt(0)
            }
        }
        logInfoTagged("mViewLifecycleOwner=====updateHistory===")
        val search = arrayListOf<LiveTvChannelSearch>()
        if (!viewModel.isLogin()) {
            for (list in pendingChannels) {
                val array = list.toSearchData(null)
                search.addAll(array ?: emptyList())
            }
        } else {
            val lock = User.getUserPrivacyLockStatus()
            val getChannel = viewModel.getChannelApi().addAttention(
                LiveTvAttentionBody(
                    f_2.e(DqApplication.Companion, "getChannel(...)"),
                    AppUtils.getPackageName(AppContextHelper.getApp()),
                    lock,
                ),
            )
            // On any result other than Success nothing is added, so allChannels stays empty after
            // the clear above.
            if (getChannel is Success) {

                val data = getChannel.data
                for (list in  pendingChannels) {
                    val array = list.toSearchData(data)
                    search.addAll(array ?: emptyList())
                }
            }
        }
        viewModel.allChannels.addAll(search)
        logInfoTagged("channel===search==3333===searchLocal===" + viewModel.allChannels)
    }
}
