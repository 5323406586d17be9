package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

class SearchErrorHandler(
	private val viewModel: SearchViewModel,
) : suspend (ApiException) -> Unit {
	/**
	 * Mirrors the ErrorResult branch of SearchResultLoader.
	 */
	override suspend operator fun invoke(error: ApiException) {
		viewModel.toastStr.postValue(error.msg)
        a_2.n(2, viewModel.searchLayoutState)
    }
}
