package com.nornelix.daqiandy.member

/**
 * 空的挂起函数，不执行任何操作。
 */
class EmptySuspendLambda : suspend () -> Unit {
    /**
     * 无操作invoke()
     */
    override suspend fun invoke() {
    }
}
