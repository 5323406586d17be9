package kotlin.collections;

import android.content.Context;

/** Unit and text helpers of the screens. */
public final class g0_2 {
    private g0_2() {
    }

    /** dp to whole pixels. */
    public static int r(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /** Whether the text is null or empty. */
    public static boolean N(String text) {
        return text == null || text.isEmpty();
    }

    /** The folder of the online log's files, in the app's files folder. */
    public static String g0(Context context) {
        return new java.io.File(context.getFilesDir(), "online_log").getPath();
    }
}
