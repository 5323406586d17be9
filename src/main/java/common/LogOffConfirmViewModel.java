package common;

import android.os.HandlerThread;

/**
 * A player's background side: the cache and event parts it holds, the handler thread and the
 * executor its work runs on.
 */
public class LogOffConfirmViewModel {
    public Components components;
    public HandlerThread handlerThread;
    public Object executor;

    /** The parts that are torn down together: the cache and the event builder. */
    public static class Components {
        public Object cache;
        public Object events;
    }
}
