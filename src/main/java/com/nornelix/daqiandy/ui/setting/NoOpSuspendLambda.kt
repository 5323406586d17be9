/*
 * invokeSuspend ignores its argument and returns at once.
 */
package com.nornelix.daqiandy.ui.setting

/**
 * 不做任何事的协程体。
 */
class NoOpSuspendLambda {

    fun invokeSuspend(result: Any?) {
    }
}
