/*
 * Sends the uid to the repository's updateNickname call and posts any non-null returned data to
 * the ViewModel's nickname LiveData; an error result is only logged.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import util.HashUtils

suspend fun UserMessageCompleteViewModel.lookupUserNickname(uid: String) {
    when (val result = repository.value.updateNickname(uid)) {
        is Success -> result.data?.let { nickname.postValue(it) }
        is ErrorResult -> HashUtils.logError("error=", result.exception.msg)
        else -> { }
    }
}
