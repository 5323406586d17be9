/*
 * Wraps the NestedScrollView at the top of the home skeleton layout. inflate loads the layout, and
 * bind requires the checks for imgSkeletonBanner and tvHomePlay to return non-null before it
 * builds the wrapper; otherwise it throws naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for skeleton_home_layout.xml
 *
 * Required views: imgSkeletonBanner, tvHomePlay
 */
public final class SkeletonHomeBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    
    
    public SkeletonHomeBinding(NestedScrollView root) {
        this.root = root;
    }
    
    @Override
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static SkeletonHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SkeletonHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; attaching happens solely through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.skeleton_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static SkeletonHomeBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // imgSkeletonBanner is checked first, so if both views are missing the message names
        // imgSkeletonBanner rather than tvHomePlay.
        missingId: {
            id = R.id.imgSkeletonBanner;
            ImageView imgSkeletonBanner = m6.s_2.i(R.id.imgSkeletonBanner, rootView);
            if (imgSkeletonBanner == null) {
                break missingId;
            }
            
            id = R.id.tvHomePlay;
            TextView tvHomePlay = m6.s_2.i(R.id.tvHomePlay, rootView);
            if (tvHomePlay == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if the skeleton layout's top view is not a
            // NestedScrollView.
            return new SkeletonHomeBinding((NestedScrollView) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
