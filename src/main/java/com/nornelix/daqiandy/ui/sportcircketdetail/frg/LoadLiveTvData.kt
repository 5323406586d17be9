/*
 * Builds the query for the live TV player config from app details and the user's privacy settings,
 * then fetches the config through the view model's ads repository. A non-null result is posted to
 * adsLiveData, and an error's message goes to toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.SportLiveTvBean
import com.nornelix.base.bean.User

class LoadLiveTvData(private val viewModel: CricketDetailViewModel) {
    suspend operator fun invoke() {
        val params: HashMap<String, String> = hashMapOf()
        params["clientType"] = "1"
        // A null package name is sent as an empty string, so the key is still present.
        params["packageName"] = AppUtils.getPackageName(
            AppContextHelper.getApp()
        ) ?: ""
        params["mode"] = User.getUserPrivacyLockStatus().toString()
        // rating is added only when it is set, truncated to a whole number, so 4.7 is sent as "4".
        User.getUserPrivacyRating()?.let {
            params["rating"] = it.toInt().toString()
        }
        params["appMarket"] =
            AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        // adsRepository must hold a SportLiveRepository, because any other value makes this cast
        // throw.
        val result = (viewModel.adsRepository.value as SportLiveRepository).fetchPlayerConfig(params)
        if (result is Success<*>) {
            val liveTvBean = result.data as SportLiveTvBean?
            if (liveTvBean != null) {
                viewModel.adsLiveData.postValue(liveTvBean)
            }
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
