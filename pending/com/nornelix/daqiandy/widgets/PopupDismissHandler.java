package com.nornelix.daqiandy.widgets;

import android.os.Handler;
import android.widget.PopupWindow;

import app.listener.CastScreenPopup;
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer;

/**
 * The mode decides the target type: 0 expects a SessionBundle, any other value a CastScreenPopup.
 */
public final class PopupDismissHandler implements PopupWindow.OnDismissListener {

   public final int mode;
   public final Object target;


   public PopupDismissHandler(Object target, int mode) {
	   this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onDismiss() {
      switch(this.mode) {
      default:
         CastScreenPopup popup = (CastScreenPopup)this.target;
         popup.dismiss();
         // The timer is cancelled if present. Then the null token clears every pending callback
         // and message on the popup's handler.
         TaskCountDownTimer timer = (TaskCountDownTimer)popup.timerOrLoadingView;
         if (timer != null) {
            timer.cancel();
         }
         ((Handler)popup.handlerOrRecyclerView).removeCallbacksAndMessages((Object)null);
      }

   }
}
