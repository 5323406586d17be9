package androidx.fragment.app;

/** One fragment operation of a group: the state it ends in and its fragment. */
public class p_2 {
    public final Operation a;

    public p_2(Operation a) {
        this.a = a;
    }

    /** The final state (0 removed, 1 visible, 2 gone, 3 invisible) and the fragment. */
    public static class Operation {
        public int a;
        public Fragment c;
    }
}
