/*
 * Supplies the Cast framework's options: the receiver application id comes from a string resource,
 * and both the media notification and the expanded controller open `ExpandedControlsActivity`. The
 * framework calls this provider while it builds its Cast context, so these values apply to every
 * Cast session.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.nornelix.daqiandy.ui.filmdetail.ExpandedControlsActivity
import com.hugewaves.vidiwave.R

/**
 * 为 Cast 框架提供创建和初始化 CastContext 所需的 {@link CastOptions}。
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions: NotificationOptions =
            NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
                .build()
        val mediaOptions: CastMediaOptions =
            CastMediaOptions.Builder()
                .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
                .setNotificationOptions(notificationOptions)
                .build()
        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.google_cast_app_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null registers no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

}
