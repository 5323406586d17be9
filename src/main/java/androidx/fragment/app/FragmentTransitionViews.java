package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;

/** A fragment transition's helpers. */
public final class FragmentTransitionViews {
    private FragmentTransitionViews() {
    }

    /** Gives each of the views the visibility. */
    public static void setViewVisibility(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
