/*
 * Sends the final log-off request with the entered code and tears down the local session only on
 * Success. On success it stops running downloads, marks the view model logged out, clears the
 * user, blanks the crash reporter user id, posts the lock status on "logout" and sets
 * logOffSuccess to true. Any other result returns early. An ErrorResult is logged first and shown
 * through toastStr.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.requestBody.LogOffBody
import com.nornelix.daqiandy.room.AppDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics as AriaReporter
import app.store.UserSession
import app.support2.AppUtils
import app.support2.LiveEventBus2 as MessageBus

class LogOffConfirmCoroutine(
    private val code: String,
    private val context: LogOffConfirmActivity,
    private val viewModel: LogoffCountdownViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val body = LogOffBody(code, context.packageName)
        val result = viewModel.repository.logOff(body)
        if (result !is Success) {
            if (result is ErrorResult) {
                val exception = result.exception
                f_2.u("loadProjectTree: ResState.===", exception)
                SharedHelpers.showApiError(exception, viewModel.toastStr)
            }
            return
        }
        // The user and lock status are captured before clearUserData runs below, so the uid and
        // the posted status come from the session being closed.
        val user = UserSession.getCurrentUser()
        val lockStatus = User.getUserPrivacyLockStatus().toString()
        // Stop the downloads of this account that are still running
        if (AppUtils.isServiceRunning(context, DownloadService::class.java.name)) {
            // With no current user, the lookup falls back to uid 0L.
            val list = AppDatabase.getInstance(context).filmEntityDao().getLoadingAll(user?.uid ?: 0L)
            if (list != null) {
                for (entity in list) {
                    // Only entries with state 2 and a non-null taskId get a stop call.
                    if (entity.state == 2) {
                        val taskId = entity.taskId
                        if (taskId != null) {
                            DownloadServiceLauncher.stopTask2(context, taskId)
                        }
                    }
                }
            }
        }
        viewModel.setLogin(false)
        UserSession.clearUserData()
        AriaReporter.getInstance().setUserId("")
        MessageBus.instance.with("logout").postValue(lockStatus)
        viewModel.logOffSuccess.postValue(true)
    }
}
