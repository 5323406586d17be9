// Stands in for the Aliyun short-video kit's network watchdog (com.aliyun.svideo common utils),
// not served: listens for connectivity changes and tells its listener when the network switches
// between Wi-Fi and mobile, comes back or goes away.
package com.aliyun.svideo.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdogUtils {
    public interface NetChangeListener {
        void on4GToWifi();

        void onWifiTo4G();

        void onReNetConnected(boolean isWiFi);

        void onNetUnConnected();
    }

    private enum NetType { NONE, WIFI, MOBILE }

    private final Context context;
    private NetChangeListener listener;
    private NetType lastType;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(currentType());
        }
    };

    public NetWatchdogUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void startWatch() {
        lastType = currentType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not watching
        }
    }

    @SuppressWarnings("deprecation")
    private NetType currentType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    private void onNetworkChanged(NetType type) {
        NetType previous = lastType;
        lastType = type;
        if (listener == null || type == previous) {
            return;
        }
        if (type == NetType.NONE) {
            listener.onNetUnConnected();
        } else if (previous == NetType.NONE) {
            listener.onReNetConnected(type == NetType.WIFI);
        } else if (type == NetType.WIFI) {
            listener.on4GToWifi();
        } else {
            listener.onWifiTo4G();
        }
    }
}
