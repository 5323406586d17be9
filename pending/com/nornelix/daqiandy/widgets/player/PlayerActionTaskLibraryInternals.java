package com.nornelix.daqiandy.widgets.player;

import com.inmobi.media.qk_2;

/**
 * The library kinds' code moved out of PlayerActionTask: 2 and the default (media3's analytics
 * events 1008 and 1016 for a track) and 3 (an ad SDK's timed callback). The app constructs only kind
 * 0 (the seek bar's marker) and keeps kind 1 (the cast screen's time), so these branches never run in
 * it; the file stays out of the build.
 */
final class PlayerActionTaskLibraryInternals {
    public void run() {
        switch (actionType) {
            case 2:
                {
                    j3.l dispatcher = (j3.l) target;
                    String trackId = (String) payload;
                    androidx.media3.exoplayer.f0_2 listener = dispatcher.b;
                    i3.i_2 collector = listener.a.r;
                    // The event takes duration before position, the reverse of the field order.
                    // The default branch differs only in its code and final flag.
                    i3.a_2 eventTime = collector.p();
                    // Analytics event with code 1008
                    collector.q(eventTime, 1008, new i3.c_2(eventTime, trackId, duration, position, 0));
                    break;
                }
            case 3:
                {
                    Context context = (Context) target;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) payload;
                    qk_2.b(context, position, duration, callback);
                    break;
                }
            default:
                {
                    j3.l dispatcher = (j3.l) target;
                    String trackId2 = (String) payload;
                    androidx.media3.exoplayer.f0_2 listener = dispatcher.b;
                    i3.i_2 collector = listener.a.r;
                    i3.a_2 eventTime = collector.p();
                    // Analytics event with code 1016
                    collector.q(eventTime, 1016, new i3.c_2(eventTime, trackId2, duration, position, 1));
                    break;
                }
        }
    }

}
