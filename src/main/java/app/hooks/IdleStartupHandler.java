/*
 * Registers LocaleConfigListener and SystemEventReceiver on the application when the message queue
 * first goes idle. Returning false removes the handler, so it runs once per registration.
 */
package app.hooks;

import android.os.MessageQueue;

import app.events.SystemEventReceiver;

import com.nornelix.base.BaseApplication;

public final class IdleStartupHandler implements MessageQueue.IdleHandler {
    public final BaseApplication application;

    public IdleStartupHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final boolean queueIdle() {
        BaseApplication application = this.application;
        LocaleConfigListener.register(application);
        SystemEventReceiver.register(application);
        return false;
    }
}
