/*
 * Inflates layout_home_film_type and binds its root ConstraintLayout. bind demands one child,
 * sdvImg1, and throws NullPointerException with its resource name when the lookup returns null.
 * The child is not stored, so the binding exposes the root only.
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

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class HomeFilmTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public HomeFilmTypeBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HomeFilmTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFilmTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; it joins parent only when attachToParent is true, which then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_film_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFilmTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the required child view if it is missing.
        int id;
        missingId: {
            id = R.id.sdvImg1;
            // The cast runs before the null test, so a view of the wrong type under sdvImg1 throws
            // ClassCastException rather than the missing-view exception.
            ImageView sdvImg1 = (ImageView) s_2.i(id, rootView);
            if (sdvImg1 == null) {
                break missingId;
            }

            return new HomeFilmTypeBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
