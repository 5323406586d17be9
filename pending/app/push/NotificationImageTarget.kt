package app.push

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.IconCompat
import app.logging2.AppHelper
import app.notification.DownloadNotificationBuilder
import app.notification.NotificationPerson
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

/**
 * notifyId is read only when a callback fires, so the id the caller holds at that moment is the
 * one that gets used.
 */
class NotificationImageTarget constructor(
    private val builder: DownloadNotificationBuilder,
    private val notificationManager: NotificationManager,
    private val notifyId: Ref.IntRef,
) : CustomTarget<Any>() {

    /**
     * A failed image load still posts the notification, just without the picture.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        AppHelper.logImpl("toJson remoteMessage.data:" + "notify image " + "onLoadFailed ")
        notificationManager.notify(notifyId.element, builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        //空
    }

    @SuppressLint("RestrictedApi", "CheckResult")
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The load must produce a Bitmap; any other resource type throws ClassCastException here.
        builder.setBitmap(resource as Bitmap)
        val person = NotificationPerson().apply {
            icon = IconCompat.createWithBitmap(resource)
        }
        builder.setPerson(person)
        // 显示通知
        notificationManager.notify(notifyId.element, builder.build())
    }
}
