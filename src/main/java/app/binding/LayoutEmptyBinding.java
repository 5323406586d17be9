/*
 * Wraps layout_empty. inflate creates the tree and bind checks that an ImageView and a TextView
 * exist before it wraps the ConstraintLayout root. A missing child makes bind throw, naming the
 * first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewFinder;

public final class LayoutEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public LayoutEmptyBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static LayoutEmptyBinding bind(View rootView) {
        // img_empty is checked before tv_content, so when both are missing the message names
        // img_empty.
        int id = R.id.img_empty;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_empty, rootView);
        if (imageView != null) {
            id = R.id.tv_content;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_content, rootView);
            if (textView != null) {
                // The root cast happens only when both children are found.
                return new LayoutEmptyBinding((ConstraintLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the new view; the view
        // is attached only if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
