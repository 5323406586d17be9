/*
 * Builds the query for the current user's liked items, sends it through the view model's like
 * repository and publishes the outcome on likeListLiveData. A Success with rows posts a copy of
 * those rows. A Success without rows, or an ErrorResult, posts an empty list. Any other result
 * type posts nothing.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PersonalLikeBean
import com.nornelix.daqiandy.config.ConfigKeys
import app.store.UserSession
import app.support2.AppUtils
import java.util.HashMap
import java.util.UUID

class LikeListFetcher(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val map = HashMap<String, String>()
        map["page"] = "1"
        map["size"] = "10"
        // A logged-in user is required, because the !! throws if getCurrentUser returns null; the
        // same uid is sent as both uid and currUid.
        map["uid"] = UserSession.getCurrentUser()!!.uid.toString()
        map["currUid"] = UserSession.getCurrentUser()!!.uid.toString()
        // A new random UUID on each call makes the parameter map differ from one call to the next.
        map["cache"] = UUID.randomUUID().toString()
        map["mode"] = User.getUserPrivacyLockStatus().toString()
        User.getUserPrivacyRating()?.let {
            // The rating goes through toInt before it is sent; LoadPageFetcher sends the rating
            // without that conversion.
            map["rating"] = it.toInt().toString()
        }
        ConfigKeys.getContentLang()?.let {
            map["contentLang"] = it
        }
        map["appMarket"] = AppUtils.getMarketChannel(DqApplication.app).toString()
        val r = viewModel.likeRepository.value.postLikeMap(map)
        // Data that is not a PersonalLikeBean gives null rows and falls into the empty-list
        // branch.
        if (r is Success<*>) {
            val data = r.data as? PersonalLikeBean
            val rows = data?.rows
            if (rows.isNullOrEmpty()) {
                viewModel.likeListLiveData.postValue(arrayListOf())
            } else {
                viewModel.likeListLiveData.postValue(ArrayList(rows))
            }
        } else if (r is ErrorResult) {
            viewModel.likeListLiveData.postValue(arrayListOf())
        }
    }
}
