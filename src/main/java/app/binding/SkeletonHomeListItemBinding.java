/*
 * Binds layout_skeleton_home_list_item and keeps only its LinearLayout root. bind checks no child
 * ids: it only tests the root for null and casts it.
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

public final class SkeletonHomeListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SkeletonHomeListItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_skeleton_home_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonHomeListItemBinding bind(@NonNull View rootView) {
        // A null root throws here with the message "rootView", before the cast below can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root to LinearLayout; a root of any other class throws a ClassCastException.
        return new SkeletonHomeListItemBinding((LinearLayout) rootView
        );
    }
}
