package app.adapter;

import selection.SelectionState;

/**
 * The branch of ScrollRunnable for every kind other than 0 (writing position and index into a
 * SelectionState and refreshing it when either changed), which no app code constructs (the only
 * construction, in DataHolder, is of kind 0) and which reads selection.SelectionState, a class that
 * stands nowhere in the tree. It stays out of the build, unchanged, until code builds a
 * ScrollRunnable of such a kind.
 */
final class ScrollRunnableUnstarted {
    public final int kind;
    public final Object target;
    public final int position;
    public final int index;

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
