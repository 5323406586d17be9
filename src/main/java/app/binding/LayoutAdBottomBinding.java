/*
 * Wraps the layout_ad_bottom layout as a ViewBinding holding only its root ConstraintLayout. bind
 * passes the single id ad_bottom_img with the root to m6.s_2.i and wraps the root only when the
 * result is non-null; otherwise it throws a NullPointerException naming that id. inflate builds
 * the tree and goes through bind.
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

public final class LayoutAdBottomBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutAdBottomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the flag below attaches, and it needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.layout_ad_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdBottomBinding bind(@NonNull View rootView) {
        // With one check, a break always leaves id at R.id.ad_bottom_img.
        int id;
        missingId:
        {
            id = R.id.ad_bottom_img;
            ImageView adBottomImg = (ImageView) m6.s_2.i(R.id.ad_bottom_img, rootView);
            if (adBottomImg == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new LayoutAdBottomBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
