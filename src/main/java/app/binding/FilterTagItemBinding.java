/*
 * Binds the filter_tag_item layout and exposes only its ConstraintLayout root. The inflate
 * overloads pass the inflated root to bind, which checks four children and throws a
 * NullPointerException naming the first one that is missing. None of those children is stored, so
 * code using this binding reaches them through the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * The only field is the root; the children checked in bind are not kept.
 */
public final class FilterTagItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public FilterTagItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterTagItemBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            // id tracks the child currently checked, so after a break it identifies the missing
            // one for the exception message.
            id = R.id.img_type2;
            ImageView imgType2 = (ImageView) s_2.i(R.id.img_type2, rootView);
            if (imgType2 == null) {
                break missingId;
            }

            id = R.id.ll_type2;
            LinearLayout llType2 = (LinearLayout) s_2.i(R.id.ll_type2, rootView);
            if (llType2 == null) {
                break missingId;
            }

            id = R.id.tv_type1;
            TextView tvType1 = (TextView) s_2.i(R.id.tv_type1, rootView);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type2_txt;
            TextView tvType2Txt = (TextView) s_2.i(R.id.tv_type2_txt, rootView);
            if (tvType2Txt == null) {
                break missingId;
            }

            // All four children must be present before the root is cast and wrapped; a root of
            // another type fails here with ClassCastException.
            return new FilterTagItemBinding((ConstraintLayout) rootView);
        }
        // Example: a missing tv_type2_txt leaves id as R.id.tv_type2_txt, and the message ends in
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
