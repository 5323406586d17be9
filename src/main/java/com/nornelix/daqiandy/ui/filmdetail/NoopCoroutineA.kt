/*
 * Suspending handler whose run takes any value, null included, and does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

/** 空的错误回调, 忽略传入的参数 */
class NoopCoroutineA {
    suspend fun run(it: Any?) {
    }
}
