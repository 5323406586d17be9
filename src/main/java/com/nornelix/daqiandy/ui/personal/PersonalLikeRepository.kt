/*
 * Wraps the like-related PersonalApi endpoints, each as a suspend function. Every function passes
 * its API call's result through executeResp, inherited from BaseRepository. The api service is
 * created once per repository instance through AppHelper.
 */
package com.nornelix.daqiandy.ui.personal

import app.network.PersonalApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.FilmUserStateBody
import com.nornelix.daqiandy.requestBody.LikeDeleteBody
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import app.logging2.AppHelper
import java.util.HashMap

class PersonalLikeRepository : BaseRepository() {

    private val api: PersonalApi = AppHelper.getInstance().create(PersonalApi::class.java)

    /**
     * The map is sent as the request body as given. The return type is whatever executeResp yields
     * for the like-list call.
     */
    suspend fun postLikeMap(body: HashMap<String, String>) = executeResp(api.getLikeList(body))

    suspend fun postLike(body: PersonalLikeBody): Any? = executeResp(api.hateMovie(body))

    suspend fun updateLike(body: PersonalLikeBody): Any? = executeResp(api.likeMovie(body))

    suspend fun deleteLike(body: LikeDeleteBody) = executeResp(api.cancelLikes(body))

    suspend fun getFilmUserState(body: FilmUserStateBody) = executeResp(api.getUserState(body))


}
