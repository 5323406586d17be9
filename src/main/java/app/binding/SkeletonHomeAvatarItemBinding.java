package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for R.layout.layout_skeleton_home_avatar_item
 */
public final class SkeletonHomeAvatarItemBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final LinearLayout root;

    public SkeletonHomeAvatarItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    /**
     * Get the root view of this binding.
     *
     * @return LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link SkeletonHomeAvatarItemBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static SkeletonHomeAvatarItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null argument is rejected here with a message
        // naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are looked up. Only the root type is checked, and a root that is not a
        // LinearLayout throws ClassCastException.
        return new SkeletonHomeAvatarItemBinding((LinearLayout) rootView);
    }

    /**
     * Inflate a new instance of {@link SkeletonHomeAvatarItemBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static SkeletonHomeAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link SkeletonHomeAvatarItemBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static SkeletonHomeAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.layout_skeleton_home_avatar_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
