/*
 * Sets the shared ShareUtils.configFetching flag back to false whenever invoked.
 */
package com.nornelix.daqiandy.ui.share

/**
 * 置分享标志位
 */
class ResetShareFlag {
    suspend operator fun invoke() {
        ShareUtils.configFetching.set(false) // 解除加载锁
    }
}
