/*
 * Suspend () -> Unit object whose invoke returns at once.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

/**
 * 点赞状态请求结束后的回调，不做任何处理。
 */
class LikeStatusCompletion : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
