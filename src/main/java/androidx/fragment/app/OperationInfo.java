package androidx.fragment.app;

/** One fragment operation of a group: the state it ends in and its fragment. */
public class OperationInfo {
    public final Operation operation;

    public OperationInfo(Operation operation) {
        this.operation = operation;
    }

    /** The final state (0 removed, 1 visible, 2 gone, 3 invisible) and the fragment. */
    public static class Operation {
        public int finalState;
        public Fragment fragment;
    }
}
