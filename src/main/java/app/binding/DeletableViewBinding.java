/*
 * Wraps the layout_deletable_view layout, whose RelativeLayout root must contain a close-button
 * image and an image view. bind checks both in that order, and the resulting binding exposes only
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DeletableViewBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public DeletableViewBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static DeletableViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeletableViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_deletable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both images are absent, the exception names ivCloseBtn, because checking stops at the
     * first null and id still holds that ID.
     */
    public static DeletableViewBinding bind(View rootView) {
        int id;
        id = R.id.ivCloseBtn;
        ImageView ivCloseBtn = (ImageView) s_2.i(R.id.ivCloseBtn, rootView);
        if (ivCloseBtn != null) {
            id = R.id.ivImageView;
            ImageView ivImageView = (ImageView) s_2.i(R.id.ivImageView, rootView);
            if (ivImageView != null) {
                return new DeletableViewBinding((RelativeLayout) rootView);
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
