package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException

/**
 * 请求失败时不做任何处理
 */
internal val searchUnwrapFilmLoadFailure: suspend (ApiException) -> Unit = { }
