/*
 * Sends a copy of the given parameters through the repository's postReport and reports the outcome
 * to the view model's mLiveData as a map.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class PraiseLambda(
    private val viewModel: CommentViewModel,
    private val param: HashMap<String, String>,
    private val position: Int,
    private val cid: Long?,
    private val isPraise: Boolean
) {
    suspend operator fun invoke() {

        val result = viewModel.filmCommentRepositoryDelegate.value.postReport(HashMap<String, Any>(param))
        val map = HashMap<String, Any?>()
        map["position"] = position
        map["cid"] = cid
        // The map always carries position and cid, which may be null. Success adds isPraise and
        // result true, an error adds result false, and any other result posts nothing.
        when (result) {
            is Success<*> -> {
                map["isPraise"] = isPraise
                map["result"] = true
                viewModel.mLiveData.postValue(map)
            }

            is ErrorResult -> {
                map["result"] = false
                viewModel.mLiveData.postValue(map)
            }

            else -> {}
        }


    }
}
