package com.nornelix.daqiandy.ui.videofeature

import com.nornelix.base.BaseRepository
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import app.network.FilmApi
import app.support2.AppUtils

class VideoFeatureRepository : BaseRepository() {


    /**
     * Must be assigned before either method runs; lateinit access otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: FilmApi

    suspend fun getCollectionList(
        params: HashMap<String, Any>,
    ): Any? {
        val response = api.getCategoryFilmList(params)
        return executeResp(response)
    }



    suspend fun getCategoryInfoById(id: String): Any? {
        // The second argument is always 1.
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
