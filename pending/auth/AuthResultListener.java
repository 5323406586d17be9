/*
 * Forwards a boolean notification to a DispatchAdapter. A true flag cancels the adapter's refresh.
 * A false flag only dereferences the adapter and does nothing else.
 */
package auth;

import app.logging.DispatchAdapter;

public final class AuthResultListener implements com.google.android.gms.common.api.internal.b_2 {
   public final DispatchAdapter adapter;

   public AuthResultListener(DispatchAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void a(boolean isFirstTime) {
      DispatchAdapter adapter = this.adapter;
      if (isFirstTime) {
         adapter.getClass();
         adapter.cancelRefresh();
         return;
      }
      adapter.getClass();
      adapter.getClass();
   }
}
