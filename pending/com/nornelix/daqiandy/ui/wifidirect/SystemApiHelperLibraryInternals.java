package com.nornelix.daqiandy.ui.wifidirect;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import com.mbridge.msdk.out.LoadingActivity;

/**
 * SystemApiHelper's part for the MBridge ad SDK's loading screen: its receiver registration, which
 * no app code calls. Kept whole and unchanged; never compiled.
 */
final class SystemApiHelperLibraryInternals {

    /**
     * RECEIVER_NOT_EXPORTED (API 33) stops other apps' broadcasts from reaching this receiver.
     */
    public static void registerReceiverCompat(LoadingActivity loadingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        loadingActivity.registerReceiver(broadcastReceiver, intentFilter, android.content.Context.RECEIVER_NOT_EXPORTED);
    }
}
