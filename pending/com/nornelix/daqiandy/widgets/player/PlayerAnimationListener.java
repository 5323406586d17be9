package com.nornelix.daqiandy.widgets.player;

import android.view.View;
import android.view.animation.Animation;

import app.listener.LikeDislikePopup;

/**
 * Mode 0 expects a NormalPlayer target, mode 1 a LikeDislikePopup, and any other mode n5.e0_2.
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
            // The animation view is hidden only after the animation ends.
            case 0:
                ((NormalPlayer) this.target).getBinding().animationView.setVisibility(View.GONE);
                return;
            case 1:
                LikeDislikePopup.handleDismissResult((LikeDislikePopup) this.target);
                return;
            default: {
                n5.f0_2 j = ((n5.e0_2) this.target).j;
                j.y = false;
                j.m();
                return;
            }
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
            // j.y stays true for the length of the animation. At the end it is cleared before
            // j.m() runs.
            default:
                ((n5.e0_2) this.target).j.y = true;
                break;
        }
    }
}
