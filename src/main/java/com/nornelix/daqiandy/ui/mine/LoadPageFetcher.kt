/*
 * Requests premium movies from the view model's VIP repository, using client, package, privacy,
 * market and language parameters. Non-empty rows are copied onto historyLiveData. A Success with
 * empty rows, null rows or data that is not a PageBean posts false on emptyLiveData. Every
 * non-Success result is ignored, so neither LiveData changes.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.config.ConfigKeys
import app.support2.AppUtils
import java.util.HashMap

class LoadPageFetcher(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val parames = HashMap<String, String>()
        parames["clientType"] = "1"
        // When the package name is null, an empty string is sent.
        parames["packageName"] = AppUtils.getPackageName(DqApplication.app).orEmpty()
        parames["disablePage"] = "false"
        parames["mode"] = User.getUserPrivacyLockStatus().toString()
        User.getUserPrivacyRating()?.let {
            // The rating is sent as its plain string form, with no integer conversion.
            parames["rating"] = it.toString()
        }
        parames["appMarket"] = AppUtils.getMarketChannel(DqApplication.app).toString()
        ConfigKeys.getContentLang()?.let {
            parames["contentLang"] = it
        }
        when (val res = viewModel.vipRepository.getPremiumMovies(parames)) {
            is Success -> {
                (res.data as? PageBean<PremiumFilmBean>)?.rows?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.historyLiveData.postValue(ArrayList(list))
                    } else {
                        viewModel.emptyLiveData.postValue(false)
                    }
                } ?: run {
                    // Reached when the data is not a PageBean or rows is null, and posts the same
                    // false as the empty-list case.
                    viewModel.emptyLiveData.postValue(false)
                }
            }
            else -> {}
        }
    }
}
