/*
 * A Glide target that posts a notification once its image load settles. On success the bitmap
 * becomes both the large icon and the big-picture style before posting; on failure the failure is
 * logged and the builder is posted as it stands. Either way the notification goes out under the id
 * held in notifyId.
 */
package app.push

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import app.logging2.AppHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class NotificationImageTarget constructor(
    private val builder: NotificationCompat.Builder,
    private val notificationManager: NotificationManager,
    private val notifyId: Ref.IntRef,
) : CustomTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        AppHelper.logPlain("toJson remoteMessage.data:" + "notify image " + "onLoadFailed ")
        notificationManager.notify(notifyId.element, builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        //空
    }

    @SuppressLint("RestrictedApi", "CheckResult")
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        // The same bitmap fills both the collapsed icon and the expanded picture.
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
        // 显示通知
        notificationManager.notify(notifyId.element, builder.build())
    }
}
