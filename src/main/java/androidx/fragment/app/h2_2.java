package androidx.fragment.app;

/** Takes a fragment transition's callback. */
public interface h2_2 {
    void a(f2 callback);
}
