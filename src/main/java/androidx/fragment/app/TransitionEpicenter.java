package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

/** A fragment transition: it works out where a view stands on screen as the epicenter. */
public abstract class TransitionEpicenter {
    /** Sets rect to the view's bounds on screen. */
    public static void getBoundsOnScreen(Rect rect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
