package com.nornelix.daqiandy.widgets.player;

import android.media.MediaPlayer;

/**
 * The mode 0 (an ad clip's end, looping it or moving on) and mode 1 (the end of a brand clip)
 * branches of {@link PlayerCompletionListener#onCompletion}, which no app code constructs (the
 * texture video view builds mode 2; NormalPlayer hears its brand clip through its own lambda) and
 * which read members that stand nowhere in the tree (AdvertisePlayer.loopState, the ad binding's
 * videoContainer, NormalPlayer.onBrandsVideoFinished). They stay out of the build, unchanged,
 * until a player hands the listener such a mode.
 */
final class PlayerCompletionListenerUnstarted {
    final int mode;
    final Object target;

    PlayerCompletionListenerUnstarted(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onCompletion(MediaPlayer player) {
        switch (this.mode) {
            case 0: {
                AdvertisePlayer advertisePlayer = (AdvertisePlayer) this.target;
                androidx.media3.exoplayer.f_2.v("what=====3==loopState==", advertisePlayer.loopState);
                // With loopState the player is set to loop and restarted here, alongside runnable
                // mode 2. Otherwise only mode 3 is posted.
                if (advertisePlayer.loopState) {
                    advertisePlayer.getRecommendPlayerBinding().videoContainer.post(new AdvertiseTask(advertisePlayer, 2));
                    player.setLooping(true);
                    player.start();
                } else {
                    advertisePlayer.getRecommendPlayerBinding().videoContainer.post(new AdvertiseTask(advertisePlayer, 3));
                }
                return;
            }
            case 1:
                NormalPlayer.onBrandsVideoFinished((NormalPlayer) this.target);
                return;
        }
    }
}
