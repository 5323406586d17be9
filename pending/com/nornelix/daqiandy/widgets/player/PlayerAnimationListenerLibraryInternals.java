package com.nornelix.daqiandy.widgets.player;

/**
 * The library mode moved out of PlayerAnimationListener: any mode other than 0 and 1, the
 * animation of AndroidX media router's controller dialog (n5.e0_2 and its n5.f0_2). The app
 * constructs only modes 0 and 1, so this code never runs in it; the file stays out of the build.
 */
final class PlayerAnimationListenerLibraryInternals {

    // From onAnimationEnd:
    void onAnimationEnd() {
        switch (this.mode) {
            default: {
                n5.f0_2 j = ((n5.e0_2) this.target).j;
                j.y = false;
                j.m();
                return;
            }
        }
    }

    // From onAnimationStart:
    void onAnimationStart() {
        switch (this.mode) {
            // j.y stays true for the length of the animation. At the end it is cleared before
            // j.m() runs.
            default:
                ((n5.e0_2) this.target).j.y = true;
                break;
        }
    }
}
