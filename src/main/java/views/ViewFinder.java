package views;

import android.view.View;

import m6.s_2;

/** The view bindings' child lookup under the name these bindings call it by; see m6.s_2. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return s_2.i(id, rootView);
    }
}
