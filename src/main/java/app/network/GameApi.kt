/*
 * Declares the Retrofit game service: a GET that turns the map into query parameters and returns a
 * game list, and a POST that sends a typed order body.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.bean.GameBuyBean
import com.nornelix.daqiandy.requestBody.GamePayBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The order call uses the film-passport path prefix, yet it resolves against the same domainName
 * base URL.
 */
interface GameApi {

    //游戏列表
    @DomainName("domainName")
    @GET("film-api/v1.9.6/game/getList")
    suspend fun getGameList(@QueryMap params: Map<String, String>): BaseResp<MutableList<GameBean>>

    //游戏订单
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/order/gameBuy")
    suspend fun buyGame(@Body params: GamePayBody): BaseResp<GameBuyBean>
}
