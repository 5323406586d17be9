package com.nornelix.daqiandy.widgets.player;

/**
 * The mode 1 branch of {@link PlayerCompletionListener#onCompletion} (the end of a brand clip),
 * which no app code constructs (NormalPlayer hears its brand clip through its own lambda) and which
 * calls a member that stands nowhere in the tree. It stays out of the build, unchanged, until a
 * player hands the listener mode 1.
 */
final class PlayerCompletionListenerUnstarted {
    final int mode;
    final Object target;

    PlayerCompletionListenerUnstarted(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onCompletion() {
        switch (this.mode) {
            case 1:
                NormalPlayer.onBrandsVideoFinished((NormalPlayer) this.target);
                return;
        }
    }
}
