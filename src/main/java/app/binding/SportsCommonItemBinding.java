/*
 * Binds the rlv_sports_common_item layout, a ConstraintLayout root, and keeps only the root. bind
 * checks five ids in order: ct_type1, img_play, img_type1, tv_date, tv_type1. The first null
 * throws an exception naming that id. Only after all five pass is the root cast and the binding
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class SportsCommonItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    public SportsCommonItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static SportsCommonItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SportsCommonItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attachment to the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rlv_sports_common_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SportsCommonItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // i holds the current id. For example, a null result for tv_date after three successful
        // lookups makes the exception name tv_date.
        int i = R.id.ct_type1;
        ConstraintLayout constraintLayout = (ConstraintLayout) s_2.i(i, rootView);
        if (constraintLayout != null) {
            i = R.id.img_play;
            ImageView imageView = (ImageView) s_2.i(i, rootView);
            if (imageView != null) {
                i = R.id.img_type1;
                ImageView imageView2 = (ImageView) s_2.i(i, rootView);
                if (imageView2 != null) {
                    i = R.id.tv_date;
                    TextView textView = (TextView) s_2.i(i, rootView);
                    if (textView != null) {
                        i = R.id.tv_type1;
                        TextView textView2 = (TextView) s_2.i(i, rootView);
                        if (textView2 != null) {
                            // The root cast happens last, so a root of the wrong type throws
                            // ClassCastException only after all five ids have resolved.
                            return new SportsCommonItemBinding((ConstraintLayout) rootView);
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id held in i into its readable package:type/entry
        // form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
