// Stands in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging), not
// served: a push message's data and, when it has one, its notification part.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;
        private final String channelId;
        private final String tag;

        public Notification(String title, String body, Uri imageUrl, String channelId, String tag) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
            this.channelId = channelId;
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getTag() {
            return tag;
        }
    }

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    /** A message whose data are the bundle's string values. */
    public RemoteMessage(Bundle bundle) {
        this(bundle, null);
    }

    public RemoteMessage(Bundle bundle, Notification notification) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
