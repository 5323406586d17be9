/*
 * Sends the given parameters through postReport on the object held by viewModel.userLazy, then
 * posts the outcome to loadMoreResult as a map with position, cid and result. Only a Success also
 * carries isPraise and result true. An ErrorResult posts result false without isPraise, and a
 * result of any other type posts nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal class PraiseResultSuspendLambda(
    private val viewModel: FilmCommentViewModel,
    private val param: HashMap<String, String>,
    private val position: Int,
    private val cid: Long?,
    private val isPraise: Boolean,
) {
    suspend operator fun invoke() {
        val result = viewModel.userLazy.value.postReport(param)
        val bundle: HashMap<String, Any?> = HashMap()
        bundle["position"] = position
        bundle["cid"] = cid
        when (result) {
            is Success<*> -> {
                bundle["isPraise"] = isPraise
                bundle["result"] = true
                viewModel.loadMoreResult.postValue(bundle)
            }

            is ErrorResult -> {
                bundle["result"] = false
                viewModel.loadMoreResult.postValue(bundle)
            }
        }
    }
}
