package support

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The extra set-up of the channel for high-priority pushes (category 22): on Android 8 and later
 * the channel's importance, not the notification's priority, decides how it shows.
 */
object ChannelConfigurator {
    fun configure(channel: NotificationChannel) {
        channel.importance = NotificationManager.IMPORTANCE_HIGH
    }
}
