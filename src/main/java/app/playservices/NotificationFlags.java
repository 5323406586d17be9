package app.playservices;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the Google Play services error notification was cancelled already. */
public final class NotificationFlags {
    public static final AtomicBoolean cancelled = new AtomicBoolean();

    private NotificationFlags() {
    }
}
