package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;

/** A fragment transition's helpers. */
public final class s1 {
    private s1() {
    }

    /** Gives each of the views the visibility. */
    public static void b(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
