package com.nornelix.daqiandy.ui.charactertopic

// 空实现：无参数的 suspend 函数
class EmptySuspendTaskC {
    /**
     * Returns at once without suspending or touching any state.
     */
    suspend fun invoke() {
        // 空实现，不执行任何操作
    }
}
