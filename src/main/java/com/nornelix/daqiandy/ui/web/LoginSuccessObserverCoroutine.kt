/*
 * Starts a login and reacts to its success. A request code is derived from the current time
 * through atLeast(…, 1). The "login_success" bus event is observed for the activity with a
 * callback tied to that code and CharacterTopicTask(activity, 8). The login dialog is opened last,
 * with the same code, so the observer is in place first.
 */
package com.nornelix.daqiandy.ui.web

import app.login.LoginViewModel
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper

suspend fun loginSuccessObserverCoroutine(activity: AiSwapFaceWebViewActivity) {
        val onLogin = CharacterTopicTask(activity, 8)
        val requestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        val loginEvent = LiveEventBus2.instance.get("login_success")
        val callback = IndexedCallbackLambda(requestCode, onLogin, 17)
        loginEvent.observe(activity, FunctionObserverWrapper(callback, 9))
        LoginViewModel.showLoginDialog(activity, requestCode)
        return
}
