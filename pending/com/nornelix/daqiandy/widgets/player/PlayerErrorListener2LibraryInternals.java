package com.nornelix.daqiandy.widgets.player;

/**
 * The library mode moved out of PlayerErrorListener2: any mode other than 0 and 1, the Vungle ads
 * SDK's own video view (com.vungle.ads.internal.ui.view.d_2). The app constructs only mode 1 (the
 * texture video view), so this code never runs in it; the file stays out of the build.
 */
final class PlayerErrorListener2LibraryInternals {

    // From onError:
    public final boolean onError(android.media.MediaPlayer mediaPlayer, int what, int extra) {
        switch (actionType) {
            default:
                return com.vungle.ads.internal.ui.view.d_2.b((com.vungle.ads.internal.ui.view.d_2) view, mediaPlayer, what, extra);
        }
    }
}
