/*
 * Binds the activity_un_available layout, whose root must be a LinearLayout holding a
 * RoundedImageView under R.id.app_pic. inflate creates the tree and delegates to bind. bind either
 * stores the root and that image, or throws when the app_pic lookup yields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hugewaves.vidiwave.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ActivityUnAvailableBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RoundedImageView app;
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    public ActivityUnAvailableBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RoundedImageView app) {
        this.rootView = rootView;
        this.app = app;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityUnAvailableBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityUnAvailableBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. It is added to only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_un_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityUnAvailableBinding bind(@androidx.annotation.NonNull View rootView) {
        // Only one id is checked, so the error below can name R.id.app_pic directly instead of
        // tracking it in a variable.
        RoundedImageView app_pic = (RoundedImageView) s_2.i(R.id.app_pic, rootView);
        if (app_pic != null) {
            // This cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityUnAvailableBinding((LinearLayout) rootView, app_pic);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_pic)));
    }
}
