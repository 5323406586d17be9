// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. What the casting notification opens.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private String targetActivityClassName;

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static class Builder {
        private final NotificationOptions options = new NotificationOptions();

        public Builder setTargetActivityClassName(String className) {
            options.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
