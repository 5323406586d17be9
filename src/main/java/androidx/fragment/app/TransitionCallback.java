package androidx.fragment.app;

/** A fragment transition's callback that a listener is handed. */
public interface TransitionCallback {
}
