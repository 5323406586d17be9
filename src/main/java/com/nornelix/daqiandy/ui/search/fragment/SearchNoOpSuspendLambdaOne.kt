package com.nornelix.daqiandy.ui.search.fragment

/**
 * 不做任何处理的挂起回调
 */
internal val aiRecommendUnwrapFailure: suspend () -> Unit = { }
