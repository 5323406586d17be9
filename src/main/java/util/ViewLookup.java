package util;

import android.view.View;

import m6.s_2;

/** The view bindings' child lookup under the names these bindings call it by; see m6.s_2. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return s_2.i(id, rootView);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return s_2.i(id, rootView);
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return s_2.i(id, rootView);
    }
}
