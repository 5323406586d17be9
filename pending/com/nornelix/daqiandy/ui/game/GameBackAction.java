package com.nornelix.daqiandy.ui.game;

import kotlin.Unit;

/**
 * Every type calls checkVersionAndLaunch and returns Unit.INSTANCE, so mType does not change the outcome.
 */
public final class GameBackAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int mType;
    public final GameWebViewActivity activity;

    public GameBackAction(GameWebViewActivity gameWebViewActivity, int type) {
        this.mType = type;
        this.activity = gameWebViewActivity;
    }

    @Override
    public final Unit invoke() {
        switch (this.mType) {
            case 0: {
                // Reading DEFAULT_FLAG has no effect on the call that follows.
                int flag = GameWebViewActivity.DEFAULT_FLAG;
                this.activity.checkVersionAndLaunch();
                return Unit.INSTANCE;
            }
            case 1: {
                int flag = GameWebViewActivity.DEFAULT_FLAG;
                this.activity.checkVersionAndLaunch();
                return Unit.INSTANCE;
            }
            default: {
                int flag = GameWebViewActivity.DEFAULT_FLAG;
                this.activity.checkVersionAndLaunch();
                return Unit.INSTANCE;
            }
        }
    }
}
