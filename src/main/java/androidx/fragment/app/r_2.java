package androidx.fragment.app;

/** A fragment transition's listener. */
public abstract class r_2 implements h2_2 {
}
