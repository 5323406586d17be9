package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

/**
 * Binding for layout_empty_user. Only the root is kept. img_empty and tv_content must be present,
 * but no field exposes them.
 */
public final class EmptyUserBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public EmptyUserBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static EmptyUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.layout_empty_user, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static EmptyUserBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        // id is set before each check so the exception names the first missing ID.
        id = R.id.img_empty;
        if (((ImageView) m6.s_2.i(R.id.img_empty, rootView)) != null) {
            id = R.id.tv_content;
            if (((TextView) m6.s_2.i(R.id.tv_content, rootView)) != null) {
                // The root must be a ConstraintLayout, or ClassCastException is thrown here after
                // both children were found.
                return new EmptyUserBinding((ConstraintLayout) rootView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
