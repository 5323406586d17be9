package m6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view bindings' child lookup: finds the view with the given id below a binding's root.
 */
public final class s_2 {
    private s_2() {
    }

    public static <T extends View> T i(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
