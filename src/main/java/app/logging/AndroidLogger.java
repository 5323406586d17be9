package app.logging;

import android.util.Log;

import app.core.LogRecord;
import app.ui.dialog.DialogHelper;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

public final class AndroidLogger extends org.slf4j.helpers.MarkerIgnoringLogger {

    private static final long serialVersionUID = -1227274521521287937L;

    public AndroidLogger(String tag) {
        this.name = tag;
    }

    public final void formatAndLog(Object[] array, int level, String format) {
        if (Log.isLoggable(name, level)) {
            Throwable throwable;
            if (array.length != 0 && array[array.length - 1] instanceof Throwable) {
                throwable = (Throwable) array[array.length - 1];
            } else {
                throwable = null;
            }
            Object[] args;
            if (throwable != null) {
                if (array.length == 0) {
                    throw new IllegalStateException("non-sensical empty or null argument array");
                }
                args = new Object[array.length - 1];
                if (array.length - 1 > 0) {
                    System.arraycopy(array, 0, args, 0, array.length - 1);
                }
            } else {
                args = array;
            }
            StringBuilder sb = new StringBuilder(format.length() + 50);
            LogRecord record;
            int i = 0;
            int end = 0;

            while (true) {
                if (i >= args.length) {
                    sb.append(format, end, format.length());
                    record = new LogRecord(sb.toString(), args, throwable, 27, (byte) 0);
                    break;
                }
                int index = format.indexOf("{}", end);
                if (index == -1) {
                    if (end == 0) {
                        record = new LogRecord(format, args, throwable, 27, (byte) 0);
                    } else {
                        sb.append(format, end, format.length());
                        record = new LogRecord(sb.toString(), args, throwable, 27, (byte) 0);
                    }
                    break;
                }
                if (index != 0 && format.charAt(index - 1) == '\\') {
                    if (index >= 2 && format.charAt(index - 2) == '\\') {
                        sb.append(format, end, index - 1);
                        DialogHelper.appendValue(sb, args[i], new HashMap<>());
                        end = index + 2;
                    } else {
                        // Escaped placeholder: keep the literal brace and reuse the current argument.
                        i--;
                        sb.append(format, end, index - 1);
                        sb.append('{');
                        end = index + 1;
                    }
                } else {
                    sb.append(format, end, index);
                    DialogHelper.appendValue(sb, args[i], new HashMap<>());
                    end = index + 2;
                }
                i++;
            }
            printLog(level, (String) record.message, (Throwable) record.throwable);
        }
    }

    public final void logIfEnabled(int level, String msg, Throwable throwable) {
        if (Log.isLoggable(name, level)) {
            printLog(level, msg, throwable);
        }
    }

    public final void printLog(int level, String message, Throwable throwable) {
        String fullMessage;
        if (throwable != null) {
            fullMessage = message + '\n' + android.util.Log.getStackTraceString(throwable);
        } else {
            fullMessage = message;
        }
        Log.println(level, name, fullMessage);
    }

    @Override
    public final boolean isDebugEnabled() {
        return android.util.Log.isLoggable(name, 3);
    }

    @Override
    public final void debug(String msg) {
        logIfEnabled('\u0003', msg, null);
    }

    @Override
    public final void error(String msg) {
        logIfEnabled('\u0006', msg, null);
    }

    @Override
    public final void error(String msg, Throwable throwable) {
        logIfEnabled('\u0006', msg, throwable);
    }

    @Override
    public final void warnFormat(String format, Object... args) {
        formatAndLog(args, 5, format);
    }

    @Override
    public final boolean isTraceEnabled() {
        return android.util.Log.isLoggable(name, 2);
    }

    @Override
    public final void hostsFileUnreadable(IOException exception) {
        logIfEnabled('\u0002', "Local hosts database parsing failed, ignoring and using resolver", exception);
    }

    @Override
    public final void debugWithArgs(Object firstArg, Object secondArg, String format) {
        formatAndLog(new Object[]{firstArg, secondArg}, 3, format);
    }

    @Override
    public final void info(String msg) {
        logIfEnabled('\u0004', msg, null);
    }

    @Override
    public final void debugFormat(String format, Object... args) {
        formatAndLog(args, 3, format);
    }

    @Override
    public final void traceFormat(String format, Object... args) {
        formatAndLog(args, 2, format);
    }

    @Override
    public final void traceWithArgs(Object firstArg, Object secondArg, String format) {
        formatAndLog(new Object[]{firstArg, secondArg}, 2, format);
    }

    @Override
    public final void lastModifiedUnset(Object arg, Date date) {
        formatAndLog(new Object[]{date, arg}, 5, "Last modified date {} is not set for file {}");
    }

    @Override
    public final void warnWithArg(Object arg, String format) {
        formatAndLog(new Object[]{arg}, 5, format);
    }

    @Override
    public final void readRegistered(Integer id) {
        formatAndLog(new Object[]{id}, 2, "Registering OP_READ for transaction with id {}");
    }

    @Override
    public final void warn(String msg) {
        logIfEnabled('\u0005', msg, null);
    }

    @Override
    public final void trace(String msg) {
        logIfEnabled('\u0002', msg, null);
    }

    @Override
    public final void debugWithArg(Object arg, String format) {
        formatAndLog(new Object[]{arg}, 3, format);
    }

    @Override
    public final void warn(String msg, Exception exception) {
        logIfEnabled('\u0005', msg, exception);
    }

}
