/*
 * Builds the Intent a push notification opens from the messaging service, chosen by routeType.
 * Types 0, 1, 4 and 5 open MainActivity with push_extra set. Types 2 and 3 open the premium
 * purchase screen. Type 6 opens the update screen, and 7 upward open the message reply screen with
 * a category and title. Each call builds a new Intent and returns it typed as Object, as Function0
 * requires.
 */
package app.push;

import android.content.Intent;

import com.nornelix.daqiandy.service.MyFirebaseMessagingService;
import com.nornelix.daqiandy.ui.main.MainActivity;
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity;
import com.nornelix.daqiandy.ui.update.UpdateActivity;
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity;
import com.hugewaves.vidiwave.R;

import kotlin.jvm.functions.Function0;

public final class PushRouteIntent implements Function0 {
   public final int routeType;
   public final MyFirebaseMessagingService service;

   /**
    * routeType is read on every invoke call; values outside 0 to 11 fall to the default branch.
    */
   public PushRouteIntent(MyFirebaseMessagingService service, int routeType) {
      this.routeType = routeType;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      int i = this.routeType;
      MyFirebaseMessagingService service = this.service;
      Intent intent;
      switch (i) {
         // Cases 0 and 1 are identical, as are 4 and 5, and these four set no launch flags, unlike
         // every other branch.
         case 0:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MainActivity.class);
            intent.putExtra("push_extra", true);
            return intent;
         case 1:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MainActivity.class);
            intent.putExtra("push_extra", true);
            return intent;
         case 2:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            // The two purchase routes differ only in the type_input value: 16 here and 14 in case
            // 3.
            intent = new Intent(service, PremiumPurchaseWebViewActivity.class);
            intent.putExtra("type_input", 16);
            intent.setFlags(268435456);
            return intent;
         case 3:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, PremiumPurchaseWebViewActivity.class);
            intent.putExtra("type_input", 14);
            intent.setFlags(268435456);
            return intent;
         case 4:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MainActivity.class);
            intent.putExtra("push_extra", true);
            return intent;
         case 5:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MainActivity.class);
            intent.putExtra("push_extra", true);
            return intent;
         case 6:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            // The update route carries no extras, only the launch flag.
            intent = new Intent(service, UpdateActivity.class);
            intent.setFlags(268435456);
            return intent;
         case 7:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            // Reply routes pass categoryId as a long plus a title read from the service's string
            // resources: category 1 with the reply title here, 2 with the like title, and 4 for
            // later cases.
            intent = new Intent(service, MessageReplyActivity.class);
            intent.putExtra("categoryId", 1L);
            intent.putExtra("title", service.getString(R.string.message_reply_title));
            intent.setFlags(268435456);
            return intent;
         case 8:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MessageReplyActivity.class);
            intent.putExtra("categoryId", 2L);
            intent.putExtra("title", service.getString(R.string.message_like_title));
            intent.setFlags(268435456);
            return intent;
         case 9:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MessageReplyActivity.class);
            intent.putExtra("categoryId", 4L);
            intent.putExtra("title", service.getString(R.string.message_app_title));
            intent.setFlags(268435456);
            return intent;
         // Case 10 shares category 4 with cases 9 and 11 but uses the active title instead of the
         // app title.
         case 10:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MessageReplyActivity.class);
            intent.putExtra("categoryId", 4L);
            intent.putExtra("title", service.getString(R.string.message_active_title));
            intent.setFlags(268435456);
            return intent;
         case 11:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MessageReplyActivity.class);
            intent.putExtra("categoryId", 4L);
            intent.putExtra("title", service.getString(R.string.message_app_title));
            intent.setFlags(268435456);
            return intent;
         // The default repeats cases 9 and 11, category 4 with the app title, for any other
         // routeType, negatives included.
         default:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, MessageReplyActivity.class);
            intent.putExtra("categoryId", 4L);
            intent.putExtra("title", service.getString(R.string.message_app_title));
            intent.setFlags(268435456);
            return intent;
      }
   }
}
