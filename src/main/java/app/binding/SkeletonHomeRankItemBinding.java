/*
 * Inflates layout_skeleton_home_rank_item and wraps its root LinearLayout; no child views are
 * looked up or required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;

public final class SkeletonHomeRankItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public SkeletonHomeRankItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonHomeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_skeleton_home_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonHomeRankItemBinding bind(@NonNull View rootView) {
        // With no children to check, bind can fail in only two ways. A null rootView is reported
        // here as a NullPointerException with message rootView, and a root that is not a
        // LinearLayout throws ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SkeletonHomeRankItemBinding((LinearLayout) rootView);
    }
}
