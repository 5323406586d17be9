/*
 * Takes a bitmap loaded by Glide and posts a notification under the stored id in either outcome.
 * On success it adds the image as the large icon and as a big-picture style. On failure it posts
 * the notification as the builder already stands. On success the builder passed in is changed in
 * place.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import app.logging2.AppHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NotifyImageTarget extends CustomTarget<Bitmap> {
   public final NotificationCompat.Builder builder;
   public final NotificationManager notificationManager;
   public final int notificationId;

   /**
    * Every post uses notificationId, so the single notification is shown or replaced rather than
    * duplicated.
    */
   public NotifyImageTarget(NotificationCompat.Builder builder, NotificationManager notificationManager, int notificationId) {
      super();
      this.builder = builder;
      this.notificationManager = notificationManager;
      this.notificationId = notificationId;
   }

   /**
    * Clearing the load leaves any notification already posted untouched.
    */
   @Override
   public final void onLoadCleared(Drawable drawable) {
   }

   @Override
   public final void onLoadFailed(Drawable drawable) {
      // A failed image load still shows the notification, just without a picture.
      AppHelper.logPlain("toJson remoteMessage.data: notify image onLoadFailed ");
      Notification notification = this.builder.build();
      NotificationManager manager = this.notificationManager;
      int id = this.notificationId;
      manager.notify(id, notification);
   }

   @Override
   public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      Bitmap bitmap = resource;
      NotificationCompat.Builder builder = this.builder;
      // The same bitmap serves as the collapsed large icon and the expanded picture.
      builder.setLargeIcon(bitmap);
      NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
      builder.setStyle(style);
      AppHelper.logPlain("toJson remoteMessage.data: notify image success ");
      Notification notification = builder.build();
      NotificationManager manager = this.notificationManager;
      int id = this.notificationId;
      manager.notify(id, notification);
   }
}
