package app.igniteevents;

/** The error an Ignite event reports: its kind and the failure that caused it. */
public final class IgniteErrors {
    public final Object kind;
    public final Throwable cause;

    private IgniteErrors(Throwable cause, Object kind) {
        this.cause = cause;
        this.kind = kind;
    }

    public static IgniteErrors create(Throwable cause, Object kind) {
        return new IgniteErrors(cause, kind);
    }
}
