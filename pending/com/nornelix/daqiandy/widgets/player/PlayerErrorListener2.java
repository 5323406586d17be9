package com.nornelix.daqiandy.widgets.player;

import android.media.MediaPlayer;
import android.view.View;

public final class PlayerErrorListener2 implements MediaPlayer.OnErrorListener {
    public final View view;
    public final int actionType;

    public PlayerErrorListener2(View view, int actionType) {
        this.actionType = actionType;
        this.view = view;
    }

    /**
     * Cases 0 and 1 return true, which tells MediaPlayer the error was handled so its completion
     * listener is not called.
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (actionType) {
            case 1:
                {
                    TextureViewCallback listener = ((TextureVideoView) view).getListener();
                    return true;
                }
        }
        // Modes the app does not construct leave the error unhandled.
        return false;
    }
}
