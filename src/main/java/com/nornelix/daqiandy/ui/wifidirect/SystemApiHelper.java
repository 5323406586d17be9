/*
 * Thin static wrappers over Android platform calls: building and reading notification channels,
 * requesting and abandoning audio focus, querying a ContentResolver with a Bundle, and forwarding
 * WebView render-process-gone events. Each method makes one platform call and adds no checks. Null
 * arguments therefore throw, and platform exceptions pass straight to the caller. Several of the
 * methods drop the platform's return value.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;


public abstract class SystemApiHelper {

    /**
     * High importance, under the same fixed id that getAvailabilityChannel reads back.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The argument order differs from the NotificationChannel constructor: importance comes first
     * here and last there.
     */
    public static NotificationChannel createChannel(int importance, String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    /**
     * Returns null if no channel with this id has been created yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createWifiDirectChannel(String name) {
        return new NotificationChannel("wifi_direct_transfer", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Uses the Bundle-based overload, so selection, sort and paging come from the bundle. The null
     * projection returns all columns.
     */
    public static Cursor queryContent(ContentResolver contentResolver, Uri uri, Bundle bundle) {
        return contentResolver.query(uri, null, bundle, null);
    }

    /**
     * Same as queryContent, with the external images collection as the URI.
     */
    public static Cursor queryImages(ContentResolver contentResolver, Bundle bundle) {
        return contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
    }

    /**
     * Requests a transient gain; attributes, listener and build are left to the caller.
     */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder setAcceptsDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static void doNothing() {
    }

    /**
     * The grant result is discarded, so callers cannot tell granted, failed and delayed apart.
     */
    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static void checkRenderProcessCrashed(RenderProcessGoneDetail detail) {
        detail.didCrash();
    }

    /**
     * The client's boolean return value is discarded.
     */
    public static void dispatchRenderProcessGone(WebViewClient client, WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
        client.onRenderProcessGone(view, renderProcessGoneDetail);
    }
}
