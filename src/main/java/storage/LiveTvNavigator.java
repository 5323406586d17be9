package storage;

import android.os.Build;

/** Storage rules of the running system. */
public final class LiveTvNavigator {
    private LiveTvNavigator() {
    }

    /** From Android 10 on, shared storage is scoped and files go to the app's own folders. */
    public static boolean useAppSpecificDir() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
