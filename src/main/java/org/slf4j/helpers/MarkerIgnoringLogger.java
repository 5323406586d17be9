package org.slf4j.helpers;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

/**
 * A named logger that ignores markers: plain messages by level, "{}" formats with one, two or
 * more arguments, and the fixed messages of the libraries that log through it.
 */
public abstract class MarkerIgnoringLogger implements Serializable, logapi.LogSink {
    protected String name;

    /** Whether debug lines are written. */
    public abstract boolean isDebugEnabled();

    /** Whether trace lines are written. */
    public abstract boolean isTraceEnabled();

    public abstract void debug(String msg);

    public abstract void info(String msg);

    /** An error line. */
    public abstract void error(String msg);

    public abstract void error(String msg, Throwable throwable);

    /** A warning from a format and its arguments. */
    public abstract void warnFormat(String format, Object... args);

    /** The hosts file could not be read. */
    public abstract void hostsFileUnreadable(IOException exception);

    /** A debug line from a format and two arguments. */
    public abstract void debugWithArgs(Object firstArg, Object secondArg, String format);

    /** A debug line from a format and its arguments. */
    public abstract void debugFormat(String format, Object... args);

    /** A trace line from a format and its arguments. */
    public abstract void traceFormat(String format, Object... args);

    /** A trace line from a format and two arguments. */
    public abstract void traceWithArgs(Object firstArg, Object secondArg, String format);

    /** A file's last-modified date is not set. */
    public abstract void lastModifiedUnset(Object file, Date date);

    /** A warning from a format and one argument. */
    public abstract void warnWithArg(Object arg, String format);

    /** A read is registered for a transaction. */
    public abstract void readRegistered(Integer id);

    /** A warning line. */
    public abstract void warn(String msg);

    /** A trace line. */
    public abstract void trace(String msg);

    /** A debug line from a format and one argument. */
    public abstract void debugWithArg(Object arg, String format);

    /** A warning with its exception. */
    public abstract void warn(String msg, Exception exception);
}
