/*
 * Fetches the game list from the view model's game repository with channel, client type and
 * package name. On success, the game whose id matches the cached last-opened id moves to the
 * front, and the result replaces the contents of the view model's shared game list, which is then
 * posted to its LiveData. An ErrorResult is only logged and leaves the existing list and LiveData
 * unchanged.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.config.GameConfigCache
import app.logging2.AppHelper
import app.support2.AppUtils
import util.HashUtils

/**
 * 加载游戏列表，并把上次打开的游戏排到最前面
 */
class GameListRefreshContinuation(
    private val viewModel: MineViewModel,
) {

    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        // A null channel or package name is sent as an empty string rather than omitted.
        params["channel"] = AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty()
        params["clientType"] = "1"
        params["packageName"] = AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty()
        val result = viewModel.gameRepository.value.submitGameRecord(params)
        when (result) {
            is Success -> {
                // A null list returns early, so the previous list and LiveData stay as they were.
                val list: List<GameBean> = result.data ?: return
                // Defaults to 0L when nothing is cached, so no game moves unless one has id 0.
                val cacheOpenGameId = AppHelper.getLongValueOrDefault(
                    GameConfigCache.cache,
                    GameConfigCache.gameCenterOpenKey, 0L
                )
                val copyList = list.toMutableList()
                // Only the first match moves. For example, ids [5, 9, 3] with cached id 9 become
                // [9, 5, 3], and with no match the order is kept.
                val find = copyList.firstOrNull { it.id == cacheOpenGameId }
                find?.let {
                    val index = copyList.indexOf(it)
                    if (index >= 0) {
                        copyList.removeAt(index)
                    }
                    copyList.add(0, it)
                }
                val gameList = viewModel.gameList
                // The same list instance is cleared and refilled, so anything holding a reference
                // to it sees the new contents.
                gameList.clear()
                gameList.addAll(copyList)
                viewModel.gameListLiveData.postValue(gameList)
            }

            is ErrorResult -> {
                HashUtils.logError(
                    "error=",
                    result.exception.msg
                )
            }
        }
    }
}
