package org.slf4j.helpers;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

/**
 * A named logger that ignores markers: plain messages by level, "{}" formats with one, two or
 * more arguments, and the fixed messages of the libraries that log through it.
 */
public abstract class a_2 implements Serializable, logapi.LogSink {
    protected String name;

    /** Whether debug lines are written. */
    public abstract boolean d();

    /** Whether trace lines are written. */
    public abstract boolean g();

    public abstract void debug(String msg);

    public abstract void info(String msg);

    /** An error line. */
    public abstract void e(String msg);

    public abstract void error(String msg, Throwable throwable);

    /** A warning from a format and its arguments. */
    public abstract void f(String format, Object... args);

    /** The hosts file could not be read. */
    public abstract void h(IOException exception);

    /** A debug line from a format and two arguments. */
    public abstract void i(Object firstArg, Object secondArg, String format);

    /** A debug line from a format and its arguments. */
    public abstract void j(String format, Object... args);

    /** A trace line from a format and its arguments. */
    public abstract void k(String format, Object... args);

    /** A trace line from a format and two arguments. */
    public abstract void l(Object firstArg, Object secondArg, String format);

    /** A file's last-modified date is not set. */
    public abstract void m(Object file, Date date);

    /** A warning from a format and one argument. */
    public abstract void n(Object arg, String format);

    /** A read is registered for a transaction. */
    public abstract void o(Integer id);

    /** A warning line. */
    public abstract void p(String msg);

    /** A trace line. */
    public abstract void q(String msg);

    /** A debug line from a format and one argument. */
    public abstract void r(Object arg, String format);

    /** A warning with its exception. */
    public abstract void s(String msg, Exception exception);
}
