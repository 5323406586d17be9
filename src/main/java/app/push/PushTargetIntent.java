/*
 * Builds the Intent for a push that carries a payload string. Type 0 opens the reward center as a
 * launcher-style main intent with the payload as task_id. Type 1 opens cricket content with the
 * payload parsed as a match id. Any other type opens a web view with the payload as url_key.
 */
package app.push;

import android.content.Intent;

import com.nornelix.daqiandy.service.MyFirebaseMessagingService;
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterActivity;
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity;
import com.nornelix.daqiandy.ui.web.WebViewActivity;

import kotlin.jvm.functions.Function0;

public final class PushTargetIntent implements Function0 {
   public final int type;
   public final MyFirebaseMessagingService service;
   public final String payload;

   public PushTargetIntent(MyFirebaseMessagingService service, String payload, int type) {
      this.type = type;
      this.service = service;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      int i = this.type;
      String payload = this.payload;
      MyFirebaseMessagingService service = this.service;
      Intent intent;
      switch (i) {
         case 0:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, RewardCenterActivity.class);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setFlags(270532608);
            intent.putExtra("task_id", payload);
            break;
         case 1:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, CricketContentActivity.class);
            // Long.parseLong throws NumberFormatException when the payload is null or not a
            // decimal long, so type 1 needs a numeric payload.
            intent.putExtra("match_id", Long.parseLong(payload));
            intent.setFlags(268435456);
            break;
         default:
            i = MyFirebaseMessagingService.DEFAULT_CODE;
            intent = new Intent(service, WebViewActivity.class);
            intent.putExtra("url_key", payload);
            // The web route always sends category_id 7, whatever the payload.
            intent.putExtra("category_id", 7L);
            intent.setFlags(268435456);
      }

      return intent;
   }
}
