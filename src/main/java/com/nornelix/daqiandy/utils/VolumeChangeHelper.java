/*
 * Watches volume and mute broadcasts for a listener. registerReceiver stores the listener and
 * registers a VolumeBroadCastReceiver built around this helper, and unregisterReceiver removes it
 * again. audioManager is null when the context returns no AudioManager, and previousVolume holds
 * -1 until something else sets it.
 */
package com.nornelix.daqiandy.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class VolumeChangeHelper {
    public final Context context;
    public final AudioManager audioManager;
    public VolumeBroadCastReceiver receiver;
    public VolumeChangeListener listener;
    public int previousVolume;

    public VolumeChangeHelper(Context context) {
        this.context = context;
        Object systemService = context.getSystemService("audio");
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        this.previousVolume = -1;
    }

    public final void registerReceiver(VolumeChangeListener listener) {
        this.listener = listener;
        // Call unregisterReceiver before registering again, because this.receiver is overwritten
        // and only the current receiver can be unregistered here.
        this.receiver = new VolumeBroadCastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        filter.addAction("android.media.STREAM_MUTE_CHANGED_ACTION");
        VolumeBroadCastReceiver receiver = this.receiver;
        if (receiver != null) {
            androidx.core.content.ContextCompat.registerReceiver(this.context, receiver, filter, 2);
        }
    }

    /**
     * Does nothing when no receiver is registered. Only the receiver is cleared; the helper can
     * register again.
     */
    public final void unregisterReceiver() {
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
