package kotlin.collections;

import android.content.Context;

/** Unit and text helpers of the screens. */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** dp to whole pixels. */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /** Whether the text is null or empty. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The folder of the online log's files, in the app's files folder. */
    public static String onlineLogDir(Context context) {
        return new java.io.File(context.getFilesDir(), "online_log").getPath();
    }
}
