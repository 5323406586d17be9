package androidx.fragment.app;

/** Takes a fragment transition's callback. */
public interface TransitionCallbackReceiver {
    void a(TransitionCallback callback);
}
