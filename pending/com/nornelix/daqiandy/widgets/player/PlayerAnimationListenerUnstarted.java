package com.nornelix.daqiandy.widgets.player;

import android.view.View;

/**
 * The mode 0 branch of {@link PlayerAnimationListener#onAnimationEnd} (hiding the player's
 * animation view), which no app code constructs (the app builds mode 1) and which reads a view
 * that stands nowhere in the tree (NormalPlayerBinding.animationView). It stays out of the build,
 * unchanged, until a player builds the listener with mode 0.
 */
final class PlayerAnimationListenerUnstarted {
    final int mode;
    final Object target;

    PlayerAnimationListenerUnstarted(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onAnimationEnd() {
        switch (this.mode) {
            // The animation view is hidden only after the animation ends.
            case 0:
                ((NormalPlayer) this.target).getBinding().animationView.setVisibility(View.GONE);
                return;
        }
    }
}
