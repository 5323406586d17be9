/*
 * Wraps the rlv_sport_parent_img_item layout's ConstraintLayout root in a ViewBinding. bind checks
 * no children and only rejects a null root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;

public final class SportParentImgItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    public final ConstraintLayout root;

    public SportParentImgItemBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static SportParentImgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root. addView then attaches it when asked, which
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.rlv_sport_parent_img_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SportParentImgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SportParentImgItemBinding bind(View rootView) {
        if (rootView != null) {
            // Throws ClassCastException if a non-null root is not a ConstraintLayout.
            return new SportParentImgItemBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
