/*
 * Sends the edited profile to the repository. If the server returns nickname recommendations, they
 * go to the view model. Otherwise the session user is updated locally: it is patched, persisted
 * and broadcast on the update_user_msg channel, and finish is signalled. An error result becomes a
 * toast, and any other result type is ignored.
 */
package com.nornelix.daqiandy.ui.usermessage

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.NameCommendList
import app.store.UserSession
import app.support2.LiveEventBus2
import okhttp3.RequestBody

internal suspend fun saveUserInfo(
    viewModel: UserMessageViewModel,
    body: RequestBody,
    nickname: String,
) {
    when (val result = viewModel.userRepository.value.updateUserInfo(body)) {
        is Success -> {
            val payload = result.data as NameCommendList?
            val recommends = payload?.recommendNicknames
            // A non-empty recommendation list ends the call here, so the session user is not
            // changed and no finish is posted.
            if (!recommends.isNullOrEmpty()) {
                viewModel.recommendNicknames.postValue(result.data)
                return
            }
            val user = UserSession.currentUser ?: return
            val gender = viewModel.selectedIndex
            // A gender of 0 or below, an empty nickname or a null file path keeps the stored
            // value.
            if (gender > 0) {
                user.gender = gender
            }
            if (nickname.isNotEmpty()) {
                user.nickname = nickname
            }
            viewModel.filePath.value?.let { user.userImg = it }
            UserSession.saveUser(user)
            LiveEventBus2.get("update_user_msg").postValue(user)
            viewModel.finishEvent.postValue(true)
        }
        is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
        else -> {}
    }
}
