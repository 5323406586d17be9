/*
 * Records a failed comment load. On load-more it steps the page counter back and sets STATE_MORE
 * to false; on refresh it sets STATE_REFRESH to false.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException
import kotlin.jvm.internal.Ref

suspend fun finishLoad(
    viewModel: CommentViewModel,
    status: Ref.ObjectRef<MutableMap<String, Boolean>>,
    e: ApiException,
) {
    if (!viewModel.isRefresh) {
        viewModel.page--
        status.element["STATE_MORE"] = false
    } else {
        status.element["STATE_REFRESH"] = false
    }
}
