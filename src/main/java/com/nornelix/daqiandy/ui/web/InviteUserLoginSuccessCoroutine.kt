package com.nornelix.daqiandy.ui.web

import login.LoginLauncher
import app.support2.LiveEventBus2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper
import kotlinx.coroutines.CoroutineScope

/** Waits for the next "login_success" event of this request, then opens the login screen. */
fun inviteUserLoginSuccessBlock(activity: InviteUserWebViewActivity): suspend CoroutineScope.() -> Unit = {
    val viewModel = activity.viewModel
    val callback = CharacterTopicTask(activity, 9)
    val requestId = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
    val loginEvent = LiveEventBus2.get("login_success")
    val onLogin = IndexedCallbackLambda(requestId, callback, 18)
    loginEvent.observe(activity, FunctionObserverWrapper(onLogin, 11))
    LoginLauncher.startLogin(activity, requestId)
}
