/*
 * Wraps layout_badge_view. inflate creates the tree and bind checks that a Guideline, an ImageView
 * and a TextView are present before it wraps the ConstraintLayout root. Only the root is stored,
 * and the first missing child ends bind with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class LayoutBadgeViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public LayoutBadgeViewBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static LayoutBadgeViewBinding bind(View rootView) {
        // The Guideline is checked first, so if it is absent it is reported even when img and
        // tv_badge are also missing.
        int id = R.id.guideline6;
        Guideline guideline = (Guideline) ViewFinder.findChildViewById(R.id.guideline6, rootView);
        if (guideline != null) {
            id = R.id.img;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img, rootView);
            if (imageView != null) {
                id = R.id.tv_badge;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_badge, rootView);
                if (textView != null) {
                    // The root is cast only after all three lookups succeed, so a root that is not
                    // a ConstraintLayout throws ClassCastException instead of the missing-view
                    // error.
                    return new LayoutBadgeViewBinding((ConstraintLayout) rootView);
                }
            }
        }
        // id still holds the last id tried, and getResourceName turns it into the readable name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutBadgeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LayoutBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_badge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
