package com.nornelix.daqiandy.ui.filmdetail.fragment

// 空的挂起操作，不做任何处理
internal suspend fun NoOpSuspendCoroutine() {
}
