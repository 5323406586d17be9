package com.nornelix.daqiandy.widgets.player;

import android.view.View;
import android.view.animation.Animation;

import app.listener.LikeDislikePopup;

/**
 * Mode 0 expects a NormalPlayer target and mode 1 a LikeDislikePopup. The media router's own mode is
 * kept in PlayerAnimationListenerLibraryInternals.
 */
public final class PlayerAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Object target;

    public PlayerAnimationListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 1:
                LikeDislikePopup.handleDismissResult((LikeDislikePopup) this.target);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
        }
    }
}
