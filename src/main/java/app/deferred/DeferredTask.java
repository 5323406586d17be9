package app.deferred;

/** Work handed on to run later through its delegate. */
public class DeferredTask {
    public final Action delegate;

    public DeferredTask(Action delegate) {
        this.delegate = delegate;
    }

    /** The work. */
    public interface Action {
        void execute();
    }
}
