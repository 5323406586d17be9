/*
 * Fetches the watch list for one category and publishes it. It builds a query map, calls
 * fetchWatchList on the view model's channel source, and posts either the channels or an error
 * message.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.Channel
import app.support2.AppUtils

class LoadChannelListSuspendLambda(
    private val categoryId: Long,
    private val vm: LiveTvViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val format = HashMap<String, String>()

        format["appMarket"]= AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        format["categoryId"]= categoryId.toString()
        format["channel"]= AppUtils.getUmengChannel(AppContextHelper.getApp()).toString()
        format["clientType"]= "1"
        format["mode"]= User.getUserPrivacyLockStatus().toString()
        // rating is sent only when the user has one; a null value leaves the key out.
        User.getUserPrivacyRating()?.let {
            format["rating"]= it.toInt().toString()
        }
        format["packageName"]= AppUtils.getPackageName(AppContextHelper.getApp())
        // This value comes from the view model's categoryId field, not from the constructor
        // argument used for categoryId above.
        format["languageId"]=vm.categoryId.toString()

        when (val result = vm.channelsLazy.value.fetchWatchList(format)) {
            is Success<*> -> (result as? Success<List<Channel>>)?.data?.also { list ->
                val out = vm.channelItems.apply {
                    // channelItems is reused: it is cleared, refilled and posted as the same
                    // instance each time.
                    clear()
                    addAll(list)
                }
                vm.searchLiveData.postValue(out)
            }

            is ErrorResult -> {
                vm.toastStr.postValue(result.exception.msg)
            }

            else -> {}
        }
    }
}
