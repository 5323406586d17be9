/*
 * Runnable that starts playback of the Lottie animation view it holds.
 */
package app.adapter;

import com.airbnb.lottie.LottieAnimationView;

public final class PlayAnimationTask implements Runnable {
    public final int kind;
    public final LottieAnimationView animationView;

    public PlayAnimationTask(LottieAnimationView animationView, int kind) {
        this.kind = kind;
        this.animationView = animationView;
    }

    public final void run() {
        // The switch has only a default branch, so the animation plays whatever kind is.
        switch (this.kind) {
            default: {
                this.animationView.playAnimation();
                return;
            }
        }
    }
}
