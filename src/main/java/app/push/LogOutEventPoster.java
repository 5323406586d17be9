/*
 * Delivers a device log-out event. While the app is in the foreground, it posts the event at once
 * on LiveEventBus under the log-out dialog key. Otherwise it stores the event on the application
 * object and sets a pending flag. Both switch branches run the same steps, so kind does not change
 * the outcome.
 */
package app.push;

import com.nornelix.daqiandy.app.AppContextHelper;
import com.nornelix.daqiandy.app.ApplicationLifecycleController;
import com.nornelix.daqiandy.app.DqApplication;
import com.nornelix.daqiandy.service.MyFirebaseMessagingService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.liveevent.DeviceLogOutEvent;

public final class LogOutEventPoster implements Runnable {
   public final int kind;
   public final DeviceLogOutEvent event;

   /**
    * kind only picks a switch branch in run; the event is posted or stored as given.
    */
   public LogOutEventPoster(DeviceLogOutEvent event, int kind) {
      this.kind = kind;
      this.event = event;
   }

   @Override
   public final void run() {
      int i = this.kind;
      DeviceLogOutEvent event = this.event;
      switch (i) {
         case 0: {
            int code = MyFirebaseMessagingService.DEFAULT_CODE;
            Object controller = ApplicationLifecycleController.instance;
            // post now while in the foreground, otherwise keep the event for later
            if (ApplicationLifecycleController.instance.getForeground().get()) {
               DeviceLogOutEvent.Companion.getClass();
               LiveEventBus.get(DeviceLogOutEvent.getLogOutDialogKey()).post(event);
            } else {
               DqApplication.Companion.getClass();
               // Nothing is posted on this path; the flag and the event are set together on the
               // application object.
               AppContextHelper.getApp().setHasLogOutEventUnPost(true);
               AppContextHelper.getApp().setMLogOutDialogShowEvent(event);
            }
            return;
         }
         // Any kind other than 0 lands here, and the steps match case 0 exactly.
         default: {
            int code = MyFirebaseMessagingService.DEFAULT_CODE;
            Object controller = ApplicationLifecycleController.instance;
            if (ApplicationLifecycleController.instance.getForeground().get()) {
               DeviceLogOutEvent.Companion.getClass();
               LiveEventBus.get(DeviceLogOutEvent.getLogOutDialogKey()).post(event);
            } else {
               DqApplication.Companion.getClass();
               AppContextHelper.getApp().setHasLogOutEventUnPost(true);
               AppContextHelper.getApp().setMLogOutDialogShowEvent(event);
            }
            return;
         }
      }
   }
}
