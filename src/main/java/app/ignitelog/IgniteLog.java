package app.ignitelog;

import android.util.Log;

/** The Ignite client's log; its logger writes to the Android log. */
public final class IgniteLog {
    public static final IgniteLog instance = new IgniteLog();

    public final Logger logger = new Logger();

    private IgniteLog() {
    }

    /** Writes Ignite errors. */
    public static final class Logger {
        public void e(String message, Throwable error) {
            Log.e("Ignite", message, error);
        }
    }
}
