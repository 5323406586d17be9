package app.adapter;

import selection.SelectionState;

/**
 * The branch of {@link ScrollRunnable#run} for kinds other than 0 (writing position and index
 * into a SelectionState), which no app code constructs (the app builds kind 0) and whose state
 * class stands nowhere in the tree. It stays out of the build, unchanged, until a screen hands the
 * runnable such a kind.
 */
final class ScrollRunnableUnstarted {
    final int kind;
    final Object target;
    final int position;
    final int index;

    ScrollRunnableUnstarted(int position, int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.index = index;
    }

    public void run() {
        switch (this.kind) {
            default: {
                SelectionState state = (SelectionState) target;
                boolean b = false;
                if (state.position != position) {
                    b = true;
                    state.position = position;
                }
                if (state.index != index) {
                    b = true;
                    state.index = index;
                }
                // Refresh runs at most once, and only when at least one of the two fields changed.
                if (b) {
                    state.refresh();
                }
                return;
            }
        }
    }
}
