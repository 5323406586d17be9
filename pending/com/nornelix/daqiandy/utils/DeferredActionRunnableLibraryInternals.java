package com.nornelix.daqiandy.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher;
import com.inmobi.media.Lj;
import com.inmobi.media.Mj;
import com.inmobi.media.fk_2;
import com.ironsource.Fa;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.mediation.LevelPlayAdInfo;
import java.util.List;

/**
 * Outside libraries' own deferred actions that were folded into {@link DeferredActionRunnable}: action 1,
 * a file-transfer library's receive callback (o.a3_2); 2, Unity LevelPlay's ad info callback; 3, the
 * ironSource SDK controller's bid signal; 4, TikTok's app-event logger; 5, Firebase Messaging's
 * notification-delegate proxy; the default, the InMobi SDK's listener. No app code constructs them.
 */
final class DeferredActionRunnableLibraryInternals {
    public final int action;
    public final Object first;
    public final Object second;
    public final boolean flag;

    DeferredActionRunnableLibraryInternals(Object first, Object second, boolean flag, int action) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.action = action;
    }

    public final void run() {
        switch (action) {
            case 1: {
                final Exception error = (Exception) first;
                final o.a3_2 callback = (o.a3_2) second;

                // Same rule as action 0, applied to the receive side.
                if (!flag) {
                    String message = error.getMessage();
                    if (message == null || !kotlin.text.StringsKt.contains(message, "canceled", true)) {
                        callback.c("receive directory failure:" + error.getMessage());
                    } else {
                        callback.b();
                    }
                } else {
                    callback.b();
                }

                break;
            }
            // Actions 2, 3, 4 and the default only forward the flag and both objects to the SDK
            // static helpers.
            case 2: {
                final LevelPlayAdInfo adInfo = (LevelPlayAdInfo) first;
                final Fa callback = (Fa) second;
                Fa.m(flag, adInfo, callback);
                break;
            }
            case 3: {
                final com.ironsource.sdk.controller.v_2.s_2 sdkManager = (com.ironsource.sdk.controller.v_2.s_2) first;
                final String bidSignalString = (String) second;
                boolean isSuccess = flag;
                com.ironsource.sdk.controller.v_2.s_2.a(sdkManager, isSuccess, bidSignalString);
                break;
            }
            case 4: {
                final TTAppEventLogger logger = (TTAppEventLogger) first;
                final List productIds = (List) second;
                boolean consumePending = flag;
                TTAppEventLogger.k(logger, productIds, consumePending);
                break;
            }
            case 5: {
                final Context context = (Context) first;
                final TaskCompletionSource tcs = (TaskCompletionSource) second;
                // The finally block resolves tcs even when the uid differs or a call throws, so
                // waiters never hang.
                try {
                    // Only a call from the app's own uid may change the notification delegate
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        // The preference is written before the delegate changes, so it stays set
                        // even if a later call throws.
                        SharedPreferences.Editor editor = context.getSharedPreferences("com.google.firebase.messaging", android.content.Context.MODE_PRIVATE).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();

                        NotificationManager nm = context.getSystemService(NotificationManager.class);
                        if (flag) {
                            e6.g0_2.j(nm);
                        } else if ("com.google.android.gms".equals(nm.getNotificationDelegate())) {
                            e6.g0_2.C(nm);
                        }
                    } else {
                        context.getPackageName();
                    }
                } finally {
                    // Resolve the task after processing
                    tcs.trySetResult(null);
                }
                break;
            }
            default: {
                Mj owner = (Mj) first;
                fk_2 listener = (fk_2) second;
                boolean isSuccess = flag;
                Lj.a(owner, listener, isSuccess);
                break;
            }
        }
    }
}
