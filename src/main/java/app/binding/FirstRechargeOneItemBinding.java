/*
 * Wraps the first-recharge list item layout, a ConstraintLayout root, after confirming it holds an
 * ImageView with id img.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class FirstRechargeOneItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FirstRechargeOneItemBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstRechargeOneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstRechargeOneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the layout's top view. Attaching is a
        // separate addView when attachToParent is true, and bind runs in both cases.
        View root = inflater.inflate(R.layout.rlv_first_recharge_one_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstRechargeOneItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img;
            ImageView img = (ImageView) m6.s_2.i(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            return new FirstRechargeOneItemBinding((ConstraintLayout) rootView);
        }
        // The resource name is used so the message shows the id's entry name instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
