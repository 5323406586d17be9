/*
 * Function0 whose kind picks the action. Kind 0 treats target as the detail activity: it posts a
 * MovieActionRunnable carrying value on the player after one second and hides the player toast.
 * Any other kind treats target as a BasePlayer and updates its roulette visibility with value.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import android.view.KeyEvent;

import com.nornelix.daqiandy.widgets.player.BasePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitleBarBinding implements Function0 {
    public final int kind;
    public final KeyEvent.Callback target;
    public final int value;

    public TitleBarBinding(KeyEvent.Callback target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This cast throws ClassCastException if target is not the type that kind expects.
                VideoContentActivity activity = (VideoContentActivity) this.target;
                int requestCode = VideoContentActivity.REQUEST_CODE_NONE;
                activity.getPlayer().postDelayed(new MovieActionRunnable(activity, this.value, 0), 1000L);
                activity.hidePlayerToast();
                return Unit.INSTANCE;
            default:
                BasePlayer.updateRouletteVisibility((BasePlayer) this.target, this.value);
                return Unit.INSTANCE;
        }
    }
}
