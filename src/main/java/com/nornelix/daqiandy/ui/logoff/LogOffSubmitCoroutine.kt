/*
 * Sends an email-based log-off request carrying the app's package name. On success it tears down
 * the local session in a fixed order. First, if the download service is running, it stops the
 * current user's matching download tasks. It then clears the login flag and the session data,
 * empties the crash reporter's user id, broadcasts a "logout" event and signals logOffSuccess. On
 * failure it logs the exception and hands it to showApiError with toastStr.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.media3.exoplayer.f_2
import com.google.firebase.crashlytics.FirebaseCrashlytics as AriaReporter
import app.store.UserSession
import app.support2.AppUtils
import app.support2.LiveEventBus2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.requestBody.LogoutEmailBody
import com.nornelix.daqiandy.room.AppDatabase

internal class LogOffSubmitCoroutine(
    private val email: String,
    private val activity: LogOffConfirmActivity,
    private val viewModel: LogoffCountdownViewModel,
) {
    suspend operator fun invoke() {
        val packageName = AppUtils.getPackageName(activity)
        when (val res = viewModel.logOffRepository.logOffByEmail(LogoutEmailBody(email, packageName))) {
            is Success -> {
                // Read before clearUserData runs further down, because the download lookup needs
                // this user's uid.
                val userMsg = UserSession.currentUser
                // Captured as a string now and sent as the payload of the "logout" event once the
                // session is cleared.
                val lockStatus = User.getUserPrivacyLockStatus().toString()

                // 检查是否有任务在运行
                if (AppUtils.isServiceRunning(
                        activity,
                        DownloadService::class.java.name
                    )
                ) {
                    // With no current user the lookup uses uid 0L; a null list from getLoadingAll
                    // skips the loop entirely.
                    val loadingFilms = AppDatabase.getInstance(activity).filmEntityDao()
                        .getLoadingAll(userMsg?.uid ?: 0L)
                    loadingFilms?.let {
                        // Only entities whose state equals 2 and whose taskId is non-null are
                        // stopped; every other entity is left as it is.
                        it.forEach { entity ->
                            if (entity.state == 2) {
                                entity.taskId?.let { id ->
                                    DownloadServiceLauncher.stopTask2(
                                        activity,
                                        id
                                    )
                                }
                            }
                        }
                    }
                }
                viewModel.setLogin(false)
                UserSession.clearUserData()
                // Passing an empty string detaches the previous user's id from later crash
                // reports.
                AriaReporter.getInstance().setUserId("")
                LiveEventBus2.bus.get("logout").postValue(lockStatus)

                // Posted last, after the session is cleared and the logout event is sent. A true
                // value makes the activity finish.
                viewModel.logOffSuccess.postValue(true)
            }

            is ErrorResult -> {
                f_2.u("loadProjectTree: ResState.===", res.exception)
                SharedHelpers.showApiError(res.exception, viewModel.toastStr)
            }
        }
    }
}
