/*
 * Wraps one game API client in suspend calls that pass each response to the inherited executeResp,
 * with the client built once in init.
 */
package com.nornelix.daqiandy.commonrepository

import config.AppConfig
import app.logging2.AppHelper
import app.network.GameApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.GamePayBody
import com.nornelix.base.BaseResp
import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.bean.GameBuyBean

class GameRepository : BaseRepository() {
    @JvmField
    val gameApi: GameApi

    init {
        val baseUrl = AppConfig.baseUrl
        gameApi = AppHelper.getInstance().create(GameApi::class.java)
    }

    /**
     * mapValues builds a new map of strings, leaving the caller's map unchanged; a value of 1 is
     * sent as "1".
     */
    suspend fun submitGameRecord(map: HashMap<String, Any>) = executeResp(gameApi.getGameList(map.mapValues { it.value.toString() }))

    suspend fun gamePay(data: GamePayBody): ApiResult<GameBuyBean> {
        return executeResp(gameApi.buyGame(data))
    }
}
