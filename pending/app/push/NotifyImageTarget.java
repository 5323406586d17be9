package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.IconCompat;

import app.logging2.AppHelper;
import notification.DownloadNotificationBuilder;
import notification.NotificationPerson;
import resource.ResourceHolder;

/**
 * Glide target that posts the notification when the image load ends, whether or not the picture
 * arrived.
 */
public final class NotifyImageTarget extends com.bumptech.glide.request.target.b_2 {
   public final DownloadNotificationBuilder builder;
   public final NotificationManager notificationManager;
   public final int notificationId;

   public NotifyImageTarget(DownloadNotificationBuilder builder, NotificationManager notificationManager, int notificationId) {
      super(0);
      this.builder = builder;
      this.notificationManager = notificationManager;
      this.notificationId = notificationId;
   }

   @Override
   public final void onLoadCleared(Drawable drawable) {
   }

   /**
    * A failed image load still posts the notification, just without a picture.
    */
   @Override
   public final void onLoadFailed(Drawable drawable) {
      AppHelper.logPlain("toJson remoteMessage.data: notify image onLoadFailed ");
      Notification notification = this.builder.build();
      NotificationManager manager = this.notificationManager;
      int id = this.notificationId;
      manager.notify(id, notification);
   }

   @Override
   public final void onResourceReady(Object resource, ResourceHolder transition) {
      Bitmap bitmap = (Bitmap)resource;
      DownloadNotificationBuilder builder = this.builder;
      // The same bitmap serves as the large icon and as the expanded picture.
      builder.setLargeIcon(bitmap);
      NotificationPerson style = new NotificationPerson();
      // Type 1 is IconCompat's bitmap type.
      IconCompat icon = new IconCompat(1);
      icon.b = bitmap;
      style.picture = icon;
      builder.setStyle(style);
      AppHelper.logPlain("toJson remoteMessage.data: notify image success ");
      Notification notification = builder.build();
      NotificationManager manager = this.notificationManager;
      int id = this.notificationId;
      // Posting under the same notificationId replaces any notification already shown with that
      // id.
      manager.notify(id, notification);
   }
}
