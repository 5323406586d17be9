/*
 * Requests one live stream entry for the current match and source. A success with data posts it to
 * loadingState, and a success without data falls back to refreshLiveStream. A failure posts its
 * message to toastStr, and any other result is ignored.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CricketLiveBean
import java.util.HashMap

class FetchCricketDetailJob(
    private val bean: CricketLiveBean,
    private val viewModel: CricketViewModel
) {
        suspend operator fun invoke() {
            val map = HashMap<String, String>()
            map["channel"] = AppUtils.getUmengChannel(AppContextHelper.getApp()) ?: ""
            map["clientType"] = "1"
            map["id"] = bean.id.toString()
            map["matchId"] = viewModel.episodeId.toString()
            map["sourceId"] = bean.sourceId.toString()
            // Gives whole minutes since the epoch by integer division, e.g. 1,700,000,000,000 ms
            // gives 28,333,333.
            map["time"] = (System.currentTimeMillis() / 1000 / 60).toString()
            val repository = viewModel.repository.value
            when (val res = repository.loadLiveItemUrl(map)) {
                is Success -> {
                    // postValue returns Unit, so the elvis fallback runs only when data is null.
                    res.data?.let {
                        viewModel.loadingState.postValue(it)
                    } ?: viewModel.refreshLiveStream()
                }

                is ErrorResult -> {
                    viewModel.toastStr.postValue(res.exception.msg)

                }

                else -> {}
            }
        }

}
