/*
 * Reports the FCM token with a notify flag. The flag is true only when the app's notifications are
 * enabled and, on API 33 and above, POST_NOTIFICATIONS is granted.
 */
package com.nornelix.daqiandy.devicefeature

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.SaveFcmTokenBody
import app.logging2.AppHelper

/** Uploads the FCM token together with whether notifications can be shown. */
internal final class SaveFcmTokenSuspendLambda(
    private val viewModel: PhoneDataFeatureManager2,
    private val fireBaseToken: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val app = AppContextHelper.app
        val notificationEnable: Boolean = NotificationManagerCompat.from(app).areNotificationsEnabled()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on
        val permissionEnable =
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                app,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0)
        val result =
            SaveFcmTokenBody(
                1,
                fireBaseToken,
                notify = (notificationEnable && permissionEnable)
            )
        val result2 = viewModel.repository.saveFcmToken(result)
        // Only a Success stores tokenSentKey as true under ConfigKeys.mmkvId. Any other result
        // leaves the stored key as it was.
        if (result2 is Success<*>) {
            AppHelper.putBooleanValue(ConfigKeys.mmkvId, ConfigKeys.tokenSentKey, true)
        }
    }
}
