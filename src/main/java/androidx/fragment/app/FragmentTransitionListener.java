package androidx.fragment.app;

/** A fragment transition's listener. */
public abstract class FragmentTransitionListener implements TransitionCallbackReceiver {
}
