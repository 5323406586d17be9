/*
 * Sends the params through filmRepo.postReport, then posts position, cid, isPraise and a boolean
 * result to refreshLiveData, using the keys CommentUiCallback action 2 reads. A result that is
 * neither Success nor ErrorResult posts nothing.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun SportVideoCommentViewModel.praiseRequest(params: HashMap<String, String>, position: Int, cid: Long?, isPraise: Boolean): Unit {
    val result = filmRepo.postReport(HashMap<String, Any>(params))
    val map = HashMap<String, Any?>()
    map["position"] = position
    map["cid"] = cid
    if (result is Success) {
        map["isPraise"] = isPraise
        map["result"] = true
        refreshLiveData.postValue(map)
    } else if (result is ErrorResult) {
        map["isPraise"] = isPraise
        map["result"] = false
        refreshLiveData.postValue(map)
    }
}
