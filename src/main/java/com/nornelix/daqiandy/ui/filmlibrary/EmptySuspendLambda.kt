package com.nornelix.daqiandy.ui.filmlibrary

/**
 * 收藏相关请求成功时的默认空回调
 */
val emptyCallback: suspend () -> Unit = {}
