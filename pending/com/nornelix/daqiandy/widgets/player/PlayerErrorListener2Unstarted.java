package com.nornelix.daqiandy.widgets.player;

import android.view.View;

/**
 * The action 0 branch of {@link PlayerErrorListener2#onError} (a failed brand clip), which no app
 * code constructs (NormalPlayer hears its brand clip through its own lambda) and which calls a
 * member that stands nowhere in the tree. It stays out of the build, unchanged, until a player
 * hands the listener action 0.
 */
final class PlayerErrorListener2Unstarted {
    final View view;
    final int actionType;

    PlayerErrorListener2Unstarted(View view, int actionType) {
        this.actionType = actionType;
        this.view = view;
    }

    public final boolean onError() {
        switch (actionType) {
            case 0:
                NormalPlayer.onBrandsVideoCompleted((NormalPlayer) view);
                return true;
        }
        return false;
    }
}
