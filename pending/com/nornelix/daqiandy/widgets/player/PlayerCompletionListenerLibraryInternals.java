package com.nornelix.daqiandy.widgets.player;

import com.inmobi.media.tp_2;

/**
 * The library modes' code moved out of PlayerCompletionListener: 3 and the default (two ad SDKs'
 * video views finishing). The app keeps modes 0 to 2 (its advertise players and the brands video),
 * so these branches never run in it; the file stays out of the build.
 */
final class PlayerCompletionListenerLibraryInternals {
    public final void onCompletion(MediaPlayer player) {
        switch (this.mode) {
            case 3:
                tp_2.a((tp_2) this.target, player);
                return;
            default:
                com.vungle.ads.internal.ui.view.d_2.b((com.vungle.ads.internal.ui.view.d_2) this.target, player);
                return;
        }
    }

}
