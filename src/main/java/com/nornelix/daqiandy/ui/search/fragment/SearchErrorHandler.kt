package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

class SearchErrorHandler(
	private val viewModel: SearchViewModel? = null,
) : suspend (ApiException) -> Unit {
	/**
	 * Mirrors the ErrorResult branch of SearchResultLoader. Without a view model, exceptions from
	 * the launched block are ignored, and nothing is shown to the user.
	 */
	override suspend operator fun invoke(error: ApiException) {
		// 搜索出错时不做处理
		val viewModel = viewModel ?: return
		viewModel.toastStr.postValue(error.msg)
        SharedHelpers.postValue(2, viewModel.charactersLiveData)
    }
}
