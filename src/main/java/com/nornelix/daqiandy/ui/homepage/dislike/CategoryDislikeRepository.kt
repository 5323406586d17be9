/*
 * Sends a category dislike body through the FilmApi service that AppHelper creates, and wraps the
 * call's response in an ApiResult using BaseRepository's executeResp.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import app.network.FilmApi
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.CategoryDislikeBody
import app.logging2.AppHelper

class CategoryDislikeRepository : BaseRepository() {
    val api = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun sendDislike(body: CategoryDislikeBody): ApiResult<*> {
        return executeResp(api.dislikeCategory(body))
    }
}
