/*
 * Writes a notification id and a has_notification flag derived from isRead into an
 * AnalyticsBundleBuilder.
 */
package app.analytics

import tracking.AnalyticsBundleBuilder

class NotificationEventFunction(val branch: Int, val notificationId: String, val isRead: Boolean) : Function1<AnalyticsBundleBuilder, Unit> {
    override fun invoke(bundle: AnalyticsBundleBuilder) {
        when (branch) {
            0 -> {
                bundle.putParam("notification_id", notificationId)
                // Branch 0 writes the flag as the string "1" or "0"; other branches pass 1L or 0L
                // to putLongParam, which takes the value before the key.
                bundle.putParam("has_notification", "${if (isRead) 1 else 0}")
            }
            else -> {
                bundle.putParam("notification_id", notificationId)
                bundle.putLongParam(if (isRead) 1L else 0L, "has_notification")
            }
        }
    }
}
