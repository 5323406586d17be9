/*
 * On a successful security key fetch, makes serverUrlList[index] the current server. pendingIndex
 * works as a done marker, so only a success that finds it not yet 1 saves the server, applies it
 * and stores the key.
 */
package com.nornelix.daqiandy.app

import app.logging2.AppHelper
import app.store.HttpPrefs
import com.nornelix.base.Success
import com.nornelix.base.bean.GlobalRepository
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.config.ServerUrlCache

/**
 * 拿到可用接口后获取securityKey，成功则将该接口设为当前服务器并保存securityKey
 */
internal object SecurityKeyFetcher {

    suspend fun run(
        manager: AppDataManager,
        serverUrlList: List<ServerUrlBean>,
        index: Int
    ) {
        val repository = manager.bannerState.value as GlobalRepository
        when (val result = repository.getSecurityKey()) {
            is Success -> {
                if (manager.pendingIndex.get() != 1) {
                    manager.pendingIndex.set(1)
                    // Clears every pending callback and message on the main handler, so work
                    // already queued there does not run after a server has been chosen.
                    manager.mainHandler.removeCallbacksAndMessages(null)
                    val selectedServer = serverUrlList[index]
                    selectedServer.priority = 100
                    ServerUrlCache.saveSelectedServer(selectedServer)
                    manager.applyServerUrl(selectedServer)
                    result.data?.let {
                        AppHelper.putStringValue(HttpPrefs.store, "server_security_key", it)
                    }
                }
            }

            else -> {
                // 获取失败. 不处理
            }
        }
    }
}
