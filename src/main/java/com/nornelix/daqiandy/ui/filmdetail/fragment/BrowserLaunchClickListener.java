/*
 * Click handler for the two buttons of PromoDialogFragment; neither path dismisses the dialog.
 * Action 0 reads a browser URL from ConfigKeys and hands it to any app that handles ACTION_VIEW.
 * Any other action starts ScreenHelperActivity. Both paths need the fragment to be attached to an
 * activity and do nothing otherwise.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import util.HashUtils;
import app.logging2.AppHelper;

import com.nornelix.daqiandy.bean.ConfigItem;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.ui.filmdetail.helper.ScreenHelperActivity;

public final class BrowserLaunchClickListener implements View.OnClickListener {
   // Selects which of the dialog's buttons this listener serves.
   public final int action;
   public final PromoDialogFragment dialog;

   public BrowserLaunchClickListener(PromoDialogFragment dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      final int action = this.action;
      final Fragment fragment = this.dialog;
      switch (action) {
         case 0:
            ConfigItem item = ConfigKeys.getBrowserItem();
            // A null config item skips the launch silently, with nothing logged.
            if (item != null) {
               HashUtils.logDebug("openBrowser===", item.getValue());
               // An exception from parsing the value or from starting the activity is caught and
               // logged, so the click cannot crash the app. One example is
               // ActivityNotFoundException when no app can open the URI.
               try {
                  Uri uri = Uri.parse(item.getValue());
                  Intent intent = new Intent("android.intent.action.VIEW", uri);
                  Context activity = fragment.getActivity();
                  // getActivity returns null once the fragment is detached, so the intent is
                  // dropped instead of being started on a null context.
                  if (activity != null) {
                     activity.startActivity(intent);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  AppHelper.logDebugXLog("openSystemWeb====error==" + e);
               }
            }
            break;
         default:
            Context context = fragment.getActivity();
            if (context != null) {
               context.startActivity(new Intent(context, ScreenHelperActivity.class));
            }
      }
   }
}
