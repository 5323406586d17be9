package com.nornelix.daqiandy.ui.filmdetail

// 异步空处理方法
suspend fun EmptySuspendBlockB() {
    // 空实现
}
