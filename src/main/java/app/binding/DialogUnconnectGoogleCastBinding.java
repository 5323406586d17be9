/*
 * Binds the dialog_unconnect_google_cast layout, rooted at a ConstraintLayout. bind requires four
 * text views in order (go_to_down_tv, how_to_cast, nothing_text, tip1) and stores the first two
 * along with the root. Any null result throws an exception naming the failing id. inflate builds
 * the tree, optionally attaches it, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DialogUnconnectGoogleCastBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView goToDownTv;
    /**
     * Holds the view from R.id.how_to_cast; the field name is shorter than the id.
     */
    @androidx.annotation.NonNull
    public final TextView how;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    public DialogUnconnectGoogleCastBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView goToDownTv, @androidx.annotation.NonNull TextView how) {
        this.rootView = rootView;
        this.goToDownTv = goToDownTv;
        this.how = how;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static DialogUnconnectGoogleCastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogUnconnectGoogleCastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; it must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.dialog_unconnect_google_cast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogUnconnectGoogleCastBinding bind(@androidx.annotation.NonNull View rootView) {
        // The check order decides which id is reported when several are absent. With both
        // go_to_down_tv and tip1 missing, only go_to_down_tv is named, because the chain stops at
        // the first null.
        int i = R.id.go_to_down_tv;
        TextView textView = (TextView) s_2.i(i, rootView);
        if (textView != null) {
            i = R.id.how_to_cast;
            TextView textView2 = (TextView) s_2.i(i, rootView);
            if (textView2 != null) {
                i = R.id.nothing_text;
                TextView textView3 = (TextView) s_2.i(i, rootView);
                if (textView3 != null) {
                    i = R.id.tip1;
                    TextView textView4 = (TextView) s_2.i(i, rootView);
                    if (textView4 != null) {
                        // The root cast is deferred to construction, so a root of the wrong type
                        // throws ClassCastException only after all four checks pass.
                        return new DialogUnconnectGoogleCastBinding((ConstraintLayout) rootView, textView, textView2);
                    }
                }
            }
        }
        // i still holds the id of the failed lookup when execution falls through to here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
