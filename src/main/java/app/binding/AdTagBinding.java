/*
 * Wraps an inflated ad-tag layout whose root must be a ConstraintLayout. Both inflate overloads
 * end in bind, which checks no children and only null-checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import viewbinding2.RootBinding;

public final class AdTagBinding implements RootBinding {
    public final ConstraintLayout rootView;

    public AdTagBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AdTagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate so the parent can still supply layout params, then
     * adds the view itself when attachToParent is true. A null viewGroup together with true throws
     * NullPointerException from addView.
     */
    public static AdTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_ad_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static AdTagBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AdTagBinding((ConstraintLayout) rootView);
    }
}
