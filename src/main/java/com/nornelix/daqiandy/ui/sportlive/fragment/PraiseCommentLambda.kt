/*
 * Coroutine step that sends a praise request through postReport and reports the outcome to
 * refreshLive as a map that always carries position and cid, which may be null.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class PraiseCommentLambda(
    private val viewModel: SportCommentViewModel2,
    private val param: HashMap<String, Any>,
    private val position: Int,
    private val cid: Long?,
    private val isPraise: Boolean,
) {
    suspend fun run() {
        val base = viewModel.filmCommentRepository.value.postReport(param)
        val map = HashMap<String, Any?>().apply {
            put("position", position)
            put("cid", cid)
        }
        // Success adds isPraise and result=true, ErrorResult adds only result=false, and any other
        // result posts nothing.
        when (base) {
            is Success -> {
                map["isPraise"] = isPraise
                map["result"] = true
                viewModel.refreshLive.postValue(map)
            }
            is ErrorResult -> {
                map["result"] = false
                viewModel.refreshLive.postValue(map)
            }
            else -> {
            }
        }
    }
}
