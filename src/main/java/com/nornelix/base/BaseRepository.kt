/*
 * Turns a BaseResp into an ApiResult. Code 200 runs successBlock and returns Success(data). Any
 * other code runs errorBlock, performs side effects for certain codes, and returns
 * ErrorResult(ApiException(code, msg)). executeResp also posts SecurityKeyMissingEvent when the
 * stored server key is null or empty, and it alone handles 121010. Both blocks run inside
 * coroutineScope, so any children they launch must finish before the result returns.
 */
package com.nornelix.base

import apierror.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.router.Navigator
import keyevent.SecurityKeyMissingEvent
import security.SecurityKeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import liveevent.BlackListDialogMessage
import liveevent.GlobalSystemEventMessage
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.LiveEventBus2

abstract class BaseRepository {

    /**
     * @param resp 一般为 BaseResp 子类重写而来，业务需要的实体结构
     * @param successBlock 请求成功的操作
     * @param errorBlock 请求失败的操作
     * @return 自定义的请求结果密封类
     */
    suspend fun <T> executeResp(
        resp: BaseResp<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): ApiResult<T> = coroutineScope {
        // The missing-key check never stops the mapping. For example, an empty key with code 200
        // still posts the event and returns Success.
        if (HttpPrefs.getServerSecurityKey().isNullOrEmpty()) {
            // 安全密钥为空，需要重新获取
            LiveEventBus.get<SecurityKeyMissingEvent>("SecurityKeyEvent").post(SecurityKeyMissingEvent())
        }
        when (resp.code) {
            200 -> {
                // successBlock runs before Success is built. If it throws, the exception leaves
                // coroutineScope and no ApiResult is returned.
                successBlock?.invoke(this)
                Success(resp.data)
            }

            else -> {
                AppHelper.logPlain("executeResp: error")
                // errorBlock runs before the code-specific handling, so on a 401 it still sees the
                // user data uncleared.
                errorBlock?.invoke(this)
                if (resp.code == 401) {
                    UserSession.clearUserData()
                    Navigator("/app/LoginActivity").navigation()
                    LiveEventBus2.get("request_401").postValue(true)
                } else if (resp.code == 553) {
                    LiveEventBus.get<GlobalSystemEventMessage>("GlobalSystemEvent").post(
                        GlobalSystemEventMessage()
                    )
                } else if (resp.code == 121010) {
                    UserSession.clearUserData()
                    LiveEventBus.get<BlackListDialogMessage>("black_list_dialog").post(BlackListDialogMessage())
                }
                // For example, code 500 matches no branch and only yields
                // ErrorResult(ApiException(500, msg)).
                ErrorResult(ApiException(resp.code, resp.msg))
            }
        }
    }

    /**
     * 不需要安全密钥
     */
    suspend fun <T> executeRespUnNeedSecurityKey(
        resp: BaseResp<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): ApiResult<T> = coroutineScope {
        // This is the same mapping without the key check. A 121010 here only produces ErrorResult.
        when (resp.code) {
            200 -> {
                successBlock?.invoke(this)
                Success(resp.data)
            }

            else -> {
                AppHelper.logPlain("executeResp: error")
                errorBlock?.invoke(this)
                if (resp.code == 401) {
                    UserSession.clearUserData()
                    Navigator("/app/LoginActivity").navigation()
                    LiveEventBus2.get("request_401").postValue(true)
                } else if (resp.code == 553) {
                    LiveEventBus.get<GlobalSystemEventMessage>("GlobalSystemEvent").post(
                        GlobalSystemEventMessage()
                    )
                }
                ErrorResult(ApiException(resp.code, resp.msg))
            }
        }
    }

    companion object {
        private const val TAG = "BaseRepository"
    }
}
