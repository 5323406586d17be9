/*
 * Decides whether the Instagram share entry appears. It queries the login type configs for the
 * package, sets the flag if any entry has loginType 3, stores it under "is_share_facebook", then
 * updates the share list on the main thread.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import logging.logDebug
import app.logging2.putBooleanValue
import app.store.UserSession
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareFragment.checkFacebookLoginCoroutine() {
    try {
        val loginTypeConfigsBeans = when (val resResult =
            (lazyLoginRepository.value as LoginRepository).queryByPackageName()) {
            is Success<*> -> {
                resResult.data as ArrayList<LoginTypeConfigsBean>?
            }

            else -> {
                null
            }
        }

        // A failed query gives null; null or empty returns early, leaving the stored flag and the
        // list unchanged.
        if (loginTypeConfigsBeans.isNullOrEmpty()) {
            return
        }
        var isCanShowFaceBookIns = false
        loginTypeConfigsBeans.forEach {
            // A null loginType or any value other than 3 leaves the flag false.
            if (it.loginType?.toInt() == 3) {
                isCanShowFaceBookIns = true
            }
        }
        logDebug("Facebook == set isShow=${isCanShowFaceBookIns}")
        UserSession.defaultStore.putBooleanValue("is_share_facebook", isCanShowFaceBookIns)
        // Adapter changes run on the main thread, so the call switches dispatchers here.
        withContext(Dispatchers.Main) {
            updateFacebookInsCoroutine(isCanShowFaceBookIns)
        }
    } catch (e: Exception) {
        // Any exception, including a failed cast of the result, is printed and swallowed, so
        // nothing is stored or updated.
        e.printStackTrace()
    }
}
