/*
 * Calls loginRepository.deleteAccount and syncs the current user's userPrivacyLockStatus with the
 * result, saving the user afterwards; failures post a toast and a debug log line.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import app.logging2.AppHelper
import app.store.UserSession

private suspend fun HomeViewModel.PrivacyLockStatusUpdater( showDialog:Boolean)  {
    when (val deleteAccount = loginRepository.deleteAccount()) {
        is Success -> {
            val userBean = UserSession.getCurrentUser()
            if (deleteAccount.data == null) {
                userBean?.userPrivacyLockStatus=0

            } else {
                // With data present, showDialog picks the target: the data goes to tracker,
                // otherwise passwordResult gets UserPrivacyPasswordBean(false, null).
                if (showDialog) tracker.postValue(deleteAccount.data) else passwordResult.postValue(UserPrivacyPasswordBean(false, null))
                userBean?.userPrivacyLockStatus=1
                userBean?.rating = deleteAccount.data!!.rating
            }
            UserSession.saveUser(userBean)
        }
        is ErrorResult -> {
            val ex = deleteAccount.exception
            toastStr.postValue(ex.msg )
            AppHelper.logDebugXLog("Error---" + ex.message)
        }
    }
}
