/*
 * Declares Retrofit endpoints for a user's movie likes and dislikes, clearing marks, following
 * users, paging other users' following and fan lists, and reading a user's state for a film. Each
 * suspend call maps to one HTTP request against the shared domainName base URL and returns a
 * BaseResp whose data may be null.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.FilmUserStateBean
import com.nornelix.daqiandy.bean.PersonalLikeBean
import com.nornelix.daqiandy.bean.UserFansBean
import com.nornelix.daqiandy.requestBody.FilmUserStateBody
import com.nornelix.daqiandy.requestBody.LikeDeleteBody
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import com.nornelix.daqiandy.requestBody.PersonalFansBody
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import com.king.retrofit.retrofithelper.annotation.DomainName

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PersonalApi {
    /**
     * Shares PersonalLikeBody with likeMovie, and only the path differs, so the same body can be
     * sent to either endpoint.
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/movie/hate")
    suspend fun hateMovie(@Body body: PersonalLikeBody): BaseResp<String?>

    /**
     * Each map entry becomes one query parameter, URL-encoded by Retrofit. An empty map sends the
     * request with no query string.
     */
    @DomainName("domainName")
    @GET("film-api/v0.1/movie/likeList")
    suspend fun getLikeList(
        @QueryMap map: @JvmSuppressWildcards HashMap<String, String>
    ): BaseResp<PersonalLikeBean?>

    @DomainName("domainName")
    @POST("film-api/v0.1/movie/cancelMarks")
    suspend fun cancelLikes(@Body body: LikeDeleteBody): BaseResp<String?>

    @DomainName("domainName")
    @POST("film-passport/v0.4/attentions")
    suspend fun addAttention(@Body body: PersonalAttentionBody): BaseResp<String?>

    /**
     * The same path is also declared below as a POST that takes PersonalFansBody. Both return
     * UserFansBean, so callers choose whether the parameters travel in the query or in the body.
     */
    @DomainName("domainName")
    @GET("film-passport/v0.4/othersFollowedList")
    suspend fun getOthersFollowedList(
        @QueryMap map: @JvmSuppressWildcards HashMap<String, String>
    ): BaseResp<UserFansBean?>

    /**
     * GET twin of postOthersFansList, with the parameters taken from the map and sent in the
     * query.
     */
    @DomainName("domainName")
    @GET("film-passport/v0.4/othersFansList")
    suspend fun getOthersFansList(
        @QueryMap map: @JvmSuppressWildcards HashMap<String, String>
    ): BaseResp<UserFansBean?>

    @DomainName("domainName")
    @POST("film-passport/v0.4/othersFollowedList")
    suspend fun postOthersFollowedList(@Body body: PersonalFansBody): BaseResp<UserFansBean?>

    @DomainName("domainName")
    @POST("film-passport/v0.4/othersFansList")
    suspend fun postOthersFansList(@Body body: PersonalFansBody): BaseResp<UserFansBean?>

    @DomainName("domainName")
    @POST("film-api/v0.1/movie/like")
    suspend fun likeMovie(@Body body: PersonalLikeBody): BaseResp<String?>

    /**
     * Uses a newer version segment than the other film-api calls here. The result is declared
     * nullable, so the data field may be null.
     */
    @DomainName("domainName")
    @POST("film-api/v1.9.2/usermovie/getStatus")
    suspend fun getUserState(@Body body: FilmUserStateBody): BaseResp<FilmUserStateBean?>
}
