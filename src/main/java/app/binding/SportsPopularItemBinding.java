/*
 * Wraps the sports popular list item layout, a ConstraintLayout root, once an ImageView with id
 * img is confirmed present.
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

public final class SportsPopularItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SportsPopularItemBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SportsPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportsPopularItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so root is the item's own ConstraintLayout.
        // addView follows only when requested.
        View root = inflater.inflate(R.layout.rlv_sports_pouplar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportsPopularItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img;
            ImageView img = (ImageView) m6.s_2.i(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            return new SportsPopularItemBinding((ConstraintLayout) rootView);
        }
        // The full resource name identifies the missing view in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
