package com.nornelix.daqiandy.widgets.player;

import android.media.MediaPlayer;

import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler;

/**
 * The mode fixes the target's type. A mismatched target and mode fails with ClassCastException.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Object target;

    public PlayerCompletionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (this.mode) {
            case 2: {
                TextureViewCallback videoListener = ((TextureVideoView) this.target).getListener();
                if (videoListener != null) {
                    // Expects the view's listener to be a FragmentRationaleHandler whose target is
                    // AdvertisePlayer1. The restart needs brandsLoop plus a non-null view and
                    // media player.
                    AdvertisePlayer1 advertisePlayer1 = (AdvertisePlayer1) ((FragmentRationaleHandler) videoListener).target;
                    if (advertisePlayer1.getLoop()) {
                        TextureVideoView fvvBrandsVideoView = advertisePlayer1.getBrandsVideoView();
                        if (fvvBrandsVideoView != null) {
                            MediaPlayer mediaPlayer = fvvBrandsVideoView.getPlayer();
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
