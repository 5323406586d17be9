package com.nornelix.daqiandy.ui.home

import app.logging2.AppHelper
import app.network.FilmService
import com.nornelix.base.bean.GlobalService
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.nornelix.daqiandy.ui.filter.FilterRepository

/**
 * The signed-in user's profile and privacy lock, as the home tab reads and sets them.
 */
class UserRepository : BaseRepository() {
    private val service = AppHelper.getInstance().create(FilmService::class.java)

    suspend fun getUserInfo() = executeResp(service.getUserProfile())

    /** The privacy lock the user has set; none (the server sends no data, as the settings read it) is a lock of status 0. */
    suspend fun getHome() = executeResp(service.getUserPrivacyPassword()).let { if (it is Success && (it.data as UserPrivacyPsBean?) == null) Success(UserPrivacyPsBean(null, null, 0)) else it }

    suspend fun getPrivacyPassword(body: UserPrivacyPasswordBody) = executeResp(service.setUserPrivacyPassword(body))

    suspend fun loadCountryList() = FilterRepository().loadCountryList()

    /** Whether the signed-in user holds the premium membership. */
    suspend fun getVipState() = executeResp(AppHelper.getInstance().create(GlobalService::class.java).isVipPremiumPro())
}

/** The payload of a successful call; a failed one throws its ApiException, which launch hands to its error block. */
fun <T> ApiResult<T>.requireData(): T = when (this) {
    is Success -> data
    is ErrorResult -> throw exception
}
