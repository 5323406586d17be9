package app.core;

/** A formatted log message with its arguments and the throwable that came with them. */
public final class LogRecord {
    public final Object message;
    public final Object[] args;
    public final Object throwable;
    public final int flags;
    public final byte kind;

    public LogRecord(Object message, Object[] args, Object throwable, int flags, byte kind) {
        this.message = message;
        this.args = args;
        this.throwable = throwable;
        this.flags = flags;
        this.kind = kind;
    }
}
