// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. The expanded controller and the notification of casting.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private String expandedControllerActivityClassName;
    private NotificationOptions notificationOptions;

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
