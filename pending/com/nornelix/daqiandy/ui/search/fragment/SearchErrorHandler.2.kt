package com.nornelix.daqiandy.ui.search.fragment

import exception.ResponseException

class SearchErrorHandler : suspend (ResponseException) -> Unit {
    /**
     * Exceptions from the launched block are ignored, and nothing is shown to the user.
     */
    override suspend fun invoke(e: ResponseException) {
        // 搜索出错时不做处理
    }
}
