/*
 * Fetches a feature's category details and its pages of content from FilmApi, and turns each
 * response into an ApiResult with the base repository's executeResp. The API client is created
 * once, in the constructor.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.FilmCategoryBean
import com.nornelix.daqiandy.bean.FilmCategoryContentBean
import app.logging2.AppHelper
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import app.network.FilmApi
import app.support2.AppUtils

class VideoFeatureRepository : BaseRepository() {


    lateinit var api: FilmApi

    init {
        api = AppHelper.getInstance().create(FilmApi::class.java)
    }

    suspend fun getCollectionList(
        params: HashMap<String, Any>,
    ): ApiResult<FilmCategoryContentBean> {
        // Every parameter value is converted with toString, so page 2 becomes "2". This yields the
        // String-valued map given to getCategoryContent.
        val response = api.getCategoryContent(params.mapValuesTo(HashMap()) { it.value.toString() })
        return executeResp(response)
    }



    suspend fun getCategoryInfoById(id: String): ApiResult<FilmCategoryBean> {
        // Besides the id, passes 1 along with the user's privacy lock status, privacy rating and
        // market channel, all read at call time.
        val response = api.getCategoryById(
            id,
            1,
            User.getUserPrivacyLockStatus(),
            User.getUserPrivacyRating(),
            AppUtils.getMarketChannel(DqApplication.app)
        )
        return executeResp(response)
    }

}
